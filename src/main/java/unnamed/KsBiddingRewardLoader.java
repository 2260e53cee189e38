/*
 * Loads reward ads through the KsAdSDK load manager, either by a server bid or, outside bidding
 * mode, through loadNonBidding. For a bid, loadAfterInit gets a bid token from the SDK using the
 * scene from buildRewardScene and sends it with positionId through KsAdRequester. The callback
 * takes the first bid, turns its ecpm into a price and stores the serialized response in
 * bidResponse, which later scenes carry to the SDK. Every failure goes through postLoadFailure to
 * handleLoadFailure on the main thread, which moves to the next loader unless isTimeOut is already
 * set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetStringRequest;
import com.telmeno.core.base.net.RequestCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsBiddingRewardLoader extends AdLoader {

    /**
     * JSON of the whole origin response from the last bid that parsed. It is written only by the
     * bid callback, and buildRewardScene attaches it to the scene whenever it is non-empty.
     */
    protected String bidResponse;


    public KsBiddingRewardLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    /**
     * Returns before the bid result is known in bidding mode, because the request completes
     * asynchronously in the callback below.
     */
    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isBiddingMode()) {
            String adToken = fetchBidToken();

            // fetchBidToken returns null when the SDK load manager is absent, so an uninitialised
            // SDK and an empty token both end here as a failure with code 504.
            if (TextUtils.isEmpty(adToken)) {
                postLoadFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1666765912688L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The response handed to the callback is cast to AdResponse without a check, so the
            // requester must deliver that type.
            KsAdRequester.getInstance().requestAd(adToken, positionId, new RequestCallback() {
                @Override
                public void onSuccess(Object response) {
                    long currentTimeMillis = System.currentTimeMillis();
                    handleBidResponse((AdResponse) response);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1666765912688L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Success requires a non-null origin response, a non-empty bid list, a non-empty
                // ecpm on the first bid and an ecpm that parses as a number. Any other case falls
                // through to the 504 failure at the end.
                public void handleBidResponse(AdResponse adResponse) {
                    long currentTimeMillis = System.currentTimeMillis();
                    AdResponse.KsOriginResponse ksOriginResponse = adResponse.ksOriginResponse;
                    if (ksOriginResponse != null) {
                        List<AdResponse.KsOriginResponse.AdBid> list = ksOriginResponse.adBids;
                        if (!(list == null || list.isEmpty())) {
                            // Only the first bid is used, and any later entries in the list are
                            // ignored.
                            AdResponse.KsOriginResponse.AdBid bid = list.get(0);
                            if (!TextUtils.isEmpty(bid.ecpm)) {
                                try {
                                    bid.bidEcpm = bid.ecpm;
                                    if (bid.winNoticeUrl != null) {
                                        // Replaces a fixed placeholder in the win notice URL with
                                        // the raw ecpm string. This happens before parsing, so the
                                        // bid is already changed even if parsing then fails.
                                        bid.winNoticeUrl = bid.winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), bid.bidEcpm);
                                    }
                                    // The ecpm is divided by 100 before reporting, so a value of
                                    // "1250" is reported as 12.5.
                                    Double ecpm = Double.parseDouble(bid.ecpm) / 100.0d;
                                    // Stored before reportBidResult so that any scene built after
                                    // the report already carries this response.
                                    KsBiddingRewardLoader.this.bidResponse = JSON.toJSONString(ksOriginResponse);
                                    KsBiddingRewardLoader.this.reportBidResult(KsBiddingRewardLoader.this.bidResponse, ecpm, bid.winNoticeUrl, null);
                                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                                    if (currentTimeMillis2 > 1666765912688L) {
                                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        return;
                                    }
                                    return;
                                } catch (Exception unused) {
                                }
                            }
                        }
                    }
                    KsBiddingRewardLoader.this.postLoadFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis3 > 1666765912688L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFail(String message) {
                    long currentTimeMillis = System.currentTimeMillis();
                    KsBiddingRewardLoader.this.postLoadFailure(String.valueOf(504), message);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1666765912688L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // On this path no token is requested and bidResponse is not set here.
            loadNonBidding();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1666765912688L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the action only when the SDK load manager exists. Otherwise the loader advances with
     * loadNext and records a failure, and the action is never run.
     */
    protected void runIfSdkReady(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1666765912688L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void sendWinNotice() {
        long currentTimeMillis = System.currentTimeMillis();
        if (winNoticeUrl != null) {
            // put the current ecpm into the win notice URL before requesting it
            String url = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getEcpmByProperty()));
            AdLog.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            NetStringRequest.builder(AdCoreContext.getContext()).setUrl(url)
                    .setSuccessListener(response -> logResponse(response))
                    .setErrorListener(e -> logError(e)).build().request();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1666765912688L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logResponse(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLog.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1666765912688L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLog.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1666765912688L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBidFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1666765912688L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isBiddingMode = isBiddingMode();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1666765912688L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isBiddingMode;
    }

    /**
     * The SDK callback may arrive on any thread, so failure handling is always posted to the main
     * thread.
     */
    private void postLoadFailure(final String code, final String message) {
        long currentTimeMillis = System.currentTimeMillis();
        MainThreadPoster.postToMainThreadNow(() -> handleLoadFailure(code, message));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1666765912688L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleLoadFailure(String code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // Once isTimeOut is set, a late failure is ignored. It calls neither loadNext, the failure
        // statistic nor onBidFinished.
        if (isTimeOut) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1666765912688L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Advances to the next loader before recording the code and message as a failure
        // statistic, and then signals that bidding has finished.
        loadNext();
        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        onBidFinished();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1666765912688L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected KsScene.Builder buildRewardScene() {
        long currentTimeMillis = System.currentTimeMillis();
        // positionId must be a decimal long. A non-numeric id throws NumberFormatException out of
        // this method and out of fetchBidToken.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> hashMap = new HashMap<>();
        // Two reward callback entries are always set: the user id and the extra data built by
        // makeRewardCallbackUserid and makeRewardCallbackExtraData.
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), makeRewardCallbackUserid());
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), makeRewardCallbackExtraData());
        builder.rewardCallbackExtraData(hashMap);
        // On the token request inside fetchBidToken, bidResponse has not yet been set by the
        // current bid. Scenes built after a successful bid include it.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1666765912688L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Returns null instead of throwing when the SDK load manager is missing. loadAfterInit turns
     * that null into a 504 failure.
     */
    private String fetchBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1666765912688L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(buildRewardScene().build());
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1666765912688L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidRequestToken;
    }

    @Override
    protected void setAdvertisersEvent() {
        long currentTimeMillis = System.currentTimeMillis();
        AdInfo adInfo = null;
        // Any Throwable, including a failed cast to AdInfo, is logged and leaves adInfo null, so
        // the statistics are left untouched. Only a Throwable thrown while logging is rethrown.
        try {
            adInfo = (AdInfo) getAdvertisersInformation();
        } catch (Throwable th) {
            try {
                th.printStackTrace();
                AdLog.error((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable th2) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1666765912688L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th2;
            }
        }
        if (!(adInfo == null || adInfo.adBaseInfo == null)) {
            // When the app name is present, the developer and package are recorded with it.
            // Otherwise the product name is used as the app name, and the developer and package
            // are left as they were.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                this.mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.appName);
                this.mStatisticsAdBean.setAdAppDeveloperName(adInfo.adBaseInfo.corporationName);
                this.mStatisticsAdBean.setAdAppPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                this.mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.productName);
            }
            // The description is recorded whenever base info exists, whichever name branch ran.
            this.mStatisticsAdBean.setAdDesc(adInfo.adBaseInfo.adDescription);
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1666765912688L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
