/*
 * Exposes methods that JavaScript in a WebView page can call. reward sets a pending-reward flag
 * shared with TrimPathAdLoader and logs the string the page sent. close shuts the hosting
 * WebContainer when one is attached. The page decides when each method is called, and this class
 * only reacts.
 */
package com.telmeno.core.adcore.ad.loader.tuia;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.BaseWebInterface;
import com.telmeno.core.base.common.WebContainer;

import unnamed.TrimPathAdLoader;
import unnamed.AdLog;

/**
 * 此类在阅读时应当结合h5端中的相关实现
 */
public class TuiAHdWebInterface extends BaseWebInterface {

    /**
     * Used as the log tag for both bridge methods.
     */
    public final static String NAME_INTERFACE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public TuiAHdWebInterface(Context context, WebView mWebView, WebContainer container) {
        super(context, mWebView, container);
    }

    @JavascriptInterface
    public void reward(String str) {
        final long startTime = System.currentTimeMillis();
        // Only a static flag is set here, so the payload str is not parsed and is only written to
        // the log.
        TrimPathAdLoader.rewardPending = true;
        AdLog.info(NAME_INTERFACE, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912058L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @JavascriptInterface
    public void close() {
        final long startTime = System.currentTimeMillis();
        WebContainer container = getContainer();
        // getContainer may return null, in which case the close request is only logged.
        if (container != null) {
            container.close();
        }
        AdLog.info(NAME_INTERFACE, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912058L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

}
