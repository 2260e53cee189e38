package com.syvetor.basis.pay.wxpay;

/**
 * Holds the callback of the WeChat payment in progress, until WeChat answers.
 */
public class WxPayManager {

    private static final WxPayManager INSTANCE = new WxPayManager();

    private PayCallback callback;

    private WxPayManager() {
    }

    public static WxPayManager getInstance() {
        return INSTANCE;
    }

    public PayCallback getCallback() {
        return callback;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }
}
