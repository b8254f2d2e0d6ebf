/*
 * Files a complaint about a seeded movie from its detail page. An empty reason is refused and the
 * screen stays open, then a reason with one picture is sent, and the stored complaint is checked
 * field by field against the user and the resource.
 */
package com.bradelin.d5meta.activity.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;

import com.bradelin.d5meta.activity.ComplaintActivity;
import com.bradelin.d5meta.constant.ResultConstant;

import org.junit.Test;

import stubserver.ComplaintArea;
import stubserver.Store;

public class ResourceComplaintTest extends ResourceScreens {
    @Test
    public void complainAboutAResourceWithAPicture() throws Exception {
        Store.User user = newUser("Lee");
        ResourceDetailActivity detail = openMovie(user, "小城笑事");
        click(detail.binding.resourceComplaint);
        ComplaintActivity complaint = next(ComplaintActivity.class);
        ComplaintArea complaints = ComplaintArea.of(server);
        // The count taken here lets the new complaint be found at index before rather than by its
        // content.
        int before = complaints.complaints.size();

        click(complaint.binding.submitBtn);
        assertEquals("请输入投诉理由", toast());
        // The refusal comes before any request, so the screen must still be open.
        assertFalse(complaint.isFinishing());

        complaint.binding.etEvaluation.setText("地址是广告链接");
        pickImages(complaint.binding.addPicture, image("proof.png", Color.YELLOW));
        click(complaint.binding.submitBtn);
        waitUntil(complaint::isFinishing);
        assertEquals("感谢您的投诉,我们会尽快处理!", toast());
        assertEquals((int) ResultConstant.COMPLAINT_CODE, shadowOf(complaint).getResultCode());

        assertEquals(before + 1, complaints.complaints.size());
        ComplaintArea.Complaint sent = complaints.complaints.get(before);
        assertEquals(user.id, sent.uid);
        // The complaint points at the resource by its id and at its recommender by recUid, with
        // the type code this screen sends.
        assertEquals("4", sent.cpType);
        assertEquals(resource("小城笑事").id, sent.cpId);
        assertEquals(resource("小城笑事").recUid, sent.tId);
        assertEquals("地址是广告链接", sent.content);
        assertEquals(1, sent.images.size());
    }
}
