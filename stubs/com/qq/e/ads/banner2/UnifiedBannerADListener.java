// Stand-in for GDT's (Tencent Ads) com.qq.e.ads.banner2.UnifiedBannerADListener (no registry serves the SDK).
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
