/*
 * A WebView that exposes one bridge object to the page, dispatches the page's calls by reflection
 * to registered native objects, and also calls page-side handlers and routes their answers back.
 * Page calls arrive at Bridge.call, which resolves namespace and method, then either returns the
 * result JSON at once or passes a PageCompletion that later evaluates the page's callback.
 * Native-to-page calls go through callHandler, which keeps an OnReturnValue under a rising call id
 * until Bridge.returnValue delivers the answer on the main thread. All script evaluation goes
 * through evaluate, which keeps it on the main thread.
 */
package com.caltevan.base.web.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.caltevan.base.util.log.LogF;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView with a JS bridge. The page calls native objects through the "_dsbridge" interface:
 * call("namespace.method", {"data": arg, "_dscbstub": callbackName}). A method taking
 * (Object, CompletionHandler) answers later by calling the page's callbackName with
 * {"code":0,"data":value}; a method taking (Object) answers at once with the same JSON.
 * Native code calls page handlers with callHandler; the page answers through returnValue.
 */
public class DWebView extends WebView {

    private static final String TAG = "DWebView";
    private static final String BRIDGE_NAME = "_dsbridge";

    /**
     * One object per namespace; registering again under the same namespace replaces the earlier
     * object.
     */
    private final Map<String, Object> javaScriptObjects = new HashMap<>();
    /**
     * Pending answers to callHandler keyed by call id; an entry is removed once the page reports
     * completion.
     */
    private final Map<Integer, OnReturnValue<?>> returnHandlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    /**
     * Incremented before use, so the first call id is 1.
     */
    private int callId = 0;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        // Installed from every constructor, so each instance exposes the bridge before any page
        // loads.
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /**
     * Registers the object whose methods the page may call under namespace (empty for none).
     */
    public void addJavascriptObject(Object object, String namespace) {
        if (object == null) return;
        // A null namespace is stored under the empty key, the key Bridge.call uses for a method
        // name without a dot.
        javaScriptObjects.put(namespace == null ? "" : namespace, object);
    }

    /**
     * Calls the page's handler with the arguments; its answer goes to handler.
     */
    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        // Calls without a handler still take an id, so the page sees a fresh callbackId each time.
        int id = ++callId;
        if (handler != null) {
            returnHandlers.put(id, handler);
        }
        Map<String, Object> message = new HashMap<>(3);
        message.put("method", method);
        message.put("callbackId", id);
        // data is serialised on its own, so the page receives it as a JSON string nested in the
        // message: args {1, "a"} arrive as the string [1,"a"], and null args as [].
        message.put("data", gson.toJson(args == null ? new Object[0] : args));
        evaluate("window._handleMessageFromNative(" + gson.toJson(message) + ")");
    }

    private void evaluate(String script) {
        // WebView methods must run on the main thread, so calls from other threads are posted
        // there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    /**
     * data is left out when null: result(0, null) gives {"code":0}, while result(0, "x") also
     * carries data "x".
     */
    private String result(int code, Object data) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("code", code);
        if (data != null) {
            map.put("data", data);
        }
        return gson.toJson(map);
    }

    private final class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argStr) {
            String namespace = "";
            String name = methodName == null ? "" : methodName;
            // The last dot splits namespace from method: "a.b.c" gives namespace "a.b" and method
            // "c"; a name without a dot uses namespace "".
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                namespace = name.substring(0, dot);
                name = name.substring(dot + 1);
            }
            Object target = javaScriptObjects.get(namespace);
            if (target == null) {
                LogF.e(TAG, "no object for namespace: " + namespace);
                return result(-1, null);
            }
            Object data = null;
            String callback = null;
            try {
                // Malformed argument JSON is only logged; the call goes on with null data and no
                // callback, so it takes the synchronous path.
                JSONObject args = new JSONObject(argStr == null ? "{}" : argStr);
                data = args.opt("data");
                if (args.has("_dscbstub")) {
                    callback = args.getString("_dscbstub");
                }
            } catch (Exception e) {
                LogF.e(TAG, "bad arguments for " + methodName + ": " + argStr);
            }
            try {
                // A _dscbstub key selects the asynchronous signature; the immediate reply is only
                // code 0, and the value comes later through PageCompletion.
                if (callback != null) {
                    Method method = target.getClass().getMethod(name, Object.class, CompletionHandler.class);
                    method.invoke(target, data, new PageCompletion(callback));
                    return result(0, null);
                }
                // getMethod finds only public methods, so a target method must be public and take
                // exactly one Object.
                Method method = target.getClass().getMethod(name, Object.class);
                // The method's return value becomes data; a void method gives null, so the reply
                // carries only code 0.
                return result(0, method.invoke(target, data));
            } catch (NoSuchMethodException e) {
                LogF.e(TAG, "no method " + methodName);
                return result(-1, null);
            } catch (Exception e) {
                LogF.e(TAG, "call " + methodName + " failed: " + e);
                return result(-1, null);
            }
        }

        @JavascriptInterface
        @SuppressWarnings("unchecked")
        public void returnValue(String argStr) {
            try {
                JSONObject args = new JSONObject(argStr);
                int id = args.getInt("id");
                // complete defaults to true; false keeps the handler registered so the page can
                // send more values for the same id.
                boolean complete = args.optBoolean("complete", true);
                Object data = args.opt("data");
                OnReturnValue<Object> handler = (OnReturnValue<Object>) (complete ? returnHandlers.remove(id) : returnHandlers.get(id));
                if (handler != null) {
                    // JSON null becomes Java null before the handler sees it, and the handler runs
                    // on the main thread.
                    Object value = data == JSONObject.NULL ? null : data;
                    mainHandler.post(() -> handler.onValue(value));
                }
            } catch (Exception e) {
                // An answer without an id or with unreadable JSON is logged and dropped.
                LogF.e(TAG, "bad return value: " + argStr);
            }
        }
    }

    /**
     * Answers one asynchronous page call; complete ends it, setProgressData may answer first.
     */
    private final class PageCompletion implements CompletionHandler<Object> {
        private final String callback;

        PageCompletion(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            answer(retValue, true);
        }

        @Override
        public void complete() {
            answer(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            answer(value, false);
        }

        private void answer(Object value, boolean end) {
            // Example: callback "cb", value 5 and end set evaluate cb with code 0 and data 5, then
            // delete window.cb; progress answers skip the delete so the page function stays for
            // later calls.
            String script = callback + "(" + result(0, value) + ");";
            if (end) {
                script += "delete window." + callback + ";";
            }
            evaluate(script);
        }
    }
}
