/*
 * Binds one topic comment with its reply text, like and dislike counts and icons, an avatar with
 * time, an optional voice clip, an optional image grid, and a nested list of child replies. Every
 * tappable part reports to the ResourceDetailCallback with a string action key and the comment it
 * belongs to, so the callback handles voting, replying and deleting. The delete link appears only
 * when the comment's author id equals the uId given to the constructor.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.bradelin.d5meta.bean.TopicDetailCommentResult;
import com.bradelin.d5meta.callback.ResourceDetailCallback;
import com.bradelin.d5meta.view.LinearItemDecoration;
import com.bradelin.d5meta.view.UserHeadImage;
import com.bradelin.d5meta.view.VoiceImage;

import java.util.Arrays;
import java.util.List;

public class TopicDetailCommentAdapter extends ComAdapter<TopicDetailCommentResult.ResultDTO> {
    /**
     * Compared with each comment's author id to decide whether its delete link is shown.
     */
    private int uId;
    /**
     * May be null; each click handler checks it before calling.
     */
    private ResourceDetailCallback detailCallback;
    public TopicDetailCommentAdapter(Context mContext, int mLayoutId, List<TopicDetailCommentResult.ResultDTO> mData,int uId, ResourceDetailCallback detailCallback) {
        super(mContext, mLayoutId, mData);
        this.detailCallback = detailCallback;
        this.uId = uId;
    }

    @Override
    public void convert(ComHolder holder, TopicDetailCommentResult.ResultDTO bean) {
        holder.setText(R.id.comentContent,bean.getReplyContent());
        holder.setText(R.id.treadCount,String.valueOf(bean.getUselessCount()));
        holder.setText(R.id.awesomeCount,String.valueOf(bean.getUsefulCount()));
        ImageView awesomeIcon = (ImageView) holder.getView(R.id.awesomeIcon);
        ImageView treadIcon = (ImageView) holder.getView(R.id.treadIcon);
        TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);
        if(bean.getuId() == uId){
            tv_delete.setVisibility(View.VISIBLE);
            // setFlags replaces every paint flag, anti-alias included, so anti-alias is switched
            // back on afterwards; the underline makes the delete text look like a link.
            tv_delete.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_delete.getPaint().setAntiAlias(true);
        }else{
            tv_delete.setVisibility(View.GONE);
        }
        // getIsLike works as a three-way state: 1 highlights the like icon, 2 highlights the
        // dislike icon, and any other value leaves both plain.
        awesomeIcon.setImageResource(bean.getIsLike()==1? R.mipmap.ic_zan_h:R.mipmap.ic_zan);
        treadIcon.setImageResource(bean.getIsLike()==2? R.mipmap.ic_cai_h:R.mipmap.ic_cai);
        UserHeadImage userHeadImage = (UserHeadImage) holder.getView(R.id.headImage);
        userHeadImage.setUserData(bean.getuId(), bean.getNickName(), bean.getHeadImg(),40,0,0);
        userHeadImage.setTimeData(bean.getCreateTime());
        VoiceImage commentVoice = (VoiceImage) holder.getView(R.id.commentVoice);
        // The voice view is hidden when the comment has no voice path.
        if (!StringUtil.isEmpty(bean.getVoicePath())){
            commentVoice.setVisibility(View.VISIBLE);
            commentVoice.setVoiceUrl(bean.getVoicePath(),true);
        }else{
            commentVoice.setVisibility(View.GONE);
        }

        RecyclerView childImageRv =  ((RecyclerView) holder.getView(R.id.childImageRv));
        // Same grid as the topic card: comma-separated URLs, two columns, and 5dp spacing added
        // only once per reused RecyclerView.
        if (!StringUtil.isEmpty(bean.getRelpyImages())){
            childImageRv.setVisibility(View.VISIBLE);
            childImageRv.setHasFixedSize(true);
            childImageRv.setNestedScrollingEnabled(false);
            ImageAdapter imageAdapter  = new ImageAdapter(mContext, R.layout.adapter_image, Arrays.asList(bean.getRelpyImages().split(",")));
            childImageRv.setLayoutManager(new GridLayoutManager(mContext,2));
            if(childImageRv.getItemDecorationCount() == 0){
                childImageRv.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(5), false));
            }
            childImageRv.setAdapter(imageAdapter);
        }else{
            childImageRv.setVisibility(View.GONE);
        }

        RecyclerView rv = (RecyclerView) holder.getView(R.id.childCommentRv);
        // A null or empty child list hides the nested view; otherwise a new anonymous adapter
        // renders one line per child reply.
        if(bean.getChildrenList()!=null && bean.getChildrenList().size() > 0){
            rv.setVisibility(View.VISIBLE);
            rv.setBackgroundResource(R.drawable.bg_corn6_gray);
            rv.setPadding(DensityUtil.dp2px(10),DensityUtil.dp2px(10),DensityUtil.dp2px(10),DensityUtil.dp2px(10));
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            if(rv.getItemDecorationCount() == 0){
                rv.addItemDecoration(new LinearItemDecoration(DensityUtil.dp2px(2)));
            }
            ComAdapter adapter = new ComAdapter<TopicDetailCommentResult.ResultDTO>(mContext,R.layout.adapter_topic_comment_child,bean.getChildrenList()) {
                @Override
                public void convert(ComHolder holder, TopicDetailCommentResult.ResultDTO bean) {
                    TextView comentChildContent = (TextView) holder.getView(R.id.comentChildContent);
                    // Without a replied-to nickname the line is plain "name:content"; with one it
                    // is built as HTML, e.g. names Ann and Bo with content hi give "Ann回复Bo:hi"
                    // with the word for "reply" coloured, and every part goes through
                    // CommentAdapter.escape first so that text in names or content is not read as
                    // markup.
                    if (StringUtil.isEmpty(bean.getRepliedNickName())){
                        comentChildContent.setText(String.format("%s:%s",StringUtil.isNameEmpty(bean.getNickName()),bean.getReplyContent()));
                    }else{
                        comentChildContent.setText(Html.fromHtml(String.format("%s<font color='#FEA30F'>回复</font>%s:%s",CommentAdapter.escape(StringUtil.isNameEmpty(bean.getNickName())),CommentAdapter.escape(StringUtil.isNameEmpty(bean.getRepliedNickName())),CommentAdapter.escape(bean.getReplyContent()))));
                    }

                }
            };
            rv.setAdapter(adapter);
            // The listener gets the child's index and forwards that child with the key "comment".
            adapter.setOnItemClickListener( i -> {
                if (detailCallback!=null){
                    detailCallback.onAdapterClick("comment",bean.getChildrenList().get(i));
                }
            });
        }else{
            rv.setVisibility(View.GONE);
        }

        // The keys "awesome" (like), "stepon" (dislike), "maincomment" (reply to this comment) and
        // "delete" are the only way the callback knows which action was taken, so each string must
        // match what the callback expects.
        awesomeIcon.setOnClickListener(v -> {
            if(detailCallback!=null){
                detailCallback.onAdapterClick("awesome",bean);
            }
        });
        treadIcon.setOnClickListener(v -> {
            if(detailCallback!=null){
                detailCallback.onAdapterClick("stepon",bean);
            }
        });
        holder.getView(R.id.commentIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(detailCallback!=null){
                    detailCallback.onAdapterClick("maincomment",bean);
                }
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(detailCallback!=null){
                    detailCallback.onAdapterClick("delete",bean);
                }
            }
        });
    }
}
