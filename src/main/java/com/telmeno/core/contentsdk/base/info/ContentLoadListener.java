/*
 * Reports the loaded content provider with its channel ids, or a load error message through the
 * inherited callback.
 */
package com.telmeno.core.contentsdk.base.info;

import com.telmeno.core.contentsdk.base.ContentLoadCallback;

import java.util.List;

/**
 * 信息流配置加载完成回调，给出内容提供者和频道列表
 */
public interface ContentLoadListener extends ContentLoadCallback {

    void onLoaded(ContentFragmentProvider provider, List<String> channelIds);
}
