/*
 * Requests a required permission set, storage plus phone state on devices that need it, for the
 * caller in the static permissionCallback. A denial stored within the last day short-circuits to
 * onDenied. Otherwise, if the set is already granted, the grant is reported straight away; if not,
 * the statement layout is shown and the system request runs. PermissionStatistics records each
 * outcome. This screen keeps only a denial timestamp and has no force flag or settings dialog.
 */
package com.syvetor.step.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.statistics.PermissionStatistics;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.DeviceConfig;
import com.syvetor.step.R;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;

public class MustCheckPermissionActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate before any grant check; which list is used depends on
     * isNotNeedImeiPermission.
     */
    private String[] permission;

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * Set by checkPermission before launch and called from onCreate and from the request
     * callbacks, so checkPermission must be the entry point.
     */
    public static PermissionCallback permissionCallback;

    public static void checkPermission(PermissionCallback permissionCb) {
        permissionCallback = permissionCb;
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, MustCheckPermissionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Checked before the permission list is built: a denial in the last day is answered
        // without showing anything.
        if (hasDenied()) {
            permissionCallback.onDenied();
            finish();
            return;
        }

        if (isNotNeedImeiPermission()) {
            permission = new String[]{};
        } else {
            permission = new String[]{};
        }
        if (PermissionUtils.isGranted(permission)) {
            // The phone-state statistic is reported only when that permission is part of the
            // request; the storage statistic is reported on every outcome.
            if (!isNotNeedImeiPermission()) {
                PermissionStatistics.reportPhoneStatePermission(true);
            }

            PermissionStatistics.reportStoragePermission(true);
            permissionCallback.onGranted();
            finish();
            return;
        }

        setContentView(R.layout.step_permission_statement);
        TextView storageTV = (TextView) findViewById(R.id.permission_storage);
        SpannableString storageSpannableString = new SpannableString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Bolds the first five characters; the decoded text must be at least that long for setSpan
        // to accept the range.
        storageSpannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        storageTV.setText(storageSpannableString);

        TextView phonestateTV = (TextView) findViewById(R.id.permission_phonestate);
        SpannableString phoneSpannableString = new SpannableString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Same rule with eight characters for the phone-state text.
        phoneSpannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        phonestateTV.setText(phoneSpannableString);

        // The phone-state explanation is hidden when that permission is not requested.
        if (isNotNeedImeiPermission()) {
            phonestateTV.setVisibility(View.GONE);
        }

        Handler handler = new Handler();
        // Posted so that the system request starts after onCreate has returned and the statement
        // layout is in place.
        handler.post(() -> PermissionUtils.permission(permission)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        if (!isNotNeedImeiPermission()) {
                            PermissionStatistics.reportPhoneStatePermission(true);
                        }

                        PermissionStatistics.reportStoragePermission(true);
                        permissionCallback.onGranted();
                        finish();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Any denial, permanent or not, stores the timestamp, so a launch within
                        // the next day answers onDenied without asking.
                        saveDenied();
                        if (!isNotNeedImeiPermission()) {
                            PermissionStatistics.reportPhoneStatePermission(false);
                        }

                        PermissionStatistics.reportStoragePermission(false);
                        permissionCallback.onDenied();
                        finish();
                    }
                }).request());
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, null);
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Stores only the denial time, with no permanent flag; commit writes it before the callback
     * runs.
     */
    static void saveDenied() {
        CacheCleaner activityLocalStore = CacheCleaner.getInstance(AppContext.getContext());

        activityLocalStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        activityLocalStore.commit();
    }

    // a denial is remembered for one day
    private static boolean hasDenied() {
        long denyTime = CacheCleaner.getInstance(AppContext.getContext())
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

        // Example: with nothing stored, denyTime is 0, so the difference is the whole epoch time
        // and the result is false.
        return System.currentTimeMillis() - denyTime < 24 * 60 * 60 * 1000;
    }

    /**
     * True on Android 10 (API 29) and newer, or when DeviceConfig disables the phone-state
     * permission. It is called several times per screen, so all those calls must agree for the
     * reported statistics to match the requested set.
     */
    static boolean isNotNeedImeiPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || DeviceConfig.getInstance().isImeiPermissionDisabled();
    }
}
