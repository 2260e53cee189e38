// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTRewardVideoAd (no registry serves the SDK): a
// reward video ad built from its AdSlot, shown as VideoAd shows it; when the video has ended the reward is
// verified and arrives, with the slot's user id and media extra.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class TTRewardVideoAd extends VideoAd {
    private RewardAdInteractionListener rewardListener;

    TTRewardVideoAd(Context context, AdSlot slot) {
        super(slot);
    }

    public interface RewardAdInteractionListener extends TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
        this.rewardListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        show(activity);
    }

    @Override
    void onVideoEnded() {
        rewardListener.onRewardVerify(true, 0, null, 0, null);
        Bundle extra = new Bundle();
        extra.putString("user_id", slot.userId);
        extra.putString("media_extra", slot.mediaExtra);
        rewardListener.onRewardArrived(true, 0, extra);
    }
}
