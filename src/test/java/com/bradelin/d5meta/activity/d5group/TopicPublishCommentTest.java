package com.bradelin.d5meta.activity.d5group;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.constant.ResultConstant;
import com.common.lib.view.AddPictureView;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.CommentArea;
import stubserver.Store;
import stubserver.SupplementArea;

/**
 * The write screen. The gallery and the microphone cannot run here, so the test plays their part through the app's own
 * path: it taps the "+" cell (the app opens PictureSelector and leaves its result listener with it) and answers that
 * listener with image files it wrote under the app's files dir; it holds the record button (the app creates its
 * recording file, record.amr under the external files dir, and starts MediaRecorder, which the test runner only
 * imitates), writes the sound bytes into that file and releases the button.
 */
public class TopicPublishCommentTest extends CircleSteps {

    /** Picks the files in the screen's picture grid as the gallery would hand them back. */
    static void pickImages(Activity screen, AddPictureView grid, byte[]... images) throws IOException {
        click(withText(row(grid, 0), "+"));
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", gallery.getComponent().getClassName());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            File file = new File(screen.getFilesDir(), "picked" + i + ".png");
            Files.write(file.toPath(), images[i]);
            picked.add(LocalMedia.generateLocalMedia(screen, file.getPath()));
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    /** Records: holds the record button for a second, with the sound written into the app's recording file. */
    static void record(TopicPublishCommentActivity screen, byte[] sound) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View button = screen.binding.recordimg;
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        File recording = new File(screen.getExternalFilesDir("audio"), "record.amr");
        assertTrue(recording.exists());
        Files.write(recording.toPath(), sound);
        waitUntil(() -> screen.binding.tvRecordingTimeNum.getText().toString().equals("1秒"));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static byte[] served(String url) {
        return server.store.files.get(url.substring(url.indexOf("/files/") + "/files/".length())).data;
    }

    /** A comment with two pictures and a recording reaches the supplement; empty text is refused first. */
    @Test
    public void commentWithImagesAndVoice() throws IOException {
        SupplementArea.Supplement s = SupplementDetailTest.seeded("每日简报 · 8月11日");
        Store.User gus = newUser("Gus");
        SupplementDetailActivity detail = SupplementDetailTest.openSupplement(gus, s.title);
        waitUntil(() -> detail.binding.tvSupplementTitle.getText().length() > 0);
        click(detail.binding.tvWriteComment);
        TopicPublishCommentActivity write = next(TopicPublishCommentActivity.class);

        byte[] red = "red-picture".getBytes(StandardCharsets.UTF_8), blue = "blue-picture".getBytes(StandardCharsets.UTF_8);
        byte[] sound = "amr-sound".getBytes(StandardCharsets.UTF_8);
        pickImages(write, write.binding.addPicture, red, blue);
        record(write, sound);
        CommentArea comments = CommentArea.of(server);
        int before = comments.count(SupplementArea.TYPE, s.id);
        click(write.binding.submitBtn);
        assertEquals("请输入内容", toast());

        write.binding.etEvaluation.setText("下雨天适合看电影");
        click(write.binding.submitBtn);
        waitUntil(write::isFinishing);
        assertEquals("发布成功!", toast());
        assertEquals((int) ResultConstant.TOPIC_DETAIL_CODE, shadowOf(write).getResultCode());

        List<CommentArea.Comment> all = comments.all(SupplementArea.TYPE, s.id);
        assertEquals(before + 1, all.size());
        CommentArea.Comment mine = all.get(all.size() - 1);
        assertEquals(gus.id, mine.uid);
        String[] images = mine.imgInfo.split(",");
        assertEquals(2, images.length);
        assertArrayEquals(red, served(images[0]));
        assertArrayEquals(blue, served(images[1]));
        assertTrue(mine.voiceInfo.startsWith("1_"));
        assertArrayEquals(sound, served(mine.voiceInfo.substring(2)));

        finishTo(detail, write);
        RecyclerView list = detail.binding.tvSupplementCommentList;
        waitUntil(() -> count(list) > 0 && ((TextView) row(list, 0).findViewById(R.id.comentContent)).getText().toString().equals("下雨天适合看电影"));
        assertEquals(2, count(row(list, 0).findViewById(R.id.childImageRv)));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.commentVoice).getVisibility());
    }
}
