// Stand-in for Kuaishou's KsFeedAd (com.kwad.sdk.api.KsFeedAd): a template feed ad built from the scene (at the
// scene's width). Its feed view reports the ad shown once on screen, a click when it is clicked, and its dislike
// text removes the view and reports the dislike.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.sdk.core.response.model.AdTemplate;

public class KsFeedAd {
    private final AdTemplate adTemplate;
    private final int width;
    private AdInteractionListener listener;
    private boolean videoSoundEnable = true;
    private FrameLayout feedView;
    private boolean shown;

    KsFeedAd(KsScene scene, int index) {
        this.adTemplate = scene.newAdTemplate(index);
        this.width = scene.width;
    }

    /**
     * The sound setting is stored but never read here, so nothing changes in the view; the real ad
     * applies it to its video sound.
     */
    public void setVideoSoundEnable(boolean enable) {
        this.videoSoundEnable = enable;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This builds a plain title with a × dislike mark instead of the SDK's rendered template, and
     * it never reports the download-tip dialog.
     */
    public View getFeedView(Context context) {
        if (feedView == null) {
            feedView = new FrameLayout(context);
            feedView.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(context);
            title.setText(adTemplate.adInfoList.get(0).adBaseInfo.productName);
            feedView.addView(title);
            TextView dislike = new TextView(context);
            dislike.setText("×");
            dislike.setOnClickListener(v -> {
                if (feedView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) feedView.getParent()).removeView(feedView);
                }
                if (listener != null) {
                    listener.onDislikeClicked();
                }
            });
            feedView.addView(dislike, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            feedView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
            feedView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!shown && listener != null) {
                        shown = true;
                        listener.onAdShow();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return feedView;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
