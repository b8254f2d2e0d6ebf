/*
 * Binds each photography-circle comment. A row shows the text, like and dislike counts with icons
 * highlighted from the bean's isLike value, and the author's head and time. It may also hold a
 * voice clip, a two-column grid of images from a comma-separated list, and a nested list of
 * replies. Taps on the like, dislike and comment icons, and on a reply, reach the
 * ResourceDetailCallback as an action string plus the bean, so the host decides what each one
 * does.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.util.DensityUtil;
import com.common.lib.util.StringUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.bean.PhotographyCircleCommentResult;
import com.bradelin.d5meta.callback.ResourceDetailCallback;
import com.bradelin.d5meta.view.LinearItemDecoration;
import com.bradelin.d5meta.view.UserHeadImage;
import com.bradelin.d5meta.view.VoiceImage;

import java.util.Arrays;
import java.util.List;

/**
 * @Description：摄影圈子--评论Adapter
 */
public class CommentAdapter extends ComAdapter<PhotographyCircleCommentResult.ResultDTO> {

    /**
     * Receives every action from this adapter; it may be null, and each listener checks for that
     * before calling it.
     */
    private ResourceDetailCallback detailCallback;

    public CommentAdapter(Context mContext, int layoutId, List<PhotographyCircleCommentResult.ResultDTO> mData, ResourceDetailCallback detailCallback) {
        super(mContext, layoutId, mData);
        this.detailCallback = detailCallback;
    }

    @Override
    public void convert(ComHolder holder,PhotographyCircleCommentResult.ResultDTO bean) {
        holder.setText(R.id.comentContent, bean.getContent());
        // 踩
        holder.setText(R.id.treadCount, String.valueOf(bean.getUselessCount()));
        // 赞
        holder.setText(R.id.awesomeCount, String.valueOf(bean.getUsefulCount()));

        ImageView awesomeIcon = (ImageView) holder.getView(R.id.awesomeIcon);
        ImageView treadIcon = (ImageView) holder.getView(R.id.treadIcon);
        ImageView commentIcon = (ImageView) holder.getView(R.id.commentIcon);
        // isLike 1 highlights the like icon, 2 highlights the dislike icon, and any other value
        // leaves both plain.
        awesomeIcon.setImageResource(bean.getIsLike() == 1 ? R.mipmap.ic_zan_h : R.mipmap.ic_zan);
        treadIcon.setImageResource(bean.getIsLike() == 2 ? R.mipmap.ic_cai_h : R.mipmap.ic_cai);

        UserHeadImage headImage = (UserHeadImage) holder.getView(R.id.headImage);
        headImage.setUserData(bean.getuId(), bean.getNickName(),bean.getHeadImg(), 40, 0, 0);
        headImage.setTimeData(bean.getCreateTime());

        VoiceImage commentVoice = (VoiceImage) holder.getView(R.id.commentVoice);
        // Shown only when there is voice info, and hidden otherwise so a recycled row does not
        // keep another comment's clip.
        if (!StringUtil.isEmpty(bean.getVoiceInfo())) {
            commentVoice.setVisibility(View.VISIBLE);
            commentVoice.setVoiceUrl(bean.getVoiceInfo(), true);
        } else {
            commentVoice.setVisibility(View.GONE);
        }

        // 评论图片
        RecyclerView childImageRv = (RecyclerView) holder.getView(R.id.childImageRv);
        if (!StringUtil.isEmpty(bean.getImgInfo())) {
            childImageRv.setVisibility(View.VISIBLE);
            childImageRv.setHasFixedSize(true);
            childImageRv.setNestedScrollingEnabled(false);
            // Splits on commas, e.g. "a.jpg,b.jpg" gives two images laid out in one row of the
            // two-column grid.
            ImageAdapter imageAdapter = new ImageAdapter(mContext, R.layout.adapter_image, Arrays.asList(bean.getImgInfo().split(",")));
            childImageRv.setLayoutManager(new GridLayoutManager(mContext, 2));
            // Recycled rows keep their decorations, so adding one on every bind would stack the
            // spacing.
            if(childImageRv.getItemDecorationCount() == 0){
                childImageRv.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(5),false));
            }
            childImageRv.setAdapter(imageAdapter);
        } else {
            childImageRv.setVisibility(View.GONE);
        }

        // 评論子 Adapter
        RecyclerView childCommentRv = (RecyclerView) holder.getView(R.id.childCommentRv);
        // Replies get a grey rounded background and 10dp of padding only when present; the list is
        // hidden otherwise.
        if (bean.getChildrenList() != null && bean.getChildrenList().size() > 0) {
            childCommentRv.setVisibility(View.VISIBLE);
            childCommentRv.setBackgroundResource(R.drawable.bg_corn6_gray);
            childCommentRv.setPadding(DensityUtil.dp2px(10), DensityUtil.dp2px(10), DensityUtil.dp2px(10), DensityUtil.dp2px(10));
            childCommentRv.setLayoutManager(new LinearLayoutManager(mContext));
            if(childCommentRv.getItemDecorationCount() == 0){
                childCommentRv.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(2)));
            }

            //内嵌评论adapter
            ComAdapter<PhotographyCircleCommentResult.ResultDTO> childCommentAdapter = new ComAdapter<PhotographyCircleCommentResult.ResultDTO>(mContext, R.layout.adapter_topic_comment_child, bean.getChildrenList()) {
                @Override
                public void convert(ComHolder viewHolder,PhotographyCircleCommentResult.ResultDTO childBean) {
                    TextView comentChildContent = (TextView) viewHolder.getView(R.id.comentChildContent);
                    // Without a replied-to name the text is set plainly as "name:content", so no
                    // HTML escaping is needed.
                    if (StringUtil.isEmpty(childBean.getRepliedNickName())) {
                        comentChildContent.setText(String.format("%s:%s", childBean.getNickName(), childBean.getContent()));
                    } else {
                        // Each piece is escaped before Html.fromHtml, so markup in a name or in
                        // the content shows as text rather than changing the coloured 回复 label.
                        comentChildContent.setText(Html.fromHtml(String.format("%s<font color='#FEA30F'>回复</font>%s:%s",
                                escape(childBean.getNickName()), escape(childBean.getRepliedNickName()), escape(childBean.getContent()))));
                    }
                }
            };
            childCommentRv.setAdapter(childCommentAdapter);
            // The position indexes this comment's reply list, so the tapped reply, not the parent
            // comment, is sent with the "comment" action.
            childCommentAdapter.setOnItemClickListener(position -> {
                //跳转评论详情
                if (detailCallback != null) {
                    detailCallback.onAdapterClick("comment", bean.getChildrenList().get(position));
                }
            });
        } else {
            childCommentRv.setVisibility(View.GONE);
        }

        //赞
        awesomeIcon.setOnClickListener(v -> {
            if (detailCallback != null) {
                detailCallback.onAdapterClick("awesome", bean);
            }
        });
        //踩
        treadIcon.setOnClickListener(v -> {
            if (detailCallback != null) {
                detailCallback.onAdapterClick("stepon", bean);
            }
        });

        //点击评论
        commentIcon.setOnClickListener(v -> {
            if (detailCallback != null) {
                detailCallback.onAdapterClick("comment", bean);
            }
        });
    }

    /**
     * Returns null for null input; otherwise Html.escapeHtml turns characters such as < and & into
     * entities.
     */
    static String escape(String text) {
        return text == null ? null : Html.escapeHtml(text);
    }

}
