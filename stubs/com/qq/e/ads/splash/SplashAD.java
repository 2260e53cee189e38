// Stand-in for GDT's (Tencent Ads) com.qq.e.ads.splash.SplashAD (no registry serves the SDK): a splash ad
// built from its placement id. fetchAdOnly answers on the main thread with loaded (it never expires), or
// onNoAD when there is no placement id. showAd puts its view into the container; on screen it reports
// present and exposed, then ticks each second through SHOW_MILLIS and reports dismissed; a click reports
// clicked; its skip button reports dismissed at once. It has no price (ECPM -1); win and loss notices
// have no network to go to.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;
import com.step.antstep.standin.AdPage;

public class SplashAD {
    static final long SHOW_MILLIS = 5000;
    private static final long TICK_MILLIS = 1000;

    private final Context context;
    private final String placementId;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long millisLeft = SHOW_MILLIS;
    private boolean dismissed;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            listener.onADTick(millisLeft);
            if (millisLeft <= 0) {
                dismiss();
            } else {
                millisLeft -= TICK_MILLIS;
                handler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public SplashAD(Context context, String placementId, SplashADListener listener, int fetchDelay) {
        this(context, placementId, listener, fetchDelay, null);
    }

    /** The token (S2S bid) names an ad already won; the stand-in builds the same ad from the placement id. */
    public SplashAD(Context context, String placementId, SplashADListener listener, int fetchDelay, String token) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        handler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onNoAD(new AdError(400, "no placement id"));
            } else {
                listener.onADLoaded(Long.MAX_VALUE);
            }
        });
    }

    public void showAd(ViewGroup container) {
        View view = AdPage.create(container.getContext(), placementId, listener::onADClicked, this::dismiss);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                listener.onADPresent();
                listener.onADExposure();
                handler.post(tick);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        handler.removeCallbacks(tick);
        listener.onADDismissed();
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
