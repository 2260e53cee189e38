/*
 * A VolleyError whose code and message are set after construction. getMessage prefers the stored
 * message and falls back to VolleyError's, which is the text NetErrorHandler shows.
 */
package com.telmeno.core.base.net;

import com.android.volley.VolleyError;

/**
 * 服务端返回的业务错误: 响应的code不是成功码时带上code和msg
 */
public class StarbabaServerError extends VolleyError {

    private int errorCode;
    private String message;

    public StarbabaServerError() {
        super();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }
}
