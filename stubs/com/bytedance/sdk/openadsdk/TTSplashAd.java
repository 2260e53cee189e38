// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTSplashAd (no registry serves the SDK): a splash
// ad built from its AdSlot. Its view reports shown once on screen, then counts SHOW_MILLIS down and
// reports time over; a click on it reports clicked; its close button reports skipped. When it ends, a
// click-eye listener, if the app set one, is told the click-eye may start; the app's
// splashClickEyeAnimationFinish() reports the click-eye finished.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Map;

public class TTSplashAd {
    static final long SHOW_MILLIS = 5000;

    private final Context context;
    private final AdSlot slot;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeOver = () -> end(false);
    private AdInteractionListener listener;
    private ISplashClickEyeListener clickEyeListener;
    private View splashView;
    private boolean ended;

    TTSplashAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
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

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(ISplashClickEyeListener listener) {
        this.clickEyeListener = listener;
    }

    public View getSplashView() {
        if (splashView == null) {
            splashView = TTAdNative.adView(context, slot, () -> {
                if (listener != null) {
                    listener.onAdClicked(splashView, 0);
                }
            }, () -> end(true));
            TTAdNative.whenShown(splashView, () -> {
                if (listener != null) {
                    listener.onAdShow(splashView, 0);
                }
                handler.postDelayed(timeOver, SHOW_MILLIS);
            });
        }
        return splashView;
    }

    /** The click-eye window size in dp: the requested express size, when the request gave one. */
    public int[] getSplashClickEyeSizeToDp() {
        if (slot.expressWidth > 0 && slot.expressHeight > 0) {
            return new int[]{(int) slot.expressWidth, (int) slot.expressHeight};
        }
        return null;
    }

    public void splashClickEyeAnimationFinish() {
        if (clickEyeListener != null) {
            clickEyeListener.onSplashClickEyeAnimationFinish();
        }
    }

    private void end(boolean skipped) {
        if (ended) {
            return;
        }
        ended = true;
        handler.removeCallbacks(timeOver);
        if (listener != null) {
            if (skipped) {
                listener.onAdSkip();
            } else {
                listener.onAdTimeOver();
            }
        }
        if (clickEyeListener != null) {
            clickEyeListener.isSupportSplashClickEye(true);
            clickEyeListener.onSplashClickEyeAnimationStart();
        }
    }
}
