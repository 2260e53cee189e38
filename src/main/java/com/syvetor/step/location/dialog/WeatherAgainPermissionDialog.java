/*
 * Shows a non-cancelable dialog that asks again for a permission, with a partly colored title, a
 * fixed icon and reason text. The needGlide flag is fixed at construction and selects the open
 * button label, whether the guide text is visible and whether tapping open also dismisses. init
 * finds the views, then styles them, then wires the listeners, and both later steps rely on the
 * views found first. Button handlers read the callback field at click time, so
 * setAgainPermissionCallback takes effect for later clicks.
 */
package com.syvetor.step.location.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.basis.base.dialog.AnimationDialog;
import com.syvetor.step.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class WeatherAgainPermissionDialog extends AnimationDialog {

    private TextView openTv, cancelTv, titleTv, permissionReasonTv, permissionGlideTv;
    private ImageView permissionIconIv;
    private AgainPermissionCallback mAgainPermissionCallback;
    private final boolean needGlide;
    private SpannableString titleSpannableStr;

    public WeatherAgainPermissionDialog(Context context, boolean needGlide, AgainPermissionCallback callback) {
        super(context);
        // Back key and outside touches are ignored, so the dialog closes through the handlers'
        // dismiss calls or a direct dismiss from its owner.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.needGlide = needGlide;
        this.mAgainPermissionCallback = callback;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.weather_again_permission_dialog;
    }

    @Override
    protected void init() {
        initView();
        initTypeStyle();
        initListener();
    }

    private void initView() {
        openTv = findViewById(R.id.open_tv);
        cancelTv = findViewById(R.id.cancel_tv);
        titleTv = findViewById(R.id.permission_title_tv);
        permissionIconIv = findViewById(R.id.permission_icon_iv);
        permissionReasonTv = findViewById(R.id.permission_reason_tv);
        permissionGlideTv = findViewById(R.id.permission_glide_tv);

        if (needGlide) {
            openTv.setText(getContext().getString(R.string.go_to_setting));
        } else {
            openTv.setText(getContext().getString(R.string.open_right_now));
        }
    }


    private void initTypeStyle() {
        titleSpannableStr = new SpannableString(titleTv.getResources().
                getString(R.string.locate_check_permission_title));
        permissionIconIv.setImageResource(R.drawable.weather_location_blue);
        permissionReasonTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (titleTv != null) {
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Colors the characters at indices 2 to 5 of the title, since the end index 6 is
            // exclusive. The title string must hold at least six characters or setSpan throws
            // IndexOutOfBoundsException.
            titleSpannableStr.setSpan
                    (redSpan, 2, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            titleTv.setText(titleSpannableStr);
        }
        if (needGlide) {
            String locateMessage = getContext().getString(R.string.locate_message);
            // The decoded pattern is filled with two arguments, the app name and then the locate
            // message, and this text is shown only when needGlide is set.
            permissionGlideTv.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), permissionGlideTv.getResources().getString(R.string.app_name), locateMessage));
            permissionGlideTv.setVisibility(View.VISIBLE);
        } else {
            permissionGlideTv.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        if (openTv != null) {
            // The callback runs before any dismiss. With needGlide the dialog stays on screen
            // after the callback; otherwise it closes.
            openTv.setOnClickListener(v -> {

                        if (mAgainPermissionCallback != null) {
                            mAgainPermissionCallback.onOpenClick();
                        }
                        if (!needGlide) {
                            dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
            );
        }
        if (cancelTv != null) {
            // Cancel always notifies first and then dismisses, whatever needGlide is.
            cancelTv.setOnClickListener(v -> {

                        if (mAgainPermissionCallback != null) {
                            mAgainPermissionCallback.onCancelClick();
                        }
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
            );
        }
    }

    /**
     * Replaces the callback used by both buttons. Passing null leaves the buttons with only their
     * dismiss and tracking behavior.
     */
    public void setAgainPermissionCallback(AgainPermissionCallback againPermissionCallback) {
        mAgainPermissionCallback = againPermissionCallback;
    }

    public interface AgainPermissionCallback {
        void onOpenClick();

        void onCancelClick();
    }
}
