package com.syvetor.basis.net;

import com.android.volley.Request;

/**
 * The handle of a request that was sent.
 */
public class RequestHandle {

    private final Request<?> request;

    private RequestHandle(Request<?> request) {
        this.request = request;
    }

    public static RequestHandle of(Request<?> request) {
        return new RequestHandle(request);
    }
}
