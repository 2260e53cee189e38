/*
 * Loads one express banner ad from the ad SDK, renders it, and puts its view into the banner
 * container given in the worker params when shown. loadAd builds a slot with createBannerAdSlot
 * and loads it. The first returned ad is stored in expressAd, and an interaction listener is
 * stored in interactionListener so doShow can attach it again later. A successful render reports a
 * load to adListener, while load errors and render failures call loadNext. doShow has no effect
 * until a load has stored expressAd, and onDestroy releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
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

public class ExpressBannerAdWorker extends BaseAdWorker {

    /**
     * Set only when a load succeeds, and cleared in onDestroy. doShow, the dislike callback and
     * readAdInfoJson all read it, so each of them sees whichever ad was loaded last.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Built again on each successful load and kept so that doShow can reattach the same callbacks
     * before adding the view.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    /**
     * Passed as the accepted express view height in createBannerAdSlot. It starts at 0 and is
     * protected, so a subclass can change it before a slot is built.
     */
    protected int adHeight = 0;
    /**
     * Passes every argument unchanged to BaseAdWorker. This class keeps no extra state until a
     * load.
     */
    public ExpressBannerAdWorker(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem position, IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(ctx,source, position,listener,params, sceneAdId);

    }

    /**
     * Builds the token from the same slot that loadAd would use, so the token matches the width,
     * height, bid data and slot bid parameters of the real request.
     */
    @Override
    protected String getBidToken() {
        long startTime = System.currentTimeMillis();

        try {
            return TTAdSdk.getAdManager().getBiddingToken(
                    this.createBannerAdSlot(),
                    true,
                    1);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1666765912398L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Asynchronous: this returns once the request is issued, and all results arrive later through
     * the listener below.
     */
    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();

        try {
            AdSlot slot = this.createBannerAdSlot();
            createAdNative().loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    long startTime = System.currentTimeMillis();

                    try {
                        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        loadNext();
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed>1666765912397L){
                            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    long startTime = System.currentTimeMillis();

                    try {
                        // A null or empty list returns without loadFailStat, loadNext or any
                        // adListener call, so no callback reports this outcome.
                        if (ads == null || ads.size() == 0) {
                            return;
                        }
                        // Only the first ad is used, which matches the slot's ad count of 1.
                        expressAd = ads.get(0);
                        setRequestIds(expressAd.getMediaExtraInfo());
                        // The download listener is set here and set again in doShow, because both
                        // paths work on the same stored ad.
                        expressAd.setDownloadListener(new InstallDownloadListener(ExpressBannerAdWorker.this));
                        //interaction
                        interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                long startTime = System.currentTimeMillis();

                                try {
                                    if (adListener != null) {
                                        adListener.onAdClicked();
                                    }
                                    AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                } finally {
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if(elapsed>1666765912397L){
                                        System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                long startTime = System.currentTimeMillis();

                                try {
                                    // Clears the inherited click and show-notification flags on
                                    // every show, so state from an earlier show does not carry
                                    // over.
                                    mIsClick = false;
                                    mIsNotifyShowEvent = false;
                                    if (adListener != null) {
                                        adListener.onAdShowed();
                                    }
                                    AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                } finally {
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if(elapsed>1666765912397L){
                                        System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                long startTime = System.currentTimeMillis();

                                try {
                                    // A render failure is handled like a load failure: the worker
                                    // moves on to the next source and does not report a load.
                                    loadNext();
                                    AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                } finally {
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if(elapsed>1666765912397L){
                                        System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                long startTime = System.currentTimeMillis();

                                try {
                                    // onAdLoaded fires only after a successful render, not when
                                    // the ad data arrives, so listeners are told only about an ad
                                    // that can be displayed.
                                    if (adListener != null) {
                                        adListener.onAdLoaded();
                                    }
                                    AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                } finally {
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if(elapsed>1666765912397L){
                                        System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }

                            }
                        };
                        // The listener must be attached before render(), because render() is what
                        // leads to onRenderSuccess or onRenderFail.
                        expressAd.setExpressInteractionListener(interactionListener);
                        expressAd.render();
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed>1666765912397L){
                            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                }
            });
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1666765912398L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Builds the request slot from the container width, adHeight, positionId, bidAdm and the base
     * class's bid parameters.
     */
    private AdSlot createBannerAdSlot() {
        long startTime = System.currentTimeMillis();

        try {
            // default width in dp when the container width is unknown
            int expectWidth = 320;
            // When there is no params or no container, the default width of 320 dp is kept.
            if (params != null && params.getBannerContainer() != null) {
                ViewGroup container = params.getBannerContainer();
                // The usable width excludes horizontal padding. For example, a 1080 px container
                // with 40 px padding on each side gives 1000 px, which pxToDp converts before it
                // is used.
                int totalWidth = container.getWidth()
                        - container.getPaddingLeft() - container.getPaddingRight();
                // A container that has not been laid out yet reports width 0. A padding larger
                // than the width gives a negative value. Either case keeps the 320 default.
                if (totalWidth > 0) {
                    expectWidth = DensityConverter.pxToDp(totalWidth);
                }

            }
            AdSlot.Builder builder = new AdSlot.Builder();
            builder.setCodeId(positionId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(expectWidth, adHeight)
                    .setImageAcceptedSize(640, 320);
            // When a bid response is present, it is attached so the SDK serves that bid. When it
            // is null or empty, the slot is a plain request.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            // Runs last, so the base class can add bid parameters on top of the values set above.
            applySlotBidParams(builder);

            return builder.build();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1666765912398L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    @Override
    protected void doShow(Activity act) {
        long startTime = System.currentTimeMillis();

        try {
            // Skips the show when nothing is loaded. It also skips when the ad view already has a
            // parent, because Android's addView throws if a child is already attached elsewhere.
            // This makes repeated calls add the view only once.
            if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
                if (params != null && params.getBannerContainer() != null) {
                    expressAd.setDownloadListener(new InstallDownloadListener(this));
                    expressAd.setExpressInteractionListener(interactionListener);
                    // The dislike menu is tied to the Activity passed in, so it is registered on
                    // every show with the current Activity.
                    expressAd.setDislikeCallback(act, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onShow() {
                            long startTime = System.currentTimeMillis();

                            try {

                            } finally {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if(elapsed>1666765912398L){
                                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                        }

                        @Override
                        public void onSelected(int position, String value, boolean enforce) {
                            long startTime = System.currentTimeMillis();

                            try {
                                // The null check matters because onDestroy may have cleared
                                // expressAd before the user picks a dislike option. After removing
                                // the view, the close is still reported.
                                if (expressAd != null) {
                                    ViewVisibilityUtil.removeFromParent(expressAd.getExpressAdView());
                                }
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }

                            } finally {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if(elapsed>1666765912398L){
                                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                        }

                        @Override
                        public void onCancel() {
                            long startTime = System.currentTimeMillis();

                            try {

                            } finally {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if(elapsed>1666765912398L){
                                    System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                        }
                    });
                    // Adds the ad view to the same container whose width was used to size the
                    // slot.
                    params.getBannerContainer().addView(expressAd.getExpressAdView());
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1666765912398L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    @Override
    protected void onDestroy() {
        long startTime = System.currentTimeMillis();

        try {
            // The base cleanup runs first. Then the SDK ad is destroyed and the reference cleared,
            // so a later doShow finds nothing to show.
            super.onDestroy();
            if (expressAd != null) {
                expressAd.destroy();
                expressAd = null;
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1666765912398L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }


    /**
     * Looks up a field declared directly on the runtime class of expressAd, because
     * getDeclaredField does not search superclasses. It opens the field with setAccessible, then
     * calls a no-argument method declared on the field's value and casts the result to JSONObject.
     * Lookup failures, access failures and a failed cast are all thrown to the caller.
     */
    protected JSONObject readAdInfoJson() throws Throwable{
        long startTime = System.currentTimeMillis();

        try {
            // reads the SDK's internal ad data by reflection
            Field adInfoJson = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfoJson.setAccessible(true);

            Object obj = adInfoJson.get(expressAd);
            Method method = obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return (JSONObject) method.invoke(obj);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1666765912398L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long startTime = System.currentTimeMillis();

        try {
            return this.readAdInfoJson();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1666765912398L){
                System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
