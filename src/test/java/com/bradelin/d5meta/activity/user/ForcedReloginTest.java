package com.bradelin.d5meta.activity.user;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.TextUtils;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.NewMainActivity;
import com.bradelin.d5meta.activity.resource.ResourceActivity;
import com.common.lib.http.util.MMKVUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Store;

public class ForcedReloginTest extends AccountSteps {
    private static final String DEAD = "登录已失效，请重新登录";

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
        // The user is told; two refusals a few ms apart may toast twice, as the toast helper drops a repeat only after
        // the first has reached the main thread. Both answers led to one login screen, not one each.
        waitUntil(() -> toasts(DEAD) >= 1);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void listsRefusedForAnEndedSessionReachNoListener() {
        Store.User user = newUser("Ida");
        ActivityController<NewMainActivity> hub = hubOf(user);
        server.store.tokens.remove(MMKVUtil.getString("token"));

        // Each tab of 资源 asks resource/list; the refusals must not reach the list, which would read a null result.
        click(hub.get().findViewById(R.id.ly_resources_tab));
        ResourceActivity resources = next(ResourceActivity.class);
        next(LoginActivity.class);
        long late = System.nanoTime() + 1_000_000_000L;
        waitUntil(() -> System.nanoTime() > late);
        assertTrue(resources.isFinishing());
        assertTrue(TextUtils.isEmpty(MMKVUtil.getString("token")));
    }

    private static long toasts(String text) {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .filter(t -> text.equals(ReflectionHelpers.getField(Shadow.extract(t), "text"))).count();
    }
}
