/*
 * Content that reports its loading and error view state to a listener.
 */
package com.telmeno.core.contentsdk.base;

/**
 * 可把加载状态告知宿主的内容
 */
public interface LoadableContent {

    void setLoading(ContentStateListener listener);
}
