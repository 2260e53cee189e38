// Part of the Pangle/CSJ stand-in: what its full-screen and reward video ads share. Shown, the ad opens a
// full-screen dialog over the activity and reports shown; a click on it reports the bar click; closing it
// (button or back) reports the video complete (there is no video to play), what the ad adds then, and the
// ad closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

abstract class VideoAd {
    final AdSlot slot;
    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;

    VideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return TTAdNative.extraInfo(slot);
    }

    /** Nothing is ever downloaded here, so the listener only hears that the download is idle. */
    public void setDownloadListener(TTAppDownloadListener listener) {
        if (listener != null) {
            listener.onIdle();
        }
    }

    void show(Activity activity) {
        TTAdNative.showDialog(activity, slot, () -> {
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        }, () -> {
            if (listener != null) {
                listener.onVideoComplete();
                onVideoEnded();
                listener.onAdClose();
            }
        });
        if (listener != null) {
            listener.onAdShow();
        }
    }

    /** What the ad reports when its video has ended, before it closes. */
    void onVideoEnded() {
    }
}
