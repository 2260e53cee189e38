/*
 * Passes success data or a failure message to a raw RequestCallback, doing nothing when the
 * callback is null, so callers need no null check.
 */
package com.telmeno.core.base.net;

/**
 * 把结果交给回调, 回调为空时不处理
 */
public final class CallbackHelper {

    private CallbackHelper() {
    }

    @SuppressWarnings("unchecked")
    public static <T> void success(RequestCallback callback, T data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    public static void fail(RequestCallback callback, String msg) {
        if (callback != null) {
            callback.onFail(msg);
        }
    }
}
