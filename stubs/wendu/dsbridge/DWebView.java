// Stand-in for DSBridge's DWebView (wendu.dsbridge.DWebView): a WebView that registers the app's JavaScript
// objects by namespace and lets the page call their @JavascriptInterface methods, answering each call
// as the method asks: at once with its return value, or later through a CompletionHandler.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    /** Name under which the page reaches the bridge: {@code _dsbridge.call("namespace.method", args)}. */
    static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        setUpBridge();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpBridge();
    }

    private void setUpBridge() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** Registers an object whose @JavascriptInterface methods the page may call as "namespace.method". */
    public void addJavascriptObject(Object object, String namespace) {
        if (object == null) {
            return;
        }
        synchronized (javascriptObjects) {
            javascriptObjects.put(namespace == null ? "" : namespace, object);
        }
    }

    /** Runs the script in the page, on the main thread whatever thread asks. */
    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    /**
     * The object the page calls. {@code call(method, args)}: {@code args} is a JSON object with the call's
     * {@code data} (a JSON object) and, for a call answered later, the name of the page's {@code callback}
     * function. The return is a JSON object: {@code code} 0 with {@code data} on success, else -1.
     */
    public final class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argStr) {
            String namespace = "";
            String name = methodName == null ? "" : methodName;
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                namespace = name.substring(0, dot);
                name = name.substring(dot + 1);
            }
            JSONObject args;
            try {
                args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
            } catch (JSONException e) {
                return answer(-1, "bad arguments: " + e.getMessage());
            }
            Object target;
            synchronized (javascriptObjects) {
                target = javascriptObjects.get(namespace);
            }
            if (target == null) {
                return answer(-1, "no object registered under namespace \"" + namespace + "\"");
            }
            JSONObject data = args.optJSONObject("data");
            String callback = args.optString("callback", "");
            try {
                Method async = findMethod(target, name, JSONObject.class, CompletionHandler.class);
                if (async != null) {
                    async.invoke(target, data, new PageCompletionHandler(callback));
                    return answer(0, null);
                }
                Method sync = findMethod(target, name, JSONObject.class);
                if (sync != null) {
                    Object ret = sync.invoke(target, data);
                    return answer(0, ret == null ? null : String.valueOf(ret));
                }
            } catch (IllegalAccessException e) {
                return answer(-1, e.toString());
            } catch (InvocationTargetException e) {
                return answer(-1, String.valueOf(e.getCause()));
            }
            return answer(-1, "no @JavascriptInterface method \"" + name + "\" in namespace \"" + namespace + "\"");
        }
    }

    private static Method findMethod(Object target, String name, Class<?>... parameterTypes) {
        try {
            Method method = target.getClass().getMethod(name, parameterTypes);
            if (!method.isAnnotationPresent(JavascriptInterface.class)) {
                return null;
            }
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static String answer(int code, String data) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", code);
            ret.put("data", data == null ? JSONObject.NULL : data);
        } catch (JSONException ignored) {
            // keys and values are plain; cannot fail
        }
        return ret.toString();
    }

    /** Answers one call of the page by calling its callback function with (value, isComplete). */
    private final class PageCompletionHandler implements CompletionHandler {
        private final String callback;
        private boolean done;

        PageCompletionHandler(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(String retValue) {
            deliver(retValue, true);
        }

        @Override
        public void setProgressData(String value) {
            deliver(value, false);
        }

        private synchronized void deliver(String value, boolean complete) {
            if (done || callback.isEmpty()) {
                return;
            }
            done = complete;
            evaluateJavascript(callback + "(" + (value == null ? "null" : JSONObject.quote(value)) + "," + complete + ")");
        }
    }
}
