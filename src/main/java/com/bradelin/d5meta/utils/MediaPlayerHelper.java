/*
 * Wraps one lazily created MediaPlayer for playing a local file synchronously or a path or URL
 * asynchronously, with pause, resume, seek and release. Each play call either resets the existing
 * player or creates a new one with an error listener that resets it. If setup throws an
 * IOException, the caller's completion listener is invoked. isPause tracks only pauses made
 * through pause(), so resume() restarts playback only after one. release stops and frees the
 * player and clears the field, so the next play call builds a new player.
 */
package com.bradelin.d5meta.utils;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;

import com.common.lib.util.StringUtil;

import java.io.File;
import java.io.IOException;

/**
 * MediaPlayer播放
 */
public class MediaPlayerHelper {
    private MediaPlayer mMediaPlayer;
    private boolean isPause = false;

    public void MediaPlayerHelper() {
        mMediaPlayer = new MediaPlayer();
    }


    /**
     * 播放文件
     */
    public void playFile(String filePath, MediaPlayer.OnCompletionListener completionListener) {
        //首先判断文件是否存在
        File file = new File(filePath);
        // A missing file returns silently, and no listener is called.
        if (!file.exists()) {
            return;
        }

        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            // Resetting on error returns the player to idle. Returning false makes MediaPlayer
            // also invoke the completion listener.
            mMediaPlayer.setOnErrorListener((player, what, extra) -> {
                mMediaPlayer.reset();
                return false;
            });
        } else {
            // Resetting returns the player to the idle state, the only state in which
            // setDataSource may be called again.
            mMediaPlayer.reset();
        }

        // prepare blocks the calling thread until the player is ready, and then playback starts.
        // Only IOException is caught; runtime exceptions from these calls reach the caller.
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.setOnCompletionListener(completionListener);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            if (completionListener != null) {
                completionListener.onCompletion(mMediaPlayer);
            }
        }
    }

    /**
     * The old player is not released here. The new one is used as is, with no error listener added
     * by this class.
     */
    public void setmMediaPlayer(MediaPlayer mMediaPlayer) {
        this.mMediaPlayer = mMediaPlayer;
    }

    public void playAsync(String filePath, MediaPlayer.OnPreparedListener preparedListener, MediaPlayer.OnCompletionListener completionListener) {
        // An empty path shows a toast and returns without calling any listener.
        if (StringUtil.isEmpty(filePath)) {
            ToastUtil.s("播放地址错误");
            return;
        }

        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            // AudioAttributes need API 21. Older devices fall back to setting the stream type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .build();
                mMediaPlayer.setAudioAttributes(attributes);
            } else {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            mMediaPlayer.setOnErrorListener((player, what, extra) -> {
                mMediaPlayer.reset();
                return false;
            });
        } else {
            mMediaPlayer.reset();
        }

        // Clearing isPause keeps a later resume() from calling start on a player that is still
        // preparing the new track.
        isPause = false;
        try {
            mMediaPlayer.setOnPreparedListener(preparedListener);
            mMediaPlayer.setOnCompletionListener(completionListener);
            mMediaPlayer.setDataSource(filePath);
            // prepareAsync returns at once, and this method never calls start, so playback begins
            // only if preparedListener starts it.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            if (completionListener != null) {
                completionListener.onCompletion(mMediaPlayer);
            }
        }
    }

    public void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            isPause = true;
        }
    }

    /**
     * Acts only after pause(), not after a completion or a fresh play call.
     */
    public void resume() {
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    /**
     * After release, the nulled field makes pause, resume, seekTo and isPlaying no-ops until a
     * play call creates a new player.
     */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * 是否在播放音频
     *
     * @return
     */
    public boolean isPlaying() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        } else return false;
    }

    /**
     * 快进,快退
     *
     * @param isFast true:快进 false:快退
     */
    public void seekTo(boolean isFast) {
        if (mMediaPlayer != null) {
            // Moves 15 s forward or back from the current position. The target is not clamped
            // here; for example, going back from 10000 ms passes -5000.
            mMediaPlayer.seekTo(mMediaPlayer.getCurrentPosition() + (isFast ? (15 * 1000) : (-15 * 1000)));
        }
    }
}
