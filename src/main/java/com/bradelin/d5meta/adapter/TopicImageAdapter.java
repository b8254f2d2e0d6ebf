/*
 * Binds one image per grid cell, loading it from its URL at original size through GlideUtils.
 * Tapping a cell opens PicActivity with every URL in the adapter and the tapped cell's index, so
 * the viewer can page through the whole set.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.PicActivity;
import com.bradelin.d5meta.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicImageAdapter extends ComAdapter<String> {
    public TopicImageAdapter(Context mContext, int mLayoutId, List<String> mData) {
        super(mContext, mLayoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, String bean) {
        ImageView imageView = (ImageView) holder.getView(R.id.imageView);
        GlideUtils.loadOriginalImage(bean,imageView);
        holder.setOnItemClickListener(view -> {
            ArrayList<String> list=new ArrayList<>();
            // The current data is copied into an ArrayList because putStringArrayListExtra accepts
            // only that type.
            for (String s:getData()){
                list.add(s);
            }
            Intent intent=new Intent(mContext, PicActivity.class);
            intent.putStringArrayListExtra("urlList",list);
            // The position is read at tap time, not bind time, so it stays correct after items
            // move; it is RecyclerView.NO_POSITION (-1) if the row is no longer bound.
            intent.putExtra("position",holder.getBindingAdapterPosition());
            mContext.startActivity(intent);
        });
    }
}
