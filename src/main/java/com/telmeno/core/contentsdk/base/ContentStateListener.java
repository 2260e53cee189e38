/*
 * Callbacks that show or hide a content page's loading and error views.
 */
package com.telmeno.core.contentsdk.base;

/**
 * 内容页的加载/错误视图状态回调，参数为 View 的可见性
 */
public interface ContentStateListener {

    void changeLoading(int visibility);

    void changeError(int visibility);
}
