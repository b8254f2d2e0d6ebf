/*
 * Stand-in for wendu.dsbridge.DWebView (DSBridge-Android JS bridge).
 * Why: the library is not served by the registry reachable here. Own small bridge with the calls the
 * project makes (h5.D5H5JsbrjeActivity, h5.jsapi.JsApi):
 * - addJavascriptObject(object, namespace) registers an object; its public methods annotated with
 *   @JavascriptInterface that take (Object arg) [synchronous, the return value goes back] or
 *   (Object arg, CompletionHandler handler) [asynchronous] become callable from the page as
 *   "method" (namespace null or empty) or "namespace.method".
 * - One Java object is added with addJavascriptInterface as "_dsbridge"; its call(method, argsJson)
 *   finds the method by reflection. argsJson is {"data": arg, "cb": callbackId?}; a JSON object
 *   argument arrives as org.json.JSONObject, an array as JSONArray, others as String/Number/Boolean.
 *   The answer is {"code":0,"data":value} or {"code":-1,"message":...}.
 * - A small script is injected when a page starts and finishes loading; it defines
 *   window.dsBridge.call(method, arg, callback): without a callback it returns the synchronous
 *   result; with one, results from the CompletionHandler are passed to the callback (through
 *   evaluateJavascript on the UI thread).
 */
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DWebView extends WebView {

    private static final String TAG = "DWebView";
    private static final String BRIDGE_NAME = "_dsbridge";

    private static final String SHIM = "(function(){"
            + "if(window.dsBridge&&window.dsBridge.__dwv)return;"
            + "var cbs={},seq=0;"
            + "window.__dsbDeliver=function(id,json,done){"
            + "var f=cbs[id];if(!f)return;if(done)delete cbs[id];"
            + "var r=JSON.parse(json);if(r.code===0)f(r.data);};"
            + "window.dsBridge={__dwv:true,call:function(method,arg,cb){"
            + "if(typeof arg==='function'){cb=arg;arg=null;}"
            + "var args={data:arg===undefined?null:arg};"
            + "if(typeof cb==='function'){var id='cb'+(++seq);cbs[id]=cb;args.cb=id;}"
            + "var r=JSON.parse(" + BRIDGE_NAME + ".call(method,JSON.stringify(args)));"
            + "if(r.code!==0){if(args.cb)delete cbs[args.cb];console.error('dsBridge: '+r.message);return;}"
            + "return r.data;}};"
            + "})();";

    private final Map<String, Object> objects = new ConcurrentHashMap<>();

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public DWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                view.evaluateJavascript(SHIM, null);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.evaluateJavascript(SHIM, null);
            }
        });
    }

    /** Makes the object's @JavascriptInterface methods callable from the page under the namespace. */
    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    /** The object the page reaches as window._dsbridge. */
    public final class Bridge {

        @JavascriptInterface
        public String call(String fullName, String argsJson) {
            try {
                int dot = fullName.lastIndexOf('.');
                String namespace = dot < 0 ? "" : fullName.substring(0, dot);
                String name = fullName.substring(dot + 1);
                Object target = objects.get(namespace);
                if (target == null) {
                    return error("no object registered for namespace \"" + namespace + "\"");
                }
                JSONObject args = argsJson == null ? new JSONObject() : new JSONObject(argsJson);
                Object arg = args.opt("data");
                if (arg == JSONObject.NULL) {
                    arg = null;
                }
                String callbackId = args.optString("cb", null);

                Method async = findMethod(target, name, true);
                Method sync = findMethod(target, name, false);
                if (callbackId != null && async != null) {
                    async.invoke(target, arg, new JsCallback<>(callbackId));
                    return result(null);
                }
                if (sync != null) {
                    Object value = sync.invoke(target, arg);
                    if (callbackId != null) {
                        new JsCallback<>(callbackId).complete(value);
                    }
                    return result(value);
                }
                if (async != null) {
                    // Called without a callback: run it, its results have nowhere to go.
                    async.invoke(target, arg, new JsCallback<>(null));
                    return result(null);
                }
                return error("no @JavascriptInterface method \"" + fullName + "\"");
            } catch (InvocationTargetException e) {
                Log.e(TAG, "call " + fullName, e.getCause());
                return error(String.valueOf(e.getCause()));
            } catch (Exception e) {
                Log.e(TAG, "call " + fullName, e);
                return error(String.valueOf(e));
            }
        }
    }

    private static Method findMethod(Object target, String name, boolean async) {
        Class<?>[] params = async
                ? new Class<?>[]{Object.class, CompletionHandler.class}
                : new Class<?>[]{Object.class};
        try {
            Method method = target.getClass().getMethod(name, params);
            if (!method.isAnnotationPresent(JavascriptInterface.class)) {
                return null;
            }
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static String result(Object value) throws JSONException {
        JSONObject answer = new JSONObject();
        answer.put("code", 0);
        Object wrapped = JSONObject.wrap(value);
        answer.put("data", wrapped == null ? JSONObject.NULL : wrapped);
        return answer.toString();
    }

    private static String error(String message) {
        try {
            return new JSONObject().put("code", -1).put("message", message).toString();
        } catch (JSONException e) {
            return "{\"code\":-1}";
        }
    }

    private final class JsCallback<T> implements CompletionHandler<T> {
        private final String callbackId;

        JsCallback(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public void complete(T retValue) {
            deliver(retValue, true);
        }

        @Override
        public void complete() {
            deliver(null, true);
        }

        @Override
        public void setProgressData(T value) {
            deliver(value, false);
        }

        private void deliver(Object value, boolean done) {
            if (callbackId == null) {
                return;
            }
            final String script;
            try {
                script = "window.__dsbDeliver&&window.__dsbDeliver(" + JSONObject.quote(callbackId) + ","
                        + JSONObject.quote(result(value)) + "," + done + ");";
            } catch (JSONException e) {
                Log.e(TAG, "result of " + callbackId, e);
                return;
            }
            post(() -> evaluateJavascript(script, null));
        }
    }
}
