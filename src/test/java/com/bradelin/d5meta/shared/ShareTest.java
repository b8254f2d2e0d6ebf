package com.bradelin.d5meta.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ImageView;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.resource.ResourceDetailActivity;
import com.bradelin.d5meta.dialog.ShareDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J75 / E7: the share sheet of a resource; with no WeChat app installed each share reports that. */
public class ShareTest extends SharedScreens {

    @Test
    public void friendAndMomentsReportThatWeChatIsMissing() {
        ResourceDetailActivity detail = openResource(newUser("Fay"), "星河尽头");
        ImageView cover = detail.findViewById(R.id.resourceFrontCover);
        waitUntil(() -> cover.getDrawable() != null && cover.getDrawable().getIntrinsicHeight() > cover.getDrawable().getIntrinsicWidth());

        click(detail.findViewById(R.id.share_btn));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog);
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.shareWx));
        assertEquals("您还未安装微信客户端", toast());
        assertFalse(sheet.isShowing());

        ShadowToast.reset();
        click(detail.findViewById(R.id.share_btn));
        assertSame(sheet, ShadowDialog.getLatestDialog());
        assertTrue(sheet.isShowing());
        click(sheet.findViewById(R.id.sharePyq));
        assertEquals("您还未安装微信客户端", toast());
        assertFalse(sheet.isShowing());
    }
}
