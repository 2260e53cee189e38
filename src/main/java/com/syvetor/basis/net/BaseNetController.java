package com.syvetor.basis.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Base of the app's API clients: the shared request queue, and the service path each client names.
 */
public abstract class BaseNetController {

    private static RequestQueue sharedQueue;

    protected final Context context;
    protected final RequestQueue requestQueue;

    protected BaseNetController(Context context) {
        this.context = context.getApplicationContext();
        this.requestQueue = getSharedQueue(this.context);
    }

    /**
     * The request queue all clients share.
     */
    public static synchronized RequestQueue getSharedQueue(Context context) {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedQueue;
    }

    /**
     * The path of the client's service on the server.
     */
    protected abstract String getApiPath();

    protected String getServicePath() {
        return getApiPath();
    }

    /**
     * The server's base URL.
     */
    protected String getBaseUrl() {
        return NetConfig.getBaseUrl(context);
    }
}
