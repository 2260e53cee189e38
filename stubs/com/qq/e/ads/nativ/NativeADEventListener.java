// Stand-in for GDT's (Tencent Ads) com.qq.e.ads.nativ.NativeADEventListener (no registry serves the SDK).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
