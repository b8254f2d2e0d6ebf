/*
 * Logs in with account and password from the login screen. The first test checks that a login
 * opens the hub, stores the user id and loads the nickname into the application's user info. The
 * second checks the refusals the form makes before anything is sent: the agreement box unchecked,
 * then an empty password, then an empty account. Each refusal is seen as a toast, and the final
 * good login must leave the user with exactly one session on the server.
 */
package com.bradelin.d5meta.activity.user;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.NewMainActivity;
import com.common.lib.http.util.MMKVUtil;

import org.junit.Test;

import stubserver.Store;

public class LoginTest extends AccountSteps {
    @Test
    public void accountLoginOpensTheHubAndLoadsTheUser() {
        Store.User user = newUser("Alice");
        NewMainActivity hub = loginToHub(user);
        assertEquals(String.valueOf(user.id), MMKVUtil.getString("userID"));
        // The nickname comes from the user info that the application's view model loaded after the
        // login.
        assertEquals("Alice", com.bradelin.d5meta.D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue().getNickName());
    }

    @Test
    public void uncheckedAgreementAndEmptyFieldsAreRefusedWithoutSending() {
        Store.User user = newUser("Bob");
        LoginActivity login = launch().get();
        // Page 0 of the login screen holds the account and password fields.
        View page = page(login, 0);
        View loginButton = login.findViewById(R.id.tv_login_button);
        type(page, R.id.et_count, user.account);
        type(page, R.id.et_password_input, user.password);
        click(loginButton);
        // The first tap has both fields filled, so the only thing that can refuse it is the
        // unchecked agreement box.
        assertEquals(login.getString(R.string.please_agree_private), toast());

        // Clicking cb_private ticks the agreement box, so the later taps are refused only because
        // of the empty fields.
        click(login.findViewById(R.id.cb_private));
        type(page, R.id.et_password_input, "");
        click(loginButton);
        assertEquals("请输入密码", toast());

        type(page, R.id.et_count, "");
        type(page, R.id.et_password_input, user.password);
        click(loginButton);
        assertEquals("请输入账号", toast());

        // None of the refused taps reached the server: the login that passes holds the user's only session.
        type(page, R.id.et_count, user.account);
        click(loginButton);
        next(NewMainActivity.class);
        // The server's token table maps each token to a user id; exactly one entry for this user
        // shows that only the last tap made a login request.
        assertEquals(1, server.store.tokens.values().stream().filter(id -> id == user.id).count());
    }
}
