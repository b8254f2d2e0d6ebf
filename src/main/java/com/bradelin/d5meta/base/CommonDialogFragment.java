/*
 * Shows a bottom sheet of text options with a cancel button; the caller builds it with
 * newInstance, sets a listener and shows it. The strings and optional colors travel through the
 * fragment arguments, are read back in initData and turned into rows by initItems. A tap reports
 * the row's index, or TYPE_CANCEL, to the listener and then dismisses the sheet.
 */
package com.bradelin.d5meta.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.common.lib.util.DensityUtil;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.databinding.DialogFragmentCommonBinding;

import java.util.ArrayList;
import java.util.Arrays;

public class CommonDialogFragment extends BaseDialogFragment<DialogFragmentCommonBinding> {

    /**
     * Receives the tapped row's index in the original list, or TYPE_CANCEL (-1) for the cancel
     * button.
     */
    public interface onPopupClickListener {
        void onSelect(int outI);
    }

    private onPopupClickListener itemClickListener;
    ArrayList<String> choseItems = new ArrayList<>();
    /**
     * Entries are color resource ids matched to items by index; missing or zero entries fall back
     * to the default color.
     */
    int[] itemTextColors;

    private static final String ARGS_TAG = "CHOSE_ITEM_TAG";
    private static final String COLORS_TAG = "CHOSE_ITEM_COLORS_TAG";

    public static final int TYPE_CANCEL = -1;

    public static CommonDialogFragment newInstance(String[] commonList) {
        CommonDialogFragment sortListDialogFrag = new CommonDialogFragment();
        Bundle args = new Bundle();
        ArrayList<String> arrayList = new ArrayList<>(commonList.length);
        arrayList.addAll(Arrays.asList(commonList));
        args.putStringArrayList(ARGS_TAG, arrayList);
        sortListDialogFrag.setArguments(args);
        return sortListDialogFrag;
    }

    /**
     * The color array is stored as given, so it may be null or shorter than the list; initItems
     * handles both cases.
     */
    public static CommonDialogFragment newInstance(String[] commonList, int[] colors) {
        CommonDialogFragment sortListDialogFrag = new CommonDialogFragment();
        Bundle args = new Bundle();
        ArrayList<String> arrayList = new ArrayList<>(commonList.length);
        arrayList.addAll(Arrays.asList(commonList));
        args.putStringArrayList(ARGS_TAG, arrayList);
        args.putIntArray(COLORS_TAG, colors);
        sortListDialogFrag.setArguments(args);
        return sortListDialogFrag;
    }

    @Override
    protected DialogFragmentCommonBinding getViewBinding() {
        return DialogFragmentCommonBinding.inflate(getLayoutInflater());
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setWindowAnimations() {
        return R.style.pop_anim_style2;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            ArrayList<String> chose = getArguments().getStringArrayList(ARGS_TAG);
            itemTextColors = getArguments().getIntArray(COLORS_TAG);
            if (null != chose) {
                choseItems.addAll(chose);
            }
        }
        initItems();
    }

    /**
     * Rows are built from the last item to the first and each is inserted at index 0, with a
     * divider inserted in front of every row except the first, so the final order matches the
     * list. For A, B, C the content becomes A, divider, B, divider, C. Each row's tag holds its
     * original index.
     */
    private void initItems() {
        final int height = DensityUtil.dp2px(55);
        int lineHeight = DensityUtil.dp2px(0.5f);
        for (int i = choseItems.size() - 1; i >= 0; i--) {
            String name = choseItems.get(i);
            TextView tv = new TextView(getContext());
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.selector_btn_pressing);
            tv.setTextSize(15);
            tv.setTag(i);
            tv.setOnClickListener(itemChoseListener);
            int colorResId = R.color.color_222222;
            if(null!=itemTextColors&& i < itemTextColors.length && itemTextColors[i] != 0)
                colorResId = itemTextColors[i];
            tv.setTextColor(ContextCompat.getColor(getContext(), colorResId));
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            binding.llContent.addView(tv, 0);
            if (i > 0) {
                View lineV = new View(getContext());
                lineV.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight));
                lineV.setBackgroundResource(R.color.color_eeeeee);
                binding.llContent.addView(lineV, 0);
            }
        }

        // The cancel view is looked up in the root view and tagged -1 so the shared click listener
        // reports it the same way as a row.
        View view = mRootView.findViewById(R.id.tv_cancel);
        view.setTag(TYPE_CANCEL);
        view.setOnClickListener(itemChoseListener);
    }

    /**
     * Reads the index back from the view tag, passes it to the listener and then closes the
     * dialog.
     */
    private final View.OnClickListener itemChoseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int tag = (int) v.getTag();
            itemClickListener.onSelect(tag);
            dismiss();
        }
    };

    public void setItemClickListener(onPopupClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
