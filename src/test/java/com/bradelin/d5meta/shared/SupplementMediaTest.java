/*
 * Checks that the audio and video items of a supplement's content list play what the server
 * serves. A ShadowMediaPlayer create listener collects every player the app makes, and the audio
 * URL is registered with a known length so the shadow can run it to the end as the looper is
 * idled. For the video item, the test drives ShadowVideoView by hand: it reads the URI and play
 * state, then fires the prepared callback itself. It asserts the spinner, play button and
 * total-time views at each step.
 */
package com.bradelin.d5meta.shared;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.d5group.SupplementDetailActivity;
import com.bradelin.d5meta.view.VoiceImage;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Seeds;

/** The audio and video items of a supplement play the media the server serves. */
public class SupplementMediaTest extends SharedScreens {

    /** The content row whose view with the id is shown. */
    static View shownItem(RecyclerView items, int id) {
        // Rows share one layout for several item kinds, and the views of the other kinds are
        // hidden, so the first row that shows the id's view is the item of that kind.
        for (int i = 0; i < items.getChildCount(); i++) {
            View view = items.getChildAt(i).findViewById(id);
            if (view.getVisibility() == View.VISIBLE) {
                return view;
            }
        }
        // null when no laid-out row shows that kind.
        return null;
    }

    @Test
    public void audioItemPlaysItsUrlAndVideoItemPlaysAndPausesOnTap() {
        loginToHub(newUser("Hal"));
        String audio = Seeds.url(server, "media/tone.m4a");
        // Registers the audio URL as 3000 ms long with no preparation delay; the app shows this
        // length as 00:03.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // The listener is set before the tap so that it records the player the app creates on the
        // tap.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        tapSupplement(1, "每日简报 · 8月12日");
        SupplementDetailActivity brief = next(SupplementDetailActivity.class);
        RecyclerView items = brief.findViewById(R.id.tvSupplementContentList);
        waitUntil(() -> items.getChildCount() == 4);
        VoiceImage voice = (VoiceImage) shownItem(items, R.id.itemSupplementVoice);
        click(voice.findViewById(R.id.playRecording));
        // 200 ms of looper time lets the player prepare and start before its state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource(audio), shadowOf(players.get(0)).getDataSource());
        assertEquals(State.STARTED, shadowOf(players.get(0)).getState());
        assertEquals("00:03", ((TextView) voice.findViewById(R.id.tvRecordingTotalTime)).getText().toString());
        // Three more seconds reach the 3000 ms length, after which the player is in END, the state
        // of a released player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(State.END, shadowOf(players.get(0)).getState());

        tapSupplement(4, "最新影剧：《星河尽头》预告");
        SupplementDetailActivity trailer = next(SupplementDetailActivity.class);
        RecyclerView trailerItems = trailer.findViewById(R.id.tvSupplementContentList);
        waitUntil(() -> trailerItems.getChildCount() == 3);
        View cover = shownItem(trailerItems, R.id.rlItemSupplementVideoImage);
        // The player is a sibling of the cover under the same parent, so it is found from the
        // cover's parent.
        View player = ((View) cover.getParent()).findViewById(R.id.itemSupplementVideo);
        VideoView video = player.findViewById(R.id.mVideoView);
        ShadowVideoView shadow = shadowOf(video);

        click(cover);
        assertEquals(View.GONE, cover.getVisibility());
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(Seeds.url(server, "media/clip.mp4"), shadow.getVideoURIString());
        // START right after the tap means the app calls start without waiting for the clip to
        // prepare.
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertEquals(View.GONE, player.findViewById(R.id.play).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.progress).getVisibility());

        // The player reports the clip ready: the spinner goes and its length shows.
        shadow.setDuration(5000);
        // The shadow never prepares on its own, so the listener the app registered is called
        // directly, with a 5000 ms duration set first and null as the player.
        shadow.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, player.findViewById(R.id.progress).getVisibility());
        assertEquals("00:05", ((TextView) player.findViewById(R.id.tv_total_time)).getText().toString());

        click(player);
        // A tap on a playing video pauses it and brings the play button back.
        assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());
        assertEquals(View.VISIBLE, player.findViewById(R.id.play).getVisibility());
    }
}
