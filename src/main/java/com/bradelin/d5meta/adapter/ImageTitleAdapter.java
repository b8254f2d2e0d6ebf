package com.bradelin.d5meta.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.column.ImageTitleHolder;
import com.bradelin.d5meta.bean.SpecialColumnResult;
import com.bradelin.d5meta.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages of the special-column home: each column's cover with its title over it.
 */
public class ImageTitleAdapter extends BannerAdapter<SpecialColumnResult.ResultDTO, ImageTitleHolder> {

    /**
     * BannerAdapter copies the list it is given; the caller's list is kept instead, so filling it
     * and calling notifyDataSetChanged updates the banner.
     */
    public ImageTitleAdapter(List<SpecialColumnResult.ResultDTO> datas) {
        super(datas);
        mDatas = datas;
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The banner's pages must fill it, so the layout's root is match_parent both ways.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false);
        return new ImageTitleHolder(view);
    }

    @Override
    public void onBindView(ImageTitleHolder holder, SpecialColumnResult.ResultDTO data, int position, int size) {
        GlideUtils.loadImg(data.getFrontCover(), holder.imageView);
        holder.title.setText(data.getTitle());
    }
}
