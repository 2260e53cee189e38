// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTNativeAd (no registry serves the SDK): a
// self-rendered ad built from its AdSlot. Its title is the code id it was requested for; where the slot
// accepts an image it has one (the platform's gallery picture); it has no icon, video or landing action. Registered views report clicks when clicked, and the ad
// reports shown once its container is on screen.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TTNativeAd {
    final Context context;
    final AdSlot slot;

    TTNativeAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return TTAdNative.extraInfo(slot);
    }

    /** Nothing is ever downloaded here, so the listener only hears that the download is idle. */
    public void setDownloadListener(TTAppDownloadListener listener) {
        if (listener != null) {
            listener.onIdle();
        }
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> listener.onAdClicked(v, this));
            }
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
            }
        }
        TTAdNative.whenShown(container, () -> listener.onAdShow(this));
    }

    /** The stand-in holds nothing to release. */
    public void destroy() {
    }

    public String getTitle() {
        return slot.codeId;
    }

    public String getDescription() {
        return null;
    }

    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        List<TTImage> images = new ArrayList<>();
        if (slot.imageWidth > 0 && slot.imageHeight > 0) {
            images.add(new TTImage("drawable://" + android.R.drawable.ic_menu_gallery));
        }
        return images;
    }

    public String getButtonText() {
        return null;
    }

    /** 0: the stand-in ad opens nothing when clicked. */
    public int getInteractionType() {
        return 0;
    }

    public String getSource() {
        return null;
    }

    /** No video view: the stand-in has no video. */
    public View getAdView() {
        return null;
    }
}
