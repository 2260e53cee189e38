// Stand-in for Baidu Mobads' XAdNativeResponse (com.baidu.mobads.sdk.api.XAdNativeResponse): the feed ad that
// BaiduNativeManager builds from the request (ad place id, requested size). No network: the ad has no remote
// material (no image or video urls); its exposure is reported once a bound view is on screen, its clicks when a
// bound click view is clicked.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class XAdNativeResponse implements NativeResponse {
    /** Baidu's style type of a video feed ad. */
    static final int STYLE_VIDEO = 37;
    /** Action type of an ad that opens a landing page (2 would be an app download). */
    static final int ACTION_LANDING_PAGE = 1;

    private final String adPlaceId;
    private final int width;
    private final int height;
    private final int styleType;
    private final BaiduNativeManager.FeedAdListener feedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean exposed;
    private int impressions;
    private String biddingResult;

    XAdNativeResponse(String adPlaceId, RequestParameters request, boolean video, BaiduNativeManager.FeedAdListener feedListener) {
        this.adPlaceId = adPlaceId;
        this.width = request != null ? request.width : 0;
        this.height = request != null ? request.height : 0;
        this.styleType = video ? STYLE_VIDEO : 0;
        this.feedListener = feedListener;
    }

    /** Caches the video material; the material is local, so the download succeeds at once. */
    public void preloadVideoMaterial() {
        mainHandler.post(() -> {
            if (feedListener != null) {
                feedListener.onVideoDownloadSuccess();
            }
        });
    }

    @Override
    public String getECPMLevel() {
        // The price level comes from Baidu's server; none is known here.
        return "";
    }

    @Override
    public void biddingSuccess(String ecpm) {
        biddingResult = "win:" + ecpm;
    }

    @Override
    public void biddingFail(String reason) {
        biddingResult = "loss:" + reason;
    }

    @Override
    public int getStyleType() {
        return styleType;
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, final AdInteractionListener listener) {
        View exposedView = container != null ? container : (clickViews != null && !clickViews.isEmpty() ? clickViews.get(0) : null);
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(clicked -> {
                    if (listener != null) {
                        listener.onAdClick();
                    }
                });
            }
        }
        if (exposedView == null) {
            return;
        }
        Runnable expose = () -> {
            if (!exposed && listener != null) {
                exposed = true;
                listener.onADExposed();
            }
        };
        if (exposedView.isAttachedToWindow()) {
            mainHandler.post(expose);
        } else {
            exposedView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    expose.run();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    @Override
    public void recordImpression(View view) {
        impressions++;
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public String getTitle() {
        return "Baidu ad " + adPlaceId;
    }

    @Override
    public String getDesc() {
        return width > 0 && height > 0 ? width + "x" + height : "";
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public int getAdActionType() {
        return ACTION_LANDING_PAGE;
    }

    @Override
    public String getBrandName() {
        return "Baidu";
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public int getDuration() {
        return 0;
    }
}
