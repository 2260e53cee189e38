/*
 * Binds another interstitial layout to the BaseInteractionRender accessors: an icon and a
 * description with a bottom button, but no title view. The constructor starts two endless
 * animations, a slow rotation on the fo_light view and a pulsing scale on the button.
 * setNativeDate lets the base class fill the views first and then rewrites the button text. The
 * nested CountdownTimeRender is installed by initCountdownRender and writes one text while the
 * countdown is above zero and another once it ends.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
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

/**
 * InteractionStyle9
 * 图标、描述 样式， 底部有按钮
 */

public class InteractionStyle9 extends BaseInteractionRender {

    /**
     * Looked up once in the constructor and reused as both the button text view and the click
     * view.
     */
    private final TextView mAdBtn;

    public InteractionStyle9(Context context, ViewGroup adRootView){
        super(context, adRootView);
        mAdBtn = mAdContainer.findViewById(R.id.bottom_btn);

        View foLight = mAdContainer.findViewById(R.id.fo_light);

        // Makes a full 0 to 360 degree turn about the centre every 6000 ms. The linear
        // interpolator keeps the speed constant, so repeated turns join without a visible
        // slowdown.
        RotateAnimation animation1 = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        animation1.setDuration(6000);
        animation1.setRepeatCount(Animation.INFINITE);
        LinearInterpolator interpolator = new LinearInterpolator();

        animation1.setInterpolator(interpolator);
        foLight.startAnimation(animation1);

        // Pulses from 90% to 105% of size, reversed on each repeat, so the button grows and
        // shrinks every 200 ms without end.
        ScaleAnimation animation = new ScaleAnimation(0.9f,1.05f, 0.9f,1.05f, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        AccelerateDecelerateInterpolator accelerateDecelerateInterpolator=new AccelerateDecelerateInterpolator();

        animation.setInterpolator(accelerateDecelerateInterpolator);

        animation.setDuration(200);
        mAdBtn.setAnimation(animation);

        animation.start();

    }

    @Override
    public TextView getCountdownTV() {
        return mAdContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.icon);
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getAdTitleTV() {
        // This layout has no title view, so the getter returns null.
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getBtnTV() {
        return mAdBtn;
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.sub_title);
    }

    @Override
    public View getClickView() {
        return mAdBtn;
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    protected int getImageStyle() {
        return 1;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_9;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    protected void initCountdownRender() {
        // Replaces the base countdown rendering with the nested renderer, bound to the view that
        // getCountdownTV finds.
        CountdownTimeRender render = new CountdownTimeRender(getCountdownTV());
        setCountdownTimeRender(render);
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        // The base binding runs first, so the text set on the button below overrides anything it
        // wrote there.
        super.setNativeDate(nativeAd);

        String btnText = nativeAd.getButtonText();
        // A null text, or one of two characters or fewer, is left as the base class set it.
        if(mAdBtn != null && btnText != null && btnText.length() > 2) {
            // replaceAll treats its first argument as a regular expression, not as literal text.
            btnText = nativeAd.getButtonText().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Removes a single newline at the very end. For example, "Go\n" has length 3 and its
            // last newline at index 2, so substring(0, 2) gives "Go".
            if(btnText.lastIndexOf("\n") == btnText.length() - 1){
                btnText = btnText.substring(0, btnText.length() - 1);
            }
            mAdBtn.setText(btnText);
        }
    }

    /**
     * Formats the countdown value into the text view held by BaseCountdownRenderer.
     */
    public static class CountdownTimeRender extends BaseCountdownRenderer {

        CountdownTimeRender(TextView view) {
            super(view);
        }

        @Override
        public void render(int countdown) {
            TextView view = getTextView();
            // Does nothing when there is no text view.
            if(view != null){
                // Positive values pass through String.format with the count as its only argument.
                // Zero and negative values get a fixed text instead.
                if (countdown > 0) {
                    view.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown));
                    return;
                }
                view.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
