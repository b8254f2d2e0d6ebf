package com.bradelin.d5meta.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.bradelin.d5meta.AppHarness;
import com.bradelin.d5meta.activity.column.SpecialColumnHomeActivity;
import com.bradelin.d5meta.activity.d5group.D5GroupActivity;
import com.bradelin.d5meta.activity.find.FindPeopleActivity;
import com.bradelin.d5meta.activity.resource.ResourceActivity;
import com.bradelin.d5meta.activity.user.MineActivity;
import com.bradelin.d5meta.game.Game2048ChooseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import stubserver.Store;

public class HubTest extends AppHarness {
    @Test
    public void theSixButtonsOpenTheirScreens() {
        NewMainActivity hub = loginToHub(newUser("Hana"));
        // Each click is paired with next, which takes the next started intent and checks its
        // class, so a tap that opened the wrong screen fails right there.
        click(hub.binding.lyFindPeopleTab);
        next(FindPeopleActivity.class);
        click(hub.binding.lyResourcesTab);
        next(ResourceActivity.class);
        // The centre entry is found by its "center" tag rather than through the binding.
        click(hub.getWindow().getDecorView().findViewWithTag("center"));
        next(Game2048ChooseActivity.class);
        click(hub.binding.lyD5Circle);
        next(D5GroupActivity.class);
        click(hub.binding.lyExclusiveTab);
        next(SpecialColumnHomeActivity.class);
        click(hub.binding.lyMineTab);
        next(MineActivity.class);
    }

    @Test
    public void unreadLettersShowAsABadgeOnMine() throws IOException {
        Store.User ivy = newUser("Ivy");
        Store.User jack = newUser("Jack");
        // Jack's phone logs in and writes to Ivy twice.
        String token = post("auth/login", null, Map.of("account", jack.account, "loginType", 10, "accessToken", jack.password))
                .getAsJsonObject("result").get("token").getAsString();
        // Both messages have type 1. With two sent before Ivy's login, the badge is expected to
        // read "2".
        post("msg", token, Map.of("recUid", ivy.id, "type", 1, "content", "你好"));
        post("msg", token, Map.of("recUid", ivy.id, "type", 1, "content", "在吗"));

        NewMainActivity hub = loginToHub(ivy);
        // The unread count arrives after login, so the test waits for the badge before reading its
        // text.
        waitUntil(() -> hub.binding.unreadMsg.getVisibility() == View.VISIBLE);
        assertEquals("2", hub.binding.unreadMsg.getText().toString());
        assertEquals(View.VISIBLE, hub.binding.shopTips.getVisibility());
    }

    /** A request to the stand-in server as another user's phone sends it; the answer must be code 0. */
    private static JsonObject post(String path, String token, Map<String, Object> body) throws IOException {
        // The path is appended with no separator, so baseUrl must end in "/".
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        if (token != null) {
            http.setRequestProperty("token", token);
        }
        try (OutputStream out = http.getOutputStream()) {
            // Gson writes the Map as a JSON object, with the Integer values as JSON numbers.
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        // For an HTTP error status, getInputStream throws an IOException, which fails the test.
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject answer = new Gson().fromJson(in, JsonObject.class);
            // The whole answer is the assertion message, so a failing code shows what the server
            // said.
            assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
            return answer;
        }
    }
}
