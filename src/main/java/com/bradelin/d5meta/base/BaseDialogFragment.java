package com.bradelin.d5meta.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.bradelin.d5meta.R;

/**
 * Dialog fragment whose content is the binding from getViewBinding, shown full width in a window
 * placed by setGravity and animated by setWindowAnimations. initView, initListener and initData
 * run once per instance, after the view exists.
 */
public abstract class BaseDialogFragment<T extends ViewBinding> extends DialogFragment {

    public T binding;
    protected Context mContext;
    /**
     * The binding's root, kept with the binding for the life of the instance.
     */
    protected View mRootView;
    private boolean isInitialized = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title, transparent floating window; the layout draws its own background.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.style_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null == mRootView) {
            binding = getViewBinding();
            mRootView = binding.getRoot();
        }
        // When shown again, the kept view still hangs in the previous dialog's content.
        if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isInitialized) {
            isInitialized = true;
            initView();
            initListener();
            initData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog && null != dialog.getWindow()) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(setGravity());
            window.setWindowAnimations(setWindowAnimations());
        }
    }

    /**
     * 获取ViewBinding实体
     *
     * @return 实体
     */
    protected abstract T getViewBinding();

    /**
     * Gravity of the dialog window; centred unless overridden.
     */
    public int setGravity() {
        return Gravity.CENTER;
    }

    /**
     * Window animation style resource; 0 (none) unless overridden.
     */
    public int setWindowAnimations() {
        return 0;
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public void showToast(String content) {
        Toast.makeText(mContext, content, Toast.LENGTH_LONG).show();
    }
}
