package com.telmeno.core.base.net;

/**
 * 网络请求结果的回调
 *
 * @param <T> 解析后的结果类型
 */
public interface RequestCallback<T> {

    void onSuccess(T data);

    void onFail(String msg);
}
