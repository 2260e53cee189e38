/*
 * Routes a launch JSON string. dispatchLaunch first reads an inner object to record a trace id,
 * report a statistics value and, if a flag says so, start the host's launch activity. It then
 * offers the whole string to two methods found by reflection and, if neither returns true, to the
 * built-in LaunchChain. The reflected methods are resolved once at class load and shared by every
 * call, and a null one is skipped. The other helpers copy values into intent extras or build a
 * JSON string from a trace id and a route.
 */
package com.telmeno.core.adcore.core.launch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.statistics.StatisticsAgent;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchHelper {

    /**
     * Each field holds a static method taking Context and String, or stays null when its class or
     * method cannot be found.
     */
    private static Method primaryMethod;
    private static Method fallbackMethod;

    // optional external launch handlers, looked up by reflection
    static {
        try {
            Class c = Class.forName(StringDecoder.decode(new byte[]{},new byte[]{}));
            // getMethod finds only public methods; lookup exceptions are swallowed so that class
            // loading never fails.
            primaryMethod = c.getMethod(StringDecoder.decode(new byte[]{},new byte[]{}), Context.class, String.class);
        } catch (Exception e) {
        }
        try {
            Class c = Class.forName(StringDecoder.decode(new byte[]{},new byte[]{}));
            fallbackMethod = c.getMethod(StringDecoder.decode(new byte[]{},new byte[]{}), Context.class, String.class);
        } catch (Exception e) {
        }
    }

    public static void dispatchLaunch(Context context, String json) {
        long startTime=System.currentTimeMillis();
        try {
            // A parse failure or a missing inner object skips the trace, report and activity
            // steps, but the catch below still lets the handler steps run.
            JSONObject jsonObject = new JSONObject(json).optJSONObject(StringDecoder.decode(new byte[]{},new byte[]{}));
            if (jsonObject != null) {
                String traceId = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                if (!TextUtils.isEmpty(traceId)) {
                    AdCoreContext.setTraceId(traceId);
                }
                StatisticsAgent.report(jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{})));
                boolean exitHost = jsonObject.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), false);
                // The activity starts only when the flag is true and a config with a launch
                // activity exists; the flag defaults to false when absent.
                if (exitHost && AdCoreContext.getConfig() != null && AdCoreContext.getConfig().getLaunchActivity() != null) {
                    Intent intent = new Intent(context, AdCoreContext.getConfig().getLaunchActivity());
                    // NEW_TASK is needed because the context need not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
        }
        boolean result = false;
        try {
            if (primaryMethod != null) {
                // Invoking with a null target works only for a static method; a thrown exception
                // and a false return both lead to the fallback.
                result = (boolean) primaryMethod.invoke(null, context, json);
            }
        } catch (Exception e) {
        }
        if (!result) {
            try {
                if (fallbackMethod != null) {
                    result = (boolean) fallbackMethod.invoke(null, context, json);
                }
            } catch (Exception e) {
            }
        }
        // neither external handler took it: use the built-in chain
        if (!result) {
            // The chain's boolean result is ignored, since dispatchLaunch returns nothing.
            LaunchChain.launch(context, json);
        }

        long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1666765912155L){System.out.println((elapsed+StringDecoder.decode(new byte[]{},new byte[]{})));}
    }

    public static void putJsonExtra (Intent intent, JSONObject jsonObject) {
        long startTime=System.currentTimeMillis();if (intent != null && jsonObject != null) {
            // optString gives an empty string for an absent field, so the extra is written even
            // then.
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{})));
        }
        long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1666765912155L){System.out.println((elapsed+StringDecoder.decode(new byte[]{},new byte[]{})));}
    }

    public static void putStringExtras(Intent intent, String traceId, String redirect) {
        // Without a trace id nothing is written, not even the redirect.
        long startTime=System.currentTimeMillis();if (intent == null || TextUtils.isEmpty(traceId)) {
            long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1666765912155L){System.out.println((elapsed+StringDecoder.decode(new byte[]{},new byte[]{})));}return;
        }
        intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), traceId);
        if (!TextUtils.isEmpty(redirect)) {
            intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), redirect);
        }
        long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1666765912155L){System.out.println((elapsed+StringDecoder.decode(new byte[]{},new byte[]{})));}
    }

    public static String buildLaunchJson(String traceId, String route) {
        long startTime=System.currentTimeMillis();JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), traceId);
            // The route must be JSON object text; otherwise the exception is printed and the
            // result holds only what was put before, here just the trace id.
            jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), new JSONObject(route));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1666765912155L){System.out.println((elapsed+StringDecoder.decode(new byte[]{},new byte[]{})));}return json;
    }

}
