/*
 * Loads, renders, shows and tears down a single template-rendered native ad from the ad SDK,
 * acting as one BaseAdWorker in a chain of ad sources. loadAd builds a slot with
 * createExpressAdSlot, requests an ad, keeps the first result in expressAd and calls render. Only
 * the render-success callback stores adView and its pixel size and reports onAdLoaded; a load
 * error, an empty result or a render failure calls loadNext to hand over to the next source.
 * doShow sets the listeners again, wires a dislike callback and places adView into the banner
 * container from params. getBidToken builds a slot the same way for bidding, getAdExtraInfo reads
 * extra data from the loaded ad through reflection, and destroy releases the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public class NativeExpressAdWorker extends BaseAdWorker {
    /**
     * Set from the first ad of a successful load and cleared by destroy; while it is null,
     * getAdExtraInfo returns null and doShow skips listener setup.
     */
    private TTNativeExpressAd expressAd;
    /**
     * The rendered ad view, set only by onRenderSuccess; doShow attaches it only while it has no
     * parent, so a repeated show does not add it a second time.
     */
    private View adView;
    /**
     * Rendered ad size in pixels, converted from the dp values given to onRenderSuccess; both stay
     * 0 until a render succeeds, and doShow then falls back to default layout params.
     */
    private int adWidth, adHeight;
    /**
     * Kept in a field so doShow can set the same listener on expressAd again before showing.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public NativeExpressAdWorker(Context ctx, AdSource user, PositionConfigBean.PositionConfigItem adUnit, IAdListener loadedListener, AdWorkerParams param, String sceneAdId) {
        super(ctx, user, adUnit, loadedListener, param,sceneAdId);
    }

    /**
     * Returns the JSON from getAdExtraInfo unchanged, or null when no ad is loaded; exceptions
     * from the reflective lookup propagate to the caller.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long costTime = System.currentTimeMillis();
        JSONObject json = getAdExtraInfo();
        long elapsed = System.currentTimeMillis() - costTime;
        if (elapsed > 1666765912394L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Returns null when no ad has loaded. Otherwise it reads a private field of the concrete ad
     * class and calls a no-argument method on that field's value, casting the result to
     * JSONObject. A missing field or method throws, a null field value throws
     * NullPointerException, and a non-JSON result throws ClassCastException.
     */
    protected JSONObject getAdExtraInfo() throws Throwable {
        long costTime = System.currentTimeMillis();
        if (expressAd == null) {
            long elapsed = System.currentTimeMillis() - costTime;
            if (elapsed > 1666765912394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // reads an internal object of the ad via reflection and asks it for a JSONObject
        Field declaredField = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getDeclaredField can return a private field, and reading one without this call throws
        // IllegalAccessException.
        declaredField.setAccessible(true);
        Object fieldValue = declaredField.get(expressAd);
        // getDeclaredMethod searches only the value's own runtime class, so a method declared only
        // in a superclass is not found.
        Method jsonGetter = fieldValue.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = (JSONObject) jsonGetter.invoke(fieldValue);
        long elapsed = System.currentTimeMillis() - costTime;
        if (elapsed > 1666765912394L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Uses the same slot builder as loadAd, so the container width, bidAdm and applySlotBidParams
     * all feed into the bidding token request.
     */
    @Override
    protected String getBidToken() {
        long costTime = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(createExpressAdSlot(), true, 5);
        long elapsed = System.currentTimeMillis() - costTime;
        if (elapsed > 1666765912394L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Asynchronous: the request returns at once and the outcome arrives through the listener
     * below, and onAdLoaded is reported only after render succeeds, not when the ad data arrives.
     */
    @Override
    protected void loadAd() {
        long costTime = System.currentTimeMillis();

        AdSlot adSlot = createExpressAdSlot();
        TTAdNative adNative = createAdNative();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long costTime = System.currentTimeMillis();
                // Records the failure with the SDK code and message before loadNext hands over to
                // the next source.
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();

                long elapsed = System.currentTimeMillis() - costTime;
                if (elapsed > 1666765912393L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long costTime = System.currentTimeMillis();
                // A null or empty list is treated as no fill and goes straight to loadNext,
                // without a fail statistic.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    long elapsed = System.currentTimeMillis() - costTime;
                    if (elapsed > 1666765912393L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Only the first ad is used, matching the single ad requested through
                // setAdCount(1) in the slot.
                expressAd = ads.get(0);
                setRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new InstallDownloadListener(NativeExpressAdWorker.this));
                // Stored in a field as well as set on the ad here, because doShow sets it on
                // expressAd again.
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long costTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }

                        long elapsed = System.currentTimeMillis() - costTime;
                        if (elapsed > 1666765912393L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long costTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        long elapsed = System.currentTimeMillis() - costTime;
                        if (elapsed > 1666765912393L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A render failure counts as a load failure: it is logged, recorded and the
                    // chain moves on, so adView stays unset for this worker.
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long costTime = System.currentTimeMillis();
                        AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        loadNext();

                        long elapsed = System.currentTimeMillis() - costTime;
                        if (elapsed > 1666765912393L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long costTime = System.currentTimeMillis();
                        // Keeps the view passed with the render result; the dislike callback
                        // instead removes expressAd.getExpressAdView().
                        adView = view;
                        // 设置适当的width/height
                        adWidth = DensityConverter.dpToPx(width);
                        adHeight = DensityConverter.dpToPx(height);
                        AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Load success is announced only here, after adView and its size are set,
                        // so a listener reacting to onAdLoaded can show at once.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }

                        long elapsed = System.currentTimeMillis() - costTime;
                        if (elapsed > 1666765912393L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // render is called after the listener is set, so its success or failure callback
                // reaches interactionListener.
                expressAd.render();

                long elapsed = System.currentTimeMillis() - costTime;
                if (elapsed > 1666765912393L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - costTime;
        if (elapsed > 1666765912394L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Width in dp for the template view: the banner container's inner width (width minus left and
     * right padding) converted from px, or 320 when there is no container or that width is not
     * positive, as when getWidth is still 0 before layout. A container 1080 px wide with 24 px
     * padding on each side gives 1032 px, which pxToDp then converts by screen density. Height 0
     * is passed as the accepted height.
     */
    private AdSlot createExpressAdSlot() {
        long costTime = System.currentTimeMillis();
        int w = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup container = params.getBannerContainer();
            w = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (w > 0) {
                w = DensityConverter.pxToDp(w);
            } else {
                w = 320;
            }
        }
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                //模板view的大小
                .setExpressViewAcceptedSize(w, 0)
                .setImageAcceptedSize(640, 320);
        // Bid data is attached only when bidAdm is non-empty; applySlotBidParams then receives the
        // builder before build.
        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }
        applySlotBidParams(adSlotBuilder);
        AdSlot slot = adSlotBuilder.build();

        long elapsed = System.currentTimeMillis() - costTime;
        if (elapsed > 1666765912394L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Only logs when ctx is null. Otherwise listeners and the dislike callback are set on
     * expressAd each time, and the view is placed only when render produced adView, it has no
     * parent yet and params supplies a banner container.
     */
    @Override
    protected void doShow(Activity ctx) {
        long costTime = System.currentTimeMillis();
        if (ctx == null) {
            AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - costTime;
            if (elapsed > 1666765912394L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (expressAd != null) {
            // A fresh download listener and the stored interaction listener are set again before
            // showing.
            expressAd.setDownloadListener(new InstallDownloadListener(NativeExpressAdWorker.this));
            expressAd.setExpressInteractionListener(interactionListener);
            // Choosing a dislike option removes the ad view from its parent and reports
            // onAdClosed; the wrapping FrameLayout added below remains in the container.
            expressAd.setDislikeCallback(ctx, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long costTime = System.currentTimeMillis();
                    // destroy may have cleared expressAd before the user picks an option, hence
                    // this check.
                    if (expressAd != null) {
                        View adview = expressAd.getExpressAdView();
                        ViewVisibilityUtil.removeFromParent(adview);
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }

                    long elapsed = System.currentTimeMillis() - costTime;
                    if (elapsed > 1666765912394L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // No action is taken when the dislike dialog shows or is cancelled.
                @Override
                public void onShow() {
                    long costTime = System.currentTimeMillis();

                    long elapsed = System.currentTimeMillis() - costTime;
                    if (elapsed > 1666765912394L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long costTime = System.currentTimeMillis();

                    long elapsed = System.currentTimeMillis() - costTime;
                    if (elapsed > 1666765912394L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        if (adView != null && adView.getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                ViewGroup parent = params.getBannerContainer();
                // The wrapper fills the container width, wraps its height and is centred; each
                // show that reaches this point adds one new wrapper to the container.
                ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                FrameLayout layout = new FrameLayout(ctx);
                ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
                parent.addView(layout, layoutParams);

                // With a known rendered size the ad is added at exactly that pixel size, centred
                // in the wrapper; otherwise addView uses the wrapper's default layout params.
                if (adWidth > 0 && adHeight > 0) {
                    // This local name shadows the params field only inside this block.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adWidth, adHeight);
                    params.gravity = Gravity.CENTER;
                    layout.addView(adView, params);
                } else {
                    layout.addView(adView);
                }
            }
        }

        long elapsed = System.currentTimeMillis() - costTime;
        if (elapsed > 1666765912394L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base class is torn down first, then the SDK ad is destroyed and cleared; adView and
     * interactionListener keep their values.
     */
    @Override
    public void destroy() {
        long costTime = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            // Clearing the field makes later getAdExtraInfo calls return null and later doShow
            // calls skip listener setup.
            expressAd = null;
        }

        long elapsed = System.currentTimeMillis() - costTime;
        if (elapsed > 1666765912394L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
