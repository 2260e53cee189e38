// Stand-in for Kuaishou's KsDrawAd (com.kwad.sdk.api.KsDrawAd): a full-screen feed ("draw") video ad built from
// the scene. Its draw view reports the ad shown and its video started once on screen, paused and resumed as it
// leaves and comes back, and a click when it is clicked.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.sdk.core.response.model.AdTemplate;

public class KsDrawAd {
    private final AdTemplate adTemplate;
    private AdInteractionListener listener;
    private FrameLayout drawView;
    private boolean shown;

    KsDrawAd(KsScene scene, int index) {
        this.adTemplate = scene.newAdTemplate(index);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getDrawView(Context context) {
        if (drawView == null) {
            drawView = new FrameLayout(context);
            TextView title = new TextView(context);
            title.setText(adTemplate.adInfoList.get(0).adBaseInfo.productName);
            drawView.addView(title);
            drawView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
            drawView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener == null) {
                        return;
                    }
                    if (!shown) {
                        shown = true;
                        listener.onAdShow();
                        listener.onVideoPlayStart();
                    } else {
                        listener.onVideoPlayResume();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (listener != null) {
                        listener.onVideoPlayPause();
                    }
                }
            });
        }
        return drawView;
    }

    public interface AdInteractionListener {
        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();

        void onAdClicked();

        void onAdShow();
    }
}
