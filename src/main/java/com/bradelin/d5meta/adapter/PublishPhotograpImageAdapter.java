/*
 * Binds each ImageBean to a row with an image and an editable caption, and writes caption edits
 * back into the bean so the list keeps what was typed. Each bind first removes the watcher stored
 * in the EditText's tag, then sets the text, then attaches a new watcher and stores it in the tag.
 * A close button reports the row's position to the callback supplied at construction.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.ImageBean;
import com.bradelin.d5meta.utils.GlideUtils;

import java.util.List;

public class PublishPhotograpImageAdapter extends ComAdapter<ImageBean> {

    /**
     * Receives close clicks. It may be null, and then close clicks are ignored.
     */
    private PublishPhotograpImageAdapterCallback callback;

    public PublishPhotograpImageAdapter(Context mContext, int layoutId, List<ImageBean> mData, PublishPhotograpImageAdapterCallback callback) {
        super(mContext, layoutId, mData);
        this.callback = callback;
    }

    public interface PublishPhotograpImageAdapterCallback {
        void onAdapterCallback(int position);
    }

    @Override
    public void convert(ComHolder holder, ImageBean bean) {

        ImageView ivImg = holder.getView(R.id.iv_img);
        EditText tvContent = holder.getView(R.id.tv_content);
        // The watcher from this view's previous bind is kept under the tag key R.id.tv_content.
        // Removing it before setText matters, because the old watcher would otherwise fire and
        // copy this bean's text into the previously bound bean.
        Object oldWatcher = tvContent.getTag(R.id.tv_content);
        if (oldWatcher instanceof TextWatcher) {
            tvContent.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        tvContent.setText(bean.getContent());

        GlideUtils.loadImg(bean.getImg(), ivImg);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bean.setContent(s.toString());
            }
        };
        tvContent.addTextChangedListener(watcher);
        tvContent.setTag(R.id.tv_content, watcher);

        // The position is read through getBindingAdapterPosition when the click happens, not
        // captured at bind time.
        holder.setOnClickListener(R.id.iv_close, v -> {
            if (callback != null) {
                callback.onAdapterCallback(holder.getBindingAdapterPosition());
            }
        });
    }
}
