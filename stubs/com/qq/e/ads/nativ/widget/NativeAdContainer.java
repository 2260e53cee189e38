// Stand-in for GDT's (Tencent Ads) com.qq.e.ads.nativ.widget.NativeAdContainer (no registry serves the
// SDK): the layout a native ad is bound into.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }
}
