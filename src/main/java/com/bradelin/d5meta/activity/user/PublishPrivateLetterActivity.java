/*
 * Composes and sends a message to recUid that may carry text, picked images and one voice
 * recording, then returns PRIVATE_LETEER_CODE to the caller. Submitting runs a chain: images
 * upload first, then the voice file, then postScore sends the message with the returned URLs. Each
 * step starts only from the previous step's success callback. Holding the record button records to
 * one reusable file. A Timer posts per-second ticks to the main-thread handler, which counts
 * recording time up and playback time down. Recording and playback share mTimer, and a background
 * thread animates the record view until onDestroy interrupts it.
 */
package com.bradelin.d5meta.activity.user;

import android.Manifest;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.common.lib.config.ServerConfig;
import com.common.lib.http.HttpClient;
import com.common.lib.http.SimpleHttpListener;
import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.util.StringUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.ToastUtils;
import com.bradelin.d5meta.ApiUrl;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.base.ImageResultBean;
import com.bradelin.d5meta.constant.ResultConstant;
import com.bradelin.d5meta.databinding.ActivityTopicPublishCommentBinding;
import com.bradelin.d5meta.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class PublishPrivateLetterActivity extends BaseActivity<ActivityTopicPublishCommentBinding> {
    private int recUid;
    private int htype;
    private boolean isPersonal;//私信 显示发送/发布

    /**
     * Remote URLs of the uploaded images, sent as img; reset at every submit.
     */
    private List<String> httpStrList = new ArrayList<>();
    /**
     * Local paths of the current picture selection.
     */
    private List<String> localStrList = new ArrayList<>();
    private Thread thread;

    private MediaPlayer mPlayer = null;
    private MediaRecorder mRecorder = null;
    /**
     * Path of the last recording; null means there is no usable recording to upload or play.
     */
    private String filePath = null;
    private int isRecording = 0;
    /**
     * Is 1 while mPlayer is playing. playRcecord toggles it, and startRecord reads it to stop
     * playback first.
     */
    private int isPlaying = 0;
    private boolean isPermission = false;
    private Timer mTimer;
    /**
     * Length of the last recording in whole seconds, counted by timer ticks. It is sent as
     * voiceLength and as the prefix of voicePath.
     */
    private int startTimeCount = 0;
    /**
     * Seconds left in the current playback, counted down from startTimeCount.
     */
    private int playTimeCount = 0;

    private boolean isHelp = false;//是否发布求助

    @Override
    protected ActivityTopicPublishCommentBinding getViewBinding() {
        return ActivityTopicPublishCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setOnBackFinish(this);
        recUid = getIntent().getIntExtra("recUid", 0);
        htype = getIntent().getIntExtra("htype", 1);
        isHelp = getIntent().getBooleanExtra("isHelp", false);
        isPersonal = getIntent().getBooleanExtra("isPersonal", false);
        if(isPersonal){
            binding.titleBar.setTitle("私信");
        }else{
            binding.titleBar.setTitle("回答");
        }
    }

    @Override
    public void initListener() {
        binding.submitBtn.setOnClickListener(view -> {
            // Empty text is rejected here only in answer mode. A private message may instead carry
            // images or a voice recording, which is checked below.
            if(StringUtil.isEmpty(binding.etEvaluation.getText().toString()) && !isPersonal){
                ToastUtil.s("请输入内容");
                return;
            }
            // A fresh list, so URLs from an earlier attempt that did not complete are not sent
            // again.
            httpStrList = new ArrayList<>();
            // When images are present they go first, and uploadImage then continues with the voice
            // upload or the post. The voice branch below therefore covers voice without images.
            if (localStrList.size() > 0) {
                uploadImage();
            }else if(!StringUtil.isEmpty(filePath)){
                uploadvoice();
            }else{
                if (StringUtil.isEmpty(binding.etEvaluation.getText().toString())) {
                    ToastUtil.s("请输入发送内容");
                    return;
                }
                postScore(null);
            }
        });

        binding.addPicture.setOnAddPictureCompleteListener((List<LocalMedia> selectList) -> {
            initImages(selectList);
        });

        //语音

        thread = new Thread(()->{
                while(true){
                // Random level from 0.01 to 1.00, in hundredths, set on the recording animation
                // every 200 ms.
                double sd = (new Random().nextInt(100)+1)*0.01;
                binding.recordView.setIndex(sd);
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // The interrupt from onDestroy ends the loop. An interrupt that lands outside
                    // sleep stays flagged, so the next sleep throws at once.
                    return;
                }
            }
        });

        thread.start();

        binding.recordimg.setOnTouchListener((View v, MotionEvent event) ->{
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Without permission, the press only asks for it. Recording needs a new press
                    // after it is granted, and the matching ACTION_UP finds no recorder.
                    if (lacksPermissions(PERMISSION_AUDIO)) {//判断是否有危险权限
                        requestLocPermission("音频和文件存储",PERMISSION_AUDIO);
                    } else {
                        binding.recordView.setVisibility(View.VISIBLE);
                        startRecord();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    stopRecorder();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // Cancel only stops a recording that actually started.
                    if (mRecorder != null) {
                        binding.recordView.setVisibility(View.GONE);
                        stopRecorder();
                    }
                    break;
            }
            // Consuming ACTION_DOWN is what makes this view receive the later ACTION_UP or
            // ACTION_CANCEL of the same press.
            return true;
        });
        binding.playRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                playRcecord();

            }
        });

    }

    private void setRecordingValue(int time){
        binding.tvRecordingTimeNum.setText(String.format("%s秒",time));
        // The playback row appears the first time any count is shown, which is after the first
        // tick of a recording.
        if(binding.playRecordingLayout.getVisibility() == View.GONE){
            binding.playRecordingLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onLocPermissionDenied() {
        super.onLocPermissionDenied();
        isPermission = false;
    }

    @Override
    protected void onLocPermissionGranted(int requestCode) {
        isPermission = true;
    }

    /**
     * voice is the uploaded voice reference prefixed with its length, or null when there is no
     * voice. The result code set on success makes PrivateLetterDetailActivity reload.
     */
    private void postScore(String voice) {
        Map<String, Object> map = new HashMap<>();
        map.put("recUid", recUid);
        map.put("type", htype);
        map.put("content", binding.etEvaluation.getText().toString());
        // img is added only when images were uploaded.
        if (httpStrList.size() > 0) {
            map.put("img", StringUtil.listToString(httpStrList));
        }
        if(!StringUtil.isEmpty(voice)){
            map.put("voicePath",voice);
            map.put("voiceLength",startTimeCount);
        }

        HttpClient.post(ApiUrl.POST_MSG, map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.getCode() == 0) {
                    if(isPersonal){
                        ToastUtils.showToast(getApplicationContext(), "已发送!");
                    }else{
                        ToastUtils.showToast(getApplicationContext(), "发布成功!");
                    }
                    setResult(ResultConstant.PRIVATE_LETEER_CODE);
                    finish();
                } else {
                    ToastUtils.showToast(getApplicationContext(), result.getDesc());
                }
            }
        });
    }

    private void initImages(List<LocalMedia> result) {
        // The list mirrors only the latest selection.
        localStrList.clear();
        for (LocalMedia media : result) {
            String path;
            // Path preference: the cropped file if cropping produced one, otherwise the compressed
            // file, otherwise the real path.
            if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
                path = media.getCutPath();
            } else {
                path = TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath();
            }
            localStrList.add(path);
        }

    }

    private void uploadImage() {
        try {
            upLoadImage(localStrList, new SimpleHttpListener<ImageResultBean>() {
                @Override
                public void onSucceed(ImageResultBean result) {
                    // The URLs must be stored before the next step, because postScore reads
                    // httpStrList rather than taking them as a parameter.
                    httpStrList = result.getResult();
                    // With a recording present the chain goes on to the voice upload, which calls
                    // postScore itself.
                    if(filePath != null){
                        uploadvoice();
                    }else{
                        postScore(null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadvoice(){
        try {
            List<String> pathList = new ArrayList<>();
            pathList.add(filePath);
            showLoadingDialog();
            HttpClient.upLoadFile(ServerConfig.UPLOAD_FILE_URL, pathList, new SimpleHttpListener<ImageResultBean>() {
                @Override
                public void onSucceed(ImageResultBean result) {
                    dismissLoadingDialog();
                    // A failed or empty upload stops the chain with the server's message, and
                    // nothing is sent.
                    if (result.getCode() != 0 || result.getResult() == null || result.getResult().isEmpty()) {
                        ToastUtil.s(result.getDesc());
                        return;
                    }
                    // filePath is read again when the response arrives. A recording that failed in
                    // the meantime sets it to null, and then nothing is posted.
                    if(filePath != null){
                        // voicePath has the form seconds_url; for example, a 5-second recording
                        // uploaded as u gives "5_u".
                        postScore(startTimeCount+"_"+result.getResult().get(0));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the animation loop, which otherwise never returns.
        thread.interrupt();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // Drops ticks already posted by a timer, so the handler does not update the views after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Requested together when a press finds them missing.
     */
    private static String[] PERMISSION_AUDIO = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private void startRecord(){
        // A playback in progress is stopped first through the toggle, which also cancels its timer
        // before mTimer is replaced below.
        if (isPlaying == 1) {
            playRcecord();
        }
        // createFile always returns the same path, so deleting the previous file leaves at most
        // one recording.
        if(filePath != null){
            File file = new File(filePath);
            file.delete();
        }
        startTimeCount = 0;
        filePath = createFile(this).getPath();
        // The timer is created before prepare so that the failure paths can cancel it through
        // releaseRecorder.
        mTimer = new Timer();
        isRecording = 1;
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mRecorder.setOutputFile(filePath);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            filePath = null;
            releaseRecorder();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            filePath = null;
            releaseRecorder();
            return;
        }

        // Ticks start one second after recording begins and then repeat every second. They go
        // through the handler, so the count and views change on the main thread. Only whole
        // seconds count: a 2.7-second recording is 2.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        },1000,1000);
    }

    private void stopRecorder(){
        // nothing was recorded, e.g. the press only triggered the permission request
        if (mRecorder == null) {
            return;
        }
        isRecording = 0;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // Released before any audio was recorded: there is no usable file.
            e.printStackTrace();
            filePath = null;
        }
        releaseRecorder();
    }

    /**
     * Stops the timer and frees the recorder without stopping it first, as after a failed start.
     */
    private void releaseRecorder(){
        // Requires both mTimer and mRecorder to be set, as they are once startRecord has created
        // them.
        isRecording = 0;
        mTimer.cancel();
        mTimer = null;
        mRecorder.release();
        mRecorder = null;
        binding.recordView.setVisibility(View.GONE);
    }

    /**
     * Returns the fixed file record.amr in the app's external audio files directory, creating the
     * directory and the file if missing. It then deletes every other plain file in that directory
     * and leaves subdirectories alone.
     */
    public static File createFile(Context context) {
        File file;
        //使用系统提供的外部存储
        File fileDir = context.getExternalFilesDir("audio");
        File fileAmr = new File(fileDir + File.separator + "record.amr");
        file = fileAmr;
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        if (!file.exists()) {
            try {
                // A failed create is only logged; the path is still returned.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //删除 audio 目录中除录音文件外的其他文件
        try {
            if (fileDir.isDirectory()) {
                String[] children = fileDir.list();
                if (children != null) {
                    for (int i = 0; i < children.length; i++) {
                        if ("record.amr".equals(children[i])) {
                            continue;
                        }
                        File fileChild = new File(fileDir.toString() + File.separator + children[i]);
                        if (fileChild.isDirectory()) {
                            continue;
                        }
                        fileChild.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    private void playRcecord(){
        if(filePath == null){
            ToastUtil.s("没有录音广播可以播放，请先录音");
        }else {
            // Toggle: when idle this starts playback, and while playing it stops it.
            if(isPlaying == 0){
                isPlaying = 1;
                mPlayer = new MediaPlayer();
                mTimer = new Timer();
                // Playback counts down from the recorded length. A 5-second recording shows 4, 3,
                // 2 and 1 on the ticks, then 5 again on completion.
                playTimeCount = startTimeCount;
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Completion ends the countdown and restores the full length.
                        mTimer.cancel();
                        mTimer = null;
                        isPlaying = 0;
                        playTimeCount = startTimeCount;
                        setRecordingValue(playTimeCount);

                    }
                });
                boolean started = false;
                try {
                    mPlayer.setDataSource(filePath);
                    mPlayer.prepare();
                    mPlayer.start();
                    started = true;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Any failure to open or start the file undoes the setup, so the next tap starts
                // over.
                if (!started) {
                    isPlaying = 0;
                    mPlayer.release();
                    mPlayer = null;
                    mTimer.cancel();
                    mTimer = null;
                    return;
                }

                // Ticks with what 2 make the handler count playTimeCount down.
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessage(message);
                    }
                },1000,1000);
            }else{
                // Stopping by hand leaves the display at the current countdown value.
                isPlaying = 0;
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
                mTimer.cancel();
                mTimer = null;
            }
        }


    }
    /**
     * Created on the main thread, so messages from both timers are handled there. what 1 is a
     * recording second, and any other value is a playback second.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                startTimeCount++;
                setRecordingValue(startTimeCount);
            }else{
                playTimeCount -- ;
                setRecordingValue(playTimeCount);
            }
        }
    };

}
