/*
 * Shows a VolleyError's message as a short toast. A null context, a null error or an empty message
 * shows nothing, so errors without text stay silent.
 */
package com.telmeno.core.base.net;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;

import unnamed.SafeToastUtils;

/**
 * 网络请求出错时把错误信息提示给用户
 */
public final class NetErrorHandler {

    private NetErrorHandler() {
    }

    public static void handleError(Context context, VolleyError error) {
        if (context == null || error == null) {
            return;
        }
        String message = error.getMessage();
        if (!TextUtils.isEmpty(message)) {
            SafeToastUtils.makeToast(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
