package com.common.lib.http;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.lib.config.ServerConfig;
import com.common.lib.http.bean.BaseResultBean;
import com.common.lib.http.util.MMKVUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's HTTP access (OkHttp + Gson). Every call returns at once; the request runs on a worker
 * thread and its listener is called on the main thread.
 * <ul>
 * <li>url: absolute, or relative to MMKV "BASE_URL" when set, else ServerConfig.SERVER_URL.</li>
 * <li>get/delete send params as the query string; post/put as a JSON object body; postList sends
 * a JSON array as given; upLoadFile a multipart form with one "file" part per path, in order.</li>
 * <li>The stored MMKV "token" goes in the "token" request header.</li>
 * <li>The body is parsed into the listener's entityClass. onSucceed gets it whatever its code,
 * except a logout code (-90000 to -90003), which the app's interceptor has already acted on: that
 * answer reaches no listener. No connection, a non-2xx status or an unreadable body go to
 * onFailed.</li>
 * </ul>
 */
public final class HttpClient {

    public static Context mContext;

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    /**
     * Failure code put in the result handed to onFailed; never sent by the server.
     */
    private static final int CODE_REQUEST_FAILED = -1;

    private static OkHttpClient client;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "HttpClient");
        // Pending requests must not keep the process alive.
        thread.setDaemon(true);
        return thread;
    });

    private HttpClient() {
    }

    /**
     * Builds the OkHttp client; the interceptor sees every response before it is parsed.
     */
    public static void init(Application app, Interceptor interceptor) {
        mContext = app;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        client = builder.build();
    }

    public static <T> void get(String url, SimpleHttpListener<T> listener) {
        get(url, null, listener);
    }

    public static <T> void get(String url, Map<String, Object> params, SimpleHttpListener<T> listener) {
        enqueue(() -> newRequest(withQuery(url, params)).get().build(), listener);
    }

    public static <T> void delete(String url, Map<String, Object> params, SimpleHttpListener<T> listener) {
        enqueue(() -> newRequest(withQuery(url, params)).delete().build(), listener);
    }

    public static <T> void post(String url, SimpleHttpListener<T> listener) {
        post(url, null, listener);
    }

    public static <T> void post(String url, Map<String, Object> params, SimpleHttpListener<T> listener) {
        enqueue(() -> newRequest(HttpUrl.get(fullUrl(url))).post(jsonBody(params)).build(), listener);
    }

    public static <T> void put(String url, Map<String, Object> params, SimpleHttpListener<T> listener) {
        enqueue(() -> newRequest(HttpUrl.get(fullUrl(url))).put(jsonBody(params)).build(), listener);
    }

    /**
     * Posts json (a JSON array such as "[{...},{...}]") as the body, unchanged.
     */
    public static <T> void postList(String url, String json, SimpleHttpListener<T> listener) {
        enqueue(() -> newRequest(HttpUrl.get(fullUrl(url)))
                .post(RequestBody.create(JSON, json == null ? "[]" : json)).build(), listener);
    }

    /**
     * Uploads the local files as one multipart form, each as a part named "file".
     */
    public static <T> void upLoadFile(String url, List<String> filePaths, SimpleHttpListener<T> listener) {
        if (filePaths == null || filePaths.isEmpty()) {
            // A multipart form needs at least one part.
            fail(listener, entityClassOf(listener), "没有要上传的文件");
            return;
        }
        enqueue(() -> {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String path : filePaths) {
                File file = new File(path);
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                body.addFormDataPart("file", asciiName(file.getName()), RequestBody.create(mediaType, file));
            }
            return newRequest(HttpUrl.get(fullUrl(url))).post(body.build()).build();
        }, listener);
    }

    /**
     * Joins a relative path to the base address, e.g. "auth/login" with
     * "http://127.0.0.1:8080/" gives "http://127.0.0.1:8080/auth/login".
     */
    private static String fullUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = MMKVUtil.getString("BASE_URL");
        if (TextUtils.isEmpty(base)) {
            base = ServerConfig.SERVER_URL;
        }
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        return base + (url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * OkHttp 3 accepts only ASCII in part headers, so other names are sent URL-encoded, e.g.
     * "图.jpg" as "%E5%9B%BE.jpg".
     */
    private static String asciiName(String name) {
        for (int i = 0; i < name.length(); i++) {
            if (name.charAt(i) > '\u007e' || name.charAt(i) < ' ') {
                try {
                    return URLEncoder.encode(name, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    return "file";
                }
            }
        }
        return name;
    }

    private static HttpUrl withQuery(String url, Map<String, Object> params) {
        HttpUrl.Builder builder = HttpUrl.get(fullUrl(url)).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // A null value is left out rather than sent as "null".
                if (entry.getValue() != null) {
                    builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return builder.build();
    }

    private static RequestBody jsonBody(Map<String, Object> params) {
        return RequestBody.create(JSON, params == null ? "{}" : GSON.toJson(params));
    }

    private static Request.Builder newRequest(HttpUrl url) {
        Request.Builder builder = new Request.Builder().url(url);
        String token = MMKVUtil.getString("token");
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        return builder;
    }

    /**
     * Builds the request on the worker thread too, so a malformed base address also ends in
     * onFailed.
     */
    private interface RequestFactory {
        Request build();
    }

    private static <T> void enqueue(RequestFactory factory, SimpleHttpListener<T> listener) {
        EXECUTOR.execute(() -> {
            Class<T> entityClass = entityClassOf(listener);
            Request request;
            try {
                request = factory.build();
            } catch (IllegalArgumentException e) {
                fail(listener, entityClass, "服务器地址无效");
                return;
            }
            T result;
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                String text = body == null ? "" : body.string();
                if (!response.isSuccessful()) {
                    fail(listener, entityClass, failureText(text, "服务器错误(" + response.code() + ")"));
                    return;
                }
                result = GSON.fromJson(text, entityClass);
                if (result == null) {
                    fail(listener, entityClass, "服务器返回数据为空");
                    return;
                }
            } catch (FileNotFoundException e) {
                fail(listener, entityClass, "文件读取失败");
                return;
            } catch (IOException e) {
                fail(listener, entityClass, "网络连接失败，请检查网络");
                return;
            } catch (RuntimeException e) {
                // Unparsable JSON, or an exception thrown by the interceptor.
                fail(listener, entityClass, "数据解析失败");
                return;
            }
            if (result instanceof BaseResultBean && isLogoutCode(((BaseResultBean) result).getCode())) {
                return;
            }
            T finalResult = result;
            new Handler(Looper.getMainLooper()).post(() -> listener.onSucceed(finalResult));
        });
    }

    private static boolean isLogoutCode(int code) {
        return code <= -90000 && code >= -90003;
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> entityClassOf(SimpleHttpListener<T> listener) {
        return listener.entityClass != null ? listener.entityClass : (Class<T>) BaseResultBean.class;
    }

    /**
     * A non-2xx body that still carries a desc keeps it; otherwise the fallback text is used.
     */
    private static String failureText(String text, String fallback) {
        try {
            BaseResultBean bean = GSON.fromJson(text, BaseResultBean.class);
            if (bean != null && !TextUtils.isEmpty(bean.getDesc())) {
                return bean.getDesc();
            }
        } catch (RuntimeException ignored) {
            // Not JSON: the fallback text tells the status.
        }
        return fallback;
    }

    private static <T> void fail(SimpleHttpListener<T> listener, Class<T> entityClass, String desc) {
        T result = failureResult(entityClass, desc);
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailed(result));
    }

    /**
     * An empty instance of the listener's type with code -1 and the failure text as desc; null if
     * the type is not a BaseResultBean or cannot be built.
     */
    private static <T> T failureResult(Class<T> entityClass, String desc) {
        if (!BaseResultBean.class.isAssignableFrom(entityClass)) {
            return null;
        }
        try {
            T result = GSON.fromJson("{}", entityClass);
            BaseResultBean bean = (BaseResultBean) result;
            bean.setCode(CODE_REQUEST_FAILED);
            bean.setDesc(desc);
            return result;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
