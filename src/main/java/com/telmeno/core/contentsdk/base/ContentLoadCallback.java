/*
 * Callback reporting a failed content load with a message.
 */
package com.telmeno.core.contentsdk.base;

/**
 * 内容加载失败回调
 */
public interface ContentLoadCallback {

    void onLoadedError(String msg);
}
