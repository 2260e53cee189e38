// Stand-in for Kuaishou's KsRewardVideoAd (com.kwad.sdk.api.KsRewardVideoAd): a rewarded video ad built from the
// scene. showRewardVideoAd lays the ad page over the activity and starts the video; the ad has no video frames, so
// the play ends at once and the reward is verified. A click on the page reports a click, its close button dismisses
// the page. An ad is shown once.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.step.antstep.standin.AdPage;

public class KsRewardVideoAd {
    private final AdTemplate adTemplate;
    private RewardAdInteractionListener listener;
    private boolean shown;
    private View page;

    KsRewardVideoAd(KsScene scene, int index) {
        this.adTemplate = scene.newAdTemplate(index);
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (shown || activity == null) {
            return;
        }
        shown = true;
        page = AdPage.create(activity, adTemplate.adInfoList.get(0).adBaseInfo.productName, () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        }, this::dismiss);
        AdPage.cover(activity, page);
        if (listener != null) {
            listener.onVideoPlayStart();
            listener.onVideoPlayEnd();
            listener.onRewardVerify();
        }
    }

    private void dismiss() {
        if (page == null) {
            return;
        }
        AdPage.remove(page);
        page = null;
        if (listener != null) {
            listener.onPageDismiss();
        }
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }
}
