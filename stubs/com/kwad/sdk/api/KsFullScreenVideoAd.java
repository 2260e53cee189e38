// Stand-in for Kuaishou's KsFullScreenVideoAd (com.kwad.sdk.api.KsFullScreenVideoAd): a full-screen video ad built
// from the scene (its price from the scene's bid response). showFullScreenVideoAd lays the ad page over the
// activity and starts the video; the ad has no video frames, so the play ends at once. A click on the page reports a
// click, its close text dismisses the page. An ad is shown once.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.sdk.core.response.model.AdTemplate;

public class KsFullScreenVideoAd {
    private final AdTemplate adTemplate;
    private final int ecpm;
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;
    private FrameLayout page;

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
        ViewGroup root = activity.findViewById(android.R.id.content);
        page = new FrameLayout(activity);
        TextView title = new TextView(activity);
        title.setText(adTemplate.adInfoList.get(0).adBaseInfo.productName);
        page.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dismiss());
        page.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        page.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        root.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
        }
    }

    private void dismiss() {
        if (page == null) {
            return;
        }
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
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
