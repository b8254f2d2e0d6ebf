/*
 * Binds a topic card with title, description, creation time, viewer and comment counts, an author
 * avatar, and an optional two-column image grid. The grid's URLs come from one comma-separated
 * string, and the grid is hidden when that string is empty.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.util.DensityUtil;
import com.common.lib.util.StringUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.TopicResult;
import com.bradelin.d5meta.view.UserHeadImage;

import java.util.Arrays;
import java.util.List;

public class TopicAdapter extends ComAdapter<TopicResult.ResultDTO> {
    public TopicAdapter(Context mContext, int mLayoutId, List<TopicResult.ResultDTO> mData) {
        super(mContext, mLayoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, TopicResult.ResultDTO bean) {
        holder.setText(R.id.topicTitle,bean.getTitle());
        holder.setText(R.id.topicContent,bean.getDescription());
        holder.setText(R.id.topicTime,bean.getCreateTime());
        // The counts are concatenated onto an empty string so they are set as text.
        holder.setText(R.id.lookerCount,""+bean.getLookerCount());
        holder.setText(R.id.commentCount,""+bean.getCommentNum());

        UserHeadImage ivh = (UserHeadImage) holder.getView(R.id.businessHeadImage);
        ivh.setUserData(-1,bean.getNickName(),bean.getHeadImg(),22,0,0);

        RecyclerView rv = (RecyclerView) holder.getView(R.id.topicRv);
        // Each bind builds a new ImageAdapter from the split string; for example
        // "a.jpg,b.jpg,c.jpg" gives three cells laid out in two rows.
        if (!StringUtil.isEmpty(bean.getImages())) {
            rv.setVisibility(View.VISIBLE);
            rv.setHasFixedSize(true);
            rv.setNestedScrollingEnabled(false);
            ImageAdapter adapter = new ImageAdapter(mContext,R.layout.adapter_image,Arrays.asList(bean.getImages().split(",")));
            rv.setLayoutManager(new GridLayoutManager(mContext,2));
            // Reused rows keep their item decorations, so spacing is added only the first time; a
            // second decoration would double the 5dp gaps.
            if(rv.getItemDecorationCount() == 0){
                rv.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(5), false));
            }
            rv.setAdapter(adapter);
        }else{
            rv.setVisibility(View.GONE);
        }
    }
}
