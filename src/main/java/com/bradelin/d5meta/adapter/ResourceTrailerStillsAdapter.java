/*
 * Shows trailer stills from a list of image URLs. Tapping any still starts PicActivity with the
 * full URL list under "urlList" and the tapped index under "position".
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

public class ResourceTrailerStillsAdapter extends ComAdapter<String> {
    public ResourceTrailerStillsAdapter(Context mContext, int layoutId, List<String> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, String bean) {
        ImageView ivImg = holder.getView(R.id.iv_img);

        GlideUtils.loadImg(bean, ivImg);

        holder.setOnItemClickListener(v -> {
            Intent intent = new Intent(mContext, PicActivity.class);
            // putStringArrayListExtra takes only an ArrayList, so this cast needs getData to
            // return one at runtime. Any other List implementation would throw ClassCastException
            // on click.
            ArrayList<String> images = (ArrayList<String>) getData();
            intent.putStringArrayListExtra("urlList", images);
            intent.putExtra("position", holder.getBindingAdapterPosition());
            mContext.startActivity(intent);
        });
    }
}
