/*
 * Shows each image URL in a grid cell. Tapping a cell opens PicActivity with the whole URL list
 * and the tapped index, so the viewer can page through every image.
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

public class ImageAdapter extends ComAdapter<String> {

    public ImageAdapter(Context mContext, int layoutId, List<String> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, String bean) {
        ImageView imageView = holder.getView(R.id.imageView);
        GlideUtils.loadImg(bean, imageView);
        holder.setOnItemClickListener(view -> {
            // Copies the adapter's data at click time into an ArrayList, the type
            // putStringArrayListExtra needs, so the list reflects the data as it is when tapped.
            ArrayList<String> urlList = new ArrayList<>();
            for (String str : getData()) {
                urlList.add(str);
            }
            Intent intent=new Intent(mContext, PicActivity.class);
            intent.putStringArrayListExtra("urlList",urlList);
            // The position is read at click time, so it is the row's current position rather than
            // the one it had when bound.
            intent.putExtra("position",holder.getBindingAdapterPosition());
            mContext.startActivity(intent);
        });
    }
}
