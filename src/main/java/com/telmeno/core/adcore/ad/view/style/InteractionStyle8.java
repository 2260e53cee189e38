/*
 * Binds the views of one interstitial ad layout, with icon, title and description above a bottom
 * button, to the accessors that BaseInteractionRender calls. The constructor looks up the button
 * once and starts an endless pulse on it, so mAdContainer must already hold the bottom_btn view
 * when super returns. Every other getter searches mAdContainer again on each call, and the button
 * doubles as the click view.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.R;

/**
 * InteractionStyle8
 * 图标、标题、描述 样式， 底部有按钮
 */

public class InteractionStyle8 extends BaseInteractionRender {

    private final TextView mBtn;

    public InteractionStyle8(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        mBtn = mAdContainer.findViewById(R.id.bottom_btn);

        // Scales from 90% to 105% of size around the view's centre, with a pivot at 0.5 of its own
        // width and height.
        ScaleAnimation animation = new ScaleAnimation(0.9f,1.05f, 0.9f,1.05f, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats makes each 200 ms pass grow and then shrink, so the button
        // throbs for as long as it is shown.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());

        animation.setDuration(200);
        mBtn.setAnimation(animation);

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
        return mAdContainer.findViewById(R.id.title);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getBtnTV() {
        return mBtn;
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.sub_title);
    }

    @Override
    public View getClickView() {
        // Goes through getBtnTV so the click area is the same pulsing button.
        return getBtnTV();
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
        return R.layout.ssdk_interction_style_8;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }
}
