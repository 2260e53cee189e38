// Stand-in for Baidu Mobads' FullScreenVideoAd (com.baidu.mobads.sdk.api.FullScreenVideoAd): a full-screen video
// ad built from the ad place id, loaded as PlacedAd loads (the video counts as cached at once). show() covers the
// activity it was made with by the ad page and reports it shown; the ad has no video frames, so the play
// completes at once. A click on the page reports a click, its close button closes it.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.step.antstep.standin.AdPage;

public class FullScreenVideoAd extends PlacedAd {
    private final Context context;
    private final FullScreenVideoAdListener listener;
    private final boolean useSurfaceView;
    private View page;

    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener, boolean useSurfaceView) {
        super(adPlaceId);
        this.context = context;
        this.listener = listener;
        this.useSurfaceView = useSurfaceView;
    }

    @Override
    void onLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        }
    }

    @Override
    void onLoadFailed(String reason) {
        if (listener != null) {
            listener.onAdFailed(reason);
        }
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
            onPlayed();
        }
    }

    /** What the ad reports once its video has played. */
    void onPlayed() {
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
