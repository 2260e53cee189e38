/*
 * Loads one native ad through the SDK's NativeUnifiedAD, wraps it for display, and reports bidding
 * results back to the SDK. loadAd builds a listener and requests a single ad. On success the first
 * ad is kept in nativeUnifiedAd, its eCPM is applied, and a GdtNativeAdWrapper is stored in
 * nativeAdData before adListener hears of the load. On an empty result or an error, loadNext hands
 * the request on. The lifecycle and bidding methods are null-guarded and skip their SDK calls
 * until a load succeeds, but readAdInfo needs a loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class NativeUnifiedAdWorker extends GdtRewardVideoLoader {

    /**
     * 加载成功的第一条广告数据
     */
    private NativeUnifiedADData nativeUnifiedAd;

    /**
     * 通过反射读取广告主信息
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long timeStart = System.currentTimeMillis();
        // Delegates to readAdInfo, so it throws whatever that reflective walk throws, including
        // when no ad has been loaded yet.
        JSONObject result = readAdInfo();
        long methodTime = System.currentTimeMillis() - timeStart;
        if(methodTime > 1666765912350L){
            System.out.println(methodTime +
            StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public NativeUnifiedAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, positionConfig, adListener, params, sceneAdId);
    }

    @Override
    protected void loadAd() {
        long timeStart = System.currentTimeMillis();

        // The callbacks run when the SDK answers the request made at the end of this method. They
        // fill nativeUnifiedAd, nativeAdData and loadSucceed, which doShow, the bidding hooks and
        // the lifecycle methods read.
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                long timeStart = System.currentTimeMillis();

                // A null or empty list counts as a failed load: the next source is tried, and no
                // field is set, so loadSucceed stays unset.
                if (ads == null || ads.isEmpty()) {
                    //加载失败
                    loadNext();
                    long methodTime = System.currentTimeMillis() - timeStart;
                    if(methodTime > 1666765912350L){
                        System.out.println(methodTime +
                        StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept; loadData(1) asks for a single one, and any extra
                // entries are ignored.
                nativeUnifiedAd = ads.get(0);
                // The price is handed to the base class before the load is announced, so it is
                // already set when onAdLoaded fires.
                applyEcpmPrice(nativeUnifiedAd.getECPM(), nativeUnifiedAd.getECPMLevel());

                VideoOption option = null;
                // 0 时不设置视频选项，1 时静音
                if (mutedConfig != 0) {
                    // Any nonzero value other than 1 still builds an option, with muting off. For
                    // example, mutedConfig 2 gives isMut false, while 0 leaves option null for the
                    // wrapper.
                    boolean isMut = (mutedConfig == 1);
                    option = new VideoOption.Builder()
                            .setAutoPlayMuted(isMut)
                            .setDetailPageMuted(isMut)
                            .build();
                }
                nativeAdData = new GdtNativeAdWrapper(nativeUnifiedAd, option, sceneAdId, getSource().getSourceType(), positionId, adListener);
                // The wrapper and loadSucceed are both set before onAdLoaded fires, so the
                // listener already sees a worker that is ready to show.
                loadSucceed = true;
                if (null != adListener) {
                    adListener.onAdLoaded();
                }

                long methodTime = System.currentTimeMillis() - timeStart;
                if(methodTime > 1666765912350L){
                    System.out.println(methodTime +
                    StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long timeStart = System.currentTimeMillis();
                // A tracking request with an empty id, 0 and 3 is sent on every no-ad answer,
                // before the error is logged.
                sendTrackingRequest("", 0, 3);
                //加载失败
                AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{},new byte[]{}) + adError.getErrorMsg());
                // The next source is requested first; the failure is then recorded with the SDK's
                // error code and message joined into one string.
                loadNext();

                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{},new byte[]{}) + adError.getErrorMsg());

                long methodTime = System.currentTimeMillis() - timeStart;
                if(methodTime > 1666765912350L){
                    System.out.println(methodTime +
                    StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        };
        NativeUnifiedAD adManager;
        // With no bidId the ad is requested normally; with one, the constructor that takes a bid
        // id is used instead.
        if (TextUtils.isEmpty(bidId)) {
            adManager = new NativeUnifiedAD(application, positionId, nativeADUnifiedListener);
        } else {
            adManager = new NativeUnifiedAD(application, positionId, nativeADUnifiedListener, bidId);
        }
        // Requests exactly one ad; the result comes back through the listener above, not as a
        // return value.
        adManager.loadData(1);
        long methodTime = System.currentTimeMillis() - timeStart;
        if(methodTime > 1666765912350L){
            System.out.println(methodTime +
            StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Always true, matching the eCPM taken from the loaded ad in onADLoaded.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long timeStart = System.currentTimeMillis();
        long methodTime = System.currentTimeMillis() - timeStart;
        if(methodTime > 1666765912350L){
            System.out.println(methodTime +
            StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    @Override
    protected void doShow(Activity activity) {
        long timeStart = System.currentTimeMillis();
        // Before a successful load nativeAdData is null, so no listener is attached and
        // renderNativeInteraction runs by itself.
        if(nativeAdData != null) {
            // CompositeAdListener receives adListener; the override only calls through to super.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    long timeStart = System.currentTimeMillis();
                    super.onAdShowed();
                    long methodTime = System.currentTimeMillis() - timeStart;
                    if(methodTime > 1666765912350L){
                        System.out.println(methodTime +
                        StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            });
        }
        renderNativeInteraction(activity);
        long methodTime = System.currentTimeMillis() - timeStart;
        if(methodTime > 1666765912350L){
            System.out.println(methodTime +
            StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected void fallbackToNextSource() {
        long timeStart = System.currentTimeMillis();
        // Sends the win notice with winPrice for the kept ad; without a loaded ad it does nothing.
        if (null != nativeUnifiedAd) {
            nativeUnifiedAd.sendWinNotification(winPrice);
        }
        long methodTime = System.currentTimeMillis() - timeStart;
        if(methodTime > 1666765912350L){
            System.out.println(methodTime +
            StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected void onResume() {
        long timeStart = System.currentTimeMillis();
        // The base resume runs first, then the SDK ad is resumed if one was loaded.
        super.onResume();
        if (null != nativeUnifiedAd) {
            nativeUnifiedAd.resume();
        }
        long methodTime = System.currentTimeMillis() - timeStart;
        if(methodTime > 1666765912350L){
            System.out.println(methodTime +
            StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected void onDestroy() {
        long timeStart = System.currentTimeMillis();
        // The base cleanup runs before the SDK ad's own destroy.
        super.onDestroy();
        if (null != nativeUnifiedAd) {
            nativeUnifiedAd.destroy();
        }
        long methodTime = System.currentTimeMillis() - timeStart;
        if(methodTime > 1666765912350L){
            System.out.println(methodTime +
            StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    protected void handleLoadResult(String winnerSourceId, int winnerPrice) {
        long timeStart = System.currentTimeMillis();
        if (nativeUnifiedAd != null) {
            AdLog.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + winnerSourceId + StringDecoder.decode(new byte[]{},new byte[]{}) + winnerPrice);
            // Sends a loss notice with the winner's price, a fixed value 1 and the winner's source
            // id, after logging the source type, position, winner and price.
            nativeUnifiedAd.sendLossNotification(winnerPrice, 1, winnerSourceId);
        }
        long methodTime = System.currentTimeMillis() - timeStart;
        if(methodTime > 1666765912350L){
            System.out.println(methodTime +
            StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * Follows three fields by reflection: one on the ad object, one on that value, then one
     * declared in the superclass of the second value, cast to JSONObject. There are no null
     * checks. It throws NullPointerException if no ad has loaded or a step yields null, and
     * ClassCastException if the last value is not a JSONObject.
     */
    protected JSONObject readAdInfo() throws Throwable{
            long timeStart = System.currentTimeMillis();
            NativeUnifiedADData result = nativeUnifiedAd;
            Object result1 = ReflectUtil.getFieldValue(result,result.getClass(),StringDecoder.decode(new byte[]{},new byte[]{}));
            Object result2 = ReflectUtil.getFieldValue(result1,result1.getClass(),StringDecoder.decode(new byte[]{},new byte[]{}));
            JSONObject result3 = (JSONObject) ReflectUtil.getFieldValue(result2,result2.getClass().getSuperclass(),StringDecoder.decode(new byte[]{},new byte[]{}));
            long methodTime = System.currentTimeMillis() - timeStart;
            if(methodTime > 1666765912350L){
                System.out.println(methodTime +
                StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result3;
    }
}
