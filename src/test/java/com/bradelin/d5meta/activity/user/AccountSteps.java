package com.bradelin.d5meta.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bradelin.d5meta.AppHarness;
import com.bradelin.d5meta.D5Application;
import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.NewMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

/** Steps the account tests share: the login screen's two pages, and a login that keeps the hub's lifecycle. */
public abstract class AccountSteps extends AppHarness {

    /** The launcher screen, as the app starts. */
    public static ActivityController<LoginActivity> launch() {
        return Robolectric.buildActivity(LoginActivity.class).setup();
    }

    /** The page of the login pager: 0 account and password, 1 phone and SMS code. */
    public static View page(LoginActivity login, int position) {
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == (position == 0 ? 2 : 1)) {
                return f.requireView();
            }
        }
        throw new AssertionError("no login page " + position);
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Logs in with account and password and waits for the hub with the user loaded. The finished login screen is
     * destroyed, as the system does once the hub shows (it leaves the app's ActivityStack then).
     */
    public static ActivityController<NewMainActivity> hubOf(Store.User user) {
        ActivityController<LoginActivity> login = launch();
        type(page(login.get(), 0), R.id.et_count, user.account);
        type(page(login.get(), 0), R.id.et_password_input, user.password);
        click(login.get().findViewById(R.id.cb_private));
        click(login.get().findViewById(R.id.tv_login_button));
        ActivityController<NewMainActivity> hub = started(NewMainActivity.class);
        waitUntil(login.get()::isFinishing);
        login.pause().stop().destroy();
        waitUntil(() -> D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue() != null);
        return hub;
    }

    /** Like next(Class), but hands back the screen's controller, so a test can move it through its lifecycle. */
    public static <T extends Activity> ActivityController<T> started(Class<T> expected) {
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent[0]).setup();
    }

    /** Taps the row that shows text. */
    public static void clickText(Activity activity, String text) {
        TextView view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        click(view);
    }
}
