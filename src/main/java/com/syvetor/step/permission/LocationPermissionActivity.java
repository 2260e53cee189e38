/*
 * Asks for location permission on behalf of the caller stored in the static permissionCallback,
 * which checkPermission sets before starting this activity from the application context. onCreate
 * chooses one of several paths: report a grant, report a recent denial, show a dialog that
 * explains the request or links to app settings, or request directly. Denials are stored in
 * CacheCleaner as a timestamp plus a permanently-denied flag, which hasDenied and isDeniedForever
 * read back. isLaunchSettingPage defers the answer to onResume, after the user comes back from the
 * settings screen.
 */
package com.syvetor.step.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.step.R;
import com.syvetor.step.location.dialog.WeatherAgainPermissionDialog;
import com.syvetor.step.location.dialog.WeatherRequestPermissionDialog;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;

public class LocationPermissionActivity extends AppCompatActivity {
    private static final String PERMISSION_DENIED_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PERMISSION_DENIED_FOREVER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String[] permission = new String[]{};
    /**
     * Static so that the activity instance started by checkPermission can reach the caller.
     * onCreate finishes at once when it is null, so callers must go through checkPermission rather
     * than starting the activity directly.
     */
    public static PermissionCallback permissionCallback;
    // the caller this screen answers, so that a later screen's caller is not dropped when this one is destroyed
    private final PermissionCallback ownCallback = permissionCallback;
    private WeatherRequestPermissionDialog weatherRequestPermissionDialog;
    WeatherAgainPermissionDialog weatherAgainPermissionDialog;
    /**
     * Stays false until the user is sent to app settings. This keeps the onResume that follows
     * onCreate from answering before the user has acted.
     */
    boolean isLaunchSettingPage;

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * isForceRequest lets the caller bypass the one-day denial shortcut in onCreate so that the
     * dialogs are shown again. FLAG_ACTIVITY_NEW_TASK is set because the activity is started from
     * the application context, not from an activity.
     */
    public static void checkPermission(boolean isForceRequest, PermissionCallback permissionCb) {
        permissionCallback = permissionCb;
        Context context = AppContext.getContext();

        Intent intent = new Intent(context, LocationPermissionActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), isForceRequest);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Records when the user denied and whether it was permanent; commit writes both values before
     * the method returns.
     */
    static void saveDenied(boolean isPermanentlyDenied) {
        CacheCleaner activityLocalStore = CacheCleaner.getInstance(AppContext.getContext());

        activityLocalStore.putLong(PERMISSION_DENIED_TIME, System.currentTimeMillis());
        activityLocalStore.putBoolean(PERMISSION_DENIED_FOREVER, isPermanentlyDenied);
        activityLocalStore.commit();
    }

    // a denial is remembered for one day
    private static boolean hasDenied() {
        long denyTime = CacheCleaner.getInstance(AppContext.getContext()).getLong(PERMISSION_DENIED_TIME, 0L);

        // Example: a denial stored 23 hours ago gives 82,800,000 ms, which is below 86,400,000, so
        // true. With nothing stored, denyTime is 0 and the difference is the full epoch time, so
        // false.
        return System.currentTimeMillis() - denyTime < 24 * 60 * 60 * 1000;
    }

    private static boolean isDeniedForever() {
        return CacheCleaner.getInstance(AppContext.getContext()).getBoolean(PERMISSION_DENIED_FOREVER, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // restored after the process died: no caller waits for an answer
        if (permissionCallback == null) {
            finish();
            return;
        }

        if (PermissionUtils.isGranted(permission)) {
            permissionCallback.onGranted();
            finish();
            return;
        }

        boolean isForceRequest = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // Without force, a denial within the last day is reported at once, with no layout or
        // dialog.
        if (!isForceRequest && hasDenied()) {
            permissionCallback.onDenied();
            finish();
            return;
        }

        // 已经决绝过权限
        if (hasDenied()) {
            if (isDeniedForever()) {
                weatherAgainPermissionDialog = new WeatherAgainPermissionDialog(this, false, new WeatherAgainPermissionDialog.AgainPermissionCallback() {
                    @Override
                    public void onOpenClick() {
                        isLaunchSettingPage = true;
                        PermissionUtils.launchAppDetailsSettings();
                    }

                    @Override
                    public void onCancelClick() {
                        permissionCallback.onDenied();
                        finish();
                    }
                });

                weatherAgainPermissionDialog.show();
            } else {
                weatherRequestPermissionDialog = new WeatherRequestPermissionDialog(this, new WeatherRequestPermissionDialog.OpenPermissionCallback() {
                    @Override
                    public void onOpenClick() {
                        requestPermission();
                    }

                    @Override
                    public void onCancelClick() {
                        permissionCallback.onDenied();
                        finish();
                    }
                });
                weatherRequestPermissionDialog.show();
            }

        } else {
            requestPermission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On return from settings, the grant is checked afresh, because the user may or may not
        // have enabled it there.
        if (isLaunchSettingPage) {
            if (PermissionUtils.isGranted(permission)) {
                permissionCallback.onGranted();
                finish();
            } else {
                permissionCallback.onDenied();
                finish();
            }
        }
    }

    private void requestPermission() {
        // The layout is inflated only on this path, so the early-answer paths in onCreate finish
        // without drawing anything.
        setContentView(R.layout.step_permission_statement_location);

        TextView locationTipTV = (TextView) findViewById(R.id.permission_location);
        SpannableString spannableString = new SpannableString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Bolds the first five characters, so the decoded text must have at least five characters
        // or setSpan throws.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        locationTipTV.setText(spannableString);

        Handler handler = new Handler();
        // Posting defers the system request until the current main-thread message, such as
        // onCreate, has finished.
        handler.post(() -> PermissionUtils.permission(permission)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        permissionCallback.onGranted();
                        finish();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // An empty forever-list means an ordinary denial: it is stored with the
                        // flag false and reported at once. Otherwise the flag is stored true and
                        // the answer waits for the settings dialog.
                        if (permissionsDeniedForever.isEmpty()) {
                            saveDenied(false);
                            permissionCallback.onDenied();
                            finish();
                        } else {
                            saveDenied(true);
                            weatherAgainPermissionDialog = new WeatherAgainPermissionDialog(LocationPermissionActivity.this, false, new WeatherAgainPermissionDialog.AgainPermissionCallback() {
                                @Override
                                public void onOpenClick() {
                                    isLaunchSettingPage = true;
                                    PermissionUtils.launchAppDetailsSettings();
                                }

                                @Override
                                public void onCancelClick() {
                                    permissionCallback.onDenied();
                                    finish();
                                }
                            });
                            weatherAgainPermissionDialog.show();
                        }
                    }
                }).request());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (permissionCallback == ownCallback) {
            permissionCallback = null;
        }
    }

    @Override
    public void finish() {
        // Every exit reports RESULT_OK whatever the permission outcome, and
        // overridePendingTransition(0, 0) suppresses the closing animation.
        setResult(RESULT_OK, null);
        super.finish();
        overridePendingTransition(0, 0);
    }
}
