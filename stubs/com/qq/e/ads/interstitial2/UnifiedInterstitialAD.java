// Stand-in for GDT's (Tencent Ads) com.qq.e.ads.interstitial2.UnifiedInterstitialAD (no registry serves
// the SDK): an interstitial ad built from its placement id. A load answers on the main thread (received,
// rendered; for a full-screen load also video cached), or onNoAD when there is no placement id. Shown,
// it opens a dialog over the activity and reports opened and exposed (and, full screen, video started);
// a click on it reports clicked; closing it (button or back) reports the video complete (there is no
// video to play) and closed. It has no price (ECPM -1); win and loss notices have no network to go to.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.step.antstep.standin.AdPage;

import java.util.Map;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String placementId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean fullScreen;

    public UnifiedInterstitialAD(Activity activity, String placementId, UnifiedInterstitialADListener listener) {
        this(activity, placementId, listener, null, null);
    }

    /** The token (S2S bid) names an ad already won; the stand-in builds the same ad from the placement id. */
    public UnifiedInterstitialAD(Activity activity, String placementId, UnifiedInterstitialADListener listener,
                                 Map<String, String> loadParams, String token) {
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onNoAD(new AdError(400, "no placement id"));
                return;
            }
            listener.onADReceive();
            if (fullScreen) {
                // the stand-in has no video to download: it is ready at once
                listener.onVideoCached();
            }
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        fullScreen = true;
        loadAD();
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        this.mediaListener = listener;
    }

    /** The stand-in ads have no video. */
    public void setVideoOption(VideoOption option) {
    }

    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity != null ? activity : this.activity);
        dialog.setContentView(AdPage.create(dialog.getContext(), placementId, listener::onADClicked, dialog::dismiss));
        dialog.setOnDismissListener(d -> {
            if (fullScreen && mediaListener != null) {
                mediaListener.onVideoComplete();
            }
            listener.onADClosed();
        });
        dialog.show();
        listener.onADOpened();
        listener.onADExposure();
        if (fullScreen && mediaListener != null) {
            mediaListener.onVideoStart();
        }
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winnerId) {
    }

    public void destroy() {
    }
}
