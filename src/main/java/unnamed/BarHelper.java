/*
 * Static facade over BarUtils for status-bar and navigation-bar handling. Each method passes its
 * arguments unchanged to the BarUtils method of the same name, returns that call's result where
 * there is one, and keeps no state of its own. Every method also reads the wall clock before and
 * after the delegated call, and prints the difference with a decoded suffix when it exceeds a
 * fixed threshold. The method's effect and return value are the same either way. Calls that take
 * an Activity or Window act on that object, so the caller decides which screen is changed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

/**
 * 功能描述:沉浸式状态栏辅助类
 */
public class BarHelper {

    /** 将状态栏置为透明 */
    public static void setTransparentStatusBar(Activity activity) {
        // The start time is read just before the BarUtils call, so the measured span covers only
        // that delegated work.
        long startTime = System.currentTimeMillis();
        BarUtils.setTransparentStatusBar(activity);

        long elapsed = System.currentTimeMillis() - startTime;
        // Every method here uses the same literal threshold. The print is only a side branch and
        // changes nothing the caller sees.
        if(elapsed>1666765912179L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 设置状态栏字体 */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        long startTime = System.currentTimeMillis();
        BarUtils.setStatusBarLightMode(activity, isLightMode);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666765912179L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 获取状态栏高度 */
    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();

        // The height is read through BarUtils from the Resources passed in. Nothing is cached
        // here, so each call asks again.
        int statusBarHeight = BarUtils.getStatusBarHeight(resources);

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666765912179L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The value is returned after the timing check, so callers get the same height whether or
        // not the print ran.
        return statusBarHeight;

    }

    /** 获取底部导航栏高度 */
    public static int getNavigationBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();

        // The height comes from BarUtils with the caller's Resources, with no range or zero check
        // added here.
        int navigationBarHeight = BarUtils.getNavigationBarHeight(resources);

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666765912179L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return navigationBarHeight;
    }

    /**
     * 设置状态栏样式
     *
     * @param activity             需要设置的activity
     * @param isDecor              样式开关
     * @param statusBarColor       状态栏颜色值
     * @param statusBarAlpha       状态栏透明度
     */
    public static void setStatusBarStyle(Activity activity, boolean isDecor, int statusBarColor,
                                         int statusBarAlpha) {
        long startTime = System.currentTimeMillis();

        // isDecor, the colour and the alpha are passed through untouched. Any range rule for alpha
        // belongs to BarUtils and is not checked in this method.
        BarUtils.setStatusBarStyle(activity, isDecor, statusBarColor, statusBarAlpha);

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666765912179L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 隐藏状态栏 */
    public static void hideStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        BarUtils.hideStatusBar(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666765912179L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 设置paddingTop */
    public static  void adjustViewPadding(Context context, View view) {
        long startTime = System.currentTimeMillis();
        // Both the context and the view go to BarUtils, which decides the padding. This method
        // does not touch the view itself.
        BarUtils.adjustViewPadding(context, view);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666765912179L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 设置窗口半透明 */
    public static void setWindowTranslucent(Window window) {
        long startTime = System.currentTimeMillis();
        // The given Window is changed in place by BarUtils. No Activity is needed, only its
        // window.
        BarUtils.setWindowTranslucent(window);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666765912179L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
