/*
 * Shows a confirmation screen for an ad app download. It reads a serialized CommonAdDownloadInfo
 * from the launching intent, fills the tip text with the app name, and waits for one of two
 * buttons. The ok button hands the download URL, app name, package name and notify flag to
 * ZhikeDownloadManager and then closes the screen, while cancel only closes it. Both paths close
 * through the overridden finish, which turns off the exit animation.
 */
package com.telmeno.core.adcore.ad.adsources.zhike_ad.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.base.BaseActivity;
import com.telmeno.core.common.CommonAdDownloadInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ZhikeDownloadManager;

/**
 * Acts as its own click listener for both buttons, so onClick tells them apart by view id.
 */
public class ConfirmDownloadActivity extends BaseActivity implements View.OnClickListener{


    public static final String KEY_DATA = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set once in onCreate from the intent extra. onClick reads it without a null check, and the
     * early return in onCreate means the buttons only get a listener once it is set.
     */
    private CommonAdDownloadInfo mAdDownloadInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ssdk_activity_confirm_download);

        Intent intent = getIntent();

        // Without the extra there is nothing to show or download, so the screen closes at once and
        // the buttons never get a listener.
        if(intent == null || intent.getSerializableExtra(KEY_DATA) == null){
            finish();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765911982L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }
        mAdDownloadInfo = (CommonAdDownloadInfo) intent.getSerializableExtra(KEY_DATA);
        TextView tip = findViewById(R.id.download_tip);
        // The decoded text is used as a format pattern that takes the app name as its single
        // argument.
        String mag = StringDecoder.decode(new byte[]{}, new byte[]{});
        tip.setText(String.format(mag, mAdDownloadInfo.getAppName()));
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.ok_btn).setOnClickListener(this);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765911982L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void finish() {
        final long startTime = System.currentTimeMillis();
        super.finish();
        // Passing 0 for both the enter and exit animation makes the screen disappear with no
        // transition.
        overridePendingTransition(0, 0);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765911982L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void onClick(View view) {
        final long startTime = System.currentTimeMillis();
        int id = view.getId();
        if (id == R.id.cancel_btn){
            finish();

        } else if (id == R.id.ok_btn) {
            ZhikeDownloadManager.getInstance(this)
                    .startDownload(mAdDownloadInfo.getDownloadUrl(), mAdDownloadInfo.getAppName(),
                            mAdDownloadInfo.getPackageName(), mAdDownloadInfo.isNeedNotify());
            finish();
        }
        // Click tracking runs for every click, including ids that match neither button.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765911982L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}
