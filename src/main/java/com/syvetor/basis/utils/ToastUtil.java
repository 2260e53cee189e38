/*
 * Shows or builds toasts by passing each call straight to SafeToastUtils, adding no logic of its
 * own.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.widget.Toast;

import unnamed.SafeToastUtils;

public class ToastUtil {

    public static void show(Context context, String text) {
        SafeToastUtils.show(context, text);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return SafeToastUtils.makeToast(context, text, duration);
    }
}
