/*
 * Loads and shows one draw-feed video ad from the TTAdSdk library within the shared worker base
 * class. loadAd asks the SDK for ads, using the slot built by createAdSlot. On success the first
 * ad is kept in drawFeedAd and wrapped into nativeAdData, and the listener is told the ad has
 * loaded. An error or an empty list instead hands over to loadNext and records the failure.
 * doShow, destroy and getExtraInfoJson all read drawFeedAd later. wrapperRender replaces the base
 * render with a VideoDrawStyle when a container is supplied.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.VideoDrawStyle;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class TtDrawFeedAdLoader extends BaseAdWorker {

    /**
     * Set only by a successful load callback and null before that. doShow with a non-null
     * activity, and getExtraInfoJson, therefore need a completed load.
     */
    private TTDrawFeedAd drawFeedAd;

    public TtDrawFeedAdLoader(Context context, AdSource adsource, PositionConfigBean.PositionConfigItem positionConfigItemCache,
                              IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adsource, positionConfigItemCache, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void loadAd() {
        final long methodStartTime = System.currentTimeMillis();
        // The SDK answers asynchronously through this listener, so loadAd returns before either
        // onError or onDrawFeedAdLoad runs.
        createAdNative().loadDrawFeedAd(createAdSlot(), new TTAdNative.DrawFeedAdListener() {

            @Override
            public void onError(int code, String message) {
                final long methodStartTime = System.currentTimeMillis();
                // Moves on to the next source first, then records the SDK error code and message
                // joined by a decoded separator.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long methodDuration = System.currentTimeMillis() - methodStartTime;
                if (methodDuration > 1666765912408L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                final long methodStartTime = System.currentTimeMillis();
		// A null or empty list is handled as a failure, taking the same loadNext path as onError
		// but with a fixed decoded reason.
		if (null == ads || ads.isEmpty()) {
		    loadNext();
		    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    final long methodDuration = System.currentTimeMillis() - methodStartTime;
                    if (methodDuration > 1666765912408L) {
                        System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used and any further ads in the list are ignored.
                drawFeedAd = ads.get(0);
                setRequestIds(drawFeedAd.getMediaExtraInfo());
                //设置视频可中断
                drawFeedAd.setCanInterruptVideoPlay(true);
                // The wrapper receives this worker as well as the listener, so it can call back
                // into the worker that produced it.
                nativeAdData = new CsjNativeAd(drawFeedAd, adListener, TtDrawFeedAdLoader.this);
                // The listener is optional, and a load without one still stores the ad for later
                // display.
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
                final long methodDuration = System.currentTimeMillis() - methodStartTime;
                if (methodDuration > 1666765912408L) {
                    System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1666765912409L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        final long methodStartTime = System.currentTimeMillis();
        // Guards against destroy running when no ad was ever loaded, before the base cleanup runs.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }

        super.destroy();
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1666765912409L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getBidToken() {
        final long methodStartTime = System.currentTimeMillis();
        // Builds a new slot with the same createAdSlot used by loadAd, so the token and a later
        // load describe the same slot. The other two arguments are passed as constants.
        String token = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), false, 9);
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1666765912409L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        final long methodStartTime = System.currentTimeMillis();
        JSONObject res = getExtraInfoJson();
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1666765912409L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender csjRender) {
        final long methodStartTime = System.currentTimeMillis();
        INativeAdRender render = super.wrapperRender(csjRender);
        if (render instanceof VideoDrawStyle) {
            final long methodDuration = System.currentTimeMillis() - methodStartTime;
            if (methodDuration > 1666765912409L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return render;
        }
        ViewGroup videoContainer = null;
        if (null != params) {
            videoContainer = params.getBannerContainer();
        }
        if (null == videoContainer) {
            final long methodDuration = System.currentTimeMillis() - methodStartTime;
            if (methodDuration > 1666765912409L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return render;
        }
        VideoDrawStyle drawViewRender = new VideoDrawStyle(application, videoContainer);
        // Button colours are applied only when provided, and a null array leaves the style's own
        // colours in place.
        if (null != params.getDrawVideoBtnColors()) {
            drawViewRender.setBtnBackgroundColors(params.getDrawVideoBtnColors());
        }
        // Zero is treated as "no text colour set", so a colour whose int value is 0 cannot be
        // applied through this path.
        if (0 != params.getDrawVideoBtnTextColor()) {
            drawViewRender.setBtnTextColor(params.getDrawVideoBtnTextColor());
        }
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1666765912409L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawViewRender;
    }

    @Override
    protected void doShow(Activity activity) {
        final long methodStartTime = System.currentTimeMillis();
        // A null activity skips the download-activity hookup but still renders the native view.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }
        renderNativeView();
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1666765912409L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // reads a JSON object from an internal field of the SDK ad via reflection
    protected JSONObject getExtraInfoJson() throws Throwable {
        final long methodStartTime = System.currentTimeMillis();
        // Looks for the field two superclasses above the ad's runtime class. If the SDK's class
        // layout differs, getDeclaredField throws NoSuchFieldException, and that propagates to the
        // caller.
        Field field = drawFeedAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object obj = field.get(drawFeedAd);
        // Calls a no-argument declared method on the field's value. A null value throws here, and
        // a return value that is not a JSONObject fails the cast with a ClassCastException.
        Method mMethod = obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = (JSONObject) mMethod.invoke(obj);
        final long methodDuration = System.currentTimeMillis() - methodStartTime;
        if (methodDuration > 1666765912409L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
