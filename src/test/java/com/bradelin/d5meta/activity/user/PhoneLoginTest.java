/*
 * Drives a phone-number login end to end against the stub server. The test switches the login
 * pager to its second page, requests an SMS code and types the code the server stored. It then
 * accepts the privacy box and logs in, and checks the saved user id and that the server removed
 * the code once it was used.
 */
package com.bradelin.d5meta.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.activity.NewMainActivity;
import com.common.lib.http.util.MMKVUtil;

import org.junit.Test;

import stubserver.Store;

public class PhoneLoginTest extends AccountSteps {
    @Test
    public void phoneAndSmsCodeLogInToTheHub() {
        Store.User user = newUser("Carol");
        LoginActivity login = launch().get();
        click(login.findViewById(R.id.rl_mail));
        assertEquals(1, ((ViewPager) login.findViewById(R.id.viewPager)).getCurrentItem());

        View page = page(login, 1);
        TextView getCode = page.findViewById(R.id.tv_get_code);
        type(page, R.id.et_phone, user.mobile);
        click(getCode);
        // The stub store's SMS code map is keyed by "1:" plus the mobile number. This key is used
        // both to read the code to type and, at the end, to check that the code is gone.
        String key = "1:" + user.mobile;
        // Requesting a code disables the button and starts its countdown text, so the test waits
        // for the button to turn off before reading that text.
        waitUntil(() -> !getCode.isEnabled());
        assertEquals("120秒后重新获取", getCode.getText().toString());

        type(page, R.id.et_code, server.store.smsCodes.get(key));
        click(login.findViewById(R.id.cb_private));
        click(login.findViewById(R.id.tv_login_button));
        next(NewMainActivity.class);
        assertEquals(String.valueOf(user.id), MMKVUtil.getString("userID"));
        assertFalse(server.store.smsCodes.containsKey(key));
    }
}
