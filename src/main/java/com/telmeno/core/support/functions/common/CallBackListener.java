/*
 * Receives a successful request's result, typed by T.
 */
package com.telmeno.core.support.functions.common;

/**
 * 请求成功的回调
 */
public interface CallBackListener<T> {

    void onSuccess(T result);
}
