/*
 * Resets a user's password by phone code and then logs in with the new one. The test asks for a
 * code and waits until the stub server has stored it for the phone. It then reads that code back
 * and fills in the code and the new password twice. After the screen closes, the server must hold
 * the new password and a login with it must open the hub.
 */
package com.bradelin.d5meta.activity.user;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.bradelin.d5meta.R;
import com.common.lib.http.util.MMKVUtil;

import org.junit.Test;

import stubserver.Store;

public class ForgetPasswordTest extends AccountSteps {
    @Test
    public void resetByPhoneCodeThenTheNewPasswordLogsIn() {
        Store.User user = newUser("Eve");
        LoginActivity login = launch().get();
        click(login.findViewById(R.id.tv_forget_password));
        ForgetPasswordActivity forget = next(ForgetPasswordActivity.class);
        View root = forget.getWindow().getDecorView();

        type(root, R.id.et_phone, user.mobile);
        click(forget.findViewById(R.id.tv_get_code));
        // The stub server keeps each sent code under a key made of "2:" and the phone number; the
        // test rebuilds that key to read the code it just sent.
        String key = "2:" + user.mobile;
        // The code request is answered asynchronously, so the test waits until the code exists
        // before typing it.
        waitUntil(() -> server.store.smsCodes.containsKey(key));

        type(root, R.id.et_code, server.store.smsCodes.get(key));
        type(root, R.id.et_password_input, "fresh987");
        type(root, R.id.et_sure_password_input, "fresh987");
        click(forget.findViewById(R.id.tv_next_button));
        waitUntil(forget::isFinishing);
        assertEquals("密码重置成功", toast());
        // The user record is shared with the stub server, so the reset shows up directly in
        // user.password.
        assertEquals("fresh987", user.password);

        // loginToHub uses the user's current password, so this login only passes with the new one.
        loginToHub(user);
        assertEquals(String.valueOf(user.id), MMKVUtil.getString("userID"));
    }
}
