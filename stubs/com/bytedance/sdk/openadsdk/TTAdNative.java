// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTAdNative (no registry serves the SDK). A load
// answers its listener on the main thread with ads built from the AdSlot (as many as its ad count, each
// carrying its code id and sizes), or with an error when the slot names no code id. No network.
// The package-private helpers below are shared by the stand-in ad classes of this package.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.step.antstep.standin.AdPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class TTAdNative {
    static final int ERROR_NO_CODE_ID = 400;
    static final String ERROR_NO_CODE_ID_MSG = "the AdSlot has no code id";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        post(() -> {
            if (hasCodeId(slot)) {
                listener.onFeedAdLoad(build(slot, TTFeedAd::new));
            } else {
                listener.onError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG);
            }
        });
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        post(() -> {
            if (hasCodeId(slot)) {
                listener.onNativeAdLoad(build(slot, TTNativeAd::new));
            } else {
                listener.onError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG);
            }
        });
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        post(() -> {
            if (hasCodeId(slot)) {
                listener.onDrawFeedAdLoad(build(slot, TTDrawFeedAd::new));
            } else {
                listener.onError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG);
            }
        });
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener) {
        post(() -> {
            if (hasCodeId(slot)) {
                listener.onNativeExpressAdLoad(build(slot, TTNativeExpressAd::new));
            } else {
                listener.onError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG);
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        post(() -> {
            if (hasCodeId(slot)) {
                TTFullScreenVideoAd ad = new TTFullScreenVideoAd(context, slot);
                listener.onFullScreenVideoAdLoad(ad);
                // the stand-in has no video to download: it is ready at once
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ad);
            } else {
                listener.onError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG);
            }
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        post(() -> {
            if (hasCodeId(slot)) {
                TTRewardVideoAd ad = new TTRewardVideoAd(context, slot);
                listener.onRewardVideoAdLoad(ad);
                // Both cached callbacks follow the load at once with nothing downloaded, whereas
                // the real SDK reports caching only after the video has been fetched.
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            } else {
                listener.onError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG);
            }
        });
    }

    public void loadInteractionAd(AdSlot slot, InteractionAdListener listener) {
        post(() -> {
            if (hasCodeId(slot)) {
                listener.onInteractionAdLoad(new TTInteractionAd(context, slot));
            } else {
                listener.onError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG);
            }
        });
    }

    /** The stand-in answers at once, so the timeout (ms) never passes. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        post(() -> {
            if (hasCodeId(slot)) {
                listener.onSplashAdLoad(new TTSplashAd(context, slot));
            } else {
                listener.onError(ERROR_NO_CODE_ID, ERROR_NO_CODE_ID_MSG);
            }
        });
    }

    private static boolean hasCodeId(AdSlot slot) {
        return slot != null && !TextUtils.isEmpty(slot.codeId);
    }

    /**
     * Unlike the real SDK, which fetches ads over the network and may answer with fewer ads than
     * asked or a no-fill error, this always builds max(1, adCount) ads at once: an adCount of 3
     * gives three ads, and 0 or a negative count gives one.
     */
    private <T> List<T> build(AdSlot slot, BiFunction<Context, AdSlot, T> factory) {
        List<T> ads = new ArrayList<>();
        int count = Math.max(1, slot.adCount);
        for (int i = 0; i < count; i++) {
            ads.add(factory.apply(context, slot));
        }
        return ads;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Runs the task once the view is on screen (attached to a window); at once when there is no view. */
    static void whenShown(View view, Runnable task) {
        if (view == null || view.isAttachedToWindow()) {
            post(task);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                task.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** The request's own values, given back as the ad's extra info. */
    static Map<String, Object> extraInfo(AdSlot slot) {
        Map<String, Object> info = new HashMap<>();
        info.put("code_id", slot.codeId);
        info.put("user_id", slot.userId);
        info.put("media_extra", slot.mediaExtra);
        info.put("bid_adm", slot.bidAdm);
        info.put("prime_rit", slot.primeRit);
        info.put("adload_seq", slot.adloadSeq);
        return info;
    }

    /** The ad's view: its code id, clickable as a whole, with a close button in the top corner. */
    static View adView(Context context, AdSlot slot, Runnable onClick, Runnable onClose) {
        return AdPage.create(context, slot.codeId, onClick, onClose);
    }

    /** Shows a full-screen ad as a dialog over the activity; closing it (button or back) runs onClose. */
    static Dialog showDialog(Activity activity, AdSlot slot, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(adView(activity, slot, onClick, dialog::dismiss));
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }
}
