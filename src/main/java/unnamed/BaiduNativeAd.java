/*
 * Wraps a Baidu SDK NativeResponse, kept in the inherited `data` field, as a native ad for
 * BaseNativeAd. The getters read title, description, icon, images, brand and video from that
 * response. Binding hands the click views to the SDK's registerViewForInteraction. Its callbacks
 * then forward clicks and exposures to the base notifyAdClicked/notifyAdShowed, and record an
 * impression on exposure. Image URLs and the video view are built on first request and cached in
 * `labels` and `videoView`. Each method times its own body and prints the elapsed milliseconds
 * only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends BaseNativeAd<NativeResponse> {
    /**
     * Used only to construct the XNativeView in getAdView; resource strings come from
     * AdCoreContext instead.
     */
    private final Context context;

    /**
     * Null until the first getAdView call on an ad with a video URL and positive duration, then
     * reused for every later call.
     */
    protected XNativeView videoView;

    public BaiduNativeAd(Context context, NativeResponse ad, IAdListener listener) {
        super(ad, listener);
        this.context = context;
    }

    @Override
    protected void onBindView(ViewGroup root, View adsrc) {
        // Start of the timing wrapper repeated in every method here: the elapsed time is compared
        // with the constant below and printed only when larger.
        long sst = System.currentTimeMillis();
        {
        boolean hasnoRecords = false;
        try {
            // getDeclaredMethod looks only at methods declared directly on BaseNativeAd, not
            // inherited ones, matching the name plus a (ViewGroup, List) parameter list.
            BaseNativeAd.class.getDeclaredMethod(StringDecoder
                    .decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class, List.class);
            // Reached only when the lookup succeeds; in that case this method does nothing
            // further.
            hasnoRecords = true;
        } catch (NoSuchMethodException e) {
            // The lookup failure is printed and swallowed, leaving the flag false so the fallback
            // below runs.
            e.printStackTrace();
        }
        if (!hasnoRecords) {
            // the new method of base class not found
            AdLog.warn(null,
                    StringDecoder
                            .decode(new byte[]{},
                                    new byte[]{}));
            // Fallback: the single source view becomes a one-element click list so binding goes
            // through the same onBindViews path.
            List<View> clickViews = new ArrayList<View>();
            clickViews.add(adsrc);
            onBindViews(root, clickViews);
        }

        }
        long est = System.currentTimeMillis();
        long cs =(est-sst);
        if (cs > 1666765912703L){
            System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBindViews(ViewGroup root, final List<View> clickViews) {
        long sst = System.currentTimeMillis();
        // Nothing is registered when there is no response or no click views; only the timing code
        // runs.
        if (data != null && clickViews != null && clickViews.size() > 0) {

        // With no root given, the first click view supplies one: it is used itself if it is a
        // ViewGroup, otherwise its parent is used. For example, a lone button inside a FrameLayout
        // yields that FrameLayout. A non-group view with no parent leaves root null.
        if (root == null) {
            View adsrc = clickViews.get(0);
            if (adsrc instanceof ViewGroup) {
                root = (ViewGroup) adsrc;
            } else  if (adsrc.getParent() != null) {
                root = (ViewGroup) adsrc.getParent();
            }
        }

        // Copied to a final local because root may be reassigned above and the anonymous listener
        // can only capture an effectively final variable; onADExposed needs it for
        // recordImpression.
        final View finalRoot = root;
        // The same list is passed for both view-list arguments.
        data.registerViewForInteraction(root, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onAdClick() {
                long sst = System.currentTimeMillis();
                {

                AdLog.warn(null,
                        StringDecoder
                        .decode(new byte[]{},
                                new byte[]{}));
                // The click is forwarded to the base class after the log line.
                notifyAdClicked();

                }
                long est = System.currentTimeMillis();
                long cs =(est-sst);
                if (cs > 1666765912703L){
                    System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long sst = System.currentTimeMillis();
                {

                AdLog.warn(null,
                        StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
                // The impression is recorded against the resolved root before the base listener is
                // told the ad was shown.
                data.recordImpression(finalRoot);
                notifyAdShowed();

                }
                long est = System.currentTimeMillis();
                long cs =(est-sst);
                if (cs > 1666765912703L){
                    System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed(int reason) {
                long sst = System.currentTimeMillis();
                {


                }
                long est = System.currentTimeMillis();
                long cs =(est-sst);
                if (cs > 1666765912703L){
                    System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This callback and onAdUnionClick only write a warning log and notify nothing.
            @Override
            public void onADStatusChanged() {
                long sst = System.currentTimeMillis();
                {

                AdLog.warn(null,
                        StringDecoder
                        .decode(new byte[]{}, new byte[]{}));

                }
                long est = System.currentTimeMillis();
                long cs =(est-sst);
                if (cs > 1666765912703L){
                    System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdUnionClick() {
                long sst = System.currentTimeMillis();
                {

                AdLog.warn(null,
                        StringDecoder
                        .decode(new byte[]{},
                                new byte[]{}));

                }
                long est = System.currentTimeMillis();
                long cs =(est-sst);
                if (cs > 1666765912703L){
                    System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        }
        long est = System.currentTimeMillis();
        long cs =(est-sst);
        if (cs > 1666765912703L){
            System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void render() {
        long sst = System.currentTimeMillis();
        {

        }
        long est = System.currentTimeMillis();
        long cs =(est-sst);
        if (cs > 1666765912703L){
            System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long sst = System.currentTimeMillis();
        int ret ;
        {
            ret = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        }
        long est = System.currentTimeMillis();
        long cs =(est-sst);
        if (cs > 1666765912703L){
            System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getPlacementId() {
        long sst = System.currentTimeMillis();
        String ret ;
        {
            AdLog.info(null,
                    StringDecoder
                            .decode(new byte[]{},
                                    new byte[]{}) +
                    data.getBaiduLogoUrl());
            ret = data.getBaiduLogoUrl();
        }
        long est = System.currentTimeMillis();
        long cs =(est-sst);
        if (cs > 1666765912703L){
            System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getTitle() {
        long sst = System.currentTimeMillis();
        String ret ;
        {
            ret = data.getTitle();
        }
        long est = System.currentTimeMillis();
        long cs =(est-sst);
        if (cs > 1666765912703L){
            System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getDescription() {
        long sst = System.currentTimeMillis();
        String ret ;
        {
            ret = data.getDesc();
        }
        long est = System.currentTimeMillis();
        long cs =(est-sst);
        if (cs > 1666765912703L){
            System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getIconUrl() {
        long sst = System.currentTimeMillis();
        String ret ;
        {
            ret = data.getIconUrl();
        }
        long est = System.currentTimeMillis();
        long cs =(est-sst);
        if (cs > 1666765912703L){
            System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public List<String> getImageUrls() {
        long sst = System.currentTimeMillis();
        List<String> ret ;
        {
            // The list is built once and cached in the inherited labels field. A non-empty single
            // image URL wins; otherwise every multi-picture URL is copied. Example: image URL ""
            // and multi-pics [a, b] give [a, b]. If neither exists, the empty list is cached and
            // later calls return it without asking the response again.
            if (labels == null) {
                labels = new ArrayList<>();
                if(!TextUtils.isEmpty(data.getImageUrl())) {
                    labels.add(data.getImageUrl());
                } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                    labels.addAll(data.getMultiPicUrls());
                }
            }
            ret = labels;

        }
        long est = System.currentTimeMillis();
        long cs =(est-sst);
        if (cs > 1666765912703L){
            System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getButtonText() {
        long sst = System.currentTimeMillis();
        String ret ;
        {
            // Chooses between the two button strings using isVideo, that is action type 2 gives
            // the download text; it reads resources through AdCoreContext's context.
            int resId = isVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
            ret = AdCoreContext.getContext().getResources().getString(resId);
        }
        long est = System.currentTimeMillis();
        long cs =(est-sst);
        if (cs > 1666765912703L){
            System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public boolean isVideo() {
        long sst = System.currentTimeMillis();
        boolean ret ;
        {
            // True exactly when the response's action type equals 2; getButtonText depends on
            // this.
            ret =data.getAdActionType() == 2;
        }
        long est = System.currentTimeMillis();
        long cs =(est-sst);
        if (cs > 1666765912703L){
            System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getAdType() {
        long sst = System.currentTimeMillis();
        String ret ;
        {
            // Returns the response's brand name.
            ret = data.getBrandName();

        }
        long est = System.currentTimeMillis();
        long cs =(est-sst);
        if (cs > 1666765912703L){
            System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getAdLabel() {
        long sst = System.currentTimeMillis();
        String ret ;
        {
            // Returns the same decoded constant on every call, independent of the response.
            ret = StringDecoder
                    .decode(new byte[]{}, new byte[]{});

        }
        long est = System.currentTimeMillis();
        long cs =(est-sst);
        if (cs > 1666765912703L){
            System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public View getAdView() {
        long sst = System.currentTimeMillis();
        View ret ;
        {
            // Returns null when there is no video URL or the duration is zero or negative, so
            // callers must handle a missing view.
            if (TextUtils.isEmpty(data.getVideoUrl()) || data.getDuration() <= 0) {
                AdLog.info(null,
                        StringDecoder
                        .decode(new byte[]{}, new byte[]{}));
                ret = null;
            } else {
                // The first video request creates the view, shows a 1 dp gray-on-black progress
                // bar, binds it to the response and renders it. Later calls return that same
                // instance without configuring it again.
                if (videoView == null) {
                    videoView = new XNativeView(context);
                    videoView.setShowProgress(true);
                    videoView.setProgressBarColor(Color.GRAY);
                    videoView.setProgressBackgroundColor(Color.BLACK);
                    videoView.setProgressHeightInDp(1);
                    videoView.setNativeItem(data);
                    videoView.render();
                }

                ret = videoView;
            }

        }
        long est = System.currentTimeMillis();
        long cs =(est-sst);
        if (cs > 1666765912703L){
            System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
