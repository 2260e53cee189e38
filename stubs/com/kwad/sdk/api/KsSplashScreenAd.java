// Stand-in for Kuaishou's KsSplashScreenAd (com.kwad.sdk.api.KsSplashScreenAd): a splash ad built from the scene.
// getView gives its view; once the view is on screen the show starts, a click on it reports a click, its skip text
// skips it, and the show ends when its display time runs out.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * Builds a plain splash view from the scene's first ad. Show start fires on the view's first
 * attach and arms a fixed five-second end; the skip label ends the show as skipped. finish runs
 * once and cancels the pending end. Nothing here calls onAdShowError or the download-tip
 * callbacks.
 */
public class KsSplashScreenAd {
    /** How long the splash shows before it ends. */
    private static final long DISPLAY_MILLIS = 5000L;

    private final AdTemplate adTemplate;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SplashScreenAdInteractionListener listener;
    private boolean finished;

    KsSplashScreenAd(KsScene scene) {
        this.adTemplate = scene.newAdTemplate(0);
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        this.listener = listener;
        FrameLayout view = new FrameLayout(context);
        TextView title = new TextView(context);
        title.setText(adTemplate.adInfoList.get(0).adBaseInfo.productName);
        view.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView skip = new TextView(context);
        skip.setText("Skip");
        skip.setOnClickListener(v -> finish(true));
        view.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onAdClicked();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (KsSplashScreenAd.this.listener != null) {
                    KsSplashScreenAd.this.listener.onAdShowStart();
                }
                mainHandler.postDelayed(() -> finish(false), DISPLAY_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    private void finish(boolean skipped) {
        if (finished) {
            return;
        }
        finished = true;
        mainHandler.removeCallbacksAndMessages(null);
        if (listener != null) {
            if (skipped) {
                listener.onSkippedAd();
            } else {
                listener.onAdShowEnd();
            }
        }
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
