/*
 * Drives the ssdk_interction_style_5 interstitial layout. The constructor starts an endless spin
 * on the light_bg backdrop and an endless pulse on the ad_btn button, and caches that button in
 * mAdBtn. The getter overrides map the shared render roles onto this layout's ids and return null
 * for the two roles it lacks, the title and the banner image. Both the button text and clicks are
 * routed to the cached button. A nested CountdownTimeRender, installed by initCountdownRender,
 * writes the remaining time as HTML into countdown_tv and hides it once the value goes negative.
 * setNativeDate binds the ad through the base class and then rewrites the button label.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.BaseCountdownRenderer;
import unnamed.BaseNativeAd;
import unnamed.ViewVisibilityUtil;

public class InteractionStyle5 extends BaseInteractionRender {
    /**
     * The call-to-action button, found once in the constructor and reused by getBtnTV,
     * getClickView and setNativeDate. It is null if the layout has no ad_btn.
     */
    private TextView mAdBtn;

    public InteractionStyle5(Context context, ViewGroup adContainer) {
        // mAdContainer is read right after this call, so the base constructor must leave it
        // holding the inflated layout.
        super(context, adContainer);

        // If light_bg is absent there is simply no spin; nothing else depends on this view.
        View lightBg = this.mAdContainer.findViewById(R.id.light_bg);
        if(lightBg != null) {
            //定义旋转动画
            RotateAnimation animation = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            //设置持续时间
            animation.setDuration(3000);
            // With an infinite repeat the spin lasts as long as the view is attached; nothing in
            // this class cancels it.
            animation.setRepeatCount(Animation.INFINITE);
            //设置匀速旋转
            animation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(animation);
        }

        mAdBtn = this.mAdContainer.findViewById(R.id.ad_btn);
        if(mAdBtn != null) {
            // Scales from 70% to 105% of full size about the view's centre. With REVERSE repeat,
            // each 200 ms run alternates between growing and shrinking, so one full pulse takes
            // 400 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(
                    0.7f, 1.05f, 0.7f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation attaches the pulse to the button, and start() marks it to begin on the
            // button's next drawn frame.
            mAdBtn.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    protected void initCountdownRender() {
        long startTime = System.currentTimeMillis();
        // Wraps countdown_tv. If the layout lacks that view, the renderer receives null and render
        // skips the text update.
        setCountdownTimeRender(new InteractionStyle5.CountdownTimeRender(getCountdownTV()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the fixed image style 1, the same value the other interaction styles in this package
     * use.
     */
    @Override
    protected int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getCountdownTV() {
        long startTime = System.currentTimeMillis();
        TextView view = this.mAdContainer.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public static class CountdownTimeRender extends BaseCountdownRenderer {
        /**
         * The constructor is package-private, so only classes in this package can create this
         * renderer.
         */
        CountdownTimeRender(TextView mCountdownTV) {
            super(mCountdownTV);
        }

        /**
         * On each call the value is formatted into the template from StringDecoder and shown as
         * HTML. For example, render(5) updates the text and leaves the view visible, while
         * render(-1) updates the text and then hides the view.
         */
        @Override
        public void render(int timeUnilFinishInMillis) {
            long startTime = System.currentTimeMillis();
            TextView countdownTV = this.getTextView();
            if (countdownTV != null) {
                countdownTV.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), timeUnilFinishInMillis)));
            }

            // A value of zero is still shown. Only a value below zero hides the countdown.
            if (timeUnilFinishInMillis < 0) {
                ViewVisibilityUtil.hide(countdownTV);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912097L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View view = this.mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * This layout has no title view, so the title role is answered with null.
     */
    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView view = this.mAdContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the button cached in the constructor instead of searching again. A call that reached
     * here from the base constructor would still see null, because subclass fields are assigned
     * only after super returns.
     */
    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        TextView adBtn = mAdBtn;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adBtn;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView view = this.mAdContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
    
    /**
     * The same view as getBtnTV, so the pulsing button is both the label and the click target.
     */
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        TextView adBtn = mAdBtn;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adBtn;
    }

    /**
     * This layout has no banner image, so the banner image role is answered with null.
     */
    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        // The layout resource whose ids (light_bg, ad_btn, countdown_tv, close_btn, ad_des and the
        // others) the constructor and getters rely on.
        int layout = R.layout.ssdk_interction_style_5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = this.mAdContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> adObj) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(adObj);

        // The label is rewritten only when the button exists and its text has more than two
        // characters. Null or shorter text is not written here.
        String btnText = adObj.getButtonText();
        if(mAdBtn != null && btnText != null && btnText.length() > 2) {
            // Both arguments come from StringDecoder. replaceAll treats the first one as a regular
            // expression, not as literal text.
            btnText = adObj.getButtonText().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Removes a single trailing newline left after the replacement. For example, "Open\n"
            // becomes "Open", while "Go\n\n" keeps one newline.
            if (btnText.lastIndexOf("\n") == btnText.length() - 1) {
                btnText = btnText.substring(0, btnText.length() - 1);
            }

            mAdBtn.setText(btnText);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912098L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
