// Stand-in for Kuaishou's KsRewardVideoAd (com.kwad.sdk.api.KsRewardVideoAd): a rewarded video ad built from the
// scene, shown as VideoPageAd shows it; once the video has played the reward is verified.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd extends VideoPageAd {
    private RewardAdInteractionListener rewardListener;

    KsRewardVideoAd(KsScene scene, int index) {
        super(scene, index);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
        this.rewardListener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        show(activity);
    }

    @Override
    void onPlayed() {
        rewardListener.onRewardVerify();
    }

    public interface RewardAdInteractionListener extends VideoPageListener {
        void onVideoPlayError(int code, int extra);

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }
}
