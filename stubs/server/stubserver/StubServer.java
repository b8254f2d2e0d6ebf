/*
 * Stand-in for the d5meta backend, which cannot be had here. A small in-process HTTP server (JDK HttpServer + Gson,
 * data in memory) that answers the API the app's HttpClient calls (ApiUrl names its paths): every answer is
 * the envelope {code, desc, serverTime, result}; tokens issued at login are checked on every non-public path; uploaded
 * files are stored and served back by URL. Areas register their paths in {@link #StubServer()}.
 * Start it with {@link #start()} (a free loopback port) or run {@link #main} alone.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    /** Answer code that makes the app log out (any of -90000..-90003). */
    public static final int LOGIN_INVALID = -90001;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public interface Handler {
        Object handle(Req req);
    }

    /** A refusal: answered as {code, desc}. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String desc) {
            super(desc);
            this.code = code;
        }

        public ApiError(String desc) {
            this(1, desc);
        }
    }

    /** A result also sent under more keys of the envelope (a bean may read it under a misspelt key, e.g. reslult). */
    public static class AlsoAs {
        final Object result;
        final String[] keys;

        public AlsoAs(Object result, String... keys) {
            this.result = result;
            this.keys = keys;
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.open = open;
            this.handler = handler;
        }

        /** Path variables when the path matches, else null. "{x}" takes one segment, a last "*" takes the rest. */
        Map<String, String> match(String[] path) {
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("*") && i == parts.length - 1) {
                    vars.put("*", String.join("/", java.util.Arrays.copyOfRange(path, i, path.length)));
                    return vars;
                }
                if (i >= path.length) return null;
                if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return null;
            }
            return parts.length == path.length ? vars : null;
        }
    }

    public final Store store = new Store();
    private final Map<Class<?>, Object> areas = new java.util.concurrent.ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private String baseUrl;

    public StubServer() {
        on("POST", "file/upload", this::upload);
        new AccountArea(this);
        new CommentArea(this);
        new CollectArea(this);
        new ComplaintArea(this);
        new ActivityArea(this);
        new GirlArea(this);
        new PhotographyArea(this);
        new UserArea(this);
        new LetterArea(this);
        new GameArea(this);
        new ResourceArea(this);
        new HelpArea(this);
        new SupplementArea(this);
        new ColumnArea(this);
    }

    /** Keeps an area, so that other areas and tests find it with {@link #area}. */
    void keep(Object area) {
        areas.put(area.getClass(), area);
    }

    public <T> T area(Class<T> type) {
        T area = type.cast(areas.get(type));
        if (area == null) throw new IllegalStateException(type.getSimpleName() + " is not registered");
        return area;
    }

    /** Registers a path that needs a valid token. */
    public void on(String method, String pattern, Handler handler) {
        add(new Route(method, pattern, false, handler));
    }

    /** Registers a public path (no token needed). */
    public void open(String method, String pattern, Handler handler) {
        add(new Route(method, pattern, true, handler));
    }

    /** Fixed paths go first, so user/page is not taken for user/{id}. */
    private void add(Route route) {
        boolean fixed = java.util.Arrays.stream(route.parts).noneMatch(p -> p.startsWith("{") || p.equals("*"));
        routes.add(fixed ? 0 : routes.size(), route);
    }

    public static StubServer start() throws IOException {
        return new StubServer().listen(0);
    }

    public StubServer listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return this;
    }

    /** The base URL the app's BASE_URL setting points at, ending with "/". */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer().listen(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stand-in server at " + server.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if (path.startsWith("files/") && ex.getRequestMethod().equals("GET")) {
                Store.Upload file = store.files.get(path.substring("files/".length()));
                if (file == null) {
                    reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    reply(ex, 200, file.type, file.data);
                }
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            JsonObject out = new JsonObject();
            try {
                Object result = dispatch(ex, path, body);
                out.addProperty("code", 0);
                out.addProperty("desc", "ok");
                out.addProperty("serverTime", System.currentTimeMillis());
                JsonElement json = GSON.toJsonTree(result instanceof AlsoAs ? ((AlsoAs) result).result : result);
                out.add("result", json);
                if (result instanceof AlsoAs) for (String key : ((AlsoAs) result).keys) out.add(key, json);
            } catch (ApiError e) {
                out.addProperty("code", e.code);
                out.addProperty("desc", e.getMessage());
                out.addProperty("serverTime", System.currentTimeMillis());
                out.add("result", null);
            }
            reply(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object dispatch(HttpExchange ex, String path, byte[] body) {
        String[] segs = path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(ex.getRequestMethod())) continue;
            Map<String, String> vars = route.match(segs);
            if (vars == null) continue;
            Req req = new Req(this, vars);
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                req.files.addAll(Multipart.parse(type, body));
            } else if (body.length > 0) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) req.params.add(e.getKey(), e.getValue());
                } else if (json.isJsonArray()) {
                    req.array = json.getAsJsonArray();
                }
            }
            String token = ex.getRequestHeaders().getFirst("token");
            req.uid = store.userOfToken(token);
            if (!route.open && req.uid == null) throw new ApiError(LOGIN_INVALID, "登录失效，请重新登录");
            return route.handler.handle(req);
        }
        throw new ApiError(404, "no such path: " + path);
    }

    private Object upload(Req req) {
        if (req.files.isEmpty()) throw new ApiError("没有文件");
        List<String> urls = new ArrayList<>();
        for (Store.Upload file : req.files) urls.add(baseUrl + "files/" + store.keep(file));
        return urls;
    }

    private static void parseQuery(String query, JsonObject into) {
        if (query == null) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    /** Builds a JSON array from items, for list answers. */
    public static JsonArray array(Iterable<?> items) {
        return GSON.toJsonTree(items).getAsJsonArray();
    }
}
