/*
 * Opens the hidden server page with a long press on the login screen and changes the server
 * through the page's JavaScript bridge. The bridge object is taken from the WebView shadow under
 * the name "configure". The change stores the new base URL, schedules an alarm that reopens
 * LoginActivity, and then calls System.exit(0). A SecurityManager turns that exit into an
 * exception the test can catch, so the stored URL and the scheduled alarm can be checked after it.
 */
package com.bradelin.d5meta.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.webkit.WebView;

import com.bradelin.d5meta.ConfigureActivity;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.utils.ConfigureOperater;
import com.common.lib.http.util.MMKVUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.security.Permission;

public class ConfigureServerTest extends AccountSteps {

    /** Refuses System.exit, so the app's restart cannot end the test JVM; allows everything else. */
    private static class NoExit extends SecurityManager {
        /**
         * Both checkPermission overloads do nothing, so installing this manager denies no other
         * operation the app or the test runner makes while it is in place.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            // The status goes into the message, so the test can assert that the app exited with 0.
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    @SuppressWarnings("removal")
    public void debugPageStoresTheNewServerAndSchedulesTheRestart() {
        // The WebView loads a page from the app's assets; the shadow records the last URL asked
        // for, because no page is rendered.
        LoginActivity login = launch().get();
        login.findViewById(R.id.rl_main).performLongClick();
        ConfigureActivity page = next(ConfigureActivity.class);
        WebView web = page.findViewById(R.id.wv_content);
        assertEquals("file:///android_asset/web/configure.html", shadowOf(web).getLastLoadedUrl());

        ConfigureOperater configure = (ConfigureOperater) shadowOf(web).getJavascriptInterface("configure");
        // Before the change the bridge must report the stub server's address, which is the one the
        // app was started against.
        assertEquals(server.baseUrl(), configure.getServerUrl());
        // A second address, different from the stub server's, so both the stored value and the
        // value read back can only match if the change took effect.
        String other = "http://10.0.2.2:8090/";
        // The manager must be in place only around the call that exits; finally puts back null
        // even when the assertion fails, so later tests are not left with exit refused.
        System.setSecurityManager(new NoExit());
        try {
            configure.changeServerUrl(other);
            // Reaching this line means changeServerUrl returned without calling exit.
            fail("the app should have exited to restart");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // The new address is checked both in MMKV under BASE_URL and through the bridge's getter,
        // after the exit was blocked.
        assertEquals(other, MMKVUtil.getString("BASE_URL"));
        assertEquals(other, configure.getServerUrl());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) page.getSystemService(Context.ALARM_SERVICE));
        // The restart is an alarm whose PendingIntent must target LoginActivity; the shadow gives
        // back the intent saved in that PendingIntent.
        ShadowAlarmManager.ScheduledAlarm restart = alarms.getNextScheduledAlarm();
        assertEquals(LoginActivity.class.getName(), shadowOf(restart.operation).getSavedIntent().getComponent().getClassName());
    }
}
