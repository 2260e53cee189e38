// Stand-in for Baidu Mobads' SplashAd (com.baidu.mobads.sdk.api.SplashAd): a splash ad built from the ad place id
// and the requested size, loaded as PlacedAd loads (and cached at once). show() puts the splash view into the
// container and reports it present; a click on it reports a click; its close button or the end of its display
// time dismisses it.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.step.antstep.standin.AdPage;

public class SplashAd extends PlacedAd {
    /** How long the splash stays before it dismisses itself. */
    private static final long DISPLAY_MILLIS = 5000L;

    private final RequestParameters request;
    private final SplashInteractionListener listener;
    private final Runnable dismiss = this::dismiss;
    private View splashView;

    public SplashAd(Context context, String adPlaceId, RequestParameters request, SplashInteractionListener listener) {
        super(adPlaceId);
        this.request = request;
        this.listener = listener;
    }

    @Override
    void onLoaded() {
        if (listener != null) {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        }
    }

    @Override
    void onLoadFailed(String reason) {
        if (listener != null) {
            listener.onAdFailed(reason);
        }
    }

    public void show(ViewGroup container) {
        if (!loaded || container == null || splashView != null) {
            return;
        }
        String text = "Baidu splash " + adPlaceId + (request != null && request.width > 0 ? " " + request.width + "x" + request.height : "");
        splashView = AdPage.create(container.getContext(), text, () -> {
            if (listener != null) {
                listener.onAdClick();
            }
        }, this::dismiss);
        container.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdPresent();
        }
        mainHandler.postDelayed(dismiss, DISPLAY_MILLIS);
    }

    private void dismiss() {
        if (splashView == null) {
            return;
        }
        mainHandler.removeCallbacks(dismiss);
        AdPage.remove(splashView);
        splashView = null;
        if (listener != null) {
            listener.onAdDismissed();
        }
    }

    public void destroy() {
        mainHandler.removeCallbacks(dismiss);
        if (splashView != null) {
            AdPage.remove(splashView);
        }
        splashView = null;
        loaded = false;
    }
}
