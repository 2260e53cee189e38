/*
 * Receives a channel's loaded content list, or an error message on failure.
 */
package com.telmeno.core.contentsdk.base.info;

import java.util.List;

/**
 * 某个频道的内容列表回调
 */
public interface ContentCallback {

    void onLoadedContent(String channelId, List<ContentInfoSource> list);

    void onLoadedContentError(String msg);
}
