/*
 * Binds the ssdk_interction_style_4 interstitial layout to the views it holds. Each getter
 * override looks its view up by id in mAdContainer, the container held by BaseInteractionRender,
 * and returns it, so the shared render code can fill the text, icon, tag, button and countdown
 * without knowing this layout. The btn view serves as both the button text and the click target.
 * setNativeDate lets the base class bind the ad first and then draws the ad's banner image into
 * banner_2 through ImageBannerRender. findViewById returns null for an id the inflated layout
 * lacks, so every getter here may return null.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.ImageBannerRender;

import unnamed.BaseNativeAd;

/**
 * Keeps no fields of its own. Every view is fetched again from mAdContainer on each call instead
 * of being cached, so each result matches what the container holds at that moment.
 */
public class InteractionStyle4 extends BaseInteractionRender {

    public InteractionStyle4(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Reports image style 1 to the base class. The value is fixed for this layout and does not
     * depend on the ad.
     */
    @Override
    protected int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getCountdownTV() {
        long startTime = System.currentTimeMillis();
        TextView view = this.mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        // The layout must declare the id exactly as spelled here, naive_interction_ad_close_btn.
        // If the ids do not match, this returns null and the style has no close control.
        View view = this.mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The banner container is looked up the same way as in the other interaction styles, by
        // R.id.banner_container.
        ViewGroup group = this.mAdContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        ImageView view = this.mAdContainer.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        TextView view = this.mAdContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView view = this.mAdContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView view = this.mAdContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView view = this.mAdContainer.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Uses the same R.id.btn as getBtnTV, so the view that shows the button text is also the
        // one that takes the click.
        View view = this.mAdContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        // banner_2 is the image view that setNativeDate later hands to ImageBannerRender.
        ImageView view = this.mAdContainer.findViewById(R.id.banner_2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        // The layout resource this render expects mAdContainer to hold. All the ids used by the
        // getters above must exist in it.
        int layout = R.layout.ssdk_interction_style_4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> adObj) {
        long startTime = System.currentTimeMillis();
        // The base binding runs first. The banner step below only adds the image and touches none
        // of the other views.
        super.setNativeDate(adObj);
        ImageView bannerIV = getBannerIV();
        // getBannerIV is queried again here. If the layout has no banner_2, the ad is bound
        // without a banner image instead of failing.
        if (bannerIV != null) {
            // A new renderer is built on every call and is not kept, so each setNativeDate call
            // renders the current ad's banner once.
            ImageBannerRender bannerRenderer = new ImageBannerRender(bannerIV);
            bannerRenderer.render(adObj);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912097L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
