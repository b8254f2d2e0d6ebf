/*
 * Logs out from the settings screen, reached through the "mine" tab and its "edit profile" entry.
 * The logout button opens a confirm dialog, and its positive button ends the session. The test
 * then checks that the login screen opens, the stored token and user id are cleared, the server
 * has dropped the token, and every screen opened on the way is finishing.
 */
package com.bradelin.d5meta.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.NewMainActivity;
import com.common.lib.http.util.MMKVUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;

public class LogoutTest extends AccountSteps {
    @Test
    public void logoutFromSettingsEndsTheSession() {
        Store.User user = newUser("Finn");
        NewMainActivity hub = hubOf(user).get();
        // The token is read before logout, because it is cleared locally afterwards and is then
        // needed to check the server's table.
        String token = MMKVUtil.getString("token");

        click(hub.binding.lyMineTab);
        MineActivity mine = next(MineActivity.class);
        clickText(mine, "编辑资料");
        SettingActivity setting = next(SettingActivity.class);
        click(setting.findViewById(R.id.mbt_logout_btn));
        // The dialog is taken from the shadow as the latest one shown, which is the confirm dialog
        // the logout button just opened.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出登录？", shadowOf(confirm).getMessage().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        next(LoginActivity.class);
        assertTrue(TextUtils.isEmpty(MMKVUtil.getString("token")));
        assertTrue(TextUtils.isEmpty(MMKVUtil.getString("userID")));
        // The server no longer knows the old token, so logout also reached the server and did not
        // only clear local state.
        assertFalse(server.store.tokens.containsKey(token));
        // Every screen opened on the way to settings must be closing, so going back cannot return
        // to a logged-in page.
        assertTrue(hub.isFinishing() && mine.isFinishing() && setting.isFinishing());
    }
}
