/*
 * Adapts a TTNativeAd to BaseNativeAd, reading title, description, icon, images, button text and
 * source straight from the wrapped ad. Binding goes through onBindViews, which registers views
 * with the ad for interaction and turns its click and show callbacks into notifyAdClicked and
 * notifyAdShowed. The constructor's AdLoader is used only by the download listener installed at
 * bind time. onBindView reaches onBindViews, with the target view as the sole click view, only
 * when a reflective lookup on BaseNativeAd fails.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.csjcore.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CsjNativeAd extends BaseNativeAd<TTNativeAd> {

    private AdLoader adLoader;
    public CsjNativeAd(TTNativeAd data, IAdListener adListener, AdLoader adLoader) {
        super(data, adListener);
        this.adLoader = adLoader;
    }

    @Override
    public void onBindView(ViewGroup container, View targetView) {

        boolean hasOpenApi = false;
        try {
            // Looks up a method declared on BaseNativeAd under a decoded name taking (ViewGroup,
            // List); when it exists nothing is bound here, and when the lookup throws
            // NoSuchMethodException the flag stays false.
            Method onBindView = BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);

            if (onBindView != null) {
                hasOpenApi = true;
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // The target view becomes a one-element click list, so it serves as both the clickable and
        // the creative view.
        if (!hasOpenApi) {
            AdLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(targetView);
            onBindViews(container, clickViews);
        }

    }


    @Override
    protected void onBindViews(ViewGroup container, List<View> clickViews) {
        if (data == null) {
            return;
        }
        if (clickViews == null || clickViews.size() <= 0) {
            return;
        }

        // Without a container, the first click view is used if it is a ViewGroup, otherwise its
        // parent, or null when it has no parent.
        if (container == null) {
            View clickView = clickViews.get(0);
            if (clickView instanceof ViewGroup) {
                container = (ViewGroup) clickView;
            } else {
                container = clickView.getParent()!=null ? (ViewGroup) clickView.getParent() : null;
            }
        }

        // Each set gets its own copy, so the caller's list is not the one passed to the ad.
        List<View> clickableViews = new ArrayList<>(clickViews);
        List<View> creativeViews = new ArrayList<>(clickViews);

        // Set before the views are registered; the listener is built with the stored AdLoader.
        data.setDownloadListener(new InstallDownloadListener(adLoader));
        data.registerViewForInteraction(container, clickableViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                notifyAdClicked();
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                notifyAdClicked();
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                notifyAdShowed();
            }
        });
    }


    @Override
    public void render() {

        // Releases the wrapped ad through destroy and swallows any exception it throws; nothing
        // happens when no ad is held.
        if (data != null) {
            try {
                data.destroy();
            } catch (Exception e) {
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.drawable.sceneadsdk_module_csj_ad_tag;
    }


    @Override
    public String getTitle() {
        return data.getTitle();
    }

    @Override
    public String getDescription() {
        return data.getDescription();
    }

    @Override
    public String getIconUrl() {
        TTImage mediaImage = data.getIcon();
        if (mediaImage != null) {
            return mediaImage.getImageUrl();
        } else {
            return null;
        }
    }

    @Override
    public List<String> getImageUrls() {
        // Built once from the ad's image list and cached in labels; a null image list caches an
        // empty list, and later calls return that same list.
        if (labels == null) {
            labels = new ArrayList<>();
            List<TTImage> imageList = data.getImageList();
            if (imageList != null) {
                for (TTImage mediaImage : imageList) {
                    labels.add(mediaImage.getImageUrl());
                }
            }
        }
        return labels;
    }



    @Override
    public String getButtonText() {
        String text = data.getButtonText();
        // TextUtils.isEmpty covers both null and empty text, so either one yields the decoded
        // default.
        return TextUtils.isEmpty(text) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : text;
    }

    @Override
    public boolean isVideo() {
        return data.getInteractionType() == 4;
    }

    @Override
    public String getAdType() {
        return data.getSource();
    }

    @Override
    public String getAdLabel() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public View getAdView() {
        return data.getAdView();
    }

}
