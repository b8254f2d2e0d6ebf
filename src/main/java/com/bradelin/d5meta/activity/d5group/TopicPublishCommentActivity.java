/*
 * Lets the user write a reply to a post or question, attach pictures and a voice clip recorded by
 * holding a button, and submit it. Submitting runs a chain in which each step starts the next from
 * its success callback: image upload, then voice upload, then the post. So the gathered URLs exist
 * before the final request is sent. Recording and playback share filePath, startTimeCount and one
 * mTimer field, and their timers post ticks to handler, which updates the seconds display on the
 * main thread. A background thread feeds random levels to the record view every 200 ms until
 * onDestroy interrupts it.
 */
package com.bradelin.d5meta.activity.d5group;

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

/**
 * 发布评论/回答界面
 */
public class TopicPublishCommentActivity extends BaseActivity<ActivityTopicPublishCommentBinding> {
    /**
     * Server URLs returned by the image upload; consumed by postScore or postHelpComment.
     */
    private List<String> httpStrList = new ArrayList<>();
    /**
     * Local paths of the chosen pictures, rebuilt by initImages each time the picker completes.
     */
    private List<String> localStrList = new ArrayList<>();
    private MediaPlayer mPlayer = null;
    private MediaRecorder mRecorder = null;
    /**
     * Path of the current clip; null means there is no usable clip, and playRcecord and the submit
     * chain both check it.
     */
    private String filePath = null;
    private int isRecording = 0;//是否录音
    /**
     * 1 while a clip plays; playRcecord reads it to decide whether a call starts or stops
     * playback.
     */
    private int isPlaying = 0;// 是否正在播放录音
    private boolean isPermission = false;
    /**
     * Seconds recorded, one per timer tick; also the countdown start for playback and the prefix
     * of the uploaded voice value.
     */
    private int startTimeCount = 0;// 录音时间
    /**
     * Counts down from startTimeCount while the clip plays.
     */
    private int playTimeCount = 0;// 播放时间
    /**
     * Only one timer exists at a time, used by recording or by playback; each path creates it and
     * cancels and nulls it when it ends.
     */
    private Timer mTimer;
    private boolean isHelp = false;//是否是发布回答

    private int hid;//帖子或者问答id
    private int htype;

    @Override
    protected ActivityTopicPublishCommentBinding getViewBinding() {
        return ActivityTopicPublishCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("回答");
        binding.titleBar.setOnBackFinish(this);

        // Missing extras fall back to 0, 1 and false; isHelp later decides which endpoint
        // postScore calls.
        hid = getIntent().getIntExtra("hid", 0);
        htype = getIntent().getIntExtra("htype", 1);
        isHelp = getIntent().getBooleanExtra("isHelp", false);
    }

    @Override
    public void initListener() {
        binding.submitBtn.setOnClickListener(v -> {
            // 发布评论
            String content = binding.etEvaluation.getText().toString();
            if (StringUtil.isEmpty(content)) {
                ToastUtil.s("请输入内容");
                return;
            }
            // Cleared on each submit so URLs from an earlier attempt are not sent again.
            httpStrList = new ArrayList<>();
            // Example: with two pictures and a clip, uploadImage runs, its success calls
            // uploadvoice, and that success calls postScore with the voice value; with text only,
            // postScore(null) runs at once.
            if (localStrList.size() > 0)
                uploadImage();
            else if (!StringUtil.isEmpty(filePath)) uploadvoice();
            else postScore(null);
        });
        binding.addPicture.setOnAddPictureCompleteListener(this::initImages);

        thread = new Thread(() -> {
            while (true) {
                Random random = new Random();
                // nextInt(100) gives 0..99; adding 1 and scaling by 0.01 yields a level from 0.01
                // to 1.00.
                double num = (1 + random.nextInt(100)) * 0.01;
                binding.recordView.setIndex(num);
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    // 线程被中断时结束循环
                    return;
                }
            }
        });

        thread.start();
        // 录音按钮
        binding.recordimg.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            switch (action) {
                // An up that follows a down without permission finds no recorder, so stopRecorder
                // returns early.
                case MotionEvent.ACTION_UP:
                    stopRecorder();
                    break;
                case MotionEvent.ACTION_DOWN:
                    // When permission is missing, this press only asks for it; recording needs a
                    // fresh press after it is granted.
                    if (lacksPermissions(PERMISSION_AUDIO)) {
                        requestLocPermission("音频和文件存储", PERMISSION_AUDIO);
                    } else {
                        binding.recordView.setVisibility(View.VISIBLE);
                        startRecord();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // Without a recorder, a cancel gesture leaves the record view untouched.
                    if (mRecorder != null) {
                        binding.recordView.setVisibility(View.GONE);
                        stopRecorder();
                    }
                    break;
            }
            // Returning true consumes the press so this view keeps receiving the up or cancel
            // event that stops recording.
            return true;
        });

        // 播放录音
        binding.playRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playRcecord();
            }
        });
    }


    /**
     * Example: 5 shows "5秒"; the play layout appears on the first tick and then stays visible.
     */
    private void setRecordingValue(int value) {
        binding.tvRecordingTimeNum.setText(String.format("%s秒", value));
        if (binding.playRecordingLayout.getVisibility() == View.GONE)
            binding.playRecordingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * All three must be granted before a press starts recording.
     */
    private static String[] PERMISSION_AUDIO =
            {
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };


    @Override
    protected void onLocPermissionDenied() {
        super.onLocPermissionDenied();
        isPermission = false;
    }

    @Override
    protected void onLocPermissionGranted(int requestCode) {
        isPermission = true;
    }

    private Thread thread;

    /**
     * 在activity销毁时，中断线程
     */
    @Override
    protected void onDestroy() {
        // The interrupt ends the level thread at its sleep; the timer and recorder go next, and
        // removing messages drops any ticks already queued for handler.
        super.onDestroy();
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
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 发布回答
     *
     * @param voice
     */
    private void postHelpComment(String voice) {
        Map<String, Object> map = new HashMap<>();
        // Answer request fields; pictures are joined into one string by StringUtil.listToString,
        // and each optional field is sent only when present.
        map.put("hId", hid);
        map.put("replyContent", binding.etEvaluation.getText().toString());
        map.put("htype", htype);
        if (httpStrList.size() > 0) map.put("relpyImages", StringUtil.listToString(httpStrList));
        if (!StringUtil.isEmpty(voice)) map.put("voicePath", voice);
        HttpClient.post(ApiUrl.POST_HELP, map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                // Code 0 reports ResultConstant.TOPIC_DETAIL_CODE to the calling activity and
                // closes; any other code shows the server's description and keeps the form open.
                if (result.getCode() == 0) {
                    ToastUtil.s("发布成功!");
                    setResult(ResultConstant.TOPIC_DETAIL_CODE);
                    finish();
                } else {
                    ToastUtil.s(result.getDesc());
                }
            }
        });
    }

    /**
     * 发表评论
     *
     * @param voice
     */
    private void postScore(String voice) {
        // voice is null or "seconds_url"; either way, isHelp sends it to the answer endpoint
        // instead of the comment one.
        if (isHelp) {
            // 发布回答
            postHelpComment(voice);
            return;
        }
        // 发布评论
        Map<String, Object> map = new HashMap<>();
        // The comment request uses different keys from the answer request (relaId, type, imgInfo,
        // voiceInfo) for the same values.
        map.put("relaId", hid);
        map.put("type", htype);
        map.put("content", binding.etEvaluation.getText().toString());
        if (httpStrList.size() > 0) map.put("imgInfo", StringUtil.listToString(httpStrList));
        if (!StringUtil.isEmpty(voice)) map.put("voiceInfo", voice);
        HttpClient.post(ApiUrl.POST_COMMENT, map, new SimpleHttpListener<BaseResultBean>() {
            @Override
            public void onSucceed(BaseResultBean result) {
                if (result.getCode() == 0) {
                    ToastUtil.s("发布成功!");
                    setResult(ResultConstant.TOPIC_DETAIL_CODE);
                    finish();
                } else {
                    ToastUtil.s(result.getDesc());
                }
            }
        });
    }

    /**
     * 添加本地图片地址
     * <p>
     * 用于图片上传
     *
     * @param result
     */
    private void initImages(List<LocalMedia> result) {
        // Each picker result replaces the whole list. Each item uses its cropped path if cropped,
        // else its compressed path, else its real path.
        localStrList.clear();
        for (LocalMedia media : result) {
            String path;
            if (media.isCut() && !TextUtils.isEmpty(media.getCutPath()))
                path = media.getCutPath();
            else if (!TextUtils.isEmpty(media.getCompressPath())) path = media.getCompressPath();
            else path = media.getRealPath();
            localStrList.add(path);
        }
    }

    /**
     * 上传图片，拿到网络地址
     */
    private void uploadImage() {
        try {
            upLoadImage(localStrList, new SimpleHttpListener<ImageResultBean>() {
                @Override
                public void onSucceed(ImageResultBean result) {
                    // The returned URLs are stored before moving on to the voice upload or the
                    // post.
                    httpStrList = result.getResult();
                    if (filePath != null) uploadvoice();
                    else postScore(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传语音
     */
    private void uploadvoice() {
        try {
            // The uploader takes a list, so the single clip is wrapped in one.
            List<String> localResultList = new ArrayList<>();
            localResultList.add(filePath);
            showLoadingDialog();
            HttpClient.upLoadFile(ServerConfig.UPLOAD_FILE_URL, localResultList, new SimpleHttpListener<ImageResultBean>() {
                @Override
                public void onSucceed(ImageResultBean result) {
                    dismissLoadingDialog();
                    // The dialog is dismissed first so it closes either way; a non-zero code or no
                    // URL ends the chain with a toast and posts nothing.
                    if (result.getCode() != 0 || result.getResult() == null || result.getResult().isEmpty()) {
                        ToastUtil.s(result.getDesc());
                        return;
                    }
                    // The value is seconds, an underscore, then the first URL: an 8-second clip
                    // stored at url u is sent as "8_u".
                    if (filePath != null)
                        postScore(startTimeCount + "_" + result.getResult().get(0));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void startRecord() {
        // A clip that is playing is stopped first, since playRcecord toggles it off, and playback
        // uses the same mTimer field.
        if (isPlaying == 1) {
            playRcecord();
        }
        if (filePath != null) {
            File delfile = new File(filePath);
            // The old clip is deleted; createFile then makes the fixed file again, empty, at the
            // same path.
            delfile.delete();
        }
        startTimeCount = 0;
        File file = createFile(TopicPublishCommentActivity.this);
        filePath = file.getPath();
        // The timer is created before prepare so releaseRecorder can cancel it if starting fails.
        mTimer = new Timer();
        isRecording = 1;
        mRecorder = new MediaRecorder();
        // MediaRecorder 设置属性 MediaRecorder.AudioSource.MIC:音源为麦克风
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // MediaRecorder 设置输出格式为3GP
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        // 录音文件保存地址
        mRecorder.setOutputFile(filePath);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // Clearing filePath on a failed start keeps the broken clip from being played or
            // uploaded.
            filePath = null;
            releaseRecorder();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            filePath = null;
            releaseRecorder();
            return;
        }
        // Ticks start one second after recording begins, so a press shorter than a second leaves
        // startTimeCount at 0.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 1000, 1000);
    }

    /**
     * 更新录音和播放计时，子线程不能更新UI
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                startTimeCount++;
                setRecordingValue(startTimeCount);
            } else {
                playTimeCount--;
                setRecordingValue(playTimeCount);
            }
        }
    };

    /**
     * 结束录音
     */
    private void stopRecorder() {
        if (mRecorder == null) {
            // 未开始录音（如尚未授权）
            return;
        }
        // Flags are reset before stop because stop can throw.
        isRecording = 0;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // Released before any audio was recorded: there is no usable file.
            e.printStackTrace();
            filePath = null;
        }
        // The recorder and timer are freed whether or not stop worked, so the display keeps the
        // final recorded length.
        releaseRecorder();

    }

    /**
     * Stops the timer and frees the recorder without stopping it first, as after a failed start.
     */
    private void releaseRecorder() {
        isRecording = 0;
        mTimer.cancel();
        mTimer = null;
        mRecorder.release();
        mRecorder = null;
        binding.recordView.setVisibility(View.GONE);
    }


    /**
     * 创建录音文件
     **/
    public static File createFile(Context context) {
        File sampleDir = context.getExternalFilesDir("audio"); //在应用文件根目录下面创建了一个audio而文件夹用以存放每次录制的录音
        // One fixed name, so each recording replaces the last one.
        File voiceFile = new File(sampleDir + File.separator + "record" + ".amr");//每次录制都覆盖之前的录音
        if (!sampleDir.exists()) {
            sampleDir.mkdirs();
        }
        if (!voiceFile.exists()) {
            try {
                voiceFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // 删除文件夹下的其他文件
            if (sampleDir.isDirectory()) {
                // Every other plain file in the folder is deleted, so only record.amr remains;
                // subfolders are left alone.
                String[] children = sampleDir.list();
                if (children != null) {
                    for (int i = 0; i < children.length; i++) {
                        //只保留当前录音文件
                        if (!"record.amr".equals(children[i])) {
                            File file = new File(sampleDir.toString() + File.separator + children[i]);
                            if (!file.isDirectory()) {
                                file.delete();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return voiceFile;
    }

    /**
     * 播放录音
     */
    private void playRcecord() {
        if (filePath == null) {
            ToastUtil.s("没有录音广播可以播放，请先录音");
            return;
        }
        // The same call toggles: the first one starts playback, the next one stops it.
        if (isPlaying == 0) {
            isPlaying = 1;
            mPlayer = new MediaPlayer();
            mTimer = new Timer();
            // The countdown starts at the recorded length: for a 5-second clip, the first tick
            // after one second shows 4.
            playTimeCount = startTimeCount;
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion, the display goes back to the full length and the flag clears,
                    // so the next call plays again.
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
            // Any setup failure undoes the player, flag and timer so the next call starts fresh.
            if (!started) {
                isPlaying = 0;
                mPlayer.release();
                mPlayer = null;
                mTimer.cancel();
                mTimer = null;
                return;
            }
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 2;
                    handler.sendMessage(message);
                }
            }, 1000, 1000);
        } else {
            // Stopping by hand leaves the display at the last countdown value; only natural
            // completion resets it.
            isPlaying = 0;
            mPlayer.stop(); //结束播放
            mPlayer.release();
            mPlayer = null;
            mTimer.cancel();
            mTimer = null;
        }
    }
}
