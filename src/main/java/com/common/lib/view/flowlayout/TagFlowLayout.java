package com.common.lib.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.util.DensityUtil;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * FlowLayout of tags from a TagAdapter that the user selects by tapping. The max select count
 * decides how: -1 any number, 0 none (tags are display only), 1 single choice (tapping another
 * tag moves the selection), n at most n (further taps are ignored until one is unselected).
 * Tapping a selected tag unselects it.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new HashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the adapter's tags; its pre-selected positions start selected.
     */
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    /**
     * Lowering the count below the number already selected clears the selection.
     */
    public void setMaxSelectCount(int count) {
        if (count >= 0 && mSelectedView.size() > count) {
            for (Integer position : new HashSet<>(mSelectedView)) {
                setUnselected(position);
            }
        }
        mSelectedMax = count;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(count != 0);
        }
    }

    /**
     * Positions of the selected tags, in ascending order.
     */
    public Set<Integer> getSelectedList() {
        return new TreeSet<>(mSelectedView);
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        mSelectedView.clear();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            if (tagView.getLayoutParams() == null) {
                // Tags built in code get a 5dp gap on every side.
                MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = DensityUtil.dp2px(5);
                lp.setMargins(margin, margin, margin, margin);
                tagView.setLayoutParams(lp);
            }
            addView(tagView);
            if (preChecked.contains(i)) {
                mSelectedView.add(i);
                adapter.onSelected(i, tagView);
            }
            final int position = i;
            tagView.setOnClickListener(v -> doSelect(position));
            // Display-only tags leave taps to the parent, e.g. a list row.
            tagView.setClickable(mSelectedMax != 0);
        }
    }

    private void doSelect(int position) {
        if (mSelectedView.contains(position)) {
            setUnselected(position);
            return;
        }
        if (mSelectedMax == 0) {
            return;
        }
        if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            setUnselected(mSelectedView.iterator().next());
        } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
            return;
        }
        mSelectedView.add(position);
        mTagAdapter.onSelected(position, getChildAt(position));
    }

    private void setUnselected(int position) {
        mSelectedView.remove(position);
        mTagAdapter.unSelected(position, getChildAt(position));
    }
}
