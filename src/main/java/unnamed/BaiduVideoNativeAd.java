/*
 * Adapts a Baidu NativeResponse, held by the base class as data, to the BaseNativeAd contract. The
 * text and image getters read straight from the response. getAdView builds a single XNativeView
 * bound to the response and caches it. onBindViews registers the click views with the response and
 * turns its callbacks into notifyAdClicked, or into recordImpression followed by notifyAdShowed.
 * onBindView sends its single view to onBindViews only when a reflective lookup on BaseNativeAd
 * fails.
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

public class BaiduVideoNativeAd extends BaseNativeAd<NativeResponse> {

    /**
     * Created on the first getAdView call and returned by every later call.
     */
    private XNativeView nativeView;
    /**
     * Used only to build the XNativeView; getButtonText reads its resources from AdCoreContext
     * instead.
     */
    private Context context;

    public BaiduVideoNativeAd(Context context, NativeResponse nativeResponse, IAdListener adListener) {
        super(nativeResponse, adListener);
        this.context = context;
    }

    /**
     * Checks by reflection whether BaseNativeAd declares a method with the decoded name and
     * (ViewGroup, List) parameters. If it does, nothing is bound here. If it does not, a warning
     * is logged and the single view is wrapped in a one-element list for onBindViews.
     */
    @Override
    protected void onBindView(ViewGroup container, View nativeView) {
        long computitionMsStart = System.currentTimeMillis();
        boolean isOver900FriendlyObs = false;
        try {
            // getDeclaredMethod only sees methods declared on BaseNativeAd itself, not inherited
            // ones; when the lookup fails it throws NoSuchMethodException, which leaves the flag
            // false.
            BaseNativeAd.class.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class,
                    List.class
            );
            isOver900FriendlyObs = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // This fallback runs only after the lookup failed and its stack trace was printed.
        if (!isOver900FriendlyObs) {
            String hint = StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLog.warn(null, hint );
            List<View> nativeViews = new ArrayList<>();
            nativeViews.add(nativeView);
            onBindViews(container, nativeViews);
        }
        long computitionMsCount = System.currentTimeMillis() - computitionMsStart;
        if (computitionMsCount > 1666765912705L) {
            System.out.println(computitionMsCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when data is null or clickViews is null or empty.
     */
    @Override
    protected void onBindViews(ViewGroup container, List<View> clickViews) {
        long computitionMsStart = System.currentTimeMillis();
        if (data != null && clickViews != null && clickViews.size() > 0) {
            // With no container given, the first click view is used if it is itself a ViewGroup,
            // otherwise its parent. If the view has no parent, container stays null.
            if(container == null){
                // 未传入容器时，取第一个点击视图或其父视图作为容器
                View view = clickViews.get(0);
                if(view instanceof ViewGroup){
                    container = (ViewGroup)view;
                }else{
                    if(view.getParent() != null){
                        // The parent is cast to ViewGroup without checking its type.
                        container = (ViewGroup)view.getParent();
                    }else{
                        container = null;
                    }
                }
            }
            // The chosen container is captured here, and onADExposed later passes it to
            // recordImpression; it may be null if no container could be found.
            View nativeView = container;
            // The same list is passed for both view arguments, so every click view is registered
            // in both roles.
            data.registerViewForInteraction(container, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    long computitionMsStart = System.currentTimeMillis();
                    String hint = StringDecoder.decode(new byte[]{}, new byte[]{});
                    AdLog.warn(null,  hint);
                    // Every SDK click is forwarded through notifyAdClicked, after the warning is
                    // logged.
                    notifyAdClicked();
                    long computitionMsCount = System.currentTimeMillis() - computitionMsStart;
                    if (computitionMsCount > 1666765912704L) {
                        System.out.println(computitionMsCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposed() {
                    long computitionMsStart = System.currentTimeMillis();
                    String hint = StringDecoder.decode(new byte[]{}, new byte[]{});
                    AdLog.warn(null,  hint);
                    long computitionMsStart6506 = System.currentTimeMillis();
                    // Reads data at exposure time rather than at registration time.
                    NativeResponse nativeResponse = data;
                    long computitionMsCount6506 = System.currentTimeMillis() - computitionMsStart6506;
                    if (computitionMsCount6506 > 1666765912705L) {
                        System.out.println(computitionMsCount6506 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The impression is recorded on the captured container before notifyAdShowed
                    // tells the listeners.
                    nativeResponse.recordImpression(nativeView);
                    notifyAdShowed();
                    long computitionMsCount = System.currentTimeMillis() - computitionMsStart;
                    if (computitionMsCount > 1666765912704L) {
                        System.out.println(computitionMsCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int reason) {
                    long computitionMsStart = System.currentTimeMillis();
                    long computitionMsCount = System.currentTimeMillis() - computitionMsStart;
                    if (computitionMsCount > 1666765912704L) {
                        System.out.println(computitionMsCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long computitionMsStart = System.currentTimeMillis();
                    long computitionMsCount = System.currentTimeMillis() - computitionMsStart;
                    if (computitionMsCount > 1666765912704L) {
                        System.out.println(computitionMsCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long computitionMsStart = System.currentTimeMillis();
                    long computitionMsCount = System.currentTimeMillis() - computitionMsStart;
                    if (computitionMsCount > 1666765912704L) {
                        System.out.println(computitionMsCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long computitionMsCount = System.currentTimeMillis() - computitionMsStart;
        if (computitionMsCount > 1666765912705L) {
            System.out.println(computitionMsCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void render() {
        long computitionMsStart = System.currentTimeMillis();
        long computitionMsCount = System.currentTimeMillis() - computitionMsStart;
        if (computitionMsCount > 1666765912705L) {
            System.out.println(computitionMsCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long computitionMsStart = System.currentTimeMillis();
        int tmpLongVal = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        long computitionMsCount = System.currentTimeMillis() - computitionMsStart;
        if (computitionMsCount > 1666765912705L) {
            System.out.println(computitionMsCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpLongVal;
    }

    @Override
    public String getPlacementId() {
        long computitionMsStart = System.currentTimeMillis();
        String baiduLogoUrl = data.getBaiduLogoUrl();
        long computitionMsCount = System.currentTimeMillis() - computitionMsStart;
        if (computitionMsCount > 1666765912705L) {
            System.out.println(computitionMsCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public String getTitle() {
        long computitionMsStart = System.currentTimeMillis();
        String title = data.getTitle();
        long computitionMsCount = System.currentTimeMillis() - computitionMsStart;
        if (computitionMsCount > 1666765912705L) {
            System.out.println(computitionMsCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getDescription() {
        long computitionMsStart = System.currentTimeMillis();
        String desc = data.getDesc();
        long computitionMsCount = System.currentTimeMillis() - computitionMsStart;
        if (computitionMsCount > 1666765912705L) {
            System.out.println(computitionMsCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getIconUrl() {
        long computitionMsStart = System.currentTimeMillis();
        String iconUrl = data.getIconUrl();
        long computitionMsCount = System.currentTimeMillis() - computitionMsStart;
        if (computitionMsCount > 1666765912705L) {
            System.out.println(computitionMsCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long computitionMsStart = System.currentTimeMillis();
        if (labels == null) {
            labels = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                labels.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                labels.addAll(data.getMultiPicUrls());
            }
        }
        long computitionMsCount1 = System.currentTimeMillis() - computitionMsStart;
        if (computitionMsCount1 > 1666765912705L) {
            System.out.println(computitionMsCount1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return labels;
    }


    @Override
    public String getButtonText() {
        long computitionMsStart = System.currentTimeMillis();
        int resId = isVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String ret = AdCoreContext.getContext().getResources().getString(resId);
        long computitionMsCount = System.currentTimeMillis() - computitionMsStart;
        if (computitionMsCount > 1666765912705L) {
            System.out.println(computitionMsCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public boolean isVideo() {
        long computitionMsStart = System.currentTimeMillis();
        boolean ret = data.getAdActionType() == 2;
        long computitionMsCount = System.currentTimeMillis() - computitionMsStart;
        if (computitionMsCount > 1666765912705L) {
            System.out.println(computitionMsCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getAdType() {
        long computitionMsStart = System.currentTimeMillis();
        String brandName = data.getBrandName();
        long computitionMsCount = System.currentTimeMillis() - computitionMsStart;
        if (computitionMsCount > 1666765912705L) {
            System.out.println(computitionMsCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public String getAdLabel() {
        long computitionMsStart = System.currentTimeMillis();
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long computitionMsCount = System.currentTimeMillis() - computitionMsStart;
        if (computitionMsCount > 1666765912705L) {
            System.out.println(computitionMsCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public View getAdView() {
        long computitionMsStart = System.currentTimeMillis();
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(data);
            nativeView.render();
        }
        long computitionMsCount = System.currentTimeMillis() - computitionMsStart;
        if (computitionMsCount > 1666765912705L) {
            System.out.println(computitionMsCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeView;
    }
}
