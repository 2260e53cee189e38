/*
 * Shows a non-cancelable locating dialog that holds a Lottie view, two static icons and a line of
 * text. locateSuccess hides the animation, shows both icons and sets the text. It needs init to
 * have run first, since the views are assigned there. Because cancel is disabled, the owner must
 * dismiss the dialog.
 */
package com.syvetor.step.location.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.syvetor.basis.base.dialog.AnimationDialog;
import com.syvetor.step.R;

public class WeatherLocateLoadingDialog extends AnimationDialog {


    private ImageView locateIconIv;
    private ImageView locateGreyIconIv;
    private LottieAnimationView locateIconLav;
    private TextView locateContentTv;

    public WeatherLocateLoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.weather_locate_loading_dialog;
    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        locateIconIv = findViewById(R.id.locate_icon_iv);
        locateIconLav = findViewById(R.id.locate_icon_lav);
        locateContentTv = findViewById(R.id.locate_content_tv);
        locateGreyIconIv = findViewById(R.id.locate_grey_icon_iv);
    }

    /**
     * A null or empty aoiName leaves the text line blank, since setText accepts both.
     */
    public void locateSuccess(String aoiName) {
        locateIconLav.setVisibility(View.GONE);
        locateIconIv.setVisibility(View.VISIBLE);
        locateGreyIconIv.setVisibility(View.VISIBLE);
        locateContentTv.setText(aoiName);
    }
}
