/*
 * Maps the views of the style-2 native ad layout, which exposes more elements than the other
 * styles here. Title, ad tag, button, description, icon, banner container and close button are all
 * looked up by id inside mAdContainer, and only the banner image is returned as null. Unlike the
 * styles that hand out the whole container, this one uses the button view alone as the click
 * target, fetched through getBtnTV. The banner area is drawn by an AdvancedBannerRender built on
 * the advanced_view_container view.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle2 extends BaseFeedRender {

    public NativeAdStyle2(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * The layout for style 2. It must contain each of the ids searched for below, including
     * default_btn, ad_icon and close_btn, which the other styles do not look up.
     */
    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.ssdk_native_ad_style_2;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666765912104L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return layoutId;
    }

    /**
     * Builds the banner render from the container alone, with no corner size. It relies on the
     * layout already being inflated into mAdContainer, or the container lookup returns null.
     */
    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666765912104L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        TextView titleView = mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666765912104L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView tagView = mAdContainer.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666765912104L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tagView;
    }

    /**
     * The button text lives in default_btn. The same view is also returned by getClickView.
     */
    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView btnView = mAdContainer.findViewById(R.id.default_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666765912104L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return btnView;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView desView = mAdContainer.findViewById(R.id.ad_subtitle);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666765912104L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return desView;
    }

    /**
     * Style 2 is the only style in this package that returns a real icon view, found under
     * ad_icon.
     */
    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        ImageView iconView = mAdContainer.findViewById(R.id.ad_icon);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666765912104L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return iconView;
    }

    /**
     * Goes through getBtnTV, so the click target is only the default_btn view, and taps on the
     * title or image fall outside it. If the layout lacks that id, this returns null.
     */
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        TextView btnView = getBtnTV();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666765912104L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return btnView;
    }

    /**
     * Returns null because images are drawn through the banner container by the
     * AdvancedBannerRender instead.
     */
    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666765912104L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * The container is found under advanced_view_container, the same id NativeAdStyle17 uses.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = mAdContainer.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666765912104L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return bannerContainer;
    }

    /**
     * This is the only style here that returns a close button. It is null if close_btn is absent
     * from the layout.
     */
    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View closeBtn = mAdContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666765912104L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return closeBtn;
    }
}
