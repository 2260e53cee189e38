/*
 * Receives the result of a withdrawal request, typed by T.
 */
package com.telmeno.core.support.functions.withdraw;

/**
 * 提现请求的结果回调
 */
public interface ResultListener<T> {

    void onResult(T result);
}
