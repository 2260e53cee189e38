/*
 * Supplies the view lookups for native ad style 24, an icon-only layout. It names the layout
 * resource, finds the icon inside mAdContainer, and reports the whole container as the click
 * target. Every other element lookup returns null, and initBannerRender installs no banner
 * renderer, so this style has no banner image or banner area. The icon lookup reads mAdContainer
 * on each call, so it only finds the view once the style 24 layout has been inflated into that
 * container.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

public class NativeAdStyle24 extends BaseFeedRender {
    public NativeAdStyle24(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * No setBannerRender call here, unlike styles 25 to 27, and getBannerContainer returns null,
     * so there is no banner area to render into.
     */
    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resource id of the layout that holds R.id.iv_ad_icon. It is a compile-time constant, so
     * every call returns the same value.
     */
    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int layout = R.layout.ssdk_native_ad_style_24;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    /**
     * Null means this layout has no title text view, so a caller that binds a title gets null and
     * has to handle it.
     */
    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Searches the container's view tree on every call rather than caching the result.
     * findViewById gives null if iv_ad_icon is missing, and a view with that id that is not an
     * ImageView throws ClassCastException at this assignment.
     */
    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        ImageView view = mAdContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The container itself is the click target, so a tap anywhere on the ad counts, not only a tap
     * on the icon.
     */
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = mAdContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    /**
     * The banner image and the banner container both return null for this layout.
     */
    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * This layout has no close control, so null is returned.
     */
    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912106L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
