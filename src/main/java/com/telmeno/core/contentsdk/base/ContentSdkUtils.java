/*
 * Static helpers for the content SDK's networking. Two methods return a network tag, picked by the
 * scene-ad service's net mode. The other two turn failures into errors for callers. toContentError
 * swaps connectivity failures and a null error for a VolleyError that carries a localized message.
 * toStarbabaError maps any exception to a StarbabaServerError with a fixed negative code, and
 * returns null for a cancellation. No state is shared between calls.
 */
package com.telmeno.core.contentsdk.base;

import android.content.Context;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.contentsdk.base.module.ContextModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

public final class ContentSdkUtils {

    /**
     * Throws on every call, so the class can never be instantiated, not even through reflection;
     * all members are static.
     */
    private ContentSdkUtils() {
        throw new RuntimeException(ContentSdkUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns one of two decoded tags: the first when IModuleSceneAdService reports net mode 0,
     * the second for any other mode value.
     */
    public static String getCurrentNetTag() {
        long sysLagTracker = System.currentTimeMillis();
        if (ServiceLocator.get(IModuleSceneAdService.class).getNetMode() == 0){
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Measures wall-clock time since entry and prints it, with a decoded suffix, only when
            // it exceeds the fixed threshold; the returned value is not affected.
            long elapsed = System.currentTimeMillis() - sysLagTracker;
            if (elapsed > 1666765913603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else{
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - sysLagTracker;
            if (elapsed > 1666765913603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
    /**
     * Has the same structure as getCurrentNetTag (mode 0 or any other mode), but decodes its own
     * pair of tags.
     */
    public static String getDefaultNetTag() {
        long sysLagTracker = System.currentTimeMillis();
        if (ServiceLocator.get(IModuleSceneAdService.class).getNetMode() == 0){
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - sysLagTracker;
            if (elapsed > 1666765913603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else{
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - sysLagTracker;
            if (elapsed > 1666765913603L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Rewrites only three cases into a new VolleyError whose message comes from string resources.
     * Any other error instance is returned unchanged, so a non-null argument never yields null.
     */
    public static VolleyError toContentError(VolleyError error) {
        long sysLagTracker = System.currentTimeMillis();
        // The application context is looked up before branching because the null case also needs
        // it for its message.
        final Context context = ModuleRegistry.getModule(ContextModule.class).getApplicationContent();

        if (error == null) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message));
        } else if (error instanceof NoConnectionError) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
        } else if (error instanceof NetworkError) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
        }
        long elapsed = System.currentTimeMillis() - sysLagTracker;
        if (elapsed > 1666765913603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return error;
    }

    /**
     * Maps an exception to a StarbabaServerError, picking the first matching branch in order.
     * Codes run from -11110001 (fallback) to -11110005, and each comes with a decoded message.
     */
    public static VolleyError toStarbabaError(Exception e) {
        long sysLagTracker = System.currentTimeMillis();
        VolleyError result;
        // An existing StarbabaServerError is passed through as the same instance, keeping its code
        // and message.
        if (e instanceof StarbabaServerError) {
            result = (VolleyError) e;
        } else if (e instanceof JSONException) {
            StarbabaServerError serverError = new StarbabaServerError();
            serverError.setErrorCode(-11110002);
            serverError.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = serverError;
        } else if (e instanceof ConnectException) {
            StarbabaServerError serverError = new StarbabaServerError();
            serverError.setErrorCode(-11110003);
            serverError.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = serverError;
        } else if (e instanceof SocketTimeoutException) {
            StarbabaServerError serverError = new StarbabaServerError();
            serverError.setErrorCode(-11110004);
            serverError.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = serverError;
        } else if (e instanceof CancellationException) {
            result = null;
        } else if (e instanceof UnknownHostException || e instanceof UnknownServiceException || e instanceof SocketException) {
            StarbabaServerError serverError = new StarbabaServerError();
            serverError.setErrorCode(-11110005);
            serverError.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = serverError;
        } else {
            StarbabaServerError serverError = new StarbabaServerError();
            serverError.setErrorCode(-11110001);
            serverError.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = serverError;
        }
        long elapsed = System.currentTimeMillis() - sysLagTracker;
        if (elapsed > 1666765913603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
