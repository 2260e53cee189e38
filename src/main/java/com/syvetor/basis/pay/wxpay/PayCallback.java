package com.syvetor.basis.pay.wxpay;

import android.util.Pair;

/**
 * Hears how a WeChat payment ended: a result code and its message.
 */
public interface PayCallback {
    void onResult(Pair<Integer, String> result);
}
