// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTFullScreenVideoAd (no registry serves the SDK):
// a full-screen video ad built from its AdSlot, shown as VideoAd shows it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTFullScreenVideoAd extends VideoAd {

    TTFullScreenVideoAd(Context context, AdSlot slot) {
        super(slot);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        show(activity);
    }

    /** The scene names where in the app the ad is shown; it changes nothing here. */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        show(activity);
    }
}
