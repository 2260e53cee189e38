/*
 * Builds an interstitial ad from the ssdk_interction_style_10 layout, mapping countdown, icon,
 * title, subtitle, tag, action and close views to ids inside mAdContainer. The constructor finds
 * bottom_btn once, keeps it in mBottomBtn and starts a repeating pulse on it. That same view is
 * returned as the click target and receives the ad's button text in setNativeDate. The banner area
 * is advanced_view_container with image style 1, and there is no separate banner ImageView.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.BaseNativeAd;

public class InteractionStyle10 extends BaseInteractionRender {

    /**
     * Held for the life of the render so that the pulse animation, the click binding and the
     * button text all act on one view.
     */
    private final TextView mBottomBtn;

    public InteractionStyle10(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // mAdContainer is used right after super returns, so it must already be set by then. If
        // bottom_btn is missing, mBottomBtn is null and setAnimation below throws
        // NullPointerException.
        mBottomBtn = mAdContainer.findViewById(R.id.bottom_btn);
        // 底部按钮循环缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f,1.05f,0.9f,1.05f,
                Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        // Scales from 90% to 105% around the view's center, taking 200 ms in each direction.
        // REVERSE with INFINITE repeats makes the button grow and shrink forever, one full pulse
        // every 400 ms.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation attaches the animation and start() begins it, so the pulse runs as soon as
        // the button is drawn.
        mBottomBtn.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getCountdownTV() {
        long now = System.currentTimeMillis();

        TextView countdownTV = (TextView) mAdContainer.findViewById(R.id.native_interction_countdown_text);

        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownTV;
    }

    @Override
    public ImageView getIconIV() {
        long now = System.currentTimeMillis();
        ImageView img = mAdContainer.findViewById(R.id.ad_icon);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return img;
    }

    @Override
    public View getCloseBtn() {
        long now = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getAdTitleTV() {
        long now = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagIV() {
        long now = System.currentTimeMillis();
        ImageView view = (ImageView) mAdContainer.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBtnTV() {
        long now = System.currentTimeMillis();
        // default_btn is a separate view from mBottomBtn; setNativeDate below writes the ad's
        // button text to mBottomBtn itself.
        TextView view = mAdContainer.findViewById(R.id.default_btn);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDesTV() {
        long now = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.ad_subtitle);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getClickView() {
        long now = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The click target is the pulsing bottom button kept from the constructor.
        return mBottomBtn;
    }

    @Override
    public ImageView getBannerIV() {
        long now = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long now = System.currentTimeMillis();
        int layoutID = R.layout.ssdk_interction_style_10;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutID;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long now = System.currentTimeMillis();
        ViewGroup adContainer = mAdContainer;
        // The banner container is advanced_view_container, and the implicit cast requires it to be
        // a ViewGroup.
        adContainer = adContainer.findViewById(R.id.advanced_view_container);
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adContainer;
    }

    @Override
    protected int getImageStyle() {
        long now = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Image style 1, the same value InteractionStyle1 passes to
        // AdvancedBannerRender.setImageStyle.
        return 1;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long now = System.currentTimeMillis();
        // The base implementation runs first. Then, for a non-null ad, the bottom button receives
        // the ad's button text, replacing any earlier label.
        super.setNativeDate(nativeAd);

        if (nativeAd != null) {
            mBottomBtn.setText(nativeAd.getButtonText());
        }

        long cost = System.currentTimeMillis() - now;
        if (cost > 1666765912094L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
