/*
 * Covers private letters between two users against the stub server's LetterArea. The helpers seed
 * letters straight into the server, read back the bytes of an uploaded file by its URL, and send
 * raw touch events to the record button. The tests send a letter with text, a picture and a voice
 * clip, read the conversation list and a chat, delete one letter, and reply from a chat. Each test
 * checks both the screens and the letters the server stored.
 */
package com.bradelin.d5meta.activity.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.NewMainActivity;
import com.bradelin.d5meta.constant.ResultConstant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import stubserver.LetterArea;
import stubserver.Store;

public class LetterTest extends UserSteps {

    /** The bytes the server serves for one of its file URLs. */
    static byte[] served(String url) {
        // Keeps only what follows "/files/" in the URL and looks that name up in the server's file
        // table. For example, a URL ending in "/files/a.png" reads the entry stored as "a.png".
        // The URL must contain "/files/" and name a stored file.
        return server.store.files.get(url.substring(url.indexOf("/files/") + "/files/".length())).data;
    }

    static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, the point is (0,0), and no meta keys are set; the
        // event goes straight to the view's dispatchTouchEvent.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
    }

    /**
     * Builds a letter of type 1 from one user to another and hands it to the server's LetterArea,
     * returning the letter that add gives back, so tests can check it later.
     */
    static LetterArea.Letter letter(Store.User from, Store.User to, String content, String img) {
        LetterArea.Letter l = new LetterArea.Letter();
        l.sendUid = from.id;
        l.recUid = to.id;
        l.type = 1;
        l.content = content;
        l.img = img;
        return LetterArea.of(server).add(l);
    }

    @Test
    public void letterWithTextPictureAndVoiceReachesThePartner() throws Exception {
        Store.User partner = newUser("PenPal");
        Store.User me = newUser("Writer");
        PersonalActivity card = openCard(me, partner);
        waitUntil(() -> card.findViewById(R.id.send_msg) != null);
        click(card.findViewById(R.id.send_msg));
        PublishPrivateLetterActivity publish = next(PublishPrivateLetterActivity.class);

        publish.binding.etEvaluation.setText("周末一起看电影吗");
        File picture = image("letter.png", Color.BLUE);
        // The picture is picked through the "+" cell inside the add-picture area.
        pickImages(withText(publish.binding.addPicture, "+"), picture);
        // The microphone cannot record here: hold the button, and put the voice into the file the app records into.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Pressing the record button starts a recording. The voice bytes, which begin with the AMR
        // file header, are then written into the file that createFile gives for this screen.
        touch(publish.binding.recordimg, MotionEvent.ACTION_DOWN);
        byte[] voice = "#!AMR\n voice".getBytes(StandardCharsets.US_ASCII);
        Files.write(PublishPrivateLetterActivity.createFile(publish).toPath(), voice);
        // The timer label ends in "秒" (seconds) once recording time is shown; the label's number
        // is read after release as the clip length.
        waitUntil(() -> publish.binding.tvRecordingTimeNum.getText().toString().endsWith("秒"));
        touch(publish.binding.recordimg, MotionEvent.ACTION_UP);
        waitUntil(() -> true);
        String seconds = publish.binding.tvRecordingTimeNum.getText().toString().replace("秒", "");

        click(publish.binding.submitBtn);
        waitUntil(publish::isFinishing);
        assertEquals("已发送!", toast());
        // The publish screen must finish with PRIVATE_LETEER_CODE as its result, which is what
        // tells the screen that opened it that a letter was sent.
        assertEquals((int) ResultConstant.PRIVATE_LETEER_CODE, shadowOf(publish).getResultCode());
        List<LetterArea.Letter> all = LetterArea.of(server).letters;
        // The newest letter is the last one in the server's list.
        LetterArea.Letter sent = all.get(all.size() - 1);
        assertEquals(me.id, sent.sendUid);
        assertEquals(partner.id, sent.recUid);
        assertEquals("周末一起看电影吗", sent.content);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), served(sent.img));
        // The stored voicePath joins the clip's seconds and the uploaded file's URL with "_". For
        // example, a 3-second clip is stored as "3_" followed by the URL; the part after the first
        // "_" is the URL to fetch.
        assertTrue(sent.voicePath, sent.voicePath.startsWith(seconds + "_"));
        assertArrayEquals(voice, served(sent.voicePath.substring(sent.voicePath.indexOf('_') + 1)));
        assertEquals(Integer.parseInt(seconds), sent.voiceLength);
    }

    @Test
    public void conversationsShowTheLatestLetterReadingClearsUnreadAndDeleteHidesOne() {
        Store.User partner = newUser("Sender");
        Store.User me = newUser("Reader");
        // Two letters from the partner, first text only, then a picture only; the picture-only
        // letter is the newest, so the conversation preview must show the "[图片]" placeholder
        // rather than the text.
        LetterArea.Letter hello = letter(partner, me, "在吗", "");
        letter(partner, me, "", server.baseUrl() + "files/none.png");
        NewMainActivity hub = loginToHub(me);
        waitUntil(() -> hub.binding.unreadMsg.getVisibility() == View.VISIBLE);
        // The hub badge counts both unread letters.
        assertEquals("2", hub.binding.unreadMsg.getText().toString());

        click(hub.binding.lyMineTab);
        MineActivity mine = next(MineActivity.class);
        clickText(mine.getWindow().getDecorView(), "我的私信");
        PrivateLetterActivity list = next(PrivateLetterActivity.class);
        // Letters from one partner fold into a single conversation row.
        waitUntil(() -> rows(list.binding.recyclerView) == 1);
        View conversation = row(list.binding.recyclerView, 0);
        assertTrue(texts(conversation).toString(), texts(conversation).containsAll(List.of("Sender", "[图片]")));

        click(conversation);
        PrivateLetterDetailActivity chat = next(PrivateLetterDetailActivity.class);
        waitUntil(() -> rows(chat.binding.recyclerView) == 2);
        // Opening the chat must clear the reader's unread count on the server.
        assertEquals(0, server.store.unread.applyAsInt(me.id));
        // Rows are newest first, so the older text letter sits at position 1.
        View older = row(chat.binding.recyclerView, 1);
        assertTrue(texts(older).contains("在吗"));

        click(older.findViewById(R.id.tvPrivateLetterPperate));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要删除私信吗？", ((ShadowAlertDialog) org.robolectric.shadow.api.Shadow.extract(confirm)).getMessage().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> rows(chat.binding.recyclerView) == 1);
        // Deleting hides the letter only for the user who deleted it; the partner still sees it.
        assertTrue(hello.hiddenFor.contains(me.id));
        assertFalse(hello.hiddenFor.contains(partner.id));
    }

    @Test
    public void replyFromTheConversationNeedsSomeContentAndThenShowsInIt() {
        Store.User partner = newUser("Asker");
        Store.User me = newUser("Replier");
        letter(partner, me, "能发张海报吗", "");
        NewMainActivity hub = loginToHub(me);
        // The chat is opened by an intent carrying the partner's id, avatar and name under the
        // extras the chat screen reads.
        Intent open = new Intent(hub, PrivateLetterDetailActivity.class);
        open.putExtra("targetUid", partner.id);
        open.putExtra("headImage", partner.headImg);
        open.putExtra("headName", partner.nickName);
        open.putExtra("userId", partner.id);
        hub.startActivity(open);
        PrivateLetterDetailActivity chat = next(PrivateLetterDetailActivity.class);
        waitUntil(() -> rows(chat.binding.recyclerView) == 1);

        click(chat.binding.replybtn);
        PublishPrivateLetterActivity publish = next(PublishPrivateLetterActivity.class);
        int before = LetterArea.of(server).letters.size();
        click(publish.binding.submitBtn);
        // With no text, picture or voice, sending is refused with a toast; the screen stays open
        // and the server gets no letter.
        assertEquals("请输入发送内容", toast());
        assertFalse(publish.isFinishing());
        assertEquals(before, LetterArea.of(server).letters.size());

        publish.binding.etEvaluation.setText("好的");
        click(publish.binding.submitBtn);
        waitUntil(publish::isFinishing);
        assertEquals("已发送!", toast());
        // Robolectric does not hand the finished screen's result to the chat by itself, so the
        // test delivers it to the chat with the result code the publish screen set.
        shadowOf(chat).receiveResult(publish.getIntent(), shadowOf(publish).getResultCode(), null);
        waitUntil(() -> rows(chat.binding.recyclerView) == 2);
        // The reply is the newest letter, so it shows in row 0.
        assertTrue(texts(row(chat.binding.recyclerView, 0)).contains("好的"));
    }
}
