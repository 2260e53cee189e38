// Stand-in for GDT's (Tencent Ads) com.qq.e.ads.nativ.NativeExpressAD (no registry serves the SDK): loads
// express ads. loadAD answers on the main thread with as many ad views as asked, each built from the
// placement id and size, or with onNoAD when there is no placement id. No network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final ADSize size;
    private final String placementId;
    private final NativeExpressADListener listener;

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onNoAD(AdError error);
    }

    public NativeExpressAD(Context context, ADSize size, String placementId, NativeExpressADListener listener) {
        this(context, size, placementId, listener, null);
    }

    /** The token (S2S bid) names an ad already won; the stand-in builds the same ad from the placement id. */
    public NativeExpressAD(Context context, ADSize size, String placementId, NativeExpressADListener listener,
                           String token) {
        this.context = context;
        this.size = size;
        this.placementId = placementId;
        this.listener = listener;
    }

    /** The stand-in ads have no video. */
    public void setVideoOption(VideoOption option) {
    }

    public void loadAD(int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onNoAD(new AdError(NativeUnifiedAD.ERROR_NO_PLACEMENT, "no placement id"));
                return;
            }
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                views.add(new NativeExpressADView(context, size, placementId, listener));
            }
            listener.onADLoaded(views);
        });
    }
}
