package com.common.lib.view.banner.holder;

import android.view.ViewGroup;

public interface IViewHolder<T, VH> {
    /**
     * create a VH
     * @param parent RecyclerView
     * @param viewType viewType
     * @return VH extends ViewHolder
     */
    VH onCreateHolder(ViewGroup parent, int viewType);

    /**
     * Binds data into a holder made by onCreateHolder. The caller supplies position and pageSize.
     */
    void onBindView(VH holder, T data, int position, int pageSize);
}
