package com.syvetor.basis.utils;

import android.content.Context;
import android.widget.Toast;

import unnamed.ToastUtils2;

public class ToastUtil {

    public static void show(Context context, String text) {
        ToastUtils2.show3(context, text);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return ToastUtils2.makeToast(context, text, duration);
    }
}
