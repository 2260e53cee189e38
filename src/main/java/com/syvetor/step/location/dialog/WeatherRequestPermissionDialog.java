/*
 * Shows a non-cancelable dialog that asks for a permission, with a fixed icon, decoded content
 * text and a title whose characters 3 to 6 are colored. init finds the views, styles them and
 * wires the two buttons, in that order. Unlike WeatherAgainPermissionDialog, the open button
 * dismisses before notifying, while cancel notifies before dismissing. The callback can be read or
 * replaced after construction, and the handlers read it at click time.
 */
package com.syvetor.step.location.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.basis.base.dialog.AnimationDialog;
import com.syvetor.step.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class WeatherRequestPermissionDialog extends AnimationDialog {

    private TextView openTv;
    private TextView cancelTv;
    private TextView titleTv;
    private TextView contentTv;
    private ImageView permissionIv;
    private OpenPermissionCallback openPermissionCallback;
    private SpannableString titleSpannableStr;

    public WeatherRequestPermissionDialog(Context context, OpenPermissionCallback openPermissionCallback) {
        super(context);
        // Back key and outside touches are ignored, so one of the buttons or the owner has to
        // close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.openPermissionCallback = openPermissionCallback;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.weather_request_permission_dialog;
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
        contentTv = findViewById(R.id.permission_content_tv);
        permissionIv = findViewById(R.id.permission_iv);
    }

    private void initTypeStyle() {
        permissionIv.setImageResource(R.drawable.weather_locate_icon);
        titleSpannableStr = new SpannableString(titleTv.getResources().
                getString(R.string.locate_request_permission_title));

        contentTv.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (titleTv != null) {
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // End index 7 is exclusive, so the title resource needs at least seven characters or
            // setSpan throws IndexOutOfBoundsException.
            titleSpannableStr.setSpan
                    (redSpan, 3, 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            titleTv.setText(titleSpannableStr);
        }
    }

    private void initListener() {
        if (openTv != null) {
            openTv.setOnClickListener(v -> {
                // Dismissing first means onOpenClick runs with this dialog already dismissed.
                dismiss();
                if (openPermissionCallback != null) {
                    openPermissionCallback.onOpenClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (cancelTv != null) {
            cancelTv.setOnClickListener(v -> {
                if (openPermissionCallback != null) {
                    openPermissionCallback.onCancelClick();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public OpenPermissionCallback getOpenPermissionCallback() {
        return openPermissionCallback;
    }

    /**
     * Null is allowed, and both buttons then only dismiss and track clicks.
     */
    public void setOpenPermissionCallback(OpenPermissionCallback callback) {
        openPermissionCallback = callback;
    }

    public interface OpenPermissionCallback {
        void onOpenClick();

        void onCancelClick();
    }
}
