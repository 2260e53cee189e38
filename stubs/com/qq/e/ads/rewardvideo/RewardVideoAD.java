// Stand-in for GDT's (Tencent Ads) com.qq.e.ads.rewardvideo.RewardVideoAD (no registry serves the SDK): a
// reward video ad built from its placement id. loadAD answers on the main thread (loaded, video cached),
// or onError when there is no placement id. showAD opens a full-screen dialog on the context it was made
// with and reports shown and exposed (or onError when that context cannot hold a dialog); a click on it
// reports clicked; closing it (button or back) reports the video complete (there is no video to play),
// the reward (with the verification options' user id and custom data) and closed. It has no price
// (ECPM -1); win and loss notices have no network to go to.
package com.qq.e.ads.rewardvideo;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;
import com.step.antstep.standin.AdPage;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private final Context context;
    private final String placementId;
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions verificationOptions;
    private boolean shown;

    public RewardVideoAD(Context context, String placementId, RewardVideoADListener listener) {
        this(context, placementId, listener, true, null);
    }

    public RewardVideoAD(Context context, String placementId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, placementId, listener, volumeOn, null);
    }

    /** The token (S2S bid) names an ad already won; the stand-in builds the same ad from the placement id. */
    public RewardVideoAD(Context context, String placementId, RewardVideoADListener listener, boolean volumeOn,
                         String token) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.verificationOptions = options;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onError(new AdError(400, "no placement id"));
                return;
            }
            listener.onADLoad();
            // the stand-in has no video to download: it is ready at once
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(AdPage.create(dialog.getContext(), placementId, listener::onADClick, dialog::dismiss));
        dialog.setOnDismissListener(d -> {
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("placement_id", placementId);
            if (verificationOptions != null) {
                reward.put("user_id", verificationOptions.userId);
                reward.put("custom_data", verificationOptions.customData);
            }
            listener.onReward(reward);
            listener.onADClose();
        });
        try {
            dialog.show();
        } catch (RuntimeException e) {
            // a context that is no activity has no window to show on
            listener.onError(new AdError(500, "cannot show: " + e.getMessage()));
            return;
        }
        shown = true;
        listener.onADShow();
        listener.onADExpose();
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
}
