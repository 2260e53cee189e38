// Stand-in for Baidu Mobads' BaiduNativeManager (com.baidu.mobads.sdk.api.BaiduNativeManager): loads feed and
// express (template) ads for an ad place. No network: a load answers on the main thread with one ad built from
// the ad place id and the request's size, or fails when no ad place id was given.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    /** Error code of a request without an ad place id. */
    static final int ERROR_NO_AD_PLACE_ID = 1040001;

    private final Context context;
    private final String adPlaceId;
    private final boolean cacheVideo;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaiduNativeManager(Context context, String adPlaceId) {
        this(context, adPlaceId, false);
    }

    /** cacheVideo: the place serves video feed ads whose material is cached before showing. */
    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.cacheVideo = cacheVideo;
    }

    public void loadFeedAd(RequestParameters request, FeedAdListener listener) {
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onNativeFail(ERROR_NO_AD_PLACE_ID, "ad place id is empty");
                return;
            }
            List<NativeResponse> ads = new ArrayList<>();
            ads.add(new XAdNativeResponse(adPlaceId, request, cacheVideo, listener));
            listener.onNativeLoad(ads);
        });
    }

    public void loadExpressAd(RequestParameters request, ExpressAdListener listener) {
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onNativeFail(ERROR_NO_AD_PLACE_ID, "ad place id is empty");
                return;
            }
            List<ExpressResponse> ads = new ArrayList<>();
            ads.add(new ExpressResponse(context, adPlaceId, request));
            listener.onNativeLoad(ads);
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
