// Stand-in for Kuaishou's KsFullScreenVideoAd (com.kwad.sdk.api.KsFullScreenVideoAd): a full-screen video ad built
// from the scene (its price from the scene's bid response), shown as VideoPageAd shows it.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsFullScreenVideoAd extends VideoPageAd {
    private final int ecpm;

    KsFullScreenVideoAd(KsScene scene, int index) {
        super(scene, index);
        this.ecpm = scene.ecpm();
    }

    /** Price in cents, from the bid response; 0 without one. */
    public int getECPM() {
        return ecpm;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        show(activity);
    }

    public interface FullScreenVideoAdInteractionListener extends VideoPageListener {
        void onVideoPlayError(int code, int extra);

        void onSkippedVideo();
    }
}
