/*
 * Carries an interface result as a code and a message. dealByVolleyError turns a request error
 * into such a result.
 */
package com.telmeno.core.support.functions.common;

import com.android.volley.VolleyError;
import com.telmeno.core.base.net.StarbabaServerError;

/**
 * 接口的通用结果: 结果码和信息
 */
public class CommonResp {

    /** 请求没有得到服务端的结果 (网络错误等) */
    public static final int CODE_NET_ERROR = -1;

    private int code;
    private String msg;

    public CommonResp(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * 由请求错误得到结果: 服务端错误带它的错误码, 其他错误为网络错误
     */
    public static CommonResp dealByVolleyError(VolleyError error) {
        // A StarbabaServerError keeps the server's own error code. Any other error, including
        // null, maps to CODE_NET_ERROR (-1) with that error's message, or null when the error is
        // null.
        if (error instanceof StarbabaServerError) {
            return new CommonResp(((StarbabaServerError) error).getErrorCode(), error.getMessage());
        }
        return new CommonResp(CODE_NET_ERROR, error == null ? null : error.getMessage());
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
