/*
 * Describes a sample native feed ad layout. It names the layout resource and maps the title, tag
 * image, action button and close button to views inside mAdContainer. The banner image, icon and
 * description getters return null. The constructor throws once the base constructor returns, so
 * `new` never hands an instance back to a caller.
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

public class DemoNativeAdStyle extends BaseFeedRender {

    /**
     * Every call ends in IllegalStateException, including calls made from subclass constructors.
     * Only the side effects of super(context, container) remain.
     */
    public DemoNativeAdStyle(Context context, ViewGroup container) {
        super(context, container);
        // 示例样式，不允许直接创建
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void initBannerRender() {
        long now = System.currentTimeMillis();
        // The AdvancedBannerRender receives whatever getBannerContainer() finds, which is null if
        // the layout lacks advanced_view_container.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912092L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseBtn() {
        long now = System.currentTimeMillis();
        // The view is looked up on every call rather than cached, and the result is null when the
        // layout has no close_btn.
        View view = mAdContainer.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912092L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long now = System.currentTimeMillis();
        ViewGroup adContainer = mAdContainer;
        // Assigning findViewById's generic result to a ViewGroup adds a cast, so the view with
        // this id must be a ViewGroup or the call throws ClassCastException.
        adContainer = adContainer.findViewById(R.id.advanced_view_container);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912092L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adContainer;
    }

    @Override
    public ImageView getBannerIV() {
        long now = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912092L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no separate banner image, icon or description view, so these three
        // getters return null.
        return null;
    }

    @Override
    public ImageView getIconIV() {
        long now = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912092L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDesTV() {
        long now = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912092L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long now = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.default_btn);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912092L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getClickView() {
        long now = System.currentTimeMillis();
        // The click view and the action button are the same default_btn view.
        View view = getBtnTV();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912092L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdTitleTV() {
        long now = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912092L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagIV() {
        long now = System.currentTimeMillis();
        ImageView view = (ImageView) mAdContainer.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912092L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getAdContainerLayout() {
        long now = System.currentTimeMillis();
        // Layout resource for this style; the ids looked up by the getters above are expected to
        // be in it.
        int layoutID = R.layout.ssdk_native_ad_style_2;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912092L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutID;
    }
}
