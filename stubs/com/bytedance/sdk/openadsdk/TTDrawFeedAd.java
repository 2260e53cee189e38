// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.TTDrawFeedAd (no registry serves the SDK): a draw
// (full-screen video) feed ad built from its AdSlot. It has no video to interrupt and downloads nothing.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void setActivityForDownloadApp(Activity activity) {
    }
}
