/*
 * Anything hosting a web page that the page's code can ask to close, such as
 * CommonWebViewActivity.
 */
package com.telmeno.core.base.common;

/**
 * 承载网页的容器(页面或弹窗)
 */
public interface WebContainer {

    void close();
}
