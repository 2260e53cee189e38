package com.syvetor.basis.componentprovider.web;

import wendu.dsbridge.DWebView;

/**
 * A JavaScript interface object that a web page registers on its web view.
 */
public interface WebInterfaceProvider {
    void onCreate(DWebView webView);

    void onDestroy(DWebView webView);
}
