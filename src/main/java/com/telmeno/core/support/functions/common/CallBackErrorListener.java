/*
 * Receives a failed request's result as a CommonResp with its code and message.
 */
package com.telmeno.core.support.functions.common;

/**
 * 请求失败的回调
 */
public interface CallBackErrorListener {

    void onError(CommonResp error);
}
