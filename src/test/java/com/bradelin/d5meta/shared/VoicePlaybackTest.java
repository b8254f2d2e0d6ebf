/*
 * Checks a comment's voice on a supplement's detail screen. The test adds a comment whose voice
 * field is "3_" plus the media URL, and registers that URL as 3000 ms long with a 200 ms
 * preparation delay. Tapping the VoiceImage shows the loading spinner, then streams the URL and
 * marks the button selected. Later taps pause and resume the same player, and idling past the
 * length ends playback and resets the elapsed counter.
 */
package com.bradelin.d5meta.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.SupplementDetailActivity;
import com.bradelin.d5meta.view.VoiceImage;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.CommentArea;
import stubserver.Seeds;
import stubserver.Store;

/** A comment's voice ("<seconds>_<url>") plays from its VoiceImage. */
public class VoicePlaybackTest extends SharedScreens {

    @Test
    public void commentVoiceStreamsItsUrlPausesResumesAndEnds() {
        Store.User user = newUser("Gus");
        loginToHub(user);
        // tapSupplement only reads the sid from the intent the app is about to start, so the
        // comment can be added before next() builds the detail screen and loads its comments.
        int sid = tapSupplement(1, "每日简报 · 8月11日");
        String url = Seeds.url(server, "media/tone.m4a");
        CommentArea.of(server).add(7, sid, null, user.id, "听听这个", "", "3_" + url);
        // The 200 ms delay keeps the player preparing right after the tap, which is why the
        // spinner is asserted at once and 300 ms are idled before STARTED.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 200));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        SupplementDetailActivity detail = next(SupplementDetailActivity.class);
        RecyclerView comments = detail.findViewById(R.id.tvSupplementCommentList);
        waitUntil(() -> comments.getChildCount() == 1);
        VoiceImage voice = comments.getChildAt(0).findViewById(R.id.commentVoice);
        assertEquals(View.VISIBLE, voice.getVisibility());
        View play = voice.findViewById(R.id.playRecording);
        TextView total = voice.findViewById(R.id.tvRecordingTotalTime);

        click(play);
        assertEquals(View.VISIBLE, voice.findViewById(R.id.loading).getVisibility());
        // The player is created during the tap, so the list already holds one entry.
        assertEquals(1, players.size());
        ShadowMediaPlayer shadow = shadowOf(players.get(0));
        assertEquals(DataSource.toDataSource(url), shadow.getDataSource());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(State.STARTED, shadow.getState());
        assertEquals("00:03", total.getText().toString());
        assertTrue(play.isSelected());
        // The first progress tick (a timer, about 0.9 s) swaps the spinner back for the button.
        waitUntil(() -> play.getVisibility() == View.VISIBLE);

        // The second and third taps act on the same player, pausing and then resuming it, and
        // selection follows the play state.
        click(play);
        assertEquals(State.PAUSED, shadow.getState());
        assertFalse(play.isSelected());
        click(play);
        assertEquals(State.STARTED, shadow.getState());

        // Four seconds cover the rest of the 3000 ms clip; the player then ends in END and the
        // button is deselected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(State.END, shadow.getState());
        assertFalse(play.isSelected());
        waitUntil(() -> "00:00".equals(((TextView) voice.findViewById(R.id.tvRecordingTimeNum)).getText().toString()));
    }
}
