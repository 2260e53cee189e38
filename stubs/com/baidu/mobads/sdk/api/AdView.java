// Stand-in for Baidu Mobads' banner AdView (com.baidu.mobads.sdk.api.AdView): only its type as a View is used.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }
}
