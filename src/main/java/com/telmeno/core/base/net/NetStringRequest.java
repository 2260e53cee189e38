/*
 * Builder factory for requests whose success listener receives the raw response string; it sets
 * the package-private stringResponse flag before returning.
 */
package com.telmeno.core.base.net;

import android.content.Context;

/**
 * 返回结果为原始字符串的请求(不按 {code, data, msg} 解析)
 */
public final class NetStringRequest {

    private NetStringRequest() {
    }

    public static NetRequest.Builder<String> builder(Context context) {
        NetRequest.Builder<String> builder = new NetRequest.Builder<>(context);
        builder.stringResponse = true;
        return builder;
    }
}
