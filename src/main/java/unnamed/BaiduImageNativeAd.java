/*
 * Adapts a Baidu NativeResponse to the BaseNativeAd contract. The getters read title, description,
 * icon, images and brand directly from the response. The binding methods register views with Baidu
 * so that its impression and click callbacks reach notifyAdShowed and notifyAdClicked. onBindView
 * uses reflection to look for a BaseNativeAd method that takes a ViewGroup and a List, and binds
 * the rendered view itself only when that lookup fails. The image list is built on first request
 * and cached in the inherited labels field.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduImageNativeAd extends BaseNativeAd<NativeResponse> {

    public BaiduImageNativeAd(final NativeResponse ad, IAdListener listener) {
        super(ad, listener);
    }

    @Override
    protected void onBindView(ViewGroup adContainer, View renderContentView) {
        long startTime = System.currentTimeMillis();
        // Stays false unless the reflective lookup below finds the method.
        boolean hasListBinding = false;

        // 兼容一下 还没有注册的情况
        try {
            // getDeclaredMethod checks only methods declared on BaseNativeAd itself, not inherited
            // ones. A missing method raises NoSuchMethodException, which is printed and then
            // handled by the fallback.
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasListBinding = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Fallback path: the rendered content view becomes the only clickable view and is bound
        // through onBindViews.
        if (!hasListBinding) {
            AdLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(renderContentView);
            onBindViews(adContainer, clickableViews);
        }

        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1666765912704L) {
            System.out.println(timeUsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBindViews(ViewGroup adContainer, List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        // Does nothing when there is no response or no clickable view, so an empty list registers
        // no listener.
        if (data != null && clickableViews != null && clickableViews.size() > 0) {
            // With no container, one is derived from the first clickable view: that view itself if
            // it is a ViewGroup, otherwise its parent. For example, a TextView inside a
            // FrameLayout yields the FrameLayout. A view with no parent leaves the container null.
            if(adContainer == null) {
                View temp = clickableViews.get(0);
                if(temp instanceof ViewGroup) {
                    adContainer = (ViewGroup) temp;
                } else if(temp.getParent() != null) {
                    adContainer = (ViewGroup) temp.getParent();
                }
            }

            // adContainer is reassigned above, so the anonymous listener cannot capture it; this
            // final copy is the view later passed to recordImpression.
            final ViewGroup clickableAd = adContainer;

            // The same list is passed for both view-list arguments, so each clickable view is
            // registered in both roles.
            data.registerViewForInteraction(adContainer, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposureFailed(int errorCode) {
                    long startTime = System.currentTimeMillis();
                    long timeUsed = System.currentTimeMillis() - startTime;
                    if (timeUsed > 1666765912703L) {
                        System.out.println(timeUsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    long timeUsed = System.currentTimeMillis() - startTime;
                    if (timeUsed > 1666765912704L) {
                        System.out.println(timeUsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    AdLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded with Baidu before notifyAdShowed tells the app's
                    // listener.
                    data.recordImpression(clickableAd);
                    notifyAdShowed();
                    long timeUsed = System.currentTimeMillis() - startTime;
                    if (timeUsed > 1666765912704L) {
                        System.out.println(timeUsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }


                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    long timeUsed = System.currentTimeMillis() - startTime;
                    if (timeUsed > 1666765912704L) {
                        System.out.println(timeUsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    AdLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Each Baidu click is forwarded through notifyAdClicked; no other click path
                    // exists in this class.
                    notifyAdClicked();
                    long timeUsed = System.currentTimeMillis() - startTime;
                    if (timeUsed > 1666765912704L) {
                        System.out.println(timeUsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1666765912704L) {
            System.out.println(timeUsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void render() {
        long startTime = System.currentTimeMillis();
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1666765912704L) {
            System.out.println(timeUsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int logoRes = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1666765912704L) {
            System.out.println(timeUsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoRes;
    }

    @Override
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String s = data.getBaiduLogoUrl();
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1666765912704L) {
            System.out.println(timeUsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String s = data.getTitle();
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1666765912704L) {
            System.out.println(timeUsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String s = data.getDesc();
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1666765912704L) {
            System.out.println(timeUsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String s = data.getIconUrl();
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1666765912704L) {
            System.out.println(timeUsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // Built only once per instance. A single image URL is preferred; the multi-picture list is
        // used only when that URL is empty. When neither exists, an empty list is cached and
        // returned rather than null. For example, an empty getImageUrl and two multi-picture URLs
        // produce a two-element list.
        if (this.labels == null) {
            labels = new ArrayList<>();
            if(!TextUtils.isEmpty(data.getImageUrl())) {
                labels.add(data.getImageUrl());
            } else if(data.getMultiPicUrls() != null
                    && data.getMultiPicUrls().size() > 0) {
                labels.addAll(data.getMultiPicUrls());
            }
        }
        List<String> imageUrls = this.labels;
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1666765912704L) {
            System.out.println(timeUsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        String s = "";
        if (this.isVideo()) {
            s = com.telmeno.core.adcore.core.AdCoreContext.getApplication().getResources().getString(R.string.baidu_ad_btn_ad_download);
        } else {
            s = com.telmeno.core.adcore.core.AdCoreContext.getApplication().getResources().getString(R.string.baidu_ad_btn_ad_detail);
        }
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1666765912704L) {
            System.out.println(timeUsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public boolean isVideo() {
        long startTime = System.currentTimeMillis();
        // True only when the response's action type equals 2; getButtonText uses this to choose
        // the download label.
        boolean isDownload = this.data.getAdActionType() == 2;
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1666765912704L) {
            System.out.println(timeUsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDownload;
    }

    @Override
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        // The brand name is returned as the ad type.
        String s = data.getBrandName();
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1666765912704L) {
            System.out.println(timeUsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public String getAdLabel() {
        long startTime = System.currentTimeMillis();
        // Returns one fixed string from StringDecoder, the same for every response.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1666765912704L) {
            System.out.println(timeUsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        long timeUsed = System.currentTimeMillis() - startTime;
        if (timeUsed > 1666765912704L) {
            System.out.println(timeUsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
