/*
 * Wraps a Baidu CpuAdView inside a FrameLayout and relays the SDK's status callbacks. createView
 * tears down any earlier view and builds a fresh container. initAdView then creates the CpuAdView
 * from BaiduAdRequestConfig values, starts the first data request and adds the view to the
 * container. SDK callbacks update the optional ContentStateListener, submit ContentEventTracker
 * events and forward to the InfoListener taken from the config, each checked for null first.
 * resume, pause, destroy and handleKeyBack pass lifecycle and back-key events to the current
 * CpuAdView and do nothing before one exists.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentStateListener;
import com.telmeno.core.contentsdk.base.DebugLog;
import com.telmeno.core.contentsdk.base.LoadableContent;
import com.telmeno.core.contentsdk.base.info.InfoListener;

import java.util.Map;

import unnamed.ContentEventTracker;

/**
 * 百度CPU(百青藤)内容视图的封装
 */
public final class BaiduCpuAdView implements LoadableContent {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    //common components
    private ContentStateListener listener;
    private final BaiduAdRequestConfig requestParams;
    /**
     * True from initAdView until the first content impression, which reads it to submit a one-off
     * event.
     */
    private boolean initialLoad;
    private CpuAdView adView;
    private FrameLayout container;
    public BaiduCpuAdView(BaiduAdRequestConfig requestParams) {
        this.requestParams = requestParams;
    }
    @Override
    public void setLoading(ContentStateListener listener) {
        this.listener = listener;
    }
    public void loadAd() {
        if(adView!= null){
            adView.requestData();
        }
    }
    public View createView(Context mContext) {
        // Destroys the CpuAdView from an earlier call before a new container and view replace it.
        destroy();
        // The container has to exist before initAdView runs, because that method adds the
        // CpuAdView only when container is non-null.
        container = new FrameLayout(mContext);
        initAdView(mContext);
        return container;
    }

    public void resume() {
        if(adView != null){
            adView.onResume();
        }
    }

    public void pause() {
        if(adView!= null){
            adView.onPause();
        }
    }

    private void initAdView(Context mContext) {
        // Set again on each initAdView so every new view reports its own first impression.
        initialLoad = true;
        CpuAdView.CpuAdViewInternalStatusListener cpuAdViewStatusListener;
        cpuAdViewStatusListener = new CpuAdView.CpuAdViewInternalStatusListener() {

            @Override
            public void onAdImpression(String msg) {
                if(listener != null){
                    listener.changeLoading(4);
                }
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                DebugLog.logInfo(logTag, logMessage);
                InfoListener cb = requestParams.getCallback();
                if(cb != null){
                    cb.onAdImpression(msg);
                }
            }

            @Override
            public void loadDataError(String msg) {
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                DebugLog.logError(logTag, logMessage);
                if(listener != null) {
                    listener.changeError(0);
                }
                InfoListener cb = requestParams.getCallback();
                if(cb != null){
                    cb.onLoadDataError(msg);
                }
            }

            @Override
            public void onAdClick() {
                DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Hands the content config to AppActivityTracker on ad clicks; content clicks do
                // the same after submitting a tracker event.
                AppActivityTracker.setConfig(requestParams.getContentConfig());
                InfoListener cb = requestParams.getCallback();
                if(cb != null){
                    cb.onAdClick();
                }
            }

            @Override
            public void onContentClick() {
                DebugLog.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ContentEventTracker.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContentConfig(requestParams.getContentConfig()).submit();
                AppActivityTracker.setConfig(requestParams.getContentConfig());
                InfoListener cb = requestParams.getCallback();
                if(cb != null){
                    cb.onContentClick();
                }
            }

            @Override
            public void onContentImpression(String adCount) {
                if(listener != null){
                    listener.changeLoading(4);
                }
                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adCount;
                DebugLog.logInfo(logTag, logMessage);
                // The count defaults to 1 when adCount is null or not a number; a zero or negative
                // number submits no per-item events.
                int count = 1;
                try {
                    count = Integer.parseInt(adCount);
                }catch (Exception e){
                    // not a number: report a single impression
                }
                // The first impression after initAdView submits one extra event, so an adCount of
                // "3" yields 4 events then and 3 on later calls.
                if(isInitialLoad()){
                    ContentEventTracker.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContentConfig(requestParams.getContentConfig()).submit();
                    setInitialLoad(false);
                }
                for(int i = 0; i < count; i++) {
                    ContentEventTracker.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withContentConfig(requestParams.getContentConfig())
                            .submit();

                }
                InfoListener cb = requestParams.getCallback();
                if(cb != null){
                    cb.onContentImpression(adCount);
                }
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {

            }


            @Override
            public void onExitLp(){

            }
        };
        // The source id, scene and web request params all come from the config; getScene falls
        // back to 1090 for a non-numeric scene text.
        adView = new CpuAdView(
                mContext,
                requestParams.getSourceId(),
                requestParams.getScene(),
                requestParams.getWebRequestParam(),
                cpuAdViewStatusListener);

        // Loading starts as soon as the view is built; loadAd can request data again on the same
        // view later.
        adView.requestData();
        if(container != null){
            container.addView(adView);
        }
    }

    public void destroy() {
        if(adView != null){
            adView.onDestroy();
        }
    }
    private boolean isInitialLoad() {
        return initialLoad;
    }

    private void setInitialLoad(boolean initialLoad) {
        this.initialLoad = initialLoad;
    }

    public boolean handleKeyBack(int keyCode, KeyEvent event) {
        if(adView != null){
            // Returns the SDK's onKeyBackDown result, or false when no view has been created yet.
            return adView.onKeyBackDown(keyCode, event);
        }
        return false;
    }

    public CpuAdView getAdView() {
        return adView;
    }
}
