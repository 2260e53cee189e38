// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTInteractionAd (no registry serves the SDK): an
// interstitial ad built from its AdSlot. Shown, it opens a dialog over the activity and reports shown;
// a click on it reports clicked; closing it (button or back) reports dismissed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class TTInteractionAd {
    private final AdSlot slot;
    private AdInteractionListener listener;

    TTInteractionAd(Context context, AdSlot slot) {
        this.slot = slot;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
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

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionAd(Activity activity) {
        TTAdNative.showDialog(activity, slot, () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        }, () -> {
            if (listener != null) {
                listener.onAdDismiss();
            }
        });
        if (listener != null) {
            listener.onAdShow();
        }
    }
}
