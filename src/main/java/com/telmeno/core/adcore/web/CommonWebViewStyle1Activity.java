/*
 * Variant of the common web page that hides the action bar, so the WebView fills the screen and no
 * bar buttons are shown.
 */
package com.telmeno.core.adcore.web;

/**
 * 通用网页页面的样式1: 全屏网页, 不带标题栏
 */
public class CommonWebViewStyle1Activity extends CommonWebViewActivity {

    @Override
    protected boolean showActionBar() {
        return false;
    }
}
