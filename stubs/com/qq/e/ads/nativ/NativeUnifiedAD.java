// Stand-in for GDT's (Tencent Ads) com.qq.e.ads.nativ.NativeUnifiedAD (no registry serves the SDK): loads
// self-rendered ads. loadData answers on the main thread with as many ads as asked, each built from the
// placement id, or with onNoAD when there is no placement id. No network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD {
    static final int ERROR_NO_PLACEMENT = 400;

    private final String placementId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String placementId, NativeADUnifiedListener listener) {
        this(context, placementId, listener, null);
    }

    /** The token (S2S bid) names an ad already won; the stand-in builds the same ad from the placement id. */
    public NativeUnifiedAD(Context context, String placementId, NativeADUnifiedListener listener, String token) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadData(int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onNoAD(new AdError(ERROR_NO_PLACEMENT, "no placement id"));
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, count); i++) {
                ads.add(new NativeUnifiedADData(placementId));
            }
            listener.onADLoaded(ads);
        });
    }
}
