/*
 * Each route passing through ARouter is checked for two decoded text fragments, in its URI when
 * one is set and otherwise in its action. A matching route gets the canonical name of
 * StepWebInterface added as a string extra under a decoded key. The postcard is passed on in every
 * case, so this interceptor adds data but never blocks navigation.
 */
package com.syvetor.step.router.interceptor;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.syvetor.step.web.StepWebInterface;

public class WebPageFillParamInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Uri uri = postcard.getUri();
        // With no URI on the postcard, the same two-fragment test runs on the action string
        // instead.
        if (uri == null) {
            if (postcard.getAction().contains(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || postcard.getAction().contains(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The value is the bridge class's canonical name, a plain string that can travel
                // in the route's extras.
                postcard.withString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), StepWebInterface.class.getCanonicalName());
            }
        } else {
            if (uri.toString().contains(
                    com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || uri.toString().contains(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                postcard.withString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), StepWebInterface.class.getCanonicalName());
            }
        }

        // Reached on both branches, matched or not, so no route is interrupted here.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {

    }
}
