package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar and navigation bar work behind {@link BarHelper}.
 */
public class BarUtils {

    /** 将状态栏置为透明 */
    public static void setTransparentStatusBar(Activity activity) {
        StatusBarUtil.setTransparentStatusBar(activity);
    }

    /** 设置状态栏字体: light mode gives dark status bar text */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        if (isLightMode) {
            StatusBarUtil.setLightStatusBar(activity);
        } else {
            StatusBarUtil.clearLightStatusBar(activity);
        }
    }

    /** 获取状态栏高度 */
    public static int getStatusBarHeight(Resources resources) {
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /** 获取底部导航栏高度 */
    public static int getNavigationBarHeight(Resources resources) {
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 设置状态栏样式
     *
     * @param isDecor        dark status bar text on
     * @param statusBarColor status bar colour
     * @param statusBarAlpha its alpha, 0..255
     */
    public static void setStatusBarStyle(Activity activity, boolean isDecor, int statusBarColor, int statusBarAlpha) {
        int color = Color.argb(statusBarAlpha, Color.red(statusBarColor), Color.green(statusBarColor), Color.blue(statusBarColor));
        StatusBarUtil.applyStatusBarStyle(activity, isDecor, color, color);
    }

    /** 隐藏状态栏 */
    public static void hideStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** 设置paddingTop: the view's top padding grows by the status bar height */
    public static void adjustViewPadding(Context context, View view) {
        int statusBarHeight = getStatusBarHeight(context.getResources());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** 设置窗口半透明: translucent status and navigation bars */
    public static void setWindowTranslucent(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
}
