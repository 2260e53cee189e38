/*
 * Lazily created holder of one Volley RequestQueue, built from the application context so that a
 * passed Activity is not retained. Double-checked locking on a volatile field creates it once
 * under concurrent first calls; later calls ignore their context.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 全局唯一的Volley请求队列
 */
public final class NetRequestQueue {

    private static volatile NetRequestQueue instance;

    private final RequestQueue requestQueue;

    private NetRequestQueue(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static NetRequestQueue getInstance(Context context) {
        if (instance == null) {
            synchronized (NetRequestQueue.class) {
                if (instance == null) {
                    instance = new NetRequestQueue(context);
                }
            }
        }
        return instance;
    }

    public <T> Request<T> addRequest(Request<T> request) {
        return requestQueue.add(request);
    }

    /**
     * Volley matches the tag by identity, so pass the same object given to the request.
     */
    public void cancelAll(Object tag) {
        requestQueue.cancelAll(tag);
    }
}
