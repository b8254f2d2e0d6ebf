/*
 * Tests the two-step registration screen opened from the login screen. The first press of the next
 * button moves from account, nickname and phone to the password step and relabels the button 注册. A
 * mismatched confirmation is refused without calling the server. A matching one creates the
 * account in the stub store, and the new user can then log in. The second test shows that a server
 * refusal and an unreachable server both appear as toasts while the screen stays open.
 */
package com.bradelin.d5meta.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.bradelin.d5meta.D5Application;
import com.bradelin.d5meta.R;
import com.common.lib.http.util.MMKVUtil;

import org.junit.Test;

import stubserver.Store;

public class RegisterTest extends AccountSteps {
    @Test
    public void registerInTwoStepsThenLogIn() {
        LoginActivity login = launch().get();
        click(login.findViewById(R.id.tv_register_button));
        RegisterActivity register = next(RegisterActivity.class);
        View root = register.getWindow().getDecorView();
        TextView next = register.findViewById(R.id.tv_next_button);

        // System.nanoTime makes the account name unlikely to clash with accounts created earlier
        // in the same store.
        String account = "r" + System.nanoTime();
        type(root, R.id.et_count_input, account);
        type(root, R.id.et_nick_name_input, "Dora");
        type(root, R.id.et_nick_phone_input, "13700001111");
        click(next);
        assertEquals("注册", next.getText().toString());

        type(root, R.id.et_password_input, "pass1234");
        type(root, R.id.et_sure_password_input, "pass1243");
        click(next);
        assertEquals("两次密码输入不一致", toast());
        // A mismatch clears only the confirmation field and sends nothing, so no account exists
        // for the name yet.
        assertEquals("", ((TextView) register.findViewById(R.id.et_sure_password_input)).getText().toString());
        assertNull(server.store.userByAccount(account));

        type(root, R.id.et_sure_password_input, "pass1234");
        click(next);
        waitUntil(register::isFinishing);
        assertEquals("注册成功", toast());
        Store.User user = server.store.userByAccount(account);
        assertEquals("Dora", user.nickName);
        assertEquals("13700001111", user.mobile);

        // Logging in through the normal flow shows that the stored account works and fills the
        // shared user model.
        loginToHub(user);
        assertEquals(String.valueOf(user.id), MMKVUtil.getString("userID"));
        assertEquals("Dora", D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue().getNickName());
    }

    /** What the server refuses, or a server that cannot be reached, is told to the user, who stays on the screen. */
    @Test
    public void aTakenAccountOrAnUnreachableServerIsToldAndTheScreenStays() throws Exception {
        Store.User taken = newUser("Eve");
        LoginActivity login = launch().get();
        click(login.findViewById(R.id.tv_register_button));
        RegisterActivity register = next(RegisterActivity.class);
        View root = register.getWindow().getDecorView();
        TextView next = register.findViewById(R.id.tv_next_button);
        type(root, R.id.et_count_input, taken.account);
        type(root, R.id.et_nick_name_input, "Eve2");
        type(root, R.id.et_nick_phone_input, "13700002222");
        click(next);
        type(root, R.id.et_password_input, "pass1234");
        type(root, R.id.et_sure_password_input, "pass1234");
        click(next);
        // The server's refusal comes back as its message in a toast.
        waitUntil(() -> "账号已存在".equals(toast()));

        // Binding to port 0 gets a free port from the system. Closing the socket at the end of the
        // block leaves a port that refuses connections, and that port becomes the app's base URL.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            MMKVUtil.putString("BASE_URL", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        // A fresh account name means a taken account cannot be the reason for this second failure.
        type(root, R.id.et_count_input, "n" + System.nanoTime());
        click(next);
        waitUntil(() -> "网络连接失败，请检查网络".equals(toast()));
        assertFalse(register.isFinishing());
    }
}
