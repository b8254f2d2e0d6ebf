package com.bradelin.d5meta.activity.user;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.TextUtils;

import com.bradelin.d5meta.activity.NewMainActivity;
import com.common.lib.http.util.MMKVUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Store;

public class ForcedReloginTest extends AccountSteps {
    private static final String DEAD = "登录失效，请重新登录";

    @Test
    public void aRevokedSessionSendsTheUserBackToLoginOnce() {
        Store.User user = newUser("Gus");
        ActivityController<NewMainActivity> hub = hubOf(user);
        server.store.tokens.remove(MMKVUtil.getString("token"));

        // The user comes back to the hub, which reloads the user and the message state with the dead token.
        hub.pause().resume();
        next(LoginActivity.class);
        assertTrue(TextUtils.isEmpty(MMKVUtil.getString("token")));
        assertTrue(hub.get().isFinishing());
        // Both answers are handled (each shows the server's refusal) and led to one login screen, not one each.
        waitUntil(() -> toasts(DEAD) == 2);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static long toasts(String text) {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .filter(t -> text.equals(ReflectionHelpers.getField(Shadow.extract(t), "text"))).count();
    }
}
