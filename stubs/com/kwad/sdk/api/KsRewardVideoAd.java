// Stand-in for Kuaishou's KsRewardVideoAd (com.kwad.sdk.api.KsRewardVideoAd): a rewarded video ad built from the
// scene. showRewardVideoAd lays the ad page over the activity and starts the video; the ad has no video frames, so
// the play ends at once and the reward is verified. A click on the page reports a click, its close text dismisses
// the page. An ad is shown once.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.sdk.core.response.model.AdTemplate;

public class KsRewardVideoAd {
    private final AdTemplate adTemplate;
    private RewardAdInteractionListener listener;
    private boolean shown;
    private FrameLayout page;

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
        ViewGroup root = activity.findViewById(android.R.id.content);
        page = new FrameLayout(activity);
        TextView title = new TextView(activity);
        title.setText(adTemplate.adInfoList.get(0).adBaseInfo.productName);
        page.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dismiss());
        page.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        page.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        root.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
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
