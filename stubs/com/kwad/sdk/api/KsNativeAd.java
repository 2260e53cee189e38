// Stand-in for Kuaishou's KsNativeAd (com.kwad.sdk.api.KsNativeAd): a self-rendered ad built from the scene. The
// app binds its own views: the ad reports itself shown once the container is on screen and a click when one of the
// click views is clicked. No remote material: no images, no icon; its video view shows the ad's name.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAd {
    /** Material type of a video ad (2 and 3 would be one or several images): this ad has only its video view. */
    static final int MATERIAL_VIDEO = 1;

    private final AdInfo adInfo;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean shown;

    KsNativeAd(KsScene scene, int index) {
        this.adInfo = scene.newAdTemplate(index).adInfoList.get(0);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(clicked -> {
                    if (listener != null) {
                        listener.onAdClicked(clicked, this);
                    }
                });
            }
        }
        if (container == null) {
            return;
        }
        Runnable show = () -> {
            if (!shown && listener != null) {
                shown = true;
                listener.onAdShow(this);
            }
        };
        if (container.isAttachedToWindow()) {
            mainHandler.post(show);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    show.run();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    public String getAppName() {
        return adInfo.adBaseInfo.productName;
    }

    public String getAdDescription() {
        return adInfo.adBaseInfo.adDescription;
    }

    public String getAppIconUrl() {
        return "";
    }

    public List<KsImage> getImageList() {
        return new ArrayList<>();
    }

    public String getActionDescription() {
        return "";
    }

    public int getMaterialType() {
        return MATERIAL_VIDEO;
    }

    public String getAdSource() {
        return "Kuaishou";
    }

    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
        TextView view = new TextView(context);
        view.setText(getAppName());
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(android.content.DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
