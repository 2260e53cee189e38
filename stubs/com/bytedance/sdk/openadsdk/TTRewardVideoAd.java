// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTRewardVideoAd (no registry serves the SDK): a
// reward video ad built from its AdSlot. Shown, it opens a full-screen dialog over the activity and
// reports shown; a click on it reports the bar click; closing it (button or back) reports the video
// complete (there is no video to play), the reward verified and arrived, and the ad closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.Map;

public class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(Context context, AdSlot slot) {
        this.slot = slot;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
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

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        TTAdNative.showDialog(activity, slot, () -> {
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        }, () -> {
            if (listener != null) {
                listener.onVideoComplete();
                listener.onRewardVerify(true, 0, null, 0, null);
                Bundle extra = new Bundle();
                extra.putString("user_id", slot.userId);
                extra.putString("media_extra", slot.mediaExtra);
                listener.onRewardArrived(true, 0, extra);
                listener.onAdClose();
            }
        });
        if (listener != null) {
            listener.onAdShow();
        }
    }
}
