/* Part of the stand-in server (see StubServer): SMS codes, login, registration, password reset, logout, user details,
 * message state, the latest app version and the dictionary lists (from dict.json beside this file). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class AccountArea {
    private final Store store;
    private final Random random = new Random();
    private final JsonObject dict;
    /** The newest app version that operators published. */
    public final Map<String, Object> latestApp = new LinkedHashMap<>();

    AccountArea(StubServer server) {
        server.keep(this);
        store = server.store;
        dict = JsonParser.parseReader(new InputStreamReader(AccountArea.class.getResourceAsStream("dict.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        latestApp.put("version", "1.1.2");
        latestApp.put("content", "");
        latestApp.put("url", "");
        server.open("POST", "push/verifyCode", this::verifyCode);
        server.open("POST", "auth/login", this::login);
        server.open("POST", "auth/registry", this::register);
        server.open("PUT", "user/updatePwd", this::resetPassword);
        server.open("GET", "v1/app/latest", req -> latestApp);
        server.open("GET", "dict/list/parent/ids/{ids}", this::dictChildren);
        server.open("GET", "dict/list/parent/{key}", req -> dictList(req.vars.get("key")));
        server.on("POST", "auth/logout", this::logout);
        server.on("GET", "user/{id}", this::userDetail);
        server.on("GET", "msg/msgSta", this::msgState);
    }

    /** The account area of a server (tests set latestApp through it). */
    public static AccountArea of(StubServer server) {
        return server.area(AccountArea.class);
    }

    /** Issues a code for the phone; the phone gets it as a log line of the server. */
    private Object verifyCode(Req req) {
        String phone = req.str("account");
        if (phone.isEmpty()) throw new StubServer.ApiError("请输入手机号码");
        String code = String.format("%06d", random.nextInt(1000000));
        store.smsCodes.put(req.str("messageType") + ":" + phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return null;
    }

    private void checkCode(String messageType, String phone, String code) {
        String kept = store.smsCodes.get(messageType + ":" + phone);
        if (kept == null || !kept.equals(code)) throw new StubServer.ApiError("验证码错误");
        store.smsCodes.remove(messageType + ":" + phone);
    }

    private Object login(Req req) {
        String account = req.str("account");
        Store.User user;
        if (req.num("loginType", 10) == 1) {
            checkCode("1", account, req.str("verifyCode"));
            user = store.userByAccount(account);
            if (user == null) user = store.addUser(account, "", account, account);
        } else {
            user = store.userByAccount(account);
            if (user == null || !user.password.equals(req.str("accessToken"))) throw new StubServer.ApiError("账号或密码错误");
        }
        String token = UUID.randomUUID().toString();
        store.tokens.put(token, user.id);
        JsonObject result = StubServer.GSON.toJsonTree(store.view(user, user.id)).getAsJsonObject();
        result.addProperty("token", token);
        result.addProperty("userId", user.id);
        return result;
    }

    private Object register(Req req) {
        String account = req.str("account");
        if (account.isEmpty() || req.str("accessToken").isEmpty()) throw new StubServer.ApiError("请输入账号和密码");
        if (store.userByAccount(account) != null) throw new StubServer.ApiError("账号已存在");
        JsonElement extra = req.params.get("extra");
        String mobile = extra != null && extra.isJsonObject() && extra.getAsJsonObject().has("mobile")
                ? extra.getAsJsonObject().get("mobile").getAsString() : "";
        store.addUser(account, req.str("accessToken"), req.str("nickName"), mobile);
        return null;
    }

    private Object resetPassword(Req req) {
        String phone = req.str("account");
        checkCode("2", phone, req.str("verifyCode"));
        Store.User user = store.userByAccount(phone);
        if (user == null) throw new StubServer.ApiError("该手机号未注册");
        user.password = req.str("accessToken");
        return null;
    }

    private Object logout(Req req) {
        store.tokens.values().removeIf(uid -> uid.equals(req.uid));
        return null;
    }

    private Object userDetail(Req req) {
        Store.User user = store.users.get(Integer.parseInt(req.vars.get("id")));
        if (user == null) throw new StubServer.ApiError("用户不存在");
        return store.view(user, req.uid);
    }

    private Object msgState(Req req) {
        Map<String, Object> state = Store.config();
        state.put("unreadMsgTotal", store.unread.applyAsInt(req.user().id));
        return state;
    }

    /** The entries of one dictionary key; every entry has id, label, value, level and parentId. */
    public JsonArray dictList(String key) {
        JsonElement list = dict.get(key);
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    private Object dictChildren(Req req) {
        JsonArray out = new JsonArray();
        for (String id : req.vars.get("ids").split(",")) {
            for (JsonElement e : dictList("children")) {
                if (e.getAsJsonObject().get("parentId").getAsString().equals(id.trim())) out.add(e);
            }
        }
        return out;
    }
}
