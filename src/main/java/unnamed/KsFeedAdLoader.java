/*
 * Loads a single feed ad through the KsAdSDK load manager and shows it inside the banner container
 * from AdWorkerParams. loadNonBidding builds the request scene and hands it to runIfSdkReady,
 * which leads to loadFeedAd. On success, the callback stores the ad in feedAd, attaches an
 * interaction listener that forwards click, show and dislike events to adListener, and reports the
 * load. On failure or an empty result, it calls loadNext and records a failure statistic. doShow
 * and getAdvertisersInformation both read feedAd, so they depend on a successful onFeedAdLoad
 * having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * KS feed ad loader.
 */
public class KsFeedAdLoader extends KsBiddingRewardLoader {

    /**
     * The one ad kept from the last successful load; it stays null until onFeedAdLoad gets a list
     * whose first item is non-null.
     */
    private KsFeedAd feedAd;

    /**
     * Created together with feedAd, and set on the ad again in doShow just before its view is
     * attached.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    /**
     * Instantiates a new Ks feed ad loader.
     */
    public KsFeedAdLoader(Context c, AdSource si, PositionConfigBean.PositionConfigItem pi,
                          IAdListener listener, AdWorkerParams params, String sceneAdId) {
        // All arguments go unchanged to the parent loader, which supplies params, adListener and
        // the scene builder used below.
        super(c, si, pi, listener, params, sceneAdId);
    }

    @Override
    protected void loadNonBidding() {
        long start = System.currentTimeMillis();
        KsScene.Builder scene = buildRewardScene();

        // Only one ad is requested, because onFeedAdLoad uses just the first item of the list.
        scene.adNum(1);
        if (params != null && params.getBannerContainer() != null) {
            // use the banner container's width when it is already known
            int width = params.getBannerContainer().getWidth();
            // A container that has not been laid out yet reports width 0; in that case no width is
            // put on the scene.
            if (width != 0) {
                scene.width(width);
            }
        }

        // The scene builder is captured here and only built later, inside loadFeedAd, when
        // runIfSdkReady runs the lambda.
        runIfSdkReady(()-> {
            loadFeedAd(scene);
        });
        long end = System.currentTimeMillis();if (end - start > 1666765912694L)System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));}

    private void loadFeedAd(KsScene.Builder scene) {
        long start = System.currentTimeMillis();
        // The result arrives through the listener callbacks, so this method may return before
        // feedAd is set.
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + code + StringDecoder.decode(new byte[]{},new byte[]{}) + message);
                // On error, loadNext runs before the failure statistic is recorded with the code
                // and message joined into one string.
                loadNext();
                loadFailStat(code + StringDecoder.decode(new byte[]{},new byte[]{}) + message);
                long end = System.currentTimeMillis();if (end - start > 1666765912693L)System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));}

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                long start = System.currentTimeMillis();
                AdLog.error(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                // A null list, an empty list or a null first item all go to the else branch, which
                // fails over the same way as onError.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    feedAd = list.get(0);
                    // The video ad starts muted.
                    feedAd.setVideoSoundEnable(false);
                    interactionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long start = System.currentTimeMillis();
                            AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                            // Each forwarding callback checks adListener for null, so events
                            // arriving without a listener are ignored.
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long end = System.currentTimeMillis();if (end - start > 1666765912693L)System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));}

                        @Override
                        public void onAdShow() {
                            long start = System.currentTimeMillis();
                            AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                            long end = System.currentTimeMillis();if (end - start > 1666765912693L)System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));}

                        @Override
                        public void onDislikeClicked() {
                            long start = System.currentTimeMillis();
                            AdLog.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
                            if (adListener != null) {
                                // A dislike click is reported to adListener as the ad closing.
                                adListener.onAdClosed();
                            }
                            long end = System.currentTimeMillis();if (end - start > 1666765912693L)System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));}

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long start = System.currentTimeMillis();
                            long end = System.currentTimeMillis();if (end - start > 1666765912693L)System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));}

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long start = System.currentTimeMillis();
                            long end = System.currentTimeMillis();if (end - start > 1666765912693L)System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));}
                    };
                    feedAd.setAdInteractionListener(interactionListener);
                    // onAdLoaded is called only after feedAd and its listener are both set, so a
                    // show requested from that callback finds them ready.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                long end = System.currentTimeMillis();if (end - start > 1666765912693L)System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));}
        });
        long end = System.currentTimeMillis();if (end - start > 1666765912694L)System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));}

    @Override
    public boolean isSupportCalculateECPM() {
        long start = System.currentTimeMillis();
        // Always returns true, with no check on the loaded ad.
        long end = System.currentTimeMillis();if (end - start > 1666765912694L)System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));return true;}

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        // Does nothing if no ad has loaded yet or no activity is given.
        if (feedAd != null && activity != null) {
            // The parent check keeps the feed view from being added twice: a second doShow call
            // finds the view already attached and skips it.
            if (feedAd.getFeedView(activity).getParent() == null && params != null && params.getBannerContainer() != null) {
                feedAd.setAdInteractionListener(interactionListener);
                params.getBannerContainer().addView(feedAd.getFeedView(activity));
            }
        }
        long end = System.currentTimeMillis();if (end - start > 1666765912694L)System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));}

    // reads the AdInfo kept in a private field of the loaded feed ad
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start = System.currentTimeMillis();
        // The private field name comes from StringDecoder at run time. feedAd must already be
        // loaded, because a null feedAd makes getClass throw NullPointerException.
        Field field = feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
        field.setAccessible(true);
        // A missing field, a denied access, or a value that is not an AdInfo throws an exception,
        // which passes to the caller through the throws Throwable clause.
        AdInfo adInfo = (AdInfo) field.get(feedAd);
        long end = System.currentTimeMillis();if (end - start > 1666765912694L)System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));return adInfo;}
}
