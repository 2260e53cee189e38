// Stand-in for Baidu Mobads' XNativeView (com.baidu.mobads.sdk.api.XNativeView): the view that plays a feed ad's
// video. No video is played here: render() lays out the ad's title and, when asked, the progress bar with the
// colours and height given.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class XNativeView extends FrameLayout {
    private boolean showProgress;
    private int progressBarColor;
    private int progressBackgroundColor;
    private int progressHeightDp;
    private NativeResponse nativeItem;

    public XNativeView(Context context) {
        super(context);
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setProgressBarColor(int color) {
        this.progressBarColor = color;
    }

    public void setProgressBackgroundColor(int color) {
        this.progressBackgroundColor = color;
    }

    public void setProgressHeightInDp(int heightDp) {
        this.progressHeightDp = heightDp;
    }

    public void setNativeItem(NativeResponse item) {
        this.nativeItem = item;
    }

    public void render() {
        removeAllViews();
        if (nativeItem != null) {
            TextView title = new TextView(getContext());
            title.setText(nativeItem.getTitle());
            addView(title);
        }
        if (showProgress) {
            int heightPx = Math.round(progressHeightDp * getResources().getDisplayMetrics().density);
            View background = new View(getContext());
            background.setBackgroundColor(progressBackgroundColor);
            addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, heightPx, Gravity.BOTTOM));
            View bar = new View(getContext());
            bar.setBackgroundColor(progressBarColor);
            // Nothing has played yet: the bar starts empty.
            addView(bar, new LayoutParams(0, heightPx, Gravity.BOTTOM | Gravity.START));
        }
    }
}
