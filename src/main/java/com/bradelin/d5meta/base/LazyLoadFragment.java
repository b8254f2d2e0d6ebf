package com.bradelin.d5meta.base;

import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Like BaseFragment (one binding and one initView/initListener per instance), but initData waits
 * for the first onResume. The pager adapters resume only the page on screen, so a page inside a
 * ViewPager loads its data the first time the user turns to it.
 */
public abstract class LazyLoadFragment<T extends ViewBinding> extends BaseFragment<T> {

    private boolean isLoaded = false;

    @Override
    protected void init() {
        initView();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            isLoaded = true;
            initData();
        }
    }

    /**
     * Runs once, on the first onResume.
     */
    @Override
    public void initData() {
    }

    protected void registerEventBus() {
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
