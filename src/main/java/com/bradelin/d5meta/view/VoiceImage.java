/*
 * Shows a voice clip player as a compound view, with a play/pause button, two seek buttons, a
 * progress bar, a spinner and elapsed and total time labels inflated from one layout. A press on
 * the play button first reports the path to an optional listener. It then either opens the clip
 * asynchronously through MediaPlayerHelper or toggles pause and resume on the player already held.
 * While playing, a java.util.Timer fires every 900 ms on its own thread and posts message 1 to a
 * main-thread Handler, which moves the progress bar and elapsed label; message 0 resets the view
 * when playback ends. The player, timer and the int flag isPlaying are shared by these paths, and
 * setPlayer lets one view take over another view's running player.
 */
package com.bradelin.d5meta.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.util.DateTimeUtil;
import com.common.lib.util.LogUtil;
import com.common.lib.util.StringUtil;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.utils.MediaPlayerHelper;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class VoiceImage extends RelativeLayout{

    public VoiceImage(Context context) {
        super(context);
        this.context = context;
        addChild();
    }

    public VoiceImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        addChild();
    }

    public VoiceImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        addChild();
    }

    private Context context;
    /**
     * Playback flag, 0 or 1, flipped by playRcecord; the tick handler stops the timer when it
     * reads 0 while a player is held. The pause and resume paths in clickPlayer do not change it.
     */
    private int isPlaying = 0;
    /**
     * Set once the clip has been started, or adopted in setPlayer; null means the next press opens
     * the clip again.
     */
    private MediaPlayer player;
    private Timer mTimer;
    /**
     * Path or URL handed to MediaPlayerHelper.playAsync; stays null until setVoiceUrl or
     * setUrlData receives a non-empty value.
     */
    private String filePath = null;
    private TextView tvRecordingTimeNum,tvRecordingTotalTime;
    private ImageView playRecording,ivFastForward15Seconds,ivReverse15Seconds;
    private ProgressBar progress,loadingView;

    private MediaPlayerHelper mediaPlayerHelper;
    /**
     * Called by every constructor after context is stored, because inflation needs it. Any
     * exception is logged and swallowed, so fields assigned after the failing step stay null.
     */
    public void addChild() {

        try {
            mediaPlayerHelper = new MediaPlayerHelper();
            // attachToRoot is true, so the layout's children go straight into this RelativeLayout
            // and the returned view is this view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.view_voice_image, this, true);


            tvRecordingTimeNum = view.findViewById(R.id.tvRecordingTimeNum);
            tvRecordingTotalTime = view.findViewById(R.id.tvRecordingTotalTime);
            playRecording =  view.findViewById(R.id.playRecording);
            ivFastForward15Seconds =  view.findViewById(R.id.ivFastForward15Seconds);
            ivReverse15Seconds =  view.findViewById(R.id.ivReverse15Seconds);
            progress =  view.findViewById(R.id.progress);
            loadingView =  view.findViewById(R.id.loading);

            ivFastForward15Seconds.setOnClickListener( v ->{
                mediaPlayerHelper.seekTo(true);
            });
            ivReverse15Seconds.setOnClickListener( v ->{
                mediaPlayerHelper.seekTo(false);
            });

            // The listener hears the press before playback changes, so it receives the path even
            // when this press pauses.
            playRecording.setOnClickListener( v ->{
                if (listener != null){
                    listener.onPress(filePath);
                }
                clickPlayer();
            });


        } catch (Exception e) {
            LogUtil.e("VoiceImage =="+e.getMessage());
        }


    }




    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 0 comes from the second callback in initDataMediaPlayer and resets the display
            // to zero.
            if (msg.what == 0) {
                if (mTimer != null) {
                    mTimer.cancel();
                }
                mTimer = null;
                isPlaying = 0;
                tvRecordingTimeNum.setText("00:00");
                progress.setProgress(0);
                // A clip that could not be opened ends here too, so the spinner gives way.
                loadingView.setVisibility(View.GONE);
                playRecording.setVisibility(View.VISIBLE);

            } else {
                // A tick that finds a player while isPlaying is 0 stops its own timer and leaves
                // the labels as they are.
                if (player != null) {
                    if (isPlaying == 0) {
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        mTimer = null;
                        return;
                    }

                }

                if (player != null) {
                    String mTotalTime = DateTimeUtil.millisToMinutesSecond(player.getCurrentPosition());
                    tvRecordingTimeNum.setText(mTotalTime);
                    progress.setProgress(player.getCurrentPosition());
                }

                // The first tick after opening is what replaces the spinner with the play button,
                // 900 ms after playRcecord schedules the timer.
                if (loadingView.getVisibility() == View.VISIBLE){
                    loadingView.setVisibility(View.GONE);
                    playRecording.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    //设置URL地址
    public void setVoiceUrl(String url,boolean isSplit){
        // An empty url only shows a toast; filePath keeps its previous value.
        if (StringUtil.isEmpty(url)){
            ToastUtil.s("播放地址错误!");
            return;
        }

        // With isSplit, everything up to and including the first underscore is dropped: for
        // "ab_cd_e.amr" the split gives "ab", length 2, so the substring starts at 3 and filePath
        // becomes "cd_e.amr".
        if (isSplit)
             filePath = url.substring(url.split("_")[0].length()+1,url.length());
        else
             filePath = url;
    }
    //设置播放器进行进度播放
    public void setPlayer(VoiceImage voiceImage){
        // Takes over the other view's player so both drive the same MediaPlayer. If it is playing,
        // isPlaying is set to 0 so playRcecord flips it to 1 and starts this view's timer;
        // otherwise this view drops the reference.
        player = voiceImage.getPlayer();
        mediaPlayerHelper.setmMediaPlayer(voiceImage.getPlayer());
        if (player.isPlaying()){
            isPlaying = 0;
            playRcecord();
        }else {
            player = null;
            mediaPlayerHelper.setmMediaPlayer(null);
        }
    }



    public MediaPlayer getPlayer(){
        return player;
    }

    public String getFilePath(){
        return filePath;
    }




    //-----------------------------播放器--------------------------------------
    //单按钮播放
    public void clickPlayer(){
        try {

            // With no player yet it shows the spinner, hides the button and opens the clip; the
            // button returns on the first tick or on the end message.
            if (player == null){
                loadingView.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                });

                playRecording.setVisibility(View.GONE);



                initDataMediaPlayer();

            }else {
                // Pausing stops the timer so the ticks stop. Resuming cancels any leftover timer
                // first, so only one runs, then starts a fresh one with the same 900 ms period as
                // playRcecord.
                if (mediaPlayerHelper.isPlaying()) {
                    mediaPlayerHelper.pause();
                    playRecording.setSelected(false);
                    if(mTimer!=null){
                        mTimer.cancel();//退出计时器
                        mTimer = null;
                    }
                }else {
                    mediaPlayerHelper.resume();
                    playRecording.setSelected(true);
                    if(mTimer!=null){
                        mTimer.cancel();//退出计时器
                        mTimer = null;
                    }
                    mTimer = new Timer();
                    mTimer.schedule(new TimerTask() {

                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    }, 900, 900);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Changes only the player and the button state; unlike clickPlayer it leaves the timer and
     * isPlaying untouched.
     */
    public void pause(){
        if (mediaPlayerHelper.isPlaying()) {
            mediaPlayerHelper.pause();
            playRecording.setSelected(false);
        }
    }


    public void initDataMediaPlayer(){
        // The first callback receives the opened player and, after a 100 ms post to the main
        // thread, starts it. It then sizes the progress bar to the duration in milliseconds, fills
        // the total label, starts the tick timer and hands this view to the listener. The second
        // callback stops the timer, sends message 0 and releases the helper, so the next press
        // opens the clip again.
        mediaPlayerHelper.playAsync(filePath, mediaPlayer -> {
            tvRecordingTotalTime.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mediaPlayer.start();
                    player = mediaPlayer;
                    progress.setMax(mediaPlayer.getDuration());
                    String mTotalTime = DateTimeUtil.millisToMinutesSecond(mediaPlayer.getDuration());
                    tvRecordingTotalTime.setText(mTotalTime);
                    playRecording.setSelected(true);
                    playRcecord();
                    if (listener != null)
                        listener.getPlayer(VoiceImage.this);
                }
            },100);
        }, mediaPlayer -> {
            if (mTimer != null) {
                mTimer.cancel();
            }
            mTimer = null;
            playRecording.setSelected(false);

            Message message = new Message();
            message.what = 0;
            handler.sendMessage(message);

            player = null;
            mediaPlayerHelper.release();
        });
    }

    //设置URL地址
    public void setUrlData(String url){
        if (StringUtil.isEmpty(url)){
            ToastUtil.s("播放地址错误!");
            return;
        }

        filePath = url;
    }

    //回播点击事件
    public void playRcecord() {
        // Without a path it only shows a toast and changes no state.
        if (filePath == null) {
            ToastUtil.s("没有语言可以播放");
            return;
        }
        // Toggles the flag. From 0 it sets 1 and replaces any timer with one ticking every 900 ms
        // after a 900 ms delay. From 1 it sets 0 and stops the timer, but the player itself is not
        // paused here.
        if (isPlaying == 0) {


            isPlaying = 1;
            if(mTimer!=null){
                mTimer.cancel();//退出计时器
            }
            mTimer = null;
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }, 900, 900);



        } else {
            isPlaying = 0;
            if(mTimer!=null){
                mTimer.cancel();//退出计时器
            }
            mTimer = null;
        }
    }

    public int getIsPlaying(){
        return isPlaying;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A list row that scrolls off or is rebound detaches too and keeps playing; only a
        // destroyed screen stops and frees the player.
        if (context instanceof Activity && !((Activity) context).isDestroyed()) {
            return;
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = null;
        isPlaying = 0;
        // Drops queued ticks so handleMessage does not run against a released player after detach.
        handler.removeCallbacksAndMessages(null);
        player = null;
        mediaPlayerHelper.release();
    }


    //播放按键接口
    public interface VoiceImagePressButtonListener{
        void onPress(String url);
        /**
         * Called once a clip has started, with the view that now holds the player, which can then
         * be passed to another view's setPlayer.
         */
        void getPlayer(VoiceImage voiceImage);
    }
    private VoiceImagePressButtonListener listener;
    public void setPressButtonListener(VoiceImagePressButtonListener listener){
        this.listener = listener;
    }


}
