/*
 * Paints colored views behind a translucent status bar and navigation bar. The constructor works
 * out from theme attributes and window flags whether each bar is translucent. It then measures the
 * bars through SystemBarConfig and adds a tint View to the decor view only for a translucent bar;
 * every setter acts only on bars that got a view. Those views start hidden in DEFAULT_SCRIM_COLOR
 * until setStatusBarTintEnabled or setNavBarTintEnabled shows them. SystemBarConfig reads
 * orientation, smallest width and bar sizes once and derives the insets that content should leave.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Method;

public class SystemBarTint {

    /**
     * Black with alpha 0x99, which is 153 of 255, or about 60% opaque.
     */
    public static final int DEFAULT_SCRIM_COLOR = 0x99000000;

    private final SystemBarConfig config;
    private boolean statusBarTranslucent;
    private boolean navBarTranslucent;
    private boolean statusBarTintEnabled;
    private boolean navBarTintEnabled;
    private View statusBarTintView;
    private View navBarTintView;

    /**
     * Set once by the static block and compared in checkHasNavBar to force the nav bar answer
     * either way; it stays null when the lookup fails or below KitKat.
     */
    private static String navBarOverride;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Reflectively calls a static String-argument method on a class, both named by
            // StringDecoder.decode results; any Throwable, such as ClassNotFoundException or
            // NoSuchMethodException, leaves navBarOverride null.
            try {
                Class c = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
                Method m = c.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), String.class);
                m.setAccessible(true);
                navBarOverride = (String) m.invoke(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            } catch (Throwable e) {
                navBarOverride = null;
            }
        }
    }

    public SystemBarTint(Activity activity) {
        final Window win = activity.getWindow();
        final ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TypedArray a = activity.obtainStyledAttributes(new int[] {
                    android.R.attr.windowTranslucentStatus,
                    android.R.attr.windowTranslucentNavigation
            });
            try {
                // Indexes 0 and 1 follow the order of the attribute array above; a theme without
                // either attribute yields false.
                statusBarTranslucent = a.getBoolean(0, false);
                navBarTranslucent = a.getBoolean(1, false);
            } finally {
                a.recycle();
            }
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int statusBarFlag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // A window flag set in code also counts as translucent, even when the theme does not
            // declare it.
            if ((winParams.flags & statusBarFlag) != 0) {
                statusBarTranslucent = true;
            }
            final int navBarFlag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((winParams.flags & navBarFlag) != 0) {
                navBarTranslucent = true;
            }
        }

        config = new SystemBarConfig(activity, statusBarTranslucent, navBarTranslucent);
        // Without a navigation bar there is nothing to tint, so no nav view is added and every nav
        // setter becomes a no-op.
        if (!config.hasNavBar()) {
            navBarTranslucent = false;
        }

        // addStatusBarTintView reads navBarTranslucent, so the hasNavBar adjustment above must
        // come first.
        if (statusBarTranslucent) {
            addStatusBarTintView(activity, decorViewGroup);
        }
        if (navBarTranslucent) {
            addNavBarTintView(activity, decorViewGroup);
        }
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
        if (statusBarTranslucent) {
            // The flag is stored even when no view exists, so isStatusBarEnabled reports the
            // request, not what is shown.
            statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public void setNavBarTintEnabled(boolean enabled) {
        navBarTintEnabled = enabled;
        if (navBarTranslucent) {
            navBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The combined setters forward to both bars, and a bar without a tint view ignores them.
     */
    public void setTintColor(int color) {
        setStatusBarColor(color);
        setNavBarColor(color);
    }

    public void setTintResource(int res) {
        setStatusBarResource(res);
        setNavBarResource(res);
    }

    public void setTintDrawable(Drawable drawable) {
        setStatusBarDrawable(drawable);
        setNavBarDrawable(drawable);
    }

    public void setTintAlpha(float alpha) {
        setStatusBarAlpha(alpha);
        setNavBarAlpha(alpha);
    }

    public void setStatusBarColor(int color) {
        if (statusBarTranslucent) {
            statusBarTintView.setBackgroundColor(color);
        }
    }

    public void setStatusBarResource(int res) {
        if (statusBarTranslucent) {
            statusBarTintView.setBackgroundResource(res);
        }
    }

    public void setStatusBarDrawable(Drawable drawable) {
        if (statusBarTranslucent) {
            statusBarTintView.setBackgroundDrawable(drawable);
        }
    }

    public void setStatusBarAlpha(float alpha) {
        // View.setAlpha exists only from Honeycomb, hence the extra version check.
        if (statusBarTranslucent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            statusBarTintView.setAlpha(alpha);
        }
    }

    public void setNavBarColor(int color) {
        if (navBarTranslucent) {
            navBarTintView.setBackgroundColor(color);
        }
    }

    public void setNavBarResource(int res) {
        if (navBarTranslucent) {
            navBarTintView.setBackgroundResource(res);
        }
    }

    public void setNavBarDrawable(Drawable drawable) {
        if (navBarTranslucent) {
            navBarTintView.setBackgroundDrawable(drawable);
        }
    }

    public void setNavBarAlpha(float alpha) {
        if (navBarTranslucent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            navBarTintView.setAlpha(alpha);
        }
    }

    public SystemBarConfig getConfig() {
        return config;
    }

    public boolean isStatusBarEnabled() {
        return statusBarTintEnabled;
    }

    public boolean isNavBarEnabled() {
        return navBarTintEnabled;
    }

    /**
     * Adds a full-width view, as tall as the status bar, at the decor's top. When the nav bar is
     * translucent and isTablet is false, the right margin keeps the view clear of the side nav
     * bar.
     */
    private void addStatusBarTintView(Context context, ViewGroup decorViewGroup) {
        statusBarTintView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, config.getStatusBarHeight());
        params.gravity = Gravity.TOP;
        if (navBarTranslucent && !config.isTablet()) {
            params.rightMargin = config.getNavBarWidth();
        }
        statusBarTintView.setLayoutParams(params);
        statusBarTintView.setBackgroundColor(DEFAULT_SCRIM_COLOR);
        statusBarTintView.setVisibility(View.GONE);
        decorViewGroup.addView(statusBarTintView);
    }

    private void addNavBarTintView(Context context, ViewGroup decorViewGroup) {
        navBarTintView = new View(context);
        FrameLayout.LayoutParams params;
        // When isTablet is true, the nav bar is tinted as a bottom strip of getNavBarHeight;
        // otherwise it is tinted as a full-height right-hand column of navBarWidth.
        if (config.isTablet()) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.getNavBarHeight());
            params.gravity = Gravity.BOTTOM;
        } else {
            params = new FrameLayout.LayoutParams(config.getNavBarWidth(), FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.RIGHT;
        }
        navBarTintView.setLayoutParams(params);
        navBarTintView.setBackgroundColor(DEFAULT_SCRIM_COLOR);
        navBarTintView.setVisibility(View.GONE);
        decorViewGroup.addView(navBarTintView);
    }

    public static class SystemBarConfig {

        private static final String statusBarHeightRes = StringDecoder.decode(new byte[] {}, new byte[] {});
        /**
         * Resource names passed to getIdentifier by readNavBarHeight (landscape or portrait),
         * readNavBarWidth and checkHasNavBar.
         */
        private static final String navBarHeightLandscapeRes = StringDecoder.decode(new byte[] {}, new byte[] {});
        private static final String navBarHeightPortraitRes = StringDecoder.decode(new byte[] {}, new byte[] {});
        private static final String navBarWidthRes = StringDecoder.decode(new byte[] {}, new byte[] {});
        private static final String navBarFlagRes = StringDecoder.decode(new byte[] {}, new byte[] {});

        private final boolean isPortrait;
        private final boolean statusBarEnabled;
        private final boolean navBarEnabled;
        private final boolean hasNavBar;
        private final int statusBarHeight;
        private final int actionBarHeight;
        /**
         * Despite its name, this holds the landscape height when the config was built in
         * landscape, since readNavBarHeight picks its key by orientation.
         */
        private final int navBarHeightPortrait;
        private final int navBarWidth;
        private final float smallestWidthDp;

        private SystemBarConfig(Activity activity, boolean statusBarEnabled, boolean navBarEnabled) {
            Resources res = activity.getResources();
            // Set first because readNavBarHeight below chooses its resource key from it.
            isPortrait = res.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            smallestWidthDp = readSmallestWidthDp(activity);
            statusBarHeight = readDimenByName(res, StringDecoder.decode(new byte[] {}, new byte[] {}));
            actionBarHeight = readActionBarHeight(activity);
            navBarHeightPortrait = readNavBarHeight(activity);
            navBarWidth = readNavBarWidth(activity);
            // Presence is inferred from a positive height, so a nav bar reported with zero height
            // counts as absent.
            hasNavBar = (navBarHeightPortrait > 0);
            this.statusBarEnabled = statusBarEnabled;
            this.navBarEnabled = navBarEnabled;
        }

        private int readActionBarHeight(Context context) {
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                TypedValue tv = new TypedValue();
                context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                // Converts the theme's packed dimension to pixels with the current display
                // metrics, e.g. 56 dp at density 3.0 gives 168 px.
                result = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            }
            return result;
        }

        private int readNavBarHeight(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // Returns 0 below Ice Cream Sandwich or when checkHasNavBar reports no bar.
                if (checkHasNavBar(context)) {
                    String key;
                    if (isPortrait) {
                        key = navBarHeightPortraitRes;
                    } else {
                        key = navBarHeightLandscapeRes;
                    }
                    return readDimenByName(res, key);
                }
            }
            return result;
        }

        private int readNavBarWidth(Context context) {
            Resources res = context.getResources();
            int result = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                if (checkHasNavBar(context)) {
                    return readDimenByName(res, navBarWidthRes);
                }
            }
            return result;
        }

        private boolean checkHasNavBar(Context context) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier(navBarFlagRes, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            // When the framework flag resource exists, its boolean decides, but a matching
            // navBarOverride forces false or true. A null override matches neither branch, because
            // equals with null returns false.
            if (resourceId != 0) {
                boolean hasNav = res.getBoolean(resourceId);
                String sNavBarOverride = navBarOverride;
                if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(sNavBarOverride)) {
                    hasNav = false;
                } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(sNavBarOverride)) {
                    hasNav = true;
                }
                return hasNav;
            } else {
                // Without the flag resource, a device lacking a hardware menu key is assumed to
                // show an on-screen nav bar.
                return !ViewConfiguration.get(context).hasPermanentMenuKey();
            }
        }

        private int readDimenByName(Resources res, String name) {
            int result = 0;
            int resourceId = res.getIdentifier(name, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            // getIdentifier returns 0 for an unknown name, so the result stays 0 instead of
            // throwing.
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
            return result;
        }

        private float readSmallestWidthDp(Activity activity) {
            DisplayMetrics dm = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // getRealMetrics measures the whole display including system bars; below Jelly
                // Bean, getMetrics reports the app's area instead.
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            }
            // Pixels divided by density give dp; e.g. 1080x1920 px at density 3.0 gives 360x640
            // dp, so 360 is returned.
            float widthDp = dm.widthPixels / dm.density;
            float heightDp = dm.heightPixels / dm.density;
            return Math.min(widthDp, heightDp);
        }

        public boolean isTablet() {
            // False only in landscape with a smallest width under 600 dp, e.g. a 360 dp phone held
            // sideways.
            return (smallestWidthDp >= 600 || isPortrait);
        }

        public int getStatusBarHeight() {
            return statusBarHeight;
        }

        public int getActionBarHeight() {
            return actionBarHeight;
        }

        public boolean hasNavBar() {
            return hasNavBar;
        }

        public int getNavBarHeight() {
            return navBarHeightPortrait;
        }

        public int getNavBarWidth() {
            return navBarWidth;
        }

        public int getTopInset(boolean applyActionBarInset) {
            // The status bar height counts only if the bar was translucent at construction; e.g.
            // 63 px plus a 168 px action bar gives 231.
            return (statusBarEnabled ? statusBarHeight : 0) + (applyActionBarInset ? actionBarHeight : 0);
        }

        /**
         * The two nav insets exclude each other: a bottom bar's height when isTablet is true and a
         * side bar's width otherwise, with 0 if the nav bar was not translucent.
         */
        public int getPortraitNavBarInset() {
            return (navBarEnabled && isTablet()) ? navBarHeightPortrait : 0;
        }

        public int getLandscapeNavBarInset() {
            return (navBarEnabled && !isTablet()) ? navBarWidth : 0;
        }
    }

}
