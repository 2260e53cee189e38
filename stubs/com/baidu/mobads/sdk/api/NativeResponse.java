// Stand-in for Baidu Mobads' NativeResponse (com.baidu.mobads.sdk.api.NativeResponse): one loaded feed ad,
// its material, bidding reports and the binding of the app's views (exposure and clicks reported through
// AdInteractionListener). The stand-in's implementation is XAdNativeResponse.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface NativeResponse {

    String getECPMLevel();

    void biddingSuccess(String ecpm);

    void biddingFail(String reason);

    int getStyleType();

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);

    void recordImpression(View view);

    String getBaiduLogoUrl();

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    int getAdActionType();

    String getBrandName();

    String getVideoUrl();

    int getDuration();

    interface AdInteractionListener {
        void onAdClick();

        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdUnionClick();
    }
}
