// Stand-in for Kuaishou's KsInterstitialAd (com.kwad.sdk.api.KsInterstitialAd): an interstitial built from the
// scene. showInterstitialAd lays the ad page over the activity and reports it shown; a click on the page reports a
// click, its close text closes it (closed, then page dismissed).
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.sdk.core.response.model.AdTemplate;

public class KsInterstitialAd {
    private final AdTemplate adTemplate;
    private AdInteractionListener listener;
    private FrameLayout page;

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
        ViewGroup root = activity.findViewById(android.R.id.content);
        page = new FrameLayout(activity);
        TextView title = new TextView(activity);
        title.setText(adTemplate.adInfoList.get(0).adBaseInfo.productName);
        page.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(activity);
        close.setText("Close");
        close.setOnClickListener(v -> close());
        page.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        page.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        root.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdShow();
        }
    }

    private void close() {
        if (page == null) {
            return;
        }
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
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
