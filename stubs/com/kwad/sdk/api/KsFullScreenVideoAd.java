// Stand-in for Kuaishou's KsFullScreenVideoAd (com.kwad.sdk.api.KsFullScreenVideoAd): a full-screen video ad built
// from the scene (its price from the scene's bid response). showFullScreenVideoAd lays the ad page over the
// activity and starts the video; the ad has no video frames, so the play ends at once. A click on the page reports a
// click, its close button dismisses the page. An ad is shown once.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.step.antstep.standin.AdPage;

public class KsFullScreenVideoAd {
    private final AdTemplate adTemplate;
    private final int ecpm;
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;
    private View page;

    KsFullScreenVideoAd(KsScene scene, int index) {
        this.adTemplate = scene.newAdTemplate(index);
        this.ecpm = scene.ecpm();
    }

    /** Price in cents, from the bid response; 0 without one. */
    public int getECPM() {
        return ecpm;
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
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
        }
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

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
