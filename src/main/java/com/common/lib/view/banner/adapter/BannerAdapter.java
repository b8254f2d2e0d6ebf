/*
 * Connects RecyclerView.Adapter to the IViewHolder hooks: creating a holder goes to
 * onCreateHolder, and binding goes to onBindView with the item, its position and the total count.
 * On each bind, the page's root view gets a click handler that reports that item and position to
 * the current OnBannerListener.
 */
package com.common.lib.view.banner.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.view.banner.holder.IViewHolder;
import com.common.lib.view.banner.listener.OnBannerListener;

import java.util.List;

/**
 * Pages of a Banner, one per data item. The list given is kept (not copied), so a caller may
 * change it and call notifyDataSetChanged.
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements IViewHolder<T, VH> {

    protected List<T> mDatas;
    private OnBannerListener<T> mOnBannerListener;

    public BannerAdapter(List<T> datas) {
        mDatas = datas;
    }

    public void setOnBannerListener(OnBannerListener<T> listener) {
        mOnBannerListener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        T data = mDatas.get(position);
        onBindView(holder, data, position, getItemCount());
        // The handler is replaced on every bind, so a recycled holder reports its new item. The
        // listener is read at click time, so one set after binding still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (mOnBannerListener != null) {
                mOnBannerListener.onBannerClick(data, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never binds a position and mDatas.get is
        // not reached.
        return mDatas == null ? 0 : mDatas.size();
    }
}
