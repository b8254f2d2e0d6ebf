/*
 * Base RecyclerView adapter for lists that use one layout. It holds the item list and the layout
 * id, builds every row as a ComHolder, and sends a tap on a whole row to an optional position
 * listener. Filling each row is left to the subclass's convert.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ComAdapter<T> extends RecyclerView.Adapter<ComHolder> {

    protected Context mContext;
    protected List<T> mData;

    int mLayoutId;


    public ComAdapter(Context mContext, int mLayoutId, List<T> mData) {
        this.mContext = mContext;
        this.mLayoutId = mLayoutId;
        this.mData = mData;
    }

    /**
     * Starts with an empty ArrayList so updateWithClear and loadMore work before any data is set.
     */
    public ComAdapter(Context mContext, int mLayoutId) {
        this.mContext = mContext;
        this.mData = new ArrayList<>();
        this.mLayoutId = mLayoutId;
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Replaces the list without notifying, so the caller must refresh the view.
     */
    public void setData(List<T> data) {
        mData = data;
    }

    /**
     * Edits the list the adapter holds in place, so a list the caller passed in changes too; null
     * or empty input leaves the list empty.
     */
    public void updateWithClear(List<T> datas){
        mData.clear();

        if(datas != null && datas.size() > 0){
            mData.addAll(datas);
        }

        notifyDataSetChanged();
    }
    public void loadMore(List<T> datas){


        if(datas != null && datas.size() > 0){
            mData.addAll(datas);
        }

        // Called even when nothing was appended.
        notifyDataSetChanged();
    }

    @Override
    public ComHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ComHolder holder = new ComHolder<>(mContext, parent, mLayoutId);
        return holder;
    }

    @Override
    public void onBindViewHolder(ComHolder holder, final int position) {

        //点击事件
        holder.itemView.setOnClickListener(v -> {
            if(mOnItemClickListener!= null){
                mOnItemClickListener.onItemClick(position);
            }
        });

        convert(holder, mData.get(position));
    }

    public abstract void convert(ComHolder holder, T t);

    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    public void clearAll(){
        if(mData != null){
            mData.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * RV item点击事件
     *
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
