/*
 * Wraps a unified native ad object from the com.qq.e ad SDK as a BaseNativeAd and exposes its
 * title, description, icon, images and video flag through the base-class getters. Binding runs
 * from onBindView to onBindViews, which finds or creates a NativeAdContainer around the parent
 * view, registers the click views with the SDK, and forwards exposure and click events to
 * notifyAdShowed and notifyAdClicked; SDK errors are reported to StatisticsAgent with the slot,
 * placement and tag ids. For video-pattern ads, getAdView lazily creates the MediaView that
 * onBindViews later binds, so getAdView has to run before binding for the video to be attached.
 * render() destroys the wrapped SDK object rather than drawing anything.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.statistics.StatisticsAgent;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class GdtNativeAdWrapper extends BaseNativeAd<NativeUnifiedADData> {

    /**
     * Pixel size of the hidden child view that onBindViews adds to a newly created container; it
     * is computed once from 15.0F through DensityConverter when the class loads.
     */
    private static final int paddingDp = DensityConverter.dpToPx(15.0F);
    /**
     * Created lazily by getAdView for video-pattern ads only; while it stays null, onBindViews
     * skips bindMediaView.
     */
    private MediaView mediaView;
    /**
     * Null when the five-argument constructor is used; onBindViews then builds a default
     * VideoOption on the first video bind and keeps it for later binds.
     */
    private VideoOption videoOption;
    /**
     * Not read by the ad logic here; the three ids are only passed to StatisticsAgent when the SDK
     * reports an ad error.
     */
    private final String slotId;
    private final String placementId;
    private final String tagId;

    public GdtNativeAdWrapper(NativeUnifiedADData data, VideoOption videoOption, String slotId, String placementId, String tagId, IAdListener l) {
        super(data, l);
        this.slotId = slotId;
        this.placementId = placementId;
        this.tagId = tagId;
        this.videoOption = videoOption;
    }

    /**
     * Delegates with a null VideoOption, so onBindViews falls back to a default option.
     */
    public GdtNativeAdWrapper(NativeUnifiedADData data, String slotId, String placementId, String tagId, IAdListener l) {
        this(data, null, slotId, placementId, tagId, l);
    }

    @Override
    protected void onBindView(ViewGroup parentView, View clickView) {
        // The same timing pattern closes most methods here: the elapsed milliseconds are printed
        // with a decoded suffix only when they exceed the large constant, and the print never
        // changes a result.
        long start = System.currentTimeMillis();
        Method method = null;
        try {
            // Looks up a BaseNativeAd method by its decoded name with a (ViewGroup, List)
            // signature; a NoSuchMethodException is printed and leaves method null.
            method = BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Only when the lookup fails is the single click view wrapped in a one-element list and
        // passed to onBindViews; when the method exists, nothing else is bound here.
        if (method == null) {
            AdLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> list = new ArrayList<>();
            list.add(clickView);
            onBindViews(parentView, list);
        }
        long end = System.currentTimeMillis();
        if(end - start > 1666765912343L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBindViews(ViewGroup parentView, List<View> clickViews) {
        long start = System.currentTimeMillis();
        // With no parent but a non-empty click list, binding is skipped entirely, because no
        // context or container can be derived.
        if (parentView == null && clickViews != null && clickViews.size() > 0) {
            long end = System.currentTimeMillis();
            if(end - start > 1666765912343L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Context context = parentView.getContext();
        // An existing SDK container among the parent's ancestors is reused as is; only when none
        // is found is a new one inserted under parentView.
        NativeAdContainer container = findNativeAdContainer(parentView);
        List<View> allClickViews = clickViews;
        if (container == null) {
            container = new NativeAdContainer(context);
            // -1 for both width and height is ViewGroup.LayoutParams.MATCH_PARENT, so the new
            // container fills parentView.
            parentView.addView(container, -1, -1);
            // 容器内，增加view
            View child = new View(context);
            // In this branch the SDK receives only the hidden child as its click view, not the
            // caller's views; the caller's clicks reach the SDK through the listener set below.
            allClickViews = new ArrayList<>();
            allClickViews.add(child);
            container.addView(child, paddingDp, paddingDp);

            // Tapping the first caller view performs a click on the hidden child, which is
            // registered with the SDK, and also records the tap for analytics; this assumes
            // clickViews is non-empty here.
            clickViews.get(0).setOnClickListener(v -> performClickWithTrack(child, v));

        }
        // Logs the size of the caller's list, which can differ from allClickViews when a container
        // was created.
        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clickViews.size());
        // With an existing ancestor container, allClickViews is the caller's list; otherwise it is
        // the single hidden child.
        data.bindAdToView(context, container, null, allClickViews); // 将adView渲染到NativeAdContainer
        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                long start = System.currentTimeMillis();
                notifyAdShowed();
                long end = System.currentTimeMillis();
                if(end - start > 1666765912342L){
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long start = System.currentTimeMillis();
                notifyAdClicked();
                long end = System.currentTimeMillis();
                if(end - start > 1666765912342L){
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADError(AdError error) {
                long start = System.currentTimeMillis();
                // The message joins the error code and the error text with a decoded separator,
                // and it is reported with type 1 and this ad's three ids.
                String msg = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg();
                StatisticsAgent.getInstance(AdCoreContext.getContext()).report(
                        1, slotId,  placementId,  tagId, msg);
                long end = System.currentTimeMillis();
                if(end - start > 1666765912342L){
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if(end - start > 1666765912342L){
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // bindMediaView runs only if getAdView already created the MediaView, so calling getAdView
        // after binding leaves the video unbound.
        if (mediaView != null) {//绑定视频播放器
            if (videoOption == null) {
                videoOption = new VideoOption.Builder().build();
            }
            // Each media callback below only runs the timing check; no playback state is tracked
            // or forwarded.
            data.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    long start = System.currentTimeMillis();
                    long end = System.currentTimeMillis();
                    if(end - start > 1666765912342L){
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long start = System.currentTimeMillis();
                    long end = System.currentTimeMillis();
                    if(end - start > 1666765912342L){
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long start = System.currentTimeMillis();
                    long end = System.currentTimeMillis();
                    if(end - start > 1666765912342L){
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    long start = System.currentTimeMillis();
                    long end = System.currentTimeMillis();
                    if(end - start > 1666765912342L){
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long start = System.currentTimeMillis();
                    long end = System.currentTimeMillis();
                    if(end - start > 1666765912342L){
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long start = System.currentTimeMillis();
                    long end = System.currentTimeMillis();
                    if(end - start > 1666765912342L){
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long start = System.currentTimeMillis();
                    long end = System.currentTimeMillis();
                    if(end - start > 1666765912342L){
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long start = System.currentTimeMillis();
                    long end = System.currentTimeMillis();
                    if(end - start > 1666765912342L){
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(AdError error) {
                    long start = System.currentTimeMillis();
                    long end = System.currentTimeMillis();
                    if(end - start > 1666765912342L){
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long start = System.currentTimeMillis();
                    long end = System.currentTimeMillis();
                    if(end - start > 1666765912342L){
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoClicked() {
                    long start = System.currentTimeMillis();
                    long end = System.currentTimeMillis();
                    if(end - start > 1666765912342L){
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long end = System.currentTimeMillis();
        if(end - start > 1666765912343L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static so that the lambda in onBindViews captures only the two views; the SDK sees the click
     * on child, and the analytics helper records it on v.
     */
    private static void performClickWithTrack(View child, View v) {
        long start = System.currentTimeMillis();
        child.performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long end = System.currentTimeMillis();
        if(end - start > 1666765912343L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查找GDT广告容器
     */
    private NativeAdContainer findNativeAdContainer(ViewGroup parentView) {
        long start = System.currentTimeMillis();
        // The search starts at the parent's parent, so parentView itself is never checked as a
        // container.
        ViewParent v = parentView.getParent();
        int count = 0;
        // At most six ancestors are examined: count 0 checks the grandparent of parentView, and
        // count 5 checks the seventh level up; after that, null is returned.
        while (count <= 5) {
            if (v instanceof NativeAdContainer) {
                NativeAdContainer container = (NativeAdContainer) v;
                long end = System.currentTimeMillis();
                if(end - start > 1666765912343L){
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return container;
            }
            // Reaching the root, where getParent() is null, ends the walk early with no container.
            if (v == null)
                break;
            v = v.getParent();
            count++;
        }
        long end = System.currentTimeMillis();
        if(end - start > 1666765912343L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void render() {
        long start = System.currentTimeMillis();
        if (data != null) {
            try {
                // Any exception from destroy is swallowed; the data field stays assigned, so later
                // getter calls still reach the destroyed object.
                data.destroy();
            } catch (Exception e) {
            }
        }
        long end = System.currentTimeMillis();
        if(end - start > 1666765912343L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if(end - start > 1666765912343L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always 0, so no layout resource is supplied by this wrapper.
        return 0;
    }

    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        // An app name from the MIIT info is preferred whenever it is non-empty; for example, with
        // an app name "X" and a title "Y", "X" is returned, and with an empty app name, "Y" is
        // returned.
        if (data.getAppMiitInfo() != null && !TextUtils.isEmpty(data.getAppMiitInfo().getAppName())) {
            String appName = data.getAppMiitInfo().getAppName();
            long end = System.currentTimeMillis();
            if(end - start > 1666765912343L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appName;
        } else {
            String title = data.getTitle();
            long end = System.currentTimeMillis();
            if(end - start > 1666765912343L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return title;
        }
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        String desc = data.getDesc();
        long end = System.currentTimeMillis();
        if(end - start > 1666765912343L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getIconUrl() {
        long start = System.currentTimeMillis();
        String iconUrl = data.getIconUrl();
        long end = System.currentTimeMillis();
        if(end - start > 1666765912343L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // The list is built on the first call into the inherited labels field and returned as-is
        // afterwards, so later changes in data are not picked up, and callers that modify the
        // returned list change the cache.
        if (labels == null) {
            labels = new ArrayList<>();
            List<String> imgUrlList = data.getImgList();

            // With no image list, the single image URL is added as the only entry, so the result
            // has one element even for a one-image ad.
            if (imgUrlList == null || imgUrlList.isEmpty()) {
                labels.add(data.getImgUrl());
            } else {
                labels.addAll(imgUrlList);
            }
        }
        List<String> imageUrls = labels;
        long end = System.currentTimeMillis();
        if(end - start > 1666765912343L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        // The text is the same decoded constant on every call and never comes from the ad data.
        String buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if(end - start > 1666765912343L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public boolean isVideo() {
        long start = System.currentTimeMillis();
        // getAdView uses the same getAdPatternType() == 2 check, so a MediaView exists only for
        // ads this method reports as video.
        boolean video = data.getAdPatternType() == 2;
        long end = System.currentTimeMillis();
        if(end - start > 1666765912343L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return video;
    }

    @Override
    public String getAdType() {
        long start = System.currentTimeMillis();
        // Returns the SDK title directly, without the app-name preference that getTitle applies.
        String title = data.getTitle();
        long end = System.currentTimeMillis();
        if(end - start > 1666765912343L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getAdLabel() {
        long start = System.currentTimeMillis();
        // A fixed decoded label, independent of the ad data.
        String adLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if(end - start > 1666765912343L){
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLabel;
    }

    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        // only video-pattern ads get a MediaView
        if (data.getAdPatternType() == 2) {
            // The MediaView is created once with the application context from AdCoreContext and
            // reused, so every call returns the same instance that onBindViews binds.
            if (mediaView == null) {
                mediaView = new MediaView(AdCoreContext.getContext());
            }
            MediaView mediaView1 = mediaView;
            long end = System.currentTimeMillis();
            if(end - start > 1666765912343L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mediaView1;
        } else {
            long end = System.currentTimeMillis();
            if(end - start > 1666765912343L){
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Non-video ads have no ad view of their own here; a null return also means
            // onBindViews binds no media.
            return null;
        }
    }
}
