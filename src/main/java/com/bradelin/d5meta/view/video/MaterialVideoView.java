package com.bradelin.d5meta.view.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.bradelin.d5meta.databinding.MaterialVideoLayoutBinding;
import com.bradelin.d5meta.utils.ToastUtil;

import java.util.Locale;

/**
 * Video player of one supplement item: material_video_layout around a MyVideoView.
 * The owner hands over the source with setData and toggles playback with onPlayClick (the owner
 * also sets the click listener on this view; the inner views take no clicks except the seek bar).
 * While paused the play icon and the control row (seek bar, times) show; while playing only the
 * thin progress line at the bottom shows. The loading spinner shows while the video prepares or
 * buffers.
 */
public class MaterialVideoView extends FrameLayout {

    /**
     * setData type for a video streamed from the network; any other type is a local file path.
     */
    private static final int TYPE_NETWORK = 1;

    private static final long PROGRESS_INTERVAL = 500;

    private final MaterialVideoLayoutBinding binding;
    private String url;
    private boolean prepared = false;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // Ticks while playback is asked for; the player may only start after preparing.
            if (binding.play.getVisibility() != View.VISIBLE) {
                postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public MaterialVideoView(Context context) {
        this(context, null);
    }

    public MaterialVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = MaterialVideoLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        initPlayer();
        showPaused();
    }

    private void initPlayer() {
        binding.mVideoView.setOnPreparedListener(mp -> {
            prepared = true;
            binding.progress.setVisibility(View.GONE);
            binding.placeholder.setVisibility(View.GONE);
            int duration = binding.mVideoView.getDuration();
            binding.mSeekBar.setMax(Math.max(duration, 0));
            binding.mCurrentProgressBar.setMax(Math.max(duration, 0));
            binding.tvTotalTime.setText(formatTime(duration));
            updateProgress();
        });
        binding.mVideoView.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                binding.progress.setVisibility(View.VISIBLE);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END
                    || what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                binding.progress.setVisibility(View.GONE);
            }
            return false;
        });
        binding.mVideoView.setOnCompletionListener(mp -> {
            removeCallbacks(progressTask);
            binding.mVideoView.seekTo(0);
            updateProgress();
            showPaused();
        });
        // Returning true keeps the platform's own error dialog away; the user gets a toast.
        binding.mVideoView.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            removeCallbacks(progressTask);
            binding.progress.setVisibility(View.GONE);
            showPaused();
            ToastUtil.s("视频播放失败");
            return true;
        });
        binding.mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && prepared) {
                    binding.mVideoView.seekTo(progress);
                    binding.tvCurrentTime.setText(formatTime(progress));
                    binding.mCurrentProgressBar.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Sets the video to play. A new url resets the player to its start; the same url again keeps
     * the current position.
     *
     * @param url  network address or local file path
     * @param type TYPE_NETWORK for a network address, anything else for a local file
     */
    public void setData(String url, int type) {
        if (url == null || url.equals(this.url)) {
            return;
        }
        this.url = url;
        prepared = false;
        removeCallbacks(progressTask);
        binding.mSeekBar.setProgress(0);
        binding.mCurrentProgressBar.setProgress(0);
        binding.tvCurrentTime.setText(formatTime(0));
        binding.tvTotalTime.setText(formatTime(0));
        binding.placeholder.setVisibility(View.VISIBLE);
        if (type == TYPE_NETWORK) {
            binding.mVideoView.setVideoURI(Uri.parse(url));
            binding.progress.setVisibility(View.VISIBLE);
        } else {
            binding.mVideoView.setVideoPath(url);
            binding.progress.setVisibility(View.GONE);
        }
        showPaused();
    }

    public boolean isPlaying() {
        return binding.mVideoView.isPlaying();
    }

    public void pause() {
        binding.mVideoView.pause();
        removeCallbacks(progressTask);
        updateProgress();
        showPaused();
    }

    /**
     * Plays when paused and pauses when playing. Before setData there is nothing to play.
     */
    public void onPlayClick() {
        if (url == null) {
            return;
        }
        if (binding.mVideoView.isPlaying()) {
            pause();
        } else {
            binding.mVideoView.start();
            if (!prepared) {
                binding.progress.setVisibility(View.VISIBLE);
            }
            showPlaying();
            removeCallbacks(progressTask);
            post(progressTask);
        }
    }

    private void showPlaying() {
        binding.play.setVisibility(View.GONE);
        binding.layPlayControl.setVisibility(View.GONE);
        binding.mCurrentProgressBar.setVisibility(View.VISIBLE);
    }

    private void showPaused() {
        binding.play.setVisibility(View.VISIBLE);
        binding.layPlayControl.setVisibility(url != null ? View.VISIBLE : View.GONE);
        binding.mCurrentProgressBar.setVisibility(View.GONE);
    }

    private void updateProgress() {
        if (!prepared) {
            return;
        }
        int position = binding.mVideoView.getCurrentPosition();
        binding.mSeekBar.setProgress(position);
        binding.mCurrentProgressBar.setProgress(position);
        binding.tvCurrentTime.setText(formatTime(position));
    }

    /**
     * Leaving the screen (the item scrolled away or the page closed) pauses the video; the
     * surface is gone then, so it could not go on showing. The video view releases its player
     * with the surface and prepares the same video again when shown again.
     */
    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(progressTask);
        if (binding.mVideoView.isPlaying()) {
            binding.mVideoView.pause();
        }
        prepared = false;
        showPaused();
        super.onDetachedFromWindow();
    }

    private static String formatTime(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
