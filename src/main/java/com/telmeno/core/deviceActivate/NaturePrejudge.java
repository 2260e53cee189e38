/*
 * Answers whether this device counts as natural traffic by asking the PrejudgeListener found in
 * the ad-core params. It answers false when either the params or the listener is absent.
 */
package com.telmeno.core.deviceActivate;

import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdSdkParams;

import unnamed.PrejudgeListener;

/**
 * 自然量预判: 交给宿主传入的预判 (PrejudgeListener), 它以本地缓存的结论为准
 */
public final class NaturePrejudge {

    private static final NaturePrejudge INSTANCE = new NaturePrejudge();

    private NaturePrejudge() {
    }

    public static NaturePrejudge getInstance() {
        return INSTANCE;
    }

    /**
     * 本设备是否自然量
     */
    public boolean isNatural() {
        AdSdkParams params = AdCoreContext.getParams();
        PrejudgeListener listener = params == null ? null : params.getPrejudgeListener();
        if (listener == null) {
            return false;
        }
        // A one-element array lets the callback lambda write the answer. isNatural returns
        // whatever the array holds once requestPrejudge returns.
        final boolean[] result = {false};
        listener.requestPrejudge(new PrejudgeNatureBean(), success -> result[0] = success);
        return result[0];
    }
}
