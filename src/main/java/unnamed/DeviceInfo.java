/*
 * Static helpers that read device, SIM, network, screen and package facts from an Android Context.
 * Each call asks the platform afresh, except the large-screen answer and the oaid value, which are
 * kept in static fields. Most methods catch their own exceptions and return a fallback (false,
 * null, an empty string, 0 or a decoded default) instead of throwing. getMacAddress relies on
 * getLocalInetAddress to choose the interface whose hardware address it formats. getOaid returns
 * an empty string until setOaid has stored a non-empty value.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.syvetor.vipgift.StringDecoder;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

/**
 * 设备信息
 */
public class DeviceInfo {
    /**
     * True on API 19 and above; it is evaluated once, when the class loads.
     */
    public static final boolean hasKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    /**
     * Cache for isLargeScreen. Once screenChecked is set, largeScreen is returned without reading
     * the Context again, so a later configuration change is not seen.
     */
    private static boolean screenChecked = false;
    private static boolean largeScreen = false;

    /**
     * Masks the size bits out of screenLayout and compares them with LARGE. The size constants
     * rise from small to xlarge, so both large and xlarge give true.
     */
    private static boolean isLargeScreenLayout(final Context ctx) {
        final Configuration config = ctx.getResources().getConfiguration();
        final int size = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return (size >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }


    /**
     * The first call computes and stores the answer; every later call ignores ctx.
     */
    public static boolean isLargeScreen(final Context ctx) {
        if (screenChecked) {
            return largeScreen;
        } else {
            screenChecked = true;
            largeScreen = isLargeScreenLayout(ctx);
            return largeScreen;
        }
    }

    /**
     * Returns true only when there is an active network that reports itself connected. A null
     * context, a missing manager or no active network all give false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean bisConnFlag = false;
        if (null != context) {
            try {
                ConnectivityManager conManager = (ConnectivityManager) context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null != conManager) {
                    NetworkInfo active = conManager.getActiveNetworkInfo();

                    if ((null != active) && active.isConnected()) {
                        bisConnFlag = true;
                    }
                }
            } catch (NoSuchFieldError e) {
                // Only NoSuchFieldError is caught here; any other exception from the lookup
                // reaches the caller.
                e.printStackTrace();
            }
        }
        return bisConnFlag;
    }

    /**
     * Returns the TelephonyManager device identifier, or null when the call throws
     * SecurityException.
     */
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * Reads a Settings.Secure string under a decoded key; a null context gives null without any
     * lookup.
     */
    public static String getAndroidId(Context ctx) {
        return ctx != null ? android.provider.Settings.Secure.getString(ctx.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
    }

    /**
     * Same check as isNetworkConnected, but it also requires the active network's type to be
     * TYPE_WIFI. Any exception is printed and reported as false.
     */
    public static boolean isWifiConnected(Context ctx) {
        try {
            if (ctx != null) {
                ConnectivityManager connectivity = (ConnectivityManager) ctx
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivity != null) {
                    NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Starts from a decoded default and replaces it with the SIM operator only when ctx is
     * non-null and the lookup succeeds. Any Throwable leaves the default in place.
     */
    public static String getSimOperator(Context ctx) {
        String tv = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (ctx != null) {
                tv = ((TelephonyManager) ctx
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSimOperator();
            }
        } catch (Throwable e) {
        }
        return tv;
    }

    /**
     * Prefers the SIM country ISO code. When that is null or empty, or the lookup throws, it falls
     * back to the default locale's country in lower case, so a default locale of en_US gives "us".
     */
    public static String getSimCountry(Context ctx) {
        String tv = null;
        try {
            TelephonyManager tm = (TelephonyManager) ctx
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                tv = tm.getSimCountryIso();
            }
        } catch (Throwable e) {
        }
        if (tv == null || tv.equals("")) {
            tv = Locale.getDefault().getCountry().toLowerCase();
        }
        return tv;
    }


    /**
     * Passes two lower-cased parts to a decoded format pattern. The first is always the default
     * locale's language; the second is the SIM country when one is available, otherwise the
     * default locale's country.
     */
    public static String getLocale(Context ctx) {
        Locale curLocale = Locale.getDefault();
        String tv = null;
        try {
            TelephonyManager tm = (TelephonyManager) ctx
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                tv = tm.getSimCountryIso();
                if (tv != null && !tv.equals("")) {
                    tv = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), curLocale.getLanguage().toLowerCase(), tv.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }
        if (tv == null || tv.equals("")) {
            tv = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), curLocale.getLanguage().toLowerCase(),
                    curLocale.getCountry().toLowerCase());
        }
        if (tv == null) {
            tv = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return tv;
    }


    /**
     * Maps the active network to a decoded label. There is one label for Wi-Fi, one for each
     * mobile group chosen by subtype, one for unrecognised mobile subtypes and one for any other
     * transport. With no active network it returns ""; an exception is printed and the value
     * reached so far is returned.
     */
    public static String getNetworkType(Context context) {
        String netType = "";
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null) {
                return netType;
            }
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int nSubType = networkInfo.getSubtype();
                // GPRS, EDGE, CDMA, 1xRTT and iDEN share the first label; the UMTS, EVDO, HSPA and
                // eHRPD family shares the second; LTE has the third. Any other subtype,
                // NETWORK_TYPE_UNKNOWN included, falls through to default.
                switch (nSubType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS: // 移动的2.5G，为2G网络
                    case TelephonyManager.NETWORK_TYPE_EDGE: // 移动的2.75G，为2G网络
                    case TelephonyManager.NETWORK_TYPE_CDMA: // 未知，按2G网络处理
                    case TelephonyManager.NETWORK_TYPE_1xRTT: // 电信的2G，为2G网络
                    case TelephonyManager.NETWORK_TYPE_IDEN: // 未知，按2G网络处理
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0: // 电信的2.5G，为3G网络
                    case TelephonyManager.NETWORK_TYPE_EVDO_A: // 电信的3G，为3G网络
                    case TelephonyManager.NETWORK_TYPE_HSDPA: // 联通的3G，为3G网络
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA: // 移动的3G，为3G网络
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP: // 移动的3G，为3G网络
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netType;
    }


    /**
     * Reads versionName from this app's own package info; a failed lookup leaves "".
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * Same lookup for the integer versionCode; a failed lookup leaves 0.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * Joins the default display's width and height in pixels with a decoded separator, width
     * first. For example 1080 and 2340 give "1080", then the separator, then "2340".
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(metric);
        int mWidthPixels = metric.widthPixels;
        int mHeightPixels = metric.heightPixels;
        return mWidthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + mHeightPixels;
    }

    /**
     * Returns the line-1 number, or "" when ctx is null. Exceptions from the lookup reach the
     * caller.
     */
    public static String getPhoneNumber(Context ctx) {
        String phoneNumber = "";
        if (ctx != null) {
            TelephonyManager telephonyManager = (TelephonyManager) ctx
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            phoneNumber = telephonyManager.getLine1Number();
        }
        return phoneNumber;
    }


    /**
     * Finds the interface that owns the address chosen by getLocalInetAddress and formats its
     * hardware address as upper-case, colon-separated, two-digit hex, so bytes 0x0A and 0x1B give
     * "0A:1B". Any exception along the way returns null.
     */
    public static String getMacAddress() {
        String macSerial = null;
        try {
            byte[] b = NetworkInterface.getByInetAddress(getLocalInetAddress()).getHardwareAddress();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < b.length; i++) {
                if (i != 0) {
                    sb.append(':');
                }
                // Masking with 0xFF turns the signed byte into 0..255, so (byte) 0xF0 yields "f0"
                // instead of "fffffff0".
                String s = Integer.toHexString(b[i] & 0xFF);
                // 0 + s concatenates the digit 0 as text, padding a single hex digit: "a" becomes
                // "0a".
                sb.append(s.length() == 1 ? 0 + s : s);
            }
            macSerial = sb.toString().toUpperCase();
        } catch (Exception e) {
        }
        return macSerial;
    }


    /**
     * Reads the width in pixels from the resources' display metrics, not from the WindowManager as
     * getScreenSize does.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Walks every interface and its addresses and keeps the first address that is not loopback and
     * whose text does not contain a decoded substring. If none qualifies it returns null; a
     * SocketException is printed.
     */
    public static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {
                NetworkInterface ni = en_netInterface.nextElement();
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    // On a match the inner loop breaks with ip set. Otherwise ip is reset to null,
                    // so a rejected address is never returned.
                    if (!ip.isLoopbackAddress()
                            && ip.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            == -1)
                        break;
                    else
                        ip = null;
                }
                // ip can only be non-null here after a match, so the outer loop stops at the first
                // interface that had one.
                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * Filled only through setOaid; it stays null until then.
     */
    private static String oaid;

    /**
     * context is not read. Returns "" while no oaid has been stored.
     */
    public static String getOaid(Context context) {
        if (TextUtils.isEmpty(oaid))
            return "";
        return oaid;
    }

    /**
     * Write-once: only the first non-empty value is kept and later calls are ignored. Passing null
     * or "" leaves the slot open for the next call.
     */
    public static void setOaid(String oaid) {
        if (TextUtils.isEmpty(DeviceInfo.oaid)) {
            DeviceInfo.oaid = oaid;
        }
    }
}
