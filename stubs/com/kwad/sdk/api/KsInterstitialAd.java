// Stand-in for Kuaishou's KsInterstitialAd (com.kwad.sdk.api.KsInterstitialAd): an interstitial built from the
// scene. showInterstitialAd lays the ad page over the activity and reports it shown; a click on the page reports a
// click, its close button closes it (closed, then page dismissed).
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.step.antstep.standin.AdPage;

public class KsInterstitialAd {
    private final AdTemplate adTemplate;
    private AdInteractionListener listener;
    private View page;

    KsInterstitialAd(KsScene scene, int index) {
        this.adTemplate = scene.newAdTemplate(index);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        if (page != null || activity == null) {
            return;
        }
        page = AdPage.create(activity, adTemplate.adInfoList.get(0).adBaseInfo.productName, () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        }, this::close);
        AdPage.cover(activity, page);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    private void close() {
        if (page == null) {
            return;
        }
        AdPage.remove(page);
        page = null;
        if (listener != null) {
            listener.onAdClosed();
            listener.onPageDismiss();
        }
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}
