/*
 * Opens an event as a user who did not organise it and files a complaint through
 * ComplaintActivity. It checks the record stored in ComplaintArea, then taps the WeChat share
 * target and expects only a toast saying no WeChat client is installed.
 */
package com.bradelin.d5meta.activity.organize;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.ComplaintActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ActivityArea;
import stubserver.ComplaintArea;
import stubserver.Store;

public class OrganizeComplaintShareTest extends OrganizeSteps {

    /** A complaint about the event reaches the server naming the event and its organiser; sharing needs WeChat. */
    @Test
    public void complainAndShare() {
        Store.User owner = newUser("Olga"), me = newUser("Mia");
        String title = "桌游 " + System.nanoTime();
        ActivityArea.Activity event = ActivityArea.of(server).add(owner.id, "聚餐", "AA", title, "狼人杀");
        OrganizeActivityDetailActivity detail = openEvent(me, title);

        click(detail.findViewById(R.id.tvOrganizeComplaint));
        ComplaintActivity complaint = next(ComplaintActivity.class);
        ((EditText) complaint.findViewById(R.id.etEvaluation)).setText("虚假活动");
        click(complaint.findViewById(R.id.submitBtn));
        waitUntil(() -> "感谢您的投诉,我们会尽快处理!".equals(toast()));
        // The first complaint by this user. The user is new, so it is the one just sent.
        ComplaintArea.Complaint held = ComplaintArea.of(server).complaints.stream().filter(c -> c.uid == me.id).findFirst().get();
        // The fields are joined into one string so a single comparison reports them all: type 1,
        // the event id, the organiser id as tId, and the text.
        assertEquals("1 " + event.id + " " + owner.id + " 虚假活动", held.cpType + " " + held.cpId + " " + held.tId + " " + held.content);

        click(detail.findViewById(R.id.tvOrganizeShareBtn));
        // The share sheet is a dialog, taken as the latest one shown.
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.shareWx));
        assertEquals("您还未安装微信客户端", toast());
    }
}
