// Stand-in for GDT's (Tencent Ads) com.qq.e.ads.nativ.MediaView (no registry serves the SDK): the view a
// native video ad plays in.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
