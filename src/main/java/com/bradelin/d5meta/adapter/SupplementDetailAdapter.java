/*
 * Binds one supplement content entry per row and picks, by the entry's type, between plain text, a
 * tappable image, a voice clip, a video behind a cover image, or a copyable link. Each bind first
 * hides every content view so a reused row shows nothing from its previous entry, then the chosen
 * branch shows only its own views. Voice and video views that get bound are collected in two
 * lists, and the click handlers walk these lists so that starting one media item pauses the
 * others. clearVideoView empties and drops both lists, and after that the pause helpers return at
 * once.
 */
package com.bradelin.d5meta.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.common.lib.util.StringUtil;
import com.bradelin.d5meta.D5Application;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.PicActivity;
import com.bradelin.d5meta.bean.SupplementDetailContentResult;
import com.bradelin.d5meta.utils.ResourceUtils;
import com.bradelin.d5meta.view.VoiceImage;
import com.bradelin.d5meta.view.video.MaterialVideoView;

import java.util.ArrayList;
import java.util.List;

public class SupplementDetailAdapter extends ComAdapter<SupplementDetailContentResult.ResultDTO> {
    /**
     * Every video view bound for a type 4 entry is appended here, before any playback starts;
     * clickVideo and pasuAllVideo walk it to pause other players.
     */
    private List<MaterialVideoView> videoList = new ArrayList<>();
    /**
     * Every voice view bound for a type 3 entry is appended here; pasuAllVoice and doClickVoice
     * walk it to pause clips.
     */
    private List<VoiceImage> voiceImageList = new ArrayList<>();
    public SupplementDetailAdapter(Context mContext, int mLayoutId, List<SupplementDetailContentResult.ResultDTO> mData) {
        super(mContext, mLayoutId, mData);
    }

    @Override
    public void convert(ComHolder holder, SupplementDetailContentResult.ResultDTO bean) {
        // All content views start hidden because holders are reused for different entry types, and
        // each branch below makes visible only the views it fills.
        TextView tvContent = (TextView) holder.getView(R.id.itemSupplementContent);
        tvContent.setVisibility(View.GONE);
        ImageView ivImage = (ImageView) holder.getView(R.id.itemSupplementImage);
        ivImage.setVisibility(View.GONE);
        VoiceImage voiceImage = (VoiceImage) holder.getView(R.id.itemSupplementVoice);
        voiceImage.setVisibility(View.GONE);
        RelativeLayout rlVideoImage = (RelativeLayout) holder.getView(R.id.rlMainItemSupplementVideoImage);
        MaterialVideoView itemSupplementVideo = (MaterialVideoView) holder.getView(R.id.itemSupplementVideo);
        ImageView ivVideoImage = (ImageView) holder.getView(R.id.itemSupplementVideoImage);
        RelativeLayout rlItemSupplementVideoImage = (RelativeLayout) holder.getView(R.id.rlItemSupplementVideoImage);
        rlItemSupplementVideoImage.setVisibility(View.GONE);
        ivVideoImage.setVisibility(View.GONE);
        itemSupplementVideo.setVisibility(View.GONE);
        rlVideoImage.setVisibility(View.GONE);
        if (bean.getType()==1){
            tvContent.setText(bean.getContent());
            tvContent.setTextColor(ResourceUtils.getColor(R.color.color_222222));
            // The fallback branch puts a copy handler on this same view, so it is removed here;
            // otherwise a reused row could copy a stale URL when tapped.
            tvContent.setOnClickListener(null);
            tvContent.setVisibility(View.VISIBLE);
        }else if (bean.getType()==2){
            ivImage.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(bean.getUrl()).into(ivImage);
            // A tap opens PicActivity with a one-item list holding this URL and a start position
            // of 0.
            addImageLisenter(ivImage,bean);
        }else if (bean.getType()==3){
            voiceImage.setVisibility(View.VISIBLE);
            voiceImage.setUrlData(bean.getUrl());
            addVoiceListener(voiceImage);
            // Registered so that starting a video, or pressing another clip, can pause this one.
            voiceImageList.add(voiceImage);
        }else if (bean.getType()==4){
            rlVideoImage.setVisibility(View.VISIBLE);
            rlItemSupplementVideoImage.setVisibility(View.VISIBLE);
            // The player is registered at bind time, while it is still hidden behind the cover, so
            // the pause loops see it whether or not it has played.
            videoList.add(itemSupplementVideo);
            ivVideoImage.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(bean.getUrl()).into(ivVideoImage);
            // Tapping the cover hides it, shows the player, gives it the URL, and starts it
            // through clickVideo; later taps on the player go through clickVideo too, so other
            // media is paused each time.
            rlItemSupplementVideoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlItemSupplementVideoImage.setVisibility(View.GONE);
                    itemSupplementVideo.setVisibility(View.VISIBLE);
                    itemSupplementVideo.setData(bean.getUrl(),1);
                    itemSupplementVideo.setOnClickListener(v1 -> clickVideo(itemSupplementVideo));
                    clickVideo(itemSupplementVideo);
                }
            });
        }else{
            tvContent.setVisibility(View.VISIBLE);
            // Any other type shows the content followed by a coloured hint telling the user to
            // tap, copy and paste into a browser; the tap copies the entry's URL, not the visible
            // content.
            tvContent.setText(Html.fromHtml(String.format("%s<font color='#F81605'>(点击复制,粘贴到浏览器)</font>",bean.getContent())));
            tvContent.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
            tvContent.setOnClickListener(v -> StringUtil.copyString(mContext,bean.getUrl()));
        }

    }

    /**
     * Nulling the lists turns clickVideo, doClickVoice and both pause helpers into no-ops through
     * their null checks; convert appends to these lists, so it relies on them still being
     * non-null.
     */
    public void clearVideoView(){
        videoList.clear();
        videoList = null;
        voiceImageList.clear();
        voiceImageList = null;
    }
    /**
     * Pauses every playing voice clip and every playing video other than the tapped one, then lets
     * the tapped view toggle its own state through onPlayClick.
     */
    private void clickVideo(MaterialVideoView materialVideoView){
        if(videoList==null || videoList.size()<1)return;
        //1.停止所有语音
        pasuAllVoice();
        //2.停止其他的视频
        for (MaterialVideoView vv : videoList){
            if (vv.isPlaying() && vv!=materialVideoView){
                vv.pause();
            }
        }
        //3.更新视频的图标
        materialVideoView.onPlayClick();
    }

    /**
     * onPress pauses the other media; getPlayer stores the view in the app-wide
     * D5Application.player field, which is shared beyond this adapter.
     */
    private void addVoiceListener(VoiceImage itemSupplementVoice) {
        itemSupplementVoice.setPressButtonListener(new VoiceImage.VoiceImagePressButtonListener() {
            @Override
            public void onPress(String filePath) {
                doClickVoice(filePath,itemSupplementVoice);
            }

            @Override
            public void getPlayer(VoiceImage voiceImage) {
                D5Application.player = voiceImage;
            }
        });
    }

    private void addImageLisenter(ImageView ivImage,SupplementDetailContentResult.ResultDTO bean) {
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list=new ArrayList<>();
                list.add(bean.getUrl());
                Intent intent=new Intent(mContext, PicActivity.class);
                intent.putStringArrayListExtra("urlList",list);
                intent.putExtra("position",0);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * A clip counts as playing when getIsPlaying() returns 1; all videos are paused, and only
     * clips whose file path differs from the pressed one are paused, so two rows with the same
     * file are not paused against each other.
     */
    private void doClickVoice(String filePath, VoiceImage itemSupplementVoice) {
        if (voiceImageList==null || voiceImageList.size()<1)return;
        pasuAllVideo();
        for (VoiceImage voiceImage:voiceImageList){
            if (voiceImage.getIsPlaying()==1 && !TextUtils.equals(filePath,voiceImage.getFilePath())){
                voiceImage.pause();
            }
        }
    }

    private void pasuAllVoice(){
        if (voiceImageList==null || voiceImageList.size()<1)return;
        for (VoiceImage voiceImage:voiceImageList){
            if (voiceImage.getIsPlaying()==1)
                voiceImage.pause();
        }
    }

    /**
     * Pauses every playing video; called when a voice clip is pressed.
     */
    private void pasuAllVideo(){
        if(videoList==null || videoList.size()<1)return;
        //停止所有视频
        for (MaterialVideoView vv : videoList){
            if (vv.isPlaying()){
                vv.pause();
            }
        }
    }
}
