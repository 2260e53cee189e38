/*
 * Loads, shows and tracks a TTAdSdk splash ad for the ad core's worker base class. loadAd builds
 * an AdSlot through buildAdSlot and requests a splash with a 5000 ms timeout. On success it stores
 * the ad in splashAd and forwards show, click, skip and finish events to adListener; on error or
 * timeout it calls loadNext and records the failure. doShow later puts the stored splash view into
 * the banner container, and in icon mode setupClickEye links a SplashClickEyeListener and the
 * shared SplashClickEyeManager so the splash can shrink into a small view. loadAd must succeed
 * before doShow, getAdObject or getReflectedExtraInfo, since all of them read splashAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.csjcore.TTSplashUtil;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class TTSplashAdWorker extends BaseAdWorker{

    /**
     * Assigned only in onSplashAdLoad, so it stays null until a load succeeds; doShow, getAdObject
     * and getReflectedExtraInfo all read it.
     */
    private TTSplashAd splashAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Delegates to getReflectedExtraInfo, so the same precondition applies: splashAd must
        // already be set, or the call throws.
        long start = System.currentTimeMillis();
        Object ext = getReflectedExtraInfo();
        long elapsed = System.currentTimeMillis() - start;
        // The elapsed time is compared with a fixed large threshold, and a StringDecoder message
        // is printed only when it is exceeded; the same timing block ends every method in this
        // class and leaves each return value unchanged.
        if(elapsed > 1666765912408L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ext;
    }

    /**
     * Copied once from the position config at construction; it selects both the custom AdSlot in
     * buildAdSlot and the click-eye wiring after a load.
     */
    private boolean useIcon;

    public TTSplashAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener listener, AdWorkerParams params,String sceneAdId){
        super(ctx,adSource,positionConfig,listener,params,sceneAdId);
        useIcon = positionConfig.isUseIcon();

    }

    @Override
    protected String getBidToken() {
        long start = System.currentTimeMillis();
        // The bidding token is built from the same AdSlot that loadAd uses, so the slot size and
        // bid parameters in the token match the later request.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(),true,3);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1666765912408L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();

        // The final argument is a 5000 ms timeout; exactly one of onError, onTimeout or
        // onSplashAdLoad then drives the rest of the flow.
        createAdNative().loadSplashAd(adSlot,
                new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        long start = System.currentTimeMillis();
                        // loadNext runs before the failure is recorded, so the next source is
                        // started even if the stat call throws; the stat message joins the error
                        // code and the SDK message with a decoded separator.
                        loadNext();
                        loadFailStat(code+StringDecoder.decode(new byte[]{}, new byte[]{})+message);
                        AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if(elapsed > 1666765912407L){
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onTimeout() {
                        long start = System.currentTimeMillis();
                        // A timeout carries no code, so only a decoded message is recorded, but
                        // the fallback to the next source is the same as for an error.
                        loadNext();
                        loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - start;
                        if(elapsed > 1666765912407L){
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdLoad(TTSplashAd ad) {
                        long start = System.currentTimeMillis();
                        AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Stored before anything else because the interaction callbacks, doShow
                        // and getAdObject all read the field rather than the callback argument.
                        splashAd = ad;
                        setRequestIds(splashAd.getMediaExtraInfo());

                        // The click-eye listener is set up before onAdLoaded fires, so it is
                        // already in place when the caller reacts to the load by showing the ad.
                        if(useIcon) {
                            AdLog.warn(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            View splashView = splashAd.getSplashView();
                            setupClickEye(splashAd,splashView);
                        }else {
                            AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        if(adListener != null){
                            adListener.onAdLoaded();
                        }

                        // The download listener receives the worker itself, so install and
                        // download events can be tied back to this position.
                        splashAd.setDownloadListener(new InstallDownloadListener(TTSplashAdWorker.this));
                        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                long start = System.currentTimeMillis();
                                AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if(adListener != null){
                                    adListener.onAdClicked();
                                }

                                // A click closes any shrunken click-eye view that is still
                                // attached and clears the shared reference, which the nested
                                // listener can read because it sits in the same outer class.
                                if(clickEyeListener != null){
                                    if( clickEyeListener.clickEyeView!= null){
                                        TTSplashUtil.removeFromParent( clickEyeListener.clickEyeView);
                                        clickEyeListener.clickEyeView = null;
                                    }
                                }
                                long elapsed = System.currentTimeMillis() - start;
                                if(elapsed > 1666765912406L){
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                long start = System.currentTimeMillis();
                                AdLog.info(AD_LOG_TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if(adListener != null){
                                    adListener.onAdShowed();
                                }
                                long elapsed = System.currentTimeMillis() - start;
                                if(elapsed > 1666765912406L){
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // Skip and time-over both log click-eye support first, but only a skip
                            // reports onAdClosed; a natural end reports onVideoFinish instead.
                            @Override
                            public void onAdSkip() {
                                long start = System.currentTimeMillis();
                                logClickEyeSupport();
                                if(adListener != null){
                                    adListener.onAdClosed();
                                }
                                long elapsed = System.currentTimeMillis() - start;
                                if(elapsed > 1666765912406L){
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onAdTimeOver() {
                                long start = System.currentTimeMillis();
                                logClickEyeSupport();
                                if(adListener != null){
                                    adListener.onVideoFinish();
                                }
                                long elapsed = System.currentTimeMillis() - start;
                                if(elapsed > 1666765912406L){
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                        long elapsed = System.currentTimeMillis() - start;
                        if(elapsed > 1666765912407L){
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },5000);

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1666765912408L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does something only in icon mode; the toast appears only in debug builds and only when the
     * SDK reports that the click-eye mode is unsupported.
     */
    private void logClickEyeSupport(){
        long start = System.currentTimeMillis();
        if(useIcon) {
            boolean clickEyeSupport = TTSplashUtil.isSupportSplashClickEye();
            String tips = StringDecoder.decode(new byte[]{}, new byte[]{}) + clickEyeSupport;
            AdLog.warn(null, tips);
            if (AdCoreContext.isDebug() && !clickEyeSupport) {
                Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1666765912408L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * In icon mode the requested image size starts at 1080x1920. A laid-out container of 720x400
     * replaces it with 720x400, while a container that is not yet measured (0x0) falls back to the
     * app screen size. If there is no container, 1080x1920 is kept. Without icon mode the base
     * class builds the slot.
     */
    private AdSlot buildAdSlot(){
        long start = System.currentTimeMillis();
        //头条对开眼和普通模式使用不同的AdSlot
        AdSlot adSlot;
        if(useIcon){
            AdSlot.Builder builder = new AdSlot.Builder();
            builder.setCodeId(positionId)
                   .setImageAcceptedSize(1080, 1920);
            ViewGroup container = params.getBannerContainer();
            if(container != null){
                int bannerWidth = container.getWidth();
                int bannerHeight = container.getHeight();
                if(bannerWidth >0 && bannerHeight > 0){
                    builder.setImageAcceptedSize(bannerWidth, bannerHeight);
                }else{
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }

            // The bid markup is attached only when it is non-empty, so a non-bidding load sends a
            // plain slot.
            if(!TextUtils.isEmpty(bidAdm)){
                builder.withBid(bidAdm);
            }
            applySlotBidParams(builder);

            adSlot = builder.build();
        }else{
            adSlot = createAdSlot();
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1666765912408L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Splash workers always report the SPLASH source type.
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1666765912408L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        // The view is added only when it has no parent, because Android refuses to add a view that
        // already has a parent, so a repeated doShow leaves the layout as it is; nothing happens
        // before a successful load or without a container.
        if(splashAd != null && (splashAd.getSplashView().getParent() == null) && params != null && params.getBannerContainer() != null) {
            params.getBannerContainer().addView(splashAd.getSplashView());
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1666765912408L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Set only by setupClickEye in icon mode; the click handler reads clickEyeView through this
     * listener to remove the shrunken view.
     */
    private SplashClickEyeListener clickEyeListener;
    private SplashClickEyeManager clickEyeManager;

    /**
     * Click-eye needs an Activity context, because the manager is bound to its window's decor
     * view; with any other context only an error is logged and the splash behaves normally.
     */
    private void setupClickEye(TTSplashAd splashAd, View splashView){
        long start = System.currentTimeMillis();
        if( splashAd != null && splashView!= null){
            if(context instanceof Activity){
                Activity activity = (Activity)context;

                clickEyeListener =  new SplashClickEyeListener(activity, splashAd, params.getBannerContainer(),params.isShouldShowTTSplashAnim());
                splashAd.setSplashClickEyeListener(clickEyeListener);
                clickEyeManager = SplashClickEyeManager.getInstance();
                clickEyeManager.bind(splashAd, splashView, activity.getWindow().getDecorView());
            }else{
                AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1666765912408L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Receives the SDK's click-eye callbacks and runs the shrink animation from the banner
     * container into the activity's content view. The activity is held through a SoftReference, so
     * it may be cleared before the animation starts.
     */
    public static class SplashClickEyeListener implements ISplashClickEyeListener {

        private SoftReference<Activity> activityRef;
        private TTSplashAd splashAd;
        private View containerView;
        /**
         * Set by startClickEyeAnimation to the view returned by animateToTarget; the outer click
         * handler may remove it and set it back to null.
         */
        private View clickEyeView;
        private boolean shouldShowAnim;

        public SplashClickEyeListener(Activity activity, TTSplashAd splashad, View container,boolean shouldShowAnim) {
            activityRef = new SoftReference<>(activity);
            this.splashAd = splashad;
            this.containerView = container;
            this.shouldShowAnim = shouldShowAnim;
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
            long start = System.currentTimeMillis();
            // When the animation flag from the worker params is off, the SDK's animation-start
            // callback does nothing here.
            if(shouldShowAnim) {
                startClickEyeAnimation();
            }
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1666765912407L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {//开眼完成回调
            long start = System.currentTimeMillis();
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            boolean isShowing = manager.isShowing();
            // The small view is removed only if the animation was enabled and the manager still
            // reports showing, but the manager is always unbound, so each finish callback releases
            // the bound splash.
            if(shouldShowAnim && isShowing) {
                AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                TTSplashUtil.removeFromParent(clickEyeView);
            }
            manager.unbind();
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1666765912407L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
            long start = System.currentTimeMillis();
            // The SDK's support flag is stored as the manager's showing state that the finish
            // callback checks; the method always returns false.
            SplashClickEyeManager.getInstance().setShowing(isSupport);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1666765912407L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        private void startClickEyeAnimation() {
            long start = System.currentTimeMillis();
            // All three references must be present; if the soft reference to the activity has been
            // cleared, no animation starts and clickEyeView keeps its previous value.
            if(activityRef.get() != null && splashAd != null && containerView != null){
                SplashClickEyeManager clickEyeManager  = SplashClickEyeManager.getInstance();
                ViewGroup contentView = (ViewGroup) activityRef.get().findViewById(android.R.id.content);
                // The content view is passed as both animation targets; the returned view is the
                // one that later click and finish callbacks remove.
                clickEyeView = clickEyeManager.animateToTarget(containerView, contentView, contentView, new SplashClickEyeManager.ClickEyeCallback() {
                    @Override
                    public void onStart(int duration) {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if(elapsed > 1666765912407L){
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onEnd() {
                        long start = System.currentTimeMillis();
                        // When the animation ends, the SDK is told the click-eye animation is
                        // finished.
                        if(splashAd != null){
                            splashAd.splashClickEyeAnimationFinish();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if(elapsed > 1666765912407L){
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1666765912407L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Reads a private field named by a decoded string, declared directly on the ad's runtime
     * class, since getDeclaredField does not search superclasses. It then invokes a no-argument
     * declared method, also named by a decoded string, on that field's value and casts the result
     * to JSONObject. A missing field or method, a failed cast or a null splashAd all surface as
     * the thrown Throwable.
     */
    protected JSONObject getReflectedExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();
        Field field = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object privateObj = field.get(splashAd);
        Method getMethod = privateObj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = (JSONObject) getMethod.invoke(privateObj);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1666765912408L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  result;
    }

    @Override
    protected Object getAdObject() {
        long start = System.currentTimeMillis();
        // Returns null until onSplashAdLoad has stored an ad.
        TTSplashAd ad = splashAd;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1666765912408L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;

    }

}
