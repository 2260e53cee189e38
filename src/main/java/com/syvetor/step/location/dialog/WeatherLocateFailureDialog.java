/*
 * Shows a non-cancelable failure message with a retry button. The message depends on whether a
 * location provider reports itself enabled, which is checked once when the views are set up.
 * Tapping retry notifies the callback, if there is one, and then dismisses.
 */
package com.syvetor.step.location.dialog;

import android.content.Context;
import android.location.LocationManager;
import android.widget.TextView;

import com.syvetor.basis.base.dialog.AnimationDialog;
import com.syvetor.step.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class WeatherLocateFailureDialog extends AnimationDialog {

    private Context mContext;
    private TextView contentTv;
    private TextView touchRetryTv;
    private LocateFailureCallback locateFailureCallback;

    public WeatherLocateFailureDialog(Context context, LocateFailureCallback
            locateFailureCallback) {
        super(context);
        mContext = context;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.locateFailureCallback = locateFailureCallback;
    }

    /**
     * This is static so it can be called without a dialog. It looks up the system service and the
     * provider by decoded names and returns isProviderEnabled for that provider.
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager
                = (LocationManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 返回值:
        // true 表示开启
        return locationManager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.weather_locate_failure_dialog;
    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        contentTv = findViewById(R.id.content_tv);
        touchRetryTv = findViewById(R.id.touch_retry_tv);
        if (touchRetryTv != null) {
            touchRetryTv.setOnClickListener(v -> {
                        if (getLocateFailureCallback() != null) {
                            getLocateFailureCallback().onRetry();
                        }
                        // Dismiss follows onRetry, so the callback runs while the dialog is still
                        // showing.
                        dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
            );
        }
        // This runs after findViewById because setContent writes contentTv. The text is not
        // refreshed if the provider state changes while the dialog is open.
        setContent();
    }

    private void setContent() {
        boolean isLocServiceEnable = isLocServiceEnable(mContext);
        if (isLocServiceEnable) {
            contentTv.setText(getContext().getString(R.string.locate_failure_content));
        } else {
            contentTv.setText(getContext().getString(R.string.locate_failure_content_for_service));
        }
    }

    public LocateFailureCallback getLocateFailureCallback() {
        return locateFailureCallback;
    }

    public interface LocateFailureCallback {
        void onRetry();
    }
}
