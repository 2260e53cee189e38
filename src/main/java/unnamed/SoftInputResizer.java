/*
 * Resizes an activity's content view so its visible part stays above the soft keyboard. It listens
 * for global layouts on the first child of the content frame, measures the window's visible
 * display height, and sets the child's layout height to fit. detach removes the listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftInputResizer {
    private final FrameLayout content;
    private View contentChild;
    private int lastHeight;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private FrameLayout.LayoutParams contentParams;


    /**
     * setContentView must already have run, since the content frame needs a child at index 0 whose
     * params are FrameLayout params.
     */
    public SoftInputResizer(Activity activity) {
        this.content = ((FrameLayout) activity.findViewById(android.R.id.content));
        this.contentChild = this.content.getChildAt(0);
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                adjustHeight();
            }
        };
        this.contentChild.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        contentParams = (FrameLayout.LayoutParams) this.contentChild.getLayoutParams();
    }

    private void adjustHeight() {
        int visibleHeight = this.computeVisibleHeight();
        // Skipping an unchanged visible height also keeps the requestLayout below from looping
        // back through the listener forever.
        if (visibleHeight == lastHeight) return;
        int height = this.content.getMeasuredHeight();
        int hiddenHeight = height - visibleHeight;
        // For example, a frame height of 2000 with 1200 visible hides 800, which is above 500. The
        // child then becomes 1200, plus the status bar height on KitKat and later.
        if (hiddenHeight > height / 4) {
            //认为键盘弹起
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int barHeight = BarUtils.getStatusBarHeight(this.content.getResources());
                contentParams.height = height - hiddenHeight + barHeight;
            } else {
                contentParams.height = height - hiddenHeight;
            }
        } else {
            // A small hidden part, such as only the status bar, restores the full frame height.
            contentParams.height = height;
        }
        contentChild.requestLayout();
        lastHeight = visibleHeight;

    }

    private int computeVisibleHeight() {
        Rect rect = new Rect();
        contentChild.getWindowVisibleDisplayFrame(rect);
        // The frame's top sits below any status bar, so that height is not counted here; the
        // KitKat branch in adjustHeight adds it back.
        return rect.bottom - rect.top;

    }

    /**
     * A second call does nothing, because the listener is nulled after removal.
     */
    public void detach() {
        if (this.layoutListener != null && this.contentChild != null) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            layoutListener = null;
        }
    }
}
