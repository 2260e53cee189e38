// Stand-in for Baidu Mobads' FullScreenVideoAd (com.baidu.mobads.sdk.api.FullScreenVideoAd): a full-screen video
// ad built from the ad place id. No network: load() reports loaded and the video cached on the main thread (or
// fails without an ad place id). show() covers the activity it was made with by the ad page and reports it shown;
// the ad has no video frames, so the play completes at once. A click on the page reports a click, its close button
// closes it.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.step.antstep.standin.AdPage;

public class FullScreenVideoAd {
    private final Context context;
    private final String adPlaceId;
    private final FullScreenVideoAdListener listener;
    private final boolean useSurfaceView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private View page;
    private String biddingResult;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
        this.useSurfaceView = useSurfaceView;
    }

    public void load() {
        mainHandler.post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                if (listener != null) {
                    listener.onAdFailed("ad place id is empty");
                }
                return;
            }
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public String getECPMLevel() {
        // The price level comes from Baidu's server; none is known here.
        return "";
    }

    public void biddingSuccess(String ecpm) {
        biddingResult = "win:" + ecpm;
    }

    public void biddingFail(String reason) {
        biddingResult = "loss:" + reason;
    }

    public void show() {
        if (!loaded || page != null) {
            return;
        }
        if (context instanceof Activity) {
            page = AdPage.create(context, adPlaceId, () -> {
                if (listener != null) {
                    listener.onAdClick();
                }
            }, this::close);
            AdPage.cover((Activity) context, page);
        }
        if (listener != null) {
            listener.onAdShow();
            listener.playCompletion();
        }
    }

    private void close() {
        if (page == null) {
            return;
        }
        AdPage.remove(page);
        page = null;
        loaded = false;
        if (listener != null) {
            listener.onAdClose(1f);
        }
    }

    public interface FullScreenVideoAdListener {
        void onAdShow();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdClick();

        void playCompletion();

        void onAdSkip(float playScale);

        void onAdLoaded();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }
}
