// Part of the Kuaishou stand-in: what its full-screen and reward video ads share. show() lays the ad page over the
// activity and starts the video; the ad has no video frames, so the play ends at once, then what the ad adds. A
// click on the page reports a click, its close button dismisses the page. An ad is shown once.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.step.antstep.standin.AdPage;

abstract class VideoPageAd {
    private final AdTemplate adTemplate;
    VideoPageListener listener;
    private boolean shown;
    private View page;

    VideoPageAd(KsScene scene, int index) {
        this.adTemplate = scene.newAdTemplate(index);
    }

    /** The callbacks the ad page reports to. */
    interface VideoPageListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayEnd();

        void onVideoPlayStart();
    }

    public boolean isAdEnable() {
        return !shown;
    }

    void show(Activity activity) {
        if (shown || activity == null) {
            return;
        }
        shown = true;
        page = AdPage.create(activity, adTemplate.adInfoList.get(0).adBaseInfo.productName, () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        }, this::dismiss);
        AdPage.cover(activity, page);
        if (listener != null) {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            onPlayed();
        }
    }

    /** What the ad reports once its video has played. */
    void onPlayed() {
    }

    private void dismiss() {
        if (page == null) {
            return;
        }
        AdPage.remove(page);
        page = null;
        if (listener != null) {
            listener.onPageDismiss();
        }
    }
}
