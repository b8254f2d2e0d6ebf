package com.bradelin.d5meta.activity.user;

import static org.junit.Assert.assertEquals;

import com.bradelin.d5meta.AppHarness;
import com.bradelin.d5meta.activity.NewMainActivity;
import com.common.lib.http.util.MMKVUtil;

import org.junit.Test;

import stubserver.Store;

public class LoginTest extends AppHarness {
    @Test
    public void accountLoginOpensTheHubAndLoadsTheUser() {
        Store.User user = newUser("Alice");
        NewMainActivity hub = loginToHub(user);
        assertEquals(String.valueOf(user.id), MMKVUtil.getString("userID"));
        assertEquals("Alice", com.bradelin.d5meta.D5Application.getInstance().getUserInfoViweModel().getUserInfo().getValue().getNickName());
    }
}
