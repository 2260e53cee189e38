// Stand-in for GDT's (Tencent Ads) com.qq.e.comm.managers.GDTAdManager (no registry serves the SDK): gives
// the buyer id sent with S2S bid requests, made once per process.
package com.qq.e.comm.managers;

import java.util.Map;
import java.util.UUID;

public class GDTAdManager {
    private final String buyerId = UUID.randomUUID().toString();

    GDTAdManager() {
    }

    public String getBuyerId(Map<String, Object> params) {
        return buyerId;
    }
}
