package com.bradelin.d5meta.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradelin.d5meta.AppHarness;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.user.MineActivity;
import com.bradelin.d5meta.activity.user.OtherActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.AccountArea;

public class VersionCheckTest extends AppHarness {
    private static final String APK = "https://d5meta.example/d5meta-1.2.0.apk";

    @After
    public void unpublish() {
        // Resets to 1.1.2, the version the toast reports as installed, so later tests see no newer
        // version.
        publish("1.1.2", "", "");
    }

    private static void publish(String version, String content, String url) {
        // The map is changed in place, and the server reads it when the app asks for the latest
        // version.
        Map<String, Object> latest = AccountArea.of(server).latestApp;
        latest.put("version", version);
        latest.put("content", content);
        latest.put("url", url);
    }

    @Test
    public void aNewerVersionIsOfferedOnTheHubAndOnOther() {
        publish("1.2.0", "修复了若干问题", APK);
        NewMainActivity hub = loginToHub(newUser("Kim"));
        // null accepts any showing dialog.
        Dialog offer = shownDialog(null);
        assertEquals("发现新版本 V1.2.0", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("修复了若干问题", ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
        click(offer.findViewById(R.id.tv_update));
        // The update tap is expected to start an ACTION_VIEW intent whose data is the APK link.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(APK, download.getDataString());
        assertFalse(offer.isShowing());

        click(hub.binding.lyMineTab);
        MineActivity mine = next(MineActivity.class);
        click(row(mine, "其他"));
        OtherActivity other = next(OtherActivity.class);
        click(row(other, "版本更新"));
        assertEquals("当前版本：1.1.2", toast());
        // Passing the first dialog makes the wait hold out for a new dialog instance. Otherwise
        // the first one, still the latest dialog, could satisfy it.
        Dialog again = shownDialog(offer);
        assertEquals("发现新版本 V1.2.0", ((TextView) again.findViewById(R.id.tv_title)).getText().toString());
    }

    /** Waits for a showing dialog other than the one given. */
    private static Dialog shownDialog(Dialog not) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != not
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotSame(not, dialog);
        return dialog;
    }

    private static View row(android.app.Activity activity, String text) {
        // Only touchable views are searched, so the row's TextView must itself be touchable. The
        // first one in the decor's order whose whole text matches wins.
        for (View v : activity.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
