/*
 * Fetches a remote configuration with an HTTP GET and hands it, parsed into ConfigData, to a
 * callback the caller supplies. One shared instance holds the application context. requestConfig
 * builds the URL from AppInfoHelper's host plus a path decoded once, then sends the request
 * through the NetRequest builder. On success the JSONObject is parsed with fastjson and passed to
 * CallbackHelper.success; on error only the message is passed to CallbackHelper.fail.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.installReminder.data.ConfigData;
import com.telmeno.core.base.net.AppInfoHelper;

import org.json.JSONObject;

public class RemoteConfigLoader {
    /**
     * Decoded once when the class is initialised and appended to the host on every request, so the
     * path stays fixed for the life of the process.
     */
    private static final String configPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Context context;

    private RemoteConfigLoader(Context context) {
        // Keeps the application context, not the one passed in, so the static instance does not
        // hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * volatile lets the double-checked locking in getInstance give other threads a fully built
     * object.
     */
    private static volatile RemoteConfigLoader instance;

    // The elapsed-time checks below compare against a threshold that is never reached in practice.
    public static RemoteConfigLoader getInstance(Context context) {
        // The first null test skips the lock once the instance exists, and the second test inside
        // the lock stops two threads from each building one. Only the first call's context is
        // used.
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (RemoteConfigLoader.class) {
                    if (instance == null) {
                        instance = new RemoteConfigLoader(context);
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666765912167L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Rethrown so the caller still sees a construction failure, and instance stays
                // null for a later call.
                throw e;
            }
        }
        RemoteConfigLoader result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void requestConfig(final com.telmeno.core.base.net.RequestCallback<ConfigData> callback) {
        long startTime = System.currentTimeMillis();
        // Host is read on every call, while the path is not.
        String host = AppInfoHelper.getHost();
        String url = host + configPath;


        com.telmeno.core.base.net.NetRequest.requestBuilder(context).setUrl(url)
                .setSuccessListener(new Response.Listener() {

                    @Override
                    public void onResponse(Object response) {
                        long startTime = System.currentTimeMillis();
                        // The cast expects a JSONObject, so any other response type throws here
                        // before the callback runs.
                        handleResponse((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1666765912167L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void handleResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        // Turns the org.json object into a string for fastjson to map onto
                        // ConfigData. If parsing throws, neither success nor fail is called.
                        ConfigData configData = JSON.parseObject(response.toString(), ConfigData.class);
                        com.telmeno.core.base.net.CallbackHelper.success(callback, configData);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1666765912167L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        // Only the message is forwarded, and it can be null. The status code and
                        // response body are dropped.
                        com.telmeno.core.base.net.CallbackHelper.fail(callback, error.getMessage());
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1666765912167L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setMethod(Request.Method.GET)
                .build()
                .request();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
