package com.bradelin.d5meta.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * Like BaseFragment (one binding and one initView/initListener per instance), but initData waits
 * for the first onResume. The pager adapters resume only the page on screen, so a page inside a
 * ViewPager loads its data the first time the user turns to it.
 */
public abstract class LazyLoadFragment<T extends ViewBinding> extends Fragment {

    public T binding;
    private boolean isInitialized = false;
    private boolean isLoaded = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null == binding) {
            binding = getViewBinding();
        }
        View root = binding.getRoot();
        // A kept view may still hang in the container it was shown in last time.
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isInitialized) {
            isInitialized = true;
            initView();
            initListener();
        }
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
     * 获取ViewBinding实体
     *
     * @return 实体
     */
    protected abstract T getViewBinding();

    public void initView() {
    }

    public void initListener() {
    }

    /**
     * Runs once, on the first onResume.
     */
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
