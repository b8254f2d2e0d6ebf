package com.bradelin.d5meta.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment counterpart of BaseActivity: the binding from getViewBinding is the fragment's view,
 * and initView, initListener and initData run in that order once the view exists.
 * <p>
 * The binding and its view are made once per fragment instance and handed back whenever the
 * fragment's view is created again (a ViewPager detaching and re-attaching a page), so the init
 * hooks run once per instance: lists, adapters, result launchers and EventBus registrations set
 * up there are kept while the page is off screen.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    public T binding;
    private boolean isInitialized = false;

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
        // Still in the CREATED state here, so registerForActivityResult may be called from
        // initView.
        if (!isInitialized) {
            isInitialized = true;
            init();
        }
    }

    /**
     * Runs once per instance, when the view first exists.
     */
    protected void init() {
        initView();
        initListener();
        initData();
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

    public void initData() {
    }
}
