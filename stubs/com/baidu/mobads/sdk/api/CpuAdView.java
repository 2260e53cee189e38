// Stand-in for Baidu Mobads' CpuAdView (com.baidu.mobads.sdk.api.CpuAdView): the view that shows a Baidu content
// channel page. No network: requestData() lays out the channel's page on the main thread and reports its content
// impression (or an error without an app id); a click on the page reports a content click and opens the landing
// page in AppActivity, and leaving that page is reported as onExitLp.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

public class CpuAdView extends FrameLayout {
    private final String appId;
    private final int channelId;
    private final CPUWebAdRequestParam requestParam;
    private final CpuAdViewInternalStatusListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean resumed;
    private boolean destroyed;

    public CpuAdView(Context context, String appId, int channelId, CPUWebAdRequestParam requestParam, CpuAdViewInternalStatusListener listener) {
        super(context);
        this.appId = appId;
        this.channelId = channelId;
        this.requestParam = requestParam;
        this.listener = listener;
        setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onContentClick();
            }
            AppActivity.openLandingPage(getContext(), "Channel " + this.channelId, () -> {
                if (this.listener != null) {
                    this.listener.onExitLp();
                }
            });
        });
    }

    public void requestData() {
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            if (TextUtils.isEmpty(appId)) {
                if (listener != null) {
                    listener.loadDataError("app id is empty");
                }
                return;
            }
            removeAllViews();
            TextView page = new TextView(getContext());
            String city = requestParam != null && requestParam.cityIfLocalChannel != null ? requestParam.cityIfLocalChannel : "";
            page.setText(("Channel " + channelId + " " + city).trim());
            addView(page);
            if (listener != null) {
                // One channel page laid out: one content impression.
                listener.onContentImpression("1");
            }
        });
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
        removeAllViews();
    }

    /** The channel page keeps no history of its own, so the back key is left to the caller. */
    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        return false;
    }

    public interface CpuAdViewInternalStatusListener {
        void onAdImpression(String message);

        void loadDataError(String message);

        void onAdClick();

        void onContentClick();

        void onContentImpression(String count);

        void onLpContentStatus(Map<String, Object> status);

        void onExitLp();
    }
}
