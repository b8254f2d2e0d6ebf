/* Part of the stand-in server (see StubServer): one request, its parameters from the query and the JSON body. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Req {
    public final StubServer server;
    public final Map<String, String> vars;
    public final JsonObject params = new JsonObject();
    public final List<Store.Upload> files = new ArrayList<>();
    /** A raw JSON array body (postList), else null. */
    public JsonArray array;
    /** The user of the request's token, or null. */
    public Integer uid;

    Req(StubServer server, Map<String, String> vars) {
        this.server = server;
        this.vars = vars;
    }

    public String str(String key) {
        JsonElement e = params.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public int num(String key, int def) {
        String s = str(key).trim();
        if (s.isEmpty()) return def;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double dbl(String key) {
        String s = str(key).trim();
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /** The current user, or a login-invalid refusal. */
    public Store.User user() {
        Store.User u = uid == null ? null : server.store.users.get(uid);
        if (u == null) throw new StubServer.ApiError(StubServer.LOGIN_INVALID, "登录失效，请重新登录");
        return u;
    }

    /** One page of a list: pageNo is 1-based, pageSize defaults to 20. */
    public <T> List<T> page(List<T> all) {
        int size = num("pageSize", 20), no = Math.max(1, num("pageNo", 1));
        int from = Math.min(all.size(), (no - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
