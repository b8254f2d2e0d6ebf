/*
 * A RecyclerView that is both the holder and the display of the picked images. selectList is the
 * only state. The adapter shows one cell per entry plus a trailing "+" cell while below maxCount.
 * A tap on "+" runs openGallery, and the picker's result replaces selectList. A tap on "×" runs
 * remove. setMaxCount trims. Every change refreshes the whole grid and hands the listener a copy
 * of the list.
 */
package com.common.lib.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.lib.util.DensityUtil;
import com.common.lib.view.picselector.GlideEngine;
import com.common.lib.view.picselector.ImageCompressEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A 4-column grid of picked images followed by a "+" cell while fewer than the max count (9
 * unless setMaxCount) are picked. "+" opens PictureSelector's gallery with the current picks
 * selected; each picture's "×" removes it. After every change the listener gets the whole
 * current list.
 */
public class AddPictureView extends RecyclerView {

    private static final int SPAN_COUNT = 4;

    /**
     * Adapter positions 0..size-1 are these entries and position size is the "+" cell. The same
     * list is handed to the picker as the preselected set.
     */
    private final List<LocalMedia> selectList = new ArrayList<>();
    private int maxCount = 9;
    private OnAddPictureCompleteListener onAddPictureCompleteListener;
    private final PictureAdapter adapter = new PictureAdapter();

    public AddPictureView(@NonNull Context context) {
        this(context, null);
    }

    public AddPictureView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddPictureView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        setNestedScrollingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setAdapter(adapter);
    }

    /**
     * Most pictures that can be picked; extra picks already made are dropped.
     */
    public void setMaxCount(int max) {
        // For example, with 6 picked, setMaxCount(4) drops the last 2 and the listener gets the
        // remaining 4. A max at or above the current count does not call the listener.
        maxCount = max;
        if (selectList.size() > maxCount) {
            selectList.subList(maxCount, selectList.size()).clear();
            notifyComplete();
        }
        // Always refreshed, because the "+" cell depends on the max: 9 picked at max 9 shows no
        // "+", and raising the max to 12 makes it appear.
        adapter.notifyDataSetChanged();
    }

    public void setOnAddPictureCompleteListener(OnAddPictureCompleteListener listener) {
        onAddPictureCompleteListener = listener;
    }

    private void openGallery() {
        // The gallery opens with the current picks already checked and limited to maxCount in
        // total, which is why onResult replaces the list instead of appending to it.
        PictureSelector.create(getContext())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageCompressEngine())
                .setMaxSelectNum(maxCount)
                .setSelectedData(selectList)
                .isMaxSelectEnabledMask(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The result is the whole selection, earlier picks included.
                        selectList.clear();
                        // A null result leaves the list empty.
                        if (result != null) {
                            selectList.addAll(result);
                        }
                        adapter.notifyDataSetChanged();
                        // The listener is called after the grid refresh.
                        notifyComplete();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void remove(int position) {
        // position is the adapter position read at click time, checked by the caller to be below
        // selectList.size().
        selectList.remove(position);
        adapter.notifyDataSetChanged();
        notifyComplete();
    }

    private void notifyComplete() {
        if (onAddPictureCompleteListener != null) {
            // A copy, so the listener cannot change selectList and later changes do not show up in
            // the list it received.
            onAddPictureCompleteListener.onComplete(new ArrayList<>(selectList));
        }
    }

    public interface OnAddPictureCompleteListener {
        void onComplete(List<LocalMedia> selectList);
    }

    /**
     * A cell as tall as it is wide.
     */
    private static class SquareLayout extends FrameLayout {
        SquareLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measuring the height with the width spec makes every cell square at whatever width
            // the 4-column grid gives it.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private static class CellHolder extends ViewHolder {
        final ImageView image;
        final TextView add;
        final TextView delete;

        CellHolder(SquareLayout cell, ImageView image, TextView add, TextView delete) {
            super(cell);
            this.image = image;
            this.add = add;
            this.delete = delete;
        }
    }

    private class PictureAdapter extends Adapter<CellHolder> {

        @NonNull
        @Override
        public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            SquareLayout cell = new SquareLayout(context);
            // 4dp of padding on each side leaves 8dp between neighbouring pictures.
            int gap = DensityUtil.dp2px(4);
            cell.setPadding(gap, gap, gap, gap);
            // The WRAP_CONTENT height is overridden by SquareLayout's measuring.
            cell.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Every cell gets all three children, and onBindViewHolder picks which ones show,
            // because holders are reused across picture and "+" positions.
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // The "+" cell: grey box with a light border and a large plus.
            TextView add = new TextView(context);
            add.setText("+");
            add.setTextSize(32);
            add.setTextColor(Color.parseColor("#999999"));
            add.setGravity(Gravity.CENTER);
            GradientDrawable addBackground = new GradientDrawable();
            addBackground.setColor(Color.parseColor("#F5F5F5"));
            addBackground.setStroke(DensityUtil.dp2px(1), Color.parseColor("#DDDDDD"));
            addBackground.setCornerRadius(DensityUtil.dp2px(4));
            add.setBackground(addBackground);
            add.setContentDescription("添加图片");
            cell.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // The remove button: white "×" on a dark circle in the top-right corner.
            TextView delete = new TextView(context);
            delete.setText("×");
            delete.setTextSize(14);
            delete.setTextColor(Color.WHITE);
            delete.setGravity(Gravity.CENTER);
            GradientDrawable deleteBackground = new GradientDrawable();
            deleteBackground.setShape(GradientDrawable.OVAL);
            deleteBackground.setColor(0x99000000);
            delete.setBackground(deleteBackground);
            delete.setContentDescription("删除图片");
            int size = DensityUtil.dp2px(20);
            // Added last, so it draws above the image.
            cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));

            return new CellHolder(cell, image, add, delete);
        }

        @Override
        public void onBindViewHolder(@NonNull CellHolder holder, int position) {
            // Only position == selectList.size() gets here, and getItemCount creates that position
            // only while below maxCount.
            if (position >= selectList.size()) {
                holder.image.setVisibility(View.GONE);
                holder.delete.setVisibility(View.GONE);
                holder.add.setVisibility(View.VISIBLE);
                // Click listeners are set on every bind, because a reused holder may have shown
                // the other cell kind before.
                holder.add.setOnClickListener(v -> openGallery());
                return;
            }
            holder.add.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.VISIBLE);
            // Glide.with(view) ties the load to the view's lifecycle, and into() cancels any
            // earlier load still pending on a reused ImageView.
            Glide.with(holder.image).load(selectList.get(position).getAvailablePath()).centerCrop().into(holder.image);
            holder.delete.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind, because
                // removals shift later items. It is NO_POSITION while the holder is being removed,
                // and the size check keeps a stale index off the "+" slot.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != NO_POSITION && adapterPosition < selectList.size()) {
                    remove(adapterPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            // For example, with max 9, 3 picks give 4 cells (3 pictures and "+"), and 9 picks give
            // 9 cells with no "+".
            return selectList.size() < maxCount ? selectList.size() + 1 : selectList.size();
        }
    }
}
