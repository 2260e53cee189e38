// Stand-in for Baidu Mobads' ExpressResponse (com.baidu.mobads.sdk.api.ExpressResponse): a template feed ad
// built from the ad place id and the request's size. render() builds its view and reports the rendered size;
// the view reports its exposure once it is on screen and a click when it is clicked.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ExpressResponse {
    /** How long a loaded ad may be shown. */
    private static final long VALID_MILLIS = 30 * 60 * 1000L;

    private final Context context;
    private final String adPlaceId;
    private final int width;
    private final int height;
    private final long loadTime = SystemClock.elapsedRealtime();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExpressInteractionListener listener;
    private FrameLayout adView;
    private Activity interactionActivity;
    private boolean exposed;
    private String biddingResult;

    ExpressResponse(Context context, String adPlaceId, RequestParameters request) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.width = request != null ? request.width : 0;
        this.height = request != null ? request.height : 0;
    }

    public String getECPMLevel() {
        // The price level comes from Baidu's server; none is known here.
        return "";
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void biddingSuccess(String ecpm) {
        biddingResult = "win:" + ecpm;
    }

    public void biddingFail(String reason) {
        biddingResult = "loss:" + reason;
    }

    public void render() {
        mainHandler.post(() -> {
            View view = getExpressAdView();
            if (listener != null) {
                listener.onAdRenderSuccess(view, width, height);
            }
        });
    }

    public boolean isAdAvailable() {
        return SystemClock.elapsedRealtime() - loadTime < VALID_MILLIS;
    }

    public View getExpressAdView() {
        if (adView == null) {
            adView = new FrameLayout(interactionActivity != null ? interactionActivity : context);
            TextView title = new TextView(adView.getContext());
            title.setText("Baidu ad " + adPlaceId);
            adView.addView(title);
            adView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClick();
                }
            });
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!exposed && listener != null) {
                        exposed = true;
                        listener.onAdExposed();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return adView;
    }

    /** Baidu's template style; the stand-in builds one plain style. */
    public int getStyleType() {
        return 0;
    }

    public void bindInteractionActivity(Activity activity) {
        this.interactionActivity = activity;
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }
}
