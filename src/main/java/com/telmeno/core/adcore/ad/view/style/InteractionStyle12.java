/*
 * Renders the style 12 interaction ad. Like style 11, it looks up views in mAdContainer and pulses
 * the bottom button, but it also plugs in its own countdown renderer. initCountdownRender wires a
 * CountdownTimeRender to the countdown text view. Each render call either writes the remaining
 * seconds into that view or, once the count reaches zero or below, hides the countdown title row
 * and shows the scene title image. The views cached in the constructor are shared between the
 * outer class and that inner renderer, which reads llCountdownTitle and sceneTitleIv directly.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.BaseCountdownRenderer;
import unnamed.BaseNativeAd;

public class InteractionStyle12 extends BaseInteractionRender {

    /**
     * Row holding the countdown and title. CountdownTimeRender hides it when the count runs out.
     */
    private LinearLayout llCountdownTitle;
    /**
     * Image swapped in for llCountdownTitle once the countdown ends.
     */
    private ImageView sceneTitleIv;
    private TextView mBottomBtn;

    public InteractionStyle12(Context context, ViewGroup adContainer){
        super(context, adContainer);
        // These lookups rely on super having set mAdContainer first. The inner renderer uses
        // llCountdownTitle and sceneTitleIv without null checks, so a missing layout id makes the
        // end-of-countdown swap throw.
        mBottomBtn = mAdContainer.findViewById(R.id.bottom_btn);
        llCountdownTitle = mAdContainer.findViewById(R.id.ll_countdown_title);
        sceneTitleIv = mAdContainer.findViewById(R.id.scene_title_iv);

        // Pulses between 0.9 and 1.0 scale about the button's centre. With REVERSE and INFINITE,
        // each 200 ms leg alternates direction, giving a 400 ms grow-and-shrink cycle that never
        // stops.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9F, 1.0F, 0.9F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        mBottomBtn.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        int layout = R.layout.ssdk_interction_style_12;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912095L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    protected void initCountdownRender()
    {
        long currentTimeMillis = System.currentTimeMillis();
        // Overrides the base hook so the countdown goes through CountdownTimeRender.
        // getCountdownTV is called at this moment, so the renderer keeps whatever view the lookup
        // finds now, or null if there is none.
        setCountdownTimeRender(new CountdownTimeRender(getCountdownTV()));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912095L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public TextView getCountdownTV() {
        long currentTimeMillis = System.currentTimeMillis();
        // The view is looked up fresh on each call. The renderer holds the instance it received
        // during initCountdownRender.
        TextView view = mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912095L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912095L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912095L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) mAdContainer.findViewById(R.id.advanced_view_container);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912095L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912095L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = mAdContainer.findViewById(R.id.ad_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912095L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same view as mBottomBtn, so the button text and the pulse animation share one widget.
        TextView view = mAdContainer.findViewById(R.id.bottom_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912095L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = mAdContainer.findViewById(R.id.sceneadsdk_sub_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912095L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Clicks are taken only on the pulsing bottom button.
        TextView bottomBtn = mBottomBtn;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912095L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomBtn;
    }

    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912095L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    protected int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912095L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> ad) {
        long currentTimeMillis = System.currentTimeMillis();
        // super runs first, and the button text is then written from the ad. With a null ad the
        // button keeps its existing text.
        super.setNativeDate(ad);
        if (ad != null) {
            mBottomBtn.setText(ad.getButtonText());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666765912095L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * A non-static inner class, so render can reach the enclosing instance's llCountdownTitle and
     * sceneTitleIv. The TextView it writes to is the one handed to the BaseCountdownRenderer
     * constructor.
     */
    private class CountdownTimeRender extends BaseCountdownRenderer {

        CountdownTimeRender(TextView countdownTV){
            super(countdownTV);
        }
        @Override
        public void render(int second) {
            long currentTimeMillis = System.currentTimeMillis();
            // If getTextView yields null, render does nothing at all, not even the
            // end-of-countdown swap.
            TextView time = getTextView();
            if (time != null) {
                // Positive seconds only update the label. For second = 5, the value 5 is passed as
                // the argument to the pattern returned by StringDecoder.decode. Zero or any
                // negative value goes to the else branch.
                if(second > 0)
                {
                    time.setText(String.format(StringDecoder.decode(new byte[]{},
                            new byte[]{}), second));
                }else
                {
                    // 倒计时结束后，隐藏倒计时和标题，显示标题图片
                    llCountdownTitle.setVisibility(View.GONE);
                    // Further calls with second at zero or below set the same visibilities again,
                    // so repeating the swap changes nothing.
                    sceneTitleIv.setVisibility(View.VISIBLE);
                }
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1666765912095L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
