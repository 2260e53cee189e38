// Stand-in for Kuaishou's KsLoadManager (com.kwad.sdk.api.KsLoadManager): loads each kind of Kuaishou ad for a
// KsScene. No network: a load answers on the main thread with the scene's number of ads (at least one), each
// built from the scene, or an error when the scene has no valid position id; the bid request token is built from the scene too.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {
    /** Error code of a request without a valid position id. */
    static final int ERROR_INVALID_POS_ID = 40003;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    KsLoadManager() {
    }

    /**
     * Every load gives this many ads, at least one: adNum 0 gives 1, adNum 3 gives 3. Unlike the
     * networked SDK, a valid position id never gets an empty fill.
     */
    private static int count(KsScene scene) {
        return Math.max(1, scene.adNum);
    }

    /** The token a server-side bid request carries: the scene's position id, number of ads and time. */
    public String getBidRequestToken(KsScene scene) {
        try {
            // The token is readable Base64 of JSON. For example, posId 7 with adNum 0 encodes
            // posId 7, adNum 1 and the current time, whereas the real SDK issues its own opaque
            // token.
            JSONObject token = new JSONObject()
                    .put("posId", scene.posId)
                    .put("adNum", count(scene))
                    .put("timestamp", System.currentTimeMillis());
            return Base64.encodeToString(token.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        // Posting to the main looper keeps the callbacks asynchronous, but no request stands
        // behind them. A position id of 0 or less is the only failure.
        mainHandler.post(() -> {
            if (scene.posId <= 0) {
                listener.onError(ERROR_INVALID_POS_ID, "posId is invalid");
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        mainHandler.post(() -> {
            if (scene.posId <= 0) {
                listener.onError(ERROR_INVALID_POS_ID, "posId is invalid");
                return;
            }
            List<KsDrawAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsDrawAd(scene, i));
            }
            listener.onDrawAdLoad(ads);
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        mainHandler.post(() -> {
            if (scene.posId <= 0) {
                listener.onError(ERROR_INVALID_POS_ID, "posId is invalid");
                return;
            }
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsFeedAd(scene, i));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        mainHandler.post(() -> {
            if (scene.posId <= 0) {
                listener.onError(ERROR_INVALID_POS_ID, "posId is invalid");
                return;
            }
            List<KsFullScreenVideoAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsFullScreenVideoAd(scene, i));
            }
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        mainHandler.post(() -> {
            if (scene.posId <= 0) {
                listener.onError(ERROR_INVALID_POS_ID, "posId is invalid");
                return;
            }
            List<KsInterstitialAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsInterstitialAd(scene, i));
            }
            listener.onRequestResult(ads.size());
            listener.onInterstitialAdLoad(ads);
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        mainHandler.post(() -> {
            if (scene.posId <= 0) {
                listener.onError(ERROR_INVALID_POS_ID, "posId is invalid");
                return;
            }
            List<KsNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsNativeAd(scene, i));
            }
            listener.onNativeAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        mainHandler.post(() -> {
            if (scene.posId <= 0) {
                listener.onError(ERROR_INVALID_POS_ID, "posId is invalid");
                return;
            }
            List<KsRewardVideoAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsRewardVideoAd(scene, i));
            }
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }
}
