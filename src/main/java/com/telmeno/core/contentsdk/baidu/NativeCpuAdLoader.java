/*
 * Fetches pages of Baidu image-text feed items through NativeCPUManager and hands them to a
 * ContentCallback as ContentInfoSource objects. The constructor checks the config, builds an
 * anonymous listener and sets up the manager. loadNextPage then drives requests with a page
 * counter, and the listener rolls that counter back when a request fails. The listener reaches the
 * loader's private fields through static accessors, so pageIndex, requestCount and the loading
 * flag are shared between the loader and its callbacks.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.DebugLog;
import com.telmeno.core.contentsdk.base.info.ContentCallback;
import com.telmeno.core.contentsdk.base.info.ContentInfoSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ContentEventTracker;

/**
 * 百度api接入图文信息流
 */

public final  class NativeCpuAdLoader {

    /**
     * Stays null when config is null or the source id is empty, and loadNextPage then does
     * nothing.
     */
    private NativeCPUManager cpuManager;
    /**
     * Holds the last requested page. It starts at 0, so the first loadNextPage asks for page 1.
     */
    private int pageIndex = 0;
    /**
     * Taken from config.getChannelId(). It is used as the item count in loadAd and, as a string,
     * as the first argument of onLoadedContent.
     */
    private int requestCount;
    /**
     * True only between the assignment before the listener is built and the constructor's last
     * line. An onAdLoaded that arrives in that window submits the tracking event.
     */
    private boolean loading;

    public NativeCpuAdLoader(Context context, BaiduAdRequestConfig config, ContentCallback callback) {
        if(config == null){
            return;
        }
        requestCount = config.getChannelId();
        String appId = config.getSourceId();
        // An empty source id reports an error to the callback, if there is one, logs it and
        // returns before any manager is created.
        if(TextUtils.isEmpty(appId)){
            if(callback != null){
                callback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        loading = true;
        BaiduCpuAdListener listener = new BaiduCpuAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list returns without calling the callback, so neither success
                // nor error is reported for it.
                if(list == null || list.isEmpty()){
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1666765918190L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                ArrayList<ContentInfoSource> contentInfoSources = new ArrayList<>();
                // Each SDK item is wrapped in its own BaiduInfoAdapter, which carries the config's
                // content config. The list keeps the SDK's order.
                for (IBasicCPUData data : list){
                    BaiduInfoAdapter baiduInfoAdapter = new BaiduInfoAdapter(data);
                    baiduInfoAdapter.setContentConfig(config.getContentConfig());
                    contentInfoSources.add(baiduInfoAdapter);
                }

                // Clearing the flag right after submitting keeps a second delivery in the same
                // window from submitting the event again.
                if(NativeCpuAdLoader.isLoading(NativeCpuAdLoader.this)){
                    // 构造过程中收到数据时只上报一次事件
                    ContentEventTracker.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContentConfig(config.getContentConfig()).submit();
                    NativeCpuAdLoader.setLoading(NativeCpuAdLoader.this, false);
                }
                if(callback != null){
                    callback.onLoadedContent(String.valueOf(NativeCpuAdLoader.getRequestCount(NativeCpuAdLoader.this)), contentInfoSources);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1666765918190L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdError(String errmsg, int code) {
                long currentTimeMillis = System.currentTimeMillis();
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + errmsg;
                DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
                if (callback != null) {
                    // If the SDK message contains a particular marker, the callback gets the app's
                    // localized network-error string instead. Null or empty messages are passed
                    // through unchanged.
                    if (!TextUtils.isEmpty(errmsg) && errmsg.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        callback.onLoadedContentError(BaiduIdUtils.getAppContext().getString(R.string.content_sdk_error_message_network_error));
                    } else {
                        callback.onLoadedContentError(errmsg);
                    }
                }
                // Rolling the counter back makes the next loadNextPage ask for the failed page
                // again. For example, page 3 fails, pageIndex drops to 2, and the next call
                // requests 3.
                NativeCpuAdLoader.decrementPageIndex(NativeCpuAdLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1666765918190L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onExitLp() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1666765918190L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> hashMap,
                                                NativeCPUManager.DataPostBackListener dataPostBackListener) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1666765918190L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The manager is created only after the source id check passes, and it keeps the listener
        // for every later request.
        cpuManager = new NativeCPUManager(context, appId, listener);
        // The page size and the loadAd count both come from getChannelId(), so each request asks
        // for one full page of items.
        cpuManager.setPageSize(config.getChannelId());
        // The request timeout is taken from config.getLayoutMode().
        cpuManager.setRequestTimeoutMillis(config.getLayoutMode());
        cpuManager.setRequestParameter(config.buildAdRequest());
        loading = false;
    }

    /**
     * Static accessor that lets the anonymous listener read the loader's flag.
     */
    public static boolean isLoading(NativeCpuAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean loading = loader.loading;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765918189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loading;
    }

    public static int getRequestCount(NativeCpuAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        int requestCount = loader.requestCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765918189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestCount;
    }

    /**
     * Uses post-decrement, so it returns the value before the change. For example, it returns 3
     * and leaves the field at 2.
     */
    public static int decrementPageIndex(NativeCpuAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        int previous = loader.pageIndex--;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765918189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return previous;
    }

    /**
     * Returns the value that was passed in, not the flag's previous value.
     */
    public static boolean setLoading(NativeCpuAdLoader loader, boolean loading) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loading = loading;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765918189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loading;
    }

    /**
     * Pre-increments pageIndex before calling loadAd, so calls that all succeed request pages 1,
     * 2, 3 and so on. Results come back through the constructor's listener.
     */
    public void loadNextPage() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeCPUManager manager = cpuManager;
        // A null manager means the constructor returned early, so nothing is requested and
        // pageIndex is left as it is.
        if(manager == null){
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1666765918189L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        manager.loadAd(++pageIndex, requestCount, true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666765918189L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
