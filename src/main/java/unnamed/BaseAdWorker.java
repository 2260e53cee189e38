/*
 * Base loader for ad workers built on the TTAdSdk SDK, adding server-to-server (S2S) bidding on
 * top of AdLoader. loadAfterInit picks the path. In bidding mode it sends the bid token through
 * S2SBiddingClient, stores the returned adm in bidAdm and hands price and notice URLs to
 * reportBidResult; otherwise it calls loadNonBidding. createAdSlot builds the AdSlot for
 * subclasses and attaches bidAdm when present, so the bid must be resolved before the slot is
 * built. Win, loss and no-ad notices request URL lists kept as JSON string arrays, and every
 * failure goes through postLoadFail and is dropped once isTimeOut is set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.NetStringRequest;
import com.telmeno.core.csjcore.bidding.entry.S2SResultResponse;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 使用CSJ SDK的adworker的父类，
 *   增加S2S的处理逻辑。所有使用CSJ SDK的adworker都应继承该父类
 * 其他和CSJ SDK无关的adworker直接继承自 AdWorker
 *
 */
public abstract class BaseAdWorker extends AdLoader {

    /**
     * Set from the S2S response adm in loadAfterInit, even when empty. onBidWin rewrites a token
     * in it with the winning price, and createAdSlot passes it to withBid only when non-empty.
     */
    protected String bidAdm; //出价也保存在这里

    // 告知穿山甲SDK是否自渲染，或者验证过非自渲染
    protected boolean renderControl = false;

    protected BaseAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem position, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context,adSource, position, adListener, params,sceneAdId);
    }

    @Override
    protected void onBidWin() {
        // 在竞价模式下，adm中的价格需要动态替换成竞价获胜价格
        double displayPrice = bidPrice/1000.0/100.0;
        // bidAdm must be non-null here or replace throws. Example: bidPrice 250000 gives
        // 250000/1000.0/100.0 = 2.5, so every occurrence of the decoded token becomes "2.5". The
        // rewrite happens before super.onBidWin runs.
        bidAdm = bidAdm.replace(StringDecoder.decode(new byte[]{},new byte[]{}),String.valueOf(displayPrice));
        super.onBidWin();
    }

    protected AdSlot createAdSlot() {
        // The app screen size is the default accepted image size; the splash branch below may
        // override it.
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();

        // Requests a single ad with deep links supported, and reward-callback user id and extra
        // data taken from the loader's make methods.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(width, height)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);
        // The subclass hook runs first, so render control and the bid adm added below are applied
        // after whatever it sets.
        applySlotBidParams(adSlotBuilder);
        if (renderControl) {
            adSlotBuilder.supportRenderControl(); //指定支持渲染控制
        }
        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm); //如果有出价，在slot中表明
        }
        // Applies only to splash sources with params. A null container keeps the screen size set
        // above.
        if (getAdSourceType() == AdSourceType.SPLASH && params != null) { //开屏广告按bannerContainer的尺寸请求
            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer == null) {
            } else {
                int height1 = bannerContainer.getWidth(), width2 = bannerContainer.getHeight();
                // A zero dimension, such as a container not yet laid out, falls back to the app
                // screen size.
                if (height1 > 0 && width2 > 0) {
                    adSlotBuilder.setImageAcceptedSize(height1, width2);
                } else {
                    adSlotBuilder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
        }
        return adSlotBuilder.build();
    }

    /**
     * 将基本的广告位信息放入，供子类覆盖
     */
    protected void applySlotBidParams(AdSlot.Builder adSlotBuilder) {
        // When the global config flag is on, the prime rit and load sequence come from the loader
        // fields targetCSJPrimeId and randomCsjSeqId; otherwise only the position id is logged.
        // Overrides lose this unless they call super.
        if (AdLoaderConfig.getInstance().isCsjPrimeRitEnabled()) {
            AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+positionId+StringDecoder.decode(new byte[]{},new byte[]{}) + targetCSJPrimeId + StringDecoder.decode(new byte[]{},new byte[]{}) + randomCsjSeqId);
            adSlotBuilder.setPrimeRit(targetCSJPrimeId)
                    .setAdloadSeq(randomCsjSeqId);
        } else {
            AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{})+positionId+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    protected TTAdNative createAdNative() {
        // Creates a new TTAdNative bound to this worker's context on each call.
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * 穿山甲竞价支持
     */
    @Override
    public boolean isSupportCalculateECPM() {
        // Every subclass reports eCPM support unless it overrides this.
        return true;
    }

    @Override
    protected void sendWinNotice() {
        // Sends only when a win-URL JSON array exists and the worker is in bidding mode. Each URL
        // is requested independently, and the outcome is only logged, with no retry.
        if (bidUrlsJson!=null && this.isBiddingMode()){
            List<String> bidUrls = JSON.parseArray(bidUrlsJson,String.class);
            if (bidUrls!=null ){
                for (String url : bidUrls) {
                    NetStringRequest.builder(AdCoreContext.getApplication()).setUrl(url)
                            .setSuccessListener(response -> onBidUrlSuccess(response))
                            .setErrorListener(error -> onBidUrlError(error))
                            .build().request();

                }
            }
        }
    }

    private void onBidUrlSuccess(String response){
        AdLog.debug(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    private void onBidUrlError(VolleyError error){
        AdLog.debug(AD_LOG_TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    protected void sendLossNotice() {
        // Loss notice. newPrice keeps its initial value when adSourceHolder is null or the source
        // type matches none of the six decoded type names.
        if (reportUrlsJson!=null&& this.isBiddingMode()){
            //上报结果时，按广告源类型取上报参数
            String newPrice ="";
            if(adSourceHolder != null) {
                // The first matching decoded type name selects the decoded price string sent in
                // the report.
                String sourceType = adSourceHolder.getSource().getSourceType();
                if (sourceType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    newPrice = StringDecoder.decode(new byte[]{},new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    newPrice = StringDecoder.decode(new byte[]{},new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    newPrice = StringDecoder.decode(new byte[]{},new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    newPrice = StringDecoder.decode(new byte[]{},new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    newPrice = StringDecoder.decode(new byte[]{},new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    newPrice = StringDecoder.decode(new byte[]{},new byte[]{});
                }

            }


            List<String> bidUrls = JSON.parseArray(reportUrlsJson,String.class);
            if (bidUrls!=null ){
                for (String reportUrl : bidUrls) {
                    // Each report URL gets three token substitutions: a decoded replacement, the
                    // bidRatio value, and the newPrice chosen above.
                    final String realUrl = reportUrl.replace(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}))
                            .replace(StringDecoder.decode(new byte[]{},new byte[]{}),String.valueOf(bidRatio))
                            .replace(StringDecoder.decode(new byte[]{},new byte[]{}),newPrice);

                    AdLog.debug(AD_LOG_TAG+StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+String.valueOf(bidRatio)+StringDecoder.decode(new byte[]{},new byte[]{})+newPrice);

                    // Requests are fire-and-forget. The callbacks only log, so a failed report is
                    // not retried.
                    NetStringRequest.builder(AdCoreContext.getApplication()).setUrl(realUrl)
                            .setSuccessListener(response -> onReportSuccess(response))
                            .setErrorListener(error -> onReportError(error))
                            .build().request();

                }

            }
        }
    }

    /**
     * 服务于 {@link #sendLossNotice}
     */
    private void onReportSuccess(String response){
        AdLog.debug(AD_LOG_TAG+StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 服务于 {@link #sendLossNotice}
     */
    private void onReportError(VolleyError error){
        AdLog.debug(AD_LOG_TAG+StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    protected void biddingS2sHadLoadGetNoAD() {
        // Runs the superclass handling first, then requests every report URL with one token
        // replaced. Unlike sendLossNotice, there is no isBiddingMode or null check on
        // reportUrlsJson here.
        super.biddingS2sHadLoadGetNoAD();
        List<String> bidUrls = JSON.parseArray(reportUrlsJson,String.class);
        if (bidUrls!=null ){
            for (String reportUrl : bidUrls) {
                String realUrl = reportUrl.replace(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
                AdLog.debug(AD_LOG_TAG+StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+realUrl);
                NetStringRequest.builder(AdCoreContext.getApplication()).setUrl(realUrl)
                        .setSuccessListener(response -> onS2sSuccess(response))
                        .setErrorListener(error -> onS2sError(error))
                        .build().request();

            }

        }
    }

    /**
     * 服务 {@link #biddingS2sHadLoadGetNoAD}
     */
    private void onS2sSuccess(String response){
        AdLog.debug(AD_LOG_TAG+StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));

    }

    private void onS2sError(VolleyError error){
        AdLog.debug(AD_LOG_TAG+StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    protected void loadAfterInit(){
        // Bidding mode needs a bid token. An empty or null token fails at once with code "504"
        // without any network call.
        if (this.isBiddingMode()) {
            if (TextUtils.isEmpty(getBidToken())) {
                //直接走加载失败的流程
                postLoadFail(String.valueOf(504), StringDecoder.decode(new byte[]{},new byte[]{}));
            } else {
                // 首先发出竞价请求
                S2SBiddingClient.getInstance().requestBidding(getBidToken(), sceneAdId, positionId, new RequestCallback() {
                    @Override
                    public void onFail(String resultMessage) { // 首先要处理网络请求的异常
                        // A network failure fails with the same code, carrying the client's
                        // message.
                        postLoadFail(String.valueOf(504), resultMessage);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Casts the generic result; any other data type throws ClassCastException
                        // here.
                        onSuccess((S2SResultResponse) data);
                    }

                    public void onSuccess(final S2SResultResponse response) {
                        // Handling is routed through MainThreadPoster, the same route postLoadFail
                        // uses, so bidAdm and isTimeOut are touched from that thread.
                        MainThreadPoster.postToMainThreadNow(new Runnable() {
                            @Override
                            public void run() { // 走到这里时，网络请求已经拿到结果
                                // A response arriving after the timeout is ignored entirely: no
                                // failure, no report.
                                if (isTimeOut) { // 如果此时已经超时就取消
                                    return;
                                }
                                bidAdm = response.adm;
                                if (!TextUtils.isEmpty(bidAdm)) { // 如果拿到adm，就上报竞价结果
                                    try {

                                        // A null or non-numeric price throws into the catch and
                                        // falls through to the failure path below. For example,
                                        // "12.5" becomes 12.5. The win and loss URL lists are
                                        // re-serialized to JSON strings for reportBidResult.
                                        Double realPrice = Double.parseDouble(response.price);
                                        //上报竞价结果
                                    reportBidResult(bidAdm,realPrice, JSON.toJSONString(response.winNoticeUrl),JSON.toJSONString(response.lossNoticeUrl));
                                    // Success skips the failure path below.
                                    return;
                                    } catch (Exception e) {
                                        // 异常走下面的统一fallback流程
                                    }


                                }

                                String code = response.statusCode;
                                String message = response.desc;
                                // Reached with an empty adm or an unparsable price. It fails with
                                // the response status code, and an empty desc is replaced by a
                                // decoded default message.
                                postLoadFail(code, TextUtils.isEmpty(message) ? StringDecoder.decode(new byte[]{},new byte[]{}) : message);
                            }
                        });


                    }
                });
            }
        } else {
            // Non-bidding workers skip S2S and load directly through the subclass.
            loadNonBidding();  //非竞价模式
        }
    }

    /**
     * Posts the failure so handleLoadFail runs through MainThreadPoster, whatever thread reported
     * it.
     */
    private void postLoadFail(String errorCode, String errorMessage) {
        MainThreadPoster.postToMainThreadNow(new Runnable() {
            @Override
            public void run() {
                handleLoadFail(errorCode,errorMessage);

            }
        });

    }
    private void handleLoadFail(String errorCode, String errorMessage){
        // Once timed out, the loader has already moved on, so a late failure must not trigger
        // loadNext a second time.
        if (isTimeOut) { // 如果此时已经超时就取消
            return;
        }

        // Order: advance to the next source, record the failure stat as the code and message
        // joined by a decoded separator, then send the loss notice. The notice itself sends only
        // in bidding mode with report URLs set.
        loadNext();
        loadFailStat(errorCode +StringDecoder.decode(new byte[]{},new byte[]{})+ errorMessage);
        //上报竞价结果
        sendLossNotice();
    }


    /**
     * 设置穿山甲sdk中的广告请求id
     */
    protected void setRequestIds(Map<String,Object> infoMap){
        if (infoMap != null) {
           // Reads one decoded key. Only String values are used, and the same id fills both the
           // CSJ request id and the placement request id. A null map or a non-String value leaves
           // the bean unchanged.
           Object csjResponseIdObject = infoMap.get(StringDecoder.decode(new byte[]{},new byte[]{}));
           if(csjResponseIdObject != null && csjResponseIdObject instanceof String){
               String csjResponseId = (String) csjResponseIdObject;
               mStatisticsAdBean.setCsjRequestId(csjResponseId);
               mStatisticsAdBean.setPlacementRequestId(csjResponseId);
           }
        }
    }

    @Override
    protected void setAdvertisersEvent() {
        JSONObject extCallback = null;
        try {
            try {
                // The cast throws if the subclass returns something other than a JSONObject. That,
                // or malformed nested JSON, lands in the Throwable catch.
                JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
                if (advertisersInformation != null && advertisersInformation.has(StringDecoder.decode(new byte[]{},new byte[]{}))) {
                    // The nested JSON comes from a string field of the advertiser info, and two
                    // more fields from the outer object are copied into it.
                    extCallback = new JSONObject(advertisersInformation.optString(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})));
                    extCallback.put(StringDecoder.decode(new byte[]{},new byte[]{}), advertisersInformation.optString(StringDecoder.decode(new byte[]{},new byte[]{}),null));
                    extCallback.put(StringDecoder.decode(new byte[]{},new byte[]{}), advertisersInformation.optString(StringDecoder.decode(new byte[]{},new byte[]{}),null));
                } else {
                    extCallback = null;
                }
            } catch (Throwable e) {
                AdLog.error(null,StringDecoder.decode(new byte[]{},new byte[]{}));
                // On failure, the ad object's class name is recorded, which needs getAdObject
                // overridden to be non-null.
                if(getAdObject() != null){
                    mStatisticsAdBean.setAdReflectionAbnormalClassName(getAdObject().getClass().getName());
                }
            }
        } finally {
            // Runs even after an error, so fields put into extCallback before a throw still reach
            // the bean; five bean fields are copied, with null when absent.
            if (extCallback != null) {
                mStatisticsAdBean.setAdAppName(extCallback.optString(StringDecoder.decode(new byte[]{},new byte[]{}), null));
                mStatisticsAdBean.setAdAppDeveloperName(extCallback.optString(StringDecoder.decode(new byte[]{},new byte[]{}), null));
                mStatisticsAdBean.setAdAppPackageName(extCallback.optString(StringDecoder.decode(new byte[]{},new byte[]{}), null));
                mStatisticsAdBean.setAdDesc(extCallback.optString(StringDecoder.decode(new byte[]{},new byte[]{}), null));
                mStatisticsAdBean.setAdTitle(extCallback.optString(StringDecoder.decode(new byte[]{},new byte[]{}), null));
            }
        }
    }

    /**
     * 广告的源对象
     */
    protected Object getAdObject() {
        // Defaults to null; subclasses return their SDK ad object so that setAdvertisersEvent can
        // record its class name.
        return null;
    }

    /**
     * 获取S2S竞价请求使用的bidToken
     */
    protected abstract String getBidToken();
}
