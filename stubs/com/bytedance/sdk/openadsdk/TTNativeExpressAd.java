// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTNativeExpressAd (no registry serves the SDK): a
// template ad built from its AdSlot. render() reports render success with the requested express size;
// its view reports shown once on screen, clicked when clicked; its close button reports the dislike
// choice. Shown as an interaction (dialog) ad, closing the dialog reports onAdDismiss.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private View expressView;
    private Dialog dialog;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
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

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** No video plays in the stand-in. */
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public View getExpressAdView() {
        if (expressView == null) {
            expressView = TTAdNative.adView(context, slot, () -> {
                if (listener != null) {
                    listener.onAdClicked(expressView, 0);
                }
            }, this::close);
            TTAdNative.whenShown(expressView, () -> {
                if (listener != null) {
                    listener.onAdShow(expressView, 0);
                }
            });
        }
        return expressView;
    }

    public void render() {
        TTAdNative.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(getExpressAdView(), slot.expressWidth, slot.expressHeight);
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        View view = getExpressAdView();
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            dialog = null;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
        dialog.show();
    }

    private void close() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (dislikeCallback != null) {
            dislikeCallback.onSelected(0, null, false);
        }
    }

    /** The stand-in holds nothing to release. */
    public void destroy() {
    }
}
