/*
 * Binds a new-member row: Glide loads the avatar URL into the image view, and the nickname goes
 * into the text view.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.HomeResult;

import java.util.List;

public class NewPersonAdapter extends ComAdapter<HomeResult.Home.NewPerson> {

    public NewPersonAdapter(Context mContext, int layoutId, List<HomeResult.Home.NewPerson> mData) {
        super(mContext, layoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, HomeResult.Home.NewPerson bean) {

        // Glide is tied to the adapter's context, so the load follows that context's lifecycle; no
        // placeholder or error image is set.
        Glide.with(mContext)
                .load(bean.getHeadImg())
                .into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_nick_name, bean.getNickName());
    }
}
