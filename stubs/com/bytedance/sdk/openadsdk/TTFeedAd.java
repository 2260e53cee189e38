// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTFeedAd (no registry serves the SDK): a feed ad,
// a TTNativeAd built from its AdSlot.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }
}
