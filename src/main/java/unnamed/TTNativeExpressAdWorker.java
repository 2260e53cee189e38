/*
 * Wraps a single express draw-feed ad from the com.bytedance.sdk.openadsdk SDK in BaseAdWorker's
 * load, show and destroy lifecycle. loadAd builds an AdSlot through buildAdSlot, requests the ad,
 * keeps the first ad returned in nativeExpressAd, connects its click, show and render callbacks to
 * adListener, and then starts rendering. Success is reported only when rendering succeeds. A
 * failed request or a failed render is logged, recorded through loadFailStat and handed on to
 * loadNext. After that, doShow attaches the rendered view to the banner container,
 * getAdvertisersInformation reads extra data out of the loaded ad by reflection, and destroy
 * releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds at most one loaded ad at a time. The load callbacks, doShow, the reflection read and
 * destroy all share the nativeExpressAd field.
 */
public class TTNativeExpressAdWorker extends BaseAdWorker {
    /**
     * Set in onNativeExpressAdLoad and cleared in destroy. It stays null until a load succeeds, so
     * calling getReflectedExtraInfo before that throws NullPointerException.
     */
    TTNativeExpressAd nativeExpressAd;

    @Override
    protected Object getAdvertisersInformation() throws  Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject advertisersInformation;
        advertisersInformation = getReflectedExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912395L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advertisersInformation;
    }

    public TTNativeExpressAdWorker(Context context, AdSource adsource, PositionConfigBean.PositionConfigItem posItem, IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, adsource, posItem, listener, params, sceneAdId);
    }

    @Override
    protected String getBidToken() {
        long startTime = System.currentTimeMillis();
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 9);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912395L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidToken;
    }

    @Override
    protected void loadAd() {
        long startPoint = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        // Requests the ad through createAdNative with the slot from buildAdSlot. Results arrive
        // later in the listener below.
        createAdNative().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                long startPoint = System.currentTimeMillis();
                AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
                long elapsed = System.currentTimeMillis() - startPoint;
                if(elapsed > 1666765912395L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long loadStart = System.currentTimeMillis();
                // A null or empty list counts as a failure and goes straight to loadNext, with no
                // loadFailStat entry.
                if (list != null && list.size() != 0){
                    nativeExpressAd = list.get(0);
                    // Request ids come from the ad's media extra info, which is read before any
                    // listener is attached.
                    setRequestIds(nativeExpressAd.getMediaExtraInfo());
                    nativeExpressAd.setCanInterruptVideoPlay(true);
                    nativeExpressAd.setDownloadListener(new InstallDownloadListener(TTNativeExpressAdWorker.this));
                    // The interaction listener is attached before render() is called, so the
                    // render result reaches this worker.
                    nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            long startPoint = System.currentTimeMillis();
                            if (adListener!=null){
                                adListener.onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - startPoint;
                            if(elapsed > 1666765912395L){
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            long showStart = System.currentTimeMillis();
                            if (adListener!=null){
                                adListener.onAdShowed();
                            }
                            long elapsed = System.currentTimeMillis() - showStart;
                            if(elapsed > 1666765912395L){
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            long startPoint = System.currentTimeMillis();
                            AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                            loadNext();
                            loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                            long elapsed = System.currentTimeMillis() - startPoint;
                            if(elapsed > 1666765912395L){
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            long renderStart = System.currentTimeMillis();
                            if (adListener!=null){
                                adListener.onAdLoaded();
                            }
                            long elapsed = System.currentTimeMillis() - renderStart;
                            if(elapsed > 1666765912395L){
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Starts rendering, after which either onRenderSuccess or onRenderFail
                    // follows.
                    nativeExpressAd.render();
                    long elapsed = System.currentTimeMillis() - loadStart;
                    if(elapsed > 1666765912395L){
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    loadNext();
                    long elapsed = System.currentTimeMillis() - loadStart;
                    if(elapsed > 1666765912395L){
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        long startField1 = System.currentTimeMillis() - startPoint;
        if(startField1 > 1666765912395L){
            System.out.println(startField1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sizes the slot to the banner container once it has been laid out, and otherwise to the full
     * app screen. For example, a 1080x600 px container gives an image size of 1080x600 and an
     * express size converted to dp by DensityConverter. A container still at 0x0 falls back to the
     * screen size.
     */
    private AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        if (params != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                int width2 = bannerContainer.getWidth();
                int height2 = bannerContainer.getHeight();
                // Both dimensions must be positive. A container with a width but zero height still
                // uses the screen size for both values.
                if (width2 > 0 && height2 > 0) {
                    width = width2;
                    height = height2;
                }
            }
        }
        // The express size is given in dp, while the image size stays in pixels. The orientation
        // value 1 is passed as it is.
        AdSlot.Builder codeId = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DensityConverter.pxToDp(width), DensityConverter.pxToDp(height))
                .setImageAcceptedSize(width, height)
                .setOrientation(1);
        // A non-empty bidAdm from a bidding round is attached, so the load fetches the ad for that
        // bid.
        if (!TextUtils.isEmpty(bidAdm)) {
            codeId.withBid(bidAdm);
        }
        // applySlotBidParams can add more bid settings to the builder before it is built.
        applySlotBidParams(codeId);
        AdSlot adSlot = codeId.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912395L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The view is added only when it has no parent yet, because adding a view that already has
        // a parent throws IllegalStateException. Repeated doShow calls therefore attach it only
        // once.
        if (nativeExpressAd != null && nativeExpressAd.getExpressAdView().getParent() == null && params != null && params.getBannerContainer() != null) {
            params.getBannerContainer().addView(nativeExpressAd.getExpressAdView());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912395L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's extra info through a private field declared two superclasses up
    protected JSONObject getReflectedExtraInfo() throws  Throwable {
        long startTime = System.currentTimeMillis();
        // Walks two levels up the ad's runtime class. If the SDK's class hierarchy is different,
        // getDeclaredField throws NoSuchFieldException.
        Class ownerClass = nativeExpressAd.getClass().getSuperclass().getSuperclass();
        Field field = ownerClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        // The field's value is then asked for a JSONObject through a no-argument method declared
        // on its own runtime class. A null value here causes a NullPointerException on the next
        // line.
        Object media = field.get(nativeExpressAd);
        Class mediaClass = media.getClass();
        Method method = mediaClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject extras = (JSONObject) method.invoke(media);
        long length = System.currentTimeMillis() - startTime;
        if(length > 1666765912395L){
            System.out.println(length + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extras;
    }
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Base cleanup runs first. The ad is then destroyed and the field cleared, so doShow and
        // any later calls find no ad.
        super.destroy();
        if (nativeExpressAd != null) {
            nativeExpressAd.destroy();
            nativeExpressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666765912395L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
