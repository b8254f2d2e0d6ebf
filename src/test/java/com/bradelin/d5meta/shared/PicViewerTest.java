/*
 * Checks the picture viewer reached from a resource's detail screen. Tapping the second of two
 * stills opens a PicActivity on page index 1 with the title "2/2", and a drag moves it back to the
 * first still. The close button finishes the viewer, and the front cover then opens a one-page
 * viewer. showsAStill is polled after every page change because the images arrive from the server
 * after the page is shown.
 */
package com.bradelin.d5meta.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.PicActivity;
import com.bradelin.d5meta.activity.resource.ResourceDetailActivity;

import org.junit.Test;

import java.time.Duration;

/** The full-screen picture viewer, opened from a resource's stills and cover. */
public class PicViewerTest extends SharedScreens {

    /** The current page shows an image loaded from the server (the seeds are portrait, 120x160; the placeholder is square). */
    static boolean showsAStill(PicActivity viewer) {
        // The pager keeps its pages in an inner RecyclerView, its first child, so the current page
        // is found by the pager's current item as an adapter position.
        RecyclerView pages = (RecyclerView) viewer.binding.viewPager.getChildAt(0);
        RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(viewer.binding.viewPager.getCurrentItem());
        // A page that is not laid out yet gives false, so waitUntil simply asks again.
        if (page == null) {
            return false;
        }
        Drawable image = ((ImageView) page.itemView.findViewById(R.id.picImage)).getDrawable();
        // The portrait test passes for the 120x160 seeds but not for the square placeholder, so
        // only a loaded still counts.
        return image != null && image.getIntrinsicHeight() > image.getIntrinsicWidth();
    }

    @Test
    public void stillsOpenAtTheTappedImageSwipeAndCloseAndTheCoverOpensAlone() {
        ResourceDetailActivity detail = openResource(newUser("Erin"), "星河尽头");
        RecyclerView stills = detail.findViewById(R.id.rv_today_new);
        waitUntil(() -> stills.getChildCount() == 2);

        click(stills.getChildAt(1));
        PicActivity viewer = next(PicActivity.class);
        assertEquals("2/2", viewer.binding.picTitle.getText().toString());
        assertEquals(1, viewer.binding.viewPager.getCurrentItem());
        waitUntil(() -> showsAStill(viewer));

        // A swipe to the right shows the first still.
        viewer.binding.viewPager.beginFakeDrag();
        // A positive drag of 0.6 of the width goes past the halfway point toward index 0, so the
        // pager settles on the previous page instead of snapping back.
        viewer.binding.viewPager.fakeDragBy(viewer.binding.viewPager.getWidth() * 0.6f);
        viewer.binding.viewPager.endFakeDrag();
        // One second of main-looper time lets the settle animation finish before the position and
        // title are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, viewer.binding.viewPager.getCurrentItem());
        assertEquals("1/2", viewer.binding.picTitle.getText().toString());
        waitUntil(() -> showsAStill(viewer));

        click(viewer.binding.picColse);
        assertTrue(viewer.isFinishing());

        click(detail.findViewById(R.id.resourceFrontCover));
        PicActivity cover = next(PicActivity.class);
        assertEquals("1/1", cover.binding.picTitle.getText().toString());
        waitUntil(() -> showsAStill(cover));
    }
}
