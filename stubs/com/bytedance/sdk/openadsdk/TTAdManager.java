// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTAdManager (no registry serves the SDK): makes the
// loaders and the S2S bidding token, which carries the request it was made from.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        try {
            JSONObject token = new JSONObject();
            token.put("code_id", slot.codeId);
            token.put("ad_type", adType);
            token.put("express", express);
            token.put("ad_count", slot.adCount);
            return token.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
