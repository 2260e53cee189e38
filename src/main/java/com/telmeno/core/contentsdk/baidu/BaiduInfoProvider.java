/*
 * Builds Baidu content fragments and drives per-channel paging. createFragment packs the
 * ContentConfig and channel id into the fragment's arguments and records an event.
 * registerCallback keeps one NativeCpuAdLoader per channel id, created on first use, and asks it
 * for the next page on every call. load() discards the cached loaders and the context, and the
 * next registerCallback rebuilds the loader map from empty.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.telmeno.core.contentsdk.base.ContentType;
import com.telmeno.core.contentsdk.base.DebugLog;
import com.telmeno.core.contentsdk.base.info.ContentCallback;
import com.telmeno.core.contentsdk.base.info.ContentFragmentProvider;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

import java.util.Hashtable;
import java.util.Map;

import unnamed.ContentEventTracker;

public final class BaiduInfoProvider implements ContentFragmentProvider {
    private Context context;
    private final InfoConfig infoSource;
    private final ContentConfig config;
    /**
     * Created lazily by registerCallback and nulled by load. Hashtable rejects null keys; the
     * emptiness check on channelId keeps them out.
     */
    private Map<String, NativeCpuAdLoader> loaders;

    public BaiduInfoProvider(Context context, InfoConfig infoSource, ContentConfig config) {
        this.context = context;
        this.config = config;
        this.infoSource = infoSource;
    }

    @Override
    public Fragment createFragment(String channelId) {
        BaiduInfoFragment fragment = new BaiduInfoFragment();
        Bundle bundle = new Bundle();
        // The config travels as a Serializable argument and the channel id as a string, each under
        // its own decoded key.
        bundle.putSerializable(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        bundle.putString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
        fragment.setArguments(bundle);
        fragment.setChannelInfo(infoSource);
        ContentEventTracker.newEvent(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withContentConfig(config)
                .submit();
        // canLpShowWhenLocked is a static switch on the Baidu AppActivity; when auto-play is off
        // it is left as it was.
        if (infoSource.isAutoPlay()) {
            AppActivity.canLpShowWhenLocked(true);
        }
        return fragment;
    }

    @Override
    public void load() {
        if (loaders != null) {
            loaders.clear();
            loaders = null;
        }
        context = null;
    }

    @Override
    public void registerCallback(String channelId, ContentCallback callback) {
        // A null or empty channel id is logged and the call returns without creating a loader,
        // loading a page or submitting an event.
        if (TextUtils.isEmpty(channelId)) {
            DebugLog.logError(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                    com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        NativeCpuAdLoader loader = null;
        if (loaders == null) {
            loaders = new Hashtable<>();
        } else {
            loader = loaders.get(channelId);
        }
        // Only the first call for a channel builds a loader, so a callback passed on later calls
        // for that channel is not used. Every call, whether the loader is new or cached, then
        // loads one more page.
        if (loader == null) {
            BaiduAdRequestConfig adRequestConfig = new BaiduAdRequestConfig(infoSource, config, channelId);
            // The loader receives the context field as it stands at this call.
            loader = new NativeCpuAdLoader(context, adRequestConfig, callback);
            loaders.put(channelId, loader);
        }
        loader.loadNextPage();
        ContentEventTracker.newEvent(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withContentConfig(config)
                .submit();
    }

    @Override
    public ContentType getType() {
        return ContentType.INFO_BAIDU;
    }
}
