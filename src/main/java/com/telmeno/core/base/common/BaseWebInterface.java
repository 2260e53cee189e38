/*
 * Base for objects injected into a WebView as a JavaScript bridge. Subclasses use the context and
 * the WebView directly and reach the hosting page through getContainer(), for example to close it.
 */
package com.telmeno.core.base.common;

import android.content.Context;
import android.webkit.WebView;

/**
 * 注入网页的JS接口的基类: 持有上下文, WebView与其容器
 */
public class BaseWebInterface {

    protected final Context context;
    protected final WebView webView;
    /**
     * Private, unlike context and webView, so subclasses get it only through getContainer().
     */
    private final WebContainer container;

    public BaseWebInterface(Context context, WebView webView, WebContainer container) {
        this.context = context;
        this.webView = webView;
        this.container = container;
    }

    public WebContainer getContainer() {
        return container;
    }
}
