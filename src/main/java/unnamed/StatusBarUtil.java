/*
 * Static helpers that color the status bar, toggle its dark-icon mode or make it transparent
 * across API levels, and that shift views so content clears the bar. The bar height is measured
 * once into cachedStatusBarHeight and shared by every layout helper through getStatusBarHeight. On
 * Lollipop and above the window draws the bar itself, and on KitKat a SystemBarTint overlay paints
 * it. Below KitKat the styling methods do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.syvetor.vipgift.StringDecoder;

public class StatusBarUtil {
    /**
     * 0 means the height has not been measured yet; once it is positive, it is reused for every
     * later activity.
     */
    private static int cachedStatusBarHeight;

    public static void loadStatusBarHeight(Activity activity) {
        if (cachedStatusBarHeight > 0) {
            return;
        }
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The top of the visible frame is taken as the bar height, e.g. a frame starting at y=63
        // gives 63.
        cachedStatusBarHeight = rect.top;
        // A top of zero or less falls back to a dimension resource looked up by name.
        if (cachedStatusBarHeight <= 0) {
            Resources res = activity.getResources();
            int resourceId = res.getIdentifier(
                    StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                    StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                    StringDecoder.decode(new byte[] {},
                            new byte[] {}));
            // If getIdentifier finds nothing it returns 0, and getDimensionPixelSize then throws
            // Resources.NotFoundException, which is not caught here.
            cachedStatusBarHeight = res.getDimensionPixelSize(resourceId);
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        if (cachedStatusBarHeight <= 0) {
            loadStatusBarHeight(activity);
        }
        return cachedStatusBarHeight;
    }

    /**
     * @param activity      需要设置的activity
     * @param hint          是否将状态栏字体改为深色（Android 6.0及以上）
     * @param coloredStatus Android 6.0及以上的状态栏颜色
     * @param color         低版本的状态栏颜色
     */
    public static void applyStatusBarStyle(Activity activity, boolean hint, int coloredStatus, int color) {
        Window window = activity.getWindow();
        // Translucency is cleared and the layout flags let content extend under the bar, while
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets setStatusBarColor take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Marshmallow and above use coloredStatus and may request dark icons; Lollipop and
            // Lollipop MR1 use color instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(coloredStatus);
                if (hint) {
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(color);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no bar color call, so the bar is made translucent and a SystemBarTint
            // view is painted with color. setTintColor also paints the nav bar view if one exists,
            // and construction errors are swallowed.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                SystemBarTint systemBarTintManager = new SystemBarTint(activity);
                systemBarTintManager.setStatusBarTintEnabled(true);
                systemBarTintManager.setTintColor(color);
            } catch (Exception e) {
            }
        }
    }

    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // OR keeps every other visibility flag already set.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void clearLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // ANDing with the complement clears only the light-bar bit.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        }
    }

    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Color 0 is fully transparent, so content drawn under the bar shows through.
                window.setStatusBarColor(0);
            } else {
                try {
                    // On KitKat this only hides the tint view, and SystemBarTint adds that view
                    // only when the theme or window flags already make the bar translucent.
                    new SystemBarTint(activity).setStatusBarTintEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void offsetContentTop(Activity activity) {
        int statusBarHeight = getStatusBarHeight(activity);
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            ViewGroup mRootView = (ViewGroup) contentView;
            View childAt = mRootView.getChildAt(0);
            if (childAt != null) {
                // Children of the content frame are expected to carry FrameLayout.LayoutParams;
                // any other params type throws ClassCastException.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                // The margin is overwritten, not added to, so a second call still leaves exactly
                // one bar height of offset.
                layoutParams.topMargin = statusBarHeight;
                childAt.setLayoutParams(layoutParams);
            }
        }
    }


    public static <T extends ViewGroup.MarginLayoutParams> void setViewTopMargin(Activity activity, View view) {
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // T erases to MarginLayoutParams, so params of another type throw ClassCastException,
            // which the catch prints.
            T layoutParams = (T) view.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setViewTopPadding(Activity activity, View view) {
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // Only the top padding is replaced with the bar height; left, right and bottom padding
            // keep their current values.
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addStatusBarHeightToView(Activity activity, View view) {
        increaseViewHeight(activity, view, 0);
    }

    public static void increaseViewHeight(Activity activity, View view, int addHeight) {
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The height is replaced rather than grown: an addHeight of 48 with a 63 px bar gives
            // 111 px, whatever the view's earlier height.
            layoutParams.height = addHeight + statusBarHeight;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void restoreContentTop(Activity activity) {
        int statusBarHeight = getStatusBarHeight(activity);
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            View childAt = ((ViewGroup) contentView).getChildAt(0);
            if (childAt != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                if (layoutParams != null) {
                    // Subtracts only when the margin holds at least one bar height, so it never
                    // goes negative; e.g. 63 becomes 0, while 20 is left unchanged.
                    if (layoutParams.topMargin >= statusBarHeight) {
                        layoutParams.topMargin -= statusBarHeight;
                        childAt.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }

    public static void setStatusBarColorCompat(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setStatusBarColor(color);
            } else {
                // Only the color is set here; on KitKat the tint view exists only if the window is
                // already translucent, and otherwise nothing shows.
                try {
                    SystemBarTint systemBarTintManager = new SystemBarTint(activity);
                    systemBarTintManager.setStatusBarTintEnabled(true);
                    systemBarTintManager.setTintColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
