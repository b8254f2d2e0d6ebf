/*
 * Walks the user through four tag choices in one dialog: service industry, profession, specialty
 * and hobby, each with its own title, selection cap and button text. Opening the dialog requests
 * the hangye parent list. The view model's list observers rebuild the tag grid and record the
 * shown list, while its curKey observer sets up the matching step. The action button's tag holds
 * the step number; each press turns the selected positions into comma-joined labels stored on the
 * view model, then requests the next list. The hobby step passes the filled view model to the save
 * listener.
 */
package com.bradelin.d5meta.activity.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.common.lib.view.flowlayout.TagFlowLayout;
import com.google.android.material.button.MaterialButton;
import com.luck.picture.lib.utils.ToastUtils;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.user.adapter.UserTagAdapter;
import com.bradelin.d5meta.activity.user.viewmodel.UserTagViewModel;
import com.bradelin.d5meta.bean.ResourceFilterResult;

import java.util.ArrayList;
import java.util.List;

public class UserSelectDialog extends Dialog {

    /**
     * Kept because it is cast to LifecycleOwner for the observers and used for toasts.
     */
    private Context context;
    private TextView tvTitle;
    private ImageView iv_close;
    private MaterialButton mbt_action_btn;
    private TagFlowLayout tg_content;
    private OnSaveOnclickListener onSaveOnclickListener;
    private UserTagViewModel userTagViewModel;

    /**
     * The close icon and the action button share this listener, which tells them apart by view id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_close)
                dismiss();
            else if (id == R.id.mbt_action_btn)
                dealWithActionBtn();
        }
    };

    public UserSelectDialog(Context context, OnSaveOnclickListener onSaveOnclickListener) {
        super(context, R.style.common_alert_dialog);
        this.onSaveOnclickListener = onSaveOnclickListener;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_user_select);
        initView();
        initData();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        iv_close = findViewById(R.id.iv_close);
        mbt_action_btn = findViewById(R.id.mbt_action_btn);
        tg_content = findViewById(R.id.tg_content);

        iv_close.setOnClickListener(onClickListener);
        mbt_action_btn.setOnClickListener(onClickListener);

        if (userTagViewModel == null) {
            userTagViewModel = new UserTagViewModel(getContext());
        }
        // The context must be a LifecycleOwner or this cast throws; the observers are bound to
        // that owner and removed when this dialog stops, as each open makes a new dialog.
        userTagViewModel.userTagParentList.observe((LifecycleOwner) context, new Observer<ResourceFilterResult>() {
            @Override
            public void onChanged(ResourceFilterResult info) {
                // Storing the shown list lets getTagString and getIdString map selected positions
                // back to items; the grid gets a new adapter on each update.
                userTagViewModel.dataList = info.getResult();
                UserTagAdapter adapter = new UserTagAdapter(getContext(), info.getResult());
                tg_content.setAdapter(adapter);
            }
        });
        userTagViewModel.userTagChildList.observe((LifecycleOwner) context, new Observer<ResourceFilterResult>() {
            @Override
            public void onChanged(ResourceFilterResult info) {
                // Same handling as the parent list, so dataList always holds whichever list
                // arrived last.
                userTagViewModel.dataList = info.getResult();
                UserTagAdapter adapter = new UserTagAdapter(getContext(), info.getResult());
                tg_content.setAdapter(adapter);
            }
        });
        userTagViewModel.curKey.observe((LifecycleOwner) context, new Observer<String>() {
            @Override
            public void onChanged(String key) {
                initShwoView(key);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        userTagViewModel.userTagParentList.removeObservers((LifecycleOwner) context);
        userTagViewModel.userTagChildList.removeObservers((LifecycleOwner) context);
        userTagViewModel.curKey.removeObservers((LifecycleOwner) context);
    }

    /**
     * Maps the step key to its title, cap and button tag: hangye gives cap 2 and tag 1, techang
     * gives cap 3 and tag 3, and aihao gives cap 3 and tag 4. Any other key gets the profession
     * step, with cap 4 and tag 2. Only the hobby step shows the save text; the others show next.
     */
    private void initShwoView(String key) {
        if (TextUtils.equals("hangye", key)) {
            tvTitle.setText("请选择您的服务行业（最多2项）");
            tg_content.setMaxSelectCount(2);
            mbt_action_btn.setText("下一步");
            mbt_action_btn.setTag(1);
        } else if (TextUtils.equals("aihao", key)) {
            tvTitle.setText("请选择您的爱好（最多3项）");
            tg_content.setMaxSelectCount(3);
            mbt_action_btn.setText("保存");
            mbt_action_btn.setTag(4);
        } else if (TextUtils.equals("techang", key)) {
            tvTitle.setText("请选择您的特长（最多3项）");
            tg_content.setMaxSelectCount(3);
            mbt_action_btn.setText("下一步");
            mbt_action_btn.setTag(3);
        } else {
            tvTitle.setText("请选择您的职业（最多4项）");
            tg_content.setMaxSelectCount(4);
            mbt_action_btn.setText("下一步");
            mbt_action_btn.setTag(2);
        }
    }

    private void initData() {
        // Starts at the industry step; dealWithActionBtn requests each later step.
        userTagViewModel.getParentIdsInfo("hangye");
    }

    /**
     * Relies on initShwoView having set the button tag. Each branch copies the selected positions,
     * rejects an empty selection with a toast, and stores the joined labels. It then asks for the
     * next list: step 1 requests child items by the chosen industry ids, step 2 the specialty
     * list, and step 3 the hobby list.
     */
    private void dealWithActionBtn() {
        if ((int) mbt_action_btn.getTag() == 1) {
            List<Integer> sortCode = new ArrayList<>(tg_content.getSelectedList());
            if (sortCode.size() < 1) {
                ToastUtils.showToast(context, "请选择您的服务行业");
                return;
            }
            userTagViewModel.industryTags = getTagString(sortCode);
            // Only this step sends ids, so the profession list is built from the chosen
            // industries.
            userTagViewModel.getChildIdsInfo(getIdString(sortCode));
        } else if ((int) mbt_action_btn.getTag() == 2) {
            List<Integer> sortCode = new ArrayList<>(tg_content.getSelectedList());
            if (sortCode.size() < 1) {
                ToastUtils.showToast(context, "请选择您的职业");
                return;
            }
            userTagViewModel.professionTags = getTagString(sortCode);
            userTagViewModel.getParentIdsInfo("techang");
        } else if ((int) mbt_action_btn.getTag() == 3) {
            List<Integer> sortCode = new ArrayList<>(tg_content.getSelectedList());
            if (sortCode.size() < 1) {
                ToastUtils.showToast(context, "请选择您的特长");
                return;
            }
            userTagViewModel.specialtyTags = getTagString(sortCode);
            userTagViewModel.getParentIdsInfo("aihao");
        } else if ((int) mbt_action_btn.getTag() == 4) {
            List<Integer> sortCode = new ArrayList<>(tg_content.getSelectedList());
            if (sortCode.size() < 1) {
                ToastUtils.showToast(context, "请选择您的爱好");
                return;
            }
            userTagViewModel.hobbyTags = getTagString(sortCode);
            // The dialog closes only when a save listener was given; without one it stays open on
            // the hobby step.
            if (onSaveOnclickListener != null) {
                onSaveOnclickListener.onSaveClick(userTagViewModel);
                dismiss();
            }
        }
    }

    /**
     * Looks up each selected position in the currently shown list and joins the labels with
     * commas, cutting off the trailing one. For positions [0, 2] over labels A, B, C it builds
     * "A,C," and returns "A,C". It needs at least one position, which every caller checks first.
     */
    private String getTagString(List<Integer> sortCode) {
        StringBuffer label = new StringBuffer();
        for (int i = 0; i < sortCode.size(); i++) {
            label.append(userTagViewModel.dataList.get(sortCode.get(i)).getLabel());
            label.append(",");
        }
        return label.toString().substring(0, label.toString().length() - 1);
    }

    /**
     * Same join as getTagString but over item ids, so ids 5 and 9 give "5,9".
     */
    private String getIdString(List<Integer> sortCode) {
        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < sortCode.size(); i++) {
            ids.append(userTagViewModel.dataList.get(sortCode.get(i)).getId());
            ids.append(",");
        }
        return ids.toString().substring(0, ids.toString().length() - 1);
    }

    /**
     * One flag sets both cancelling on an outside touch and cancelling by back press.
     */
    public void setCancelTouchOutside(boolean isCanceledOnTouchOutside) {
        setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        super.setCancelable(isCanceledOnTouchOutside);
    }

    /**
     * Receives the view model holding all four stored tag strings when the hobby step saves.
     */
    public interface OnSaveOnclickListener {
        void onSaveClick(UserTagViewModel userTagViewModel);
    }
}
