/*
 * Exercises the event's 活动图片 tab. The organiser uploads two picked images through
 * PublishActivityImageActivity and sees them both on the stub server and in the tab. A user who
 * has neither signed up nor organised is refused with a toast, and no screen is started. tab finds
 * a tab cell by its label, which carries the photo count.
 */
package com.bradelin.d5meta.activity.organize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.organize.fragment.ActivityImageFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.ActivityArea;
import stubserver.Store;

public class OrganizePhotoTest extends OrganizeSteps {

    private static View tab(OrganizeActivityDetailActivity detail, String title) {
        // The label includes its count, so passing the expected count also waits until that count
        // is shown.
        waitUntil(() -> withText(detail.findViewById(R.id.title_indicator), title) != null);
        return (View) withText(detail.findViewById(R.id.title_indicator), title).getParent();
    }

    /** The organiser picks photos, uploads them to the event and sees them in the event's photo tab. */
    @Test
    public void uploadAndViewEventPhotos() {
        Store.User owner = newUser("Olga");
        String title = "野餐 " + System.nanoTime();
        ActivityArea.Activity event = ActivityArea.of(server).add(owner.id, "户外", "AA", title, "公园草坪");
        OrganizeActivityDetailActivity detail = openEvent(owner, title);
        click(tab(detail, "活动图片(0)"));
        ActivityImageFragment photosTab = page(detail, ActivityImageFragment.class);
        click(photosTab.getView().findViewById(R.id.initiate_activity_btn));
        PublishActivityImageActivity publish = next(PublishActivityImageActivity.class);

        // Submitting with no picture chosen is refused first.
        click(publish.findViewById(R.id.submitBtn));
        assertEquals("请选择要发布的图片", toast());
        // Two files are picked through the add cell inside addPicture, which should leave the
        // event with two photos.
        pickImages(addCell(publish.findViewById(R.id.addPicture)), "lawn1.png", "lawn2.png");
        click(publish.findViewById(R.id.submitBtn));
        waitUntil(publish::isFinishing);
        assertEquals("发布成功!", toast());
        assertEquals(2, event.photos.size());
        // The first stored photo's URL starts with the server's base URL, so it points at an
        // uploaded file.
        assertEquals(server.baseUrl(), event.photos.get(0).image.substring(0, server.baseUrl().length()));

        finishTo(detail, publish);
        RecyclerView photos = photosTab.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> photos.getAdapter().getItemCount() == 2);
        // Used as a check: it returns only once the label reads 活动图片(2).
        tab(detail, "活动图片(2)");
    }

    /** Someone neither signed up nor organising is told so and gets no upload screen. */
    @Test
    public void onlyMembersMayUploadPhotos() {
        String title = "骑行 " + System.nanoTime();
        ActivityArea.of(server).add(newUser("Olga").id, "运动", "AA", title, "绕城");
        OrganizeActivityDetailActivity detail = openEvent(newUser("Ben"), title);
        click(tab(detail, "活动图片(0)"));
        click(page(detail, ActivityImageFragment.class).getView().findViewById(R.id.initiate_activity_btn));
        assertEquals("只有参加活动和发布活动者可发布图片", toast());
        // Nothing is left in the started-activity queue after the tap, so no upload screen was
        // launched.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
