/*
 * Wraps a Kuaishou SDK KsNativeAd in the BaseNativeAd contract. The getters read the title,
 * description, icon, images, button text, material type and source straight from the wrapped ad
 * held in the inherited data field. onBindView and onBindViews register the given click views with
 * the SDK, and the SDK's click and show callbacks are routed back through notifyAdClicked and
 * notifyAdShowed. Every method records its start time and prints the elapsed milliseconds with a
 * decoded suffix only when they exceed a fixed constant; otherwise that timing has no effect on
 * the result.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.kuaishoucore.R;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * data and labels are not declared here, so they come from BaseNativeAd or an ancestor, and every
 * getter expects data to be non-null.
 */
public class KuaishouNativeAd extends BaseNativeAd<KsNativeAd> {
    public KuaishouNativeAd(KsNativeAd data, IAdListener adListener) {
        super(data, adListener);
    }

    @Override
    protected void onBindView(ViewGroup container, View clickView) {
        long start = System.currentTimeMillis();
        boolean isHas = true;
        try {
            // getDeclaredMethod searches only methods declared directly in BaseNativeAd, not
            // inherited ones, and matches the decoded name with exactly the (ViewGroup, List)
            // parameters; a miss throws NoSuchMethodException, which clears isHas.
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            isHas = false;
            e.printStackTrace();
        }
        // Without the list variant found by reflection, wrap the single view into a list
        if (!isHas) {
            AdLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> views = new ArrayList<>();
            views.add(clickView);
            // This call dispatches to the override below, so the single-view path shares the list
            // path's registration. When the reflective lookup succeeds, this method registers
            // nothing itself.
            onBindViews(container, views);
        }
        long cost = System.currentTimeMillis()-start;
        // The elapsed time in milliseconds is compared with a fixed constant and printed only when
        // it is larger; the same pattern closes every method in this class.
        if (cost>1666765912687L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBindViews(ViewGroup container, List<View> clickViews) {
        final long start = System.currentTimeMillis();
        // A null ad, a null list or an empty list skips registration entirely, and only the timing
        // step runs.
        if (data != null && clickViews != null && clickViews.size() > 0) {
            ViewGroup group = container;
            // With no container, the first click view becomes the group if it is itself a
            // ViewGroup; otherwise its parent is cast to ViewGroup. A detached TextView, for
            // example, has no parent, so group stays null and null is handed to the SDK.
            if (group == null) {
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    group = (ViewGroup) view;
                } else {
                    group = (view.getParent() != null) ? (ViewGroup) view.getParent() : null;
                }
            }

            // One listener instance serves all the click views; only the click and show callbacks
            // reach the base class's notify methods.
            data.registerViewForInteraction(group, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long start = System.currentTimeMillis();
                    notifyAdClicked();

                    long cost = System.currentTimeMillis()-start;
                    if (cost>1666765912686L){
                        System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long start = System.currentTimeMillis();
                    notifyAdShowed();

                    long cost = System.currentTimeMillis()-start;
                    if (cost>1666765912686L){
                        System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long start = System.currentTimeMillis();
                    long cost = System.currentTimeMillis()-start;
                    if (cost>1666765912686L){
                        System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    // The download-tips show and dismiss callbacks only run the timing step.
                    long start = System.currentTimeMillis();
                    long cost = System.currentTimeMillis()-start;
                    if (cost>1666765912686L){
                        System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long start = System.currentTimeMillis();
                    long cost = System.currentTimeMillis()-start;
                    if (cost>1666765912686L){
                        System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long cost = System.currentTimeMillis()-start;
        if (cost>1666765912687L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void render() {
        // Rendering does nothing here beyond the timing step.
        long start = System.currentTimeMillis();

        long cost = System.currentTimeMillis()-start;
        if (cost>1666765912687L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.drawable.sceneadsdk_kuaishow_ks_ad_tag;

        long cost = System.currentTimeMillis()-start;
        if (cost>1666765912687L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        // The title is the app name reported by the SDK, not a separate headline.
        String title = data.getAppName();

        long cost = System.currentTimeMillis()-start;
        if (cost>1666765912687L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        String description = data.getAdDescription();

        long cost = System.currentTimeMillis()-start;
        if (cost>1666765912687L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public String getIconUrl() {
        long start = System.currentTimeMillis();
        String iconUrl = data.getAppIconUrl();

        long cost = System.currentTimeMillis()-start;
        if (cost>1666765912687L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // The list is built only on the first call and cached in labels, so later calls return the
        // same instance even if the ad's image list changes. A null image list caches an empty
        // list, and each image URL is added as returned, nulls included.
        if (labels == null) {
            labels = new ArrayList<>();
            List<KsImage> imageList = data.getImageList();
            if (imageList != null) {
                for (KsImage image : imageList) {
                    labels.add(image.getImageUrl());
                }
            }
        }
        List<String> list = labels;
        long cost = System.currentTimeMillis()-start;
        if (cost>1666765912687L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        String text = data.getActionDescription();
        // A null or empty action description falls back to a decoded default button text.
        if (TextUtils.isEmpty(text)) {
            text = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long cost = System.currentTimeMillis()-start;
        if (cost>1666765912687L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public boolean isVideo() {
        long start = System.currentTimeMillis();
        // Only material type 1 counts as video; every other value yields false.
        boolean isVideo = data.getMaterialType() == 1;
        long cost = System.currentTimeMillis()-start;
        if (cost>1666765912687L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isVideo;
    }

    @Override
    public String getAdType() {
        long start = System.currentTimeMillis();
        String source = data.getAdSource();
        long cost = System.currentTimeMillis()-start;
        if (cost>1666765912687L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public String getAdLabel() {
        long start = System.currentTimeMillis();
        // The label is a decoded constant and does not depend on the wrapped ad.
        String label = StringDecoder.decode(new byte[]{}, new byte[]{});

        long cost = System.currentTimeMillis()-start;
        if (cost>1666765912687L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }


    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        // Each call builds a new config with sound disabled and asks the SDK again for a view,
        // using the context supplied by AdCoreContext.
        KSAdVideoPlayConfigImpl config = new KSAdVideoPlayConfigImpl();
        config.setVideoSoundEnable(false);
        View videoView = data.getVideoView(AdCoreContext.getContext(), config);
        long cost = System.currentTimeMillis()-start;
        if (cost>1666765912687L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoView;
    }

    /**
     * Despite its name, this returns the wrapped ad without calling notifyAdClicked or any
     * listener.
     */
    public KsNativeAd dispatchAdClicked() {
        long start = System.currentTimeMillis();
        KsNativeAd ksNativeAd = data;
        long cost = System.currentTimeMillis()-start;
        if (cost>1666765912687L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }
}
