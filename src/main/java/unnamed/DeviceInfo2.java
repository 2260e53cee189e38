package unnamed;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.app.ActivityCompat;

import com.telmeno.core.base.net.AppInfoHelper;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceInfo2 {

    public static final boolean hasKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    private static boolean cachedLargeScreen;
    private static boolean largeScreen;

    private static boolean computeLargeScreen(Context context) {
        long startTime = System.currentTimeMillis();
        boolean ans = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913238L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ans;
    }

    public static boolean isLargeScreen(Context context) {
        long startTime = System.currentTimeMillis();
        if (!cachedLargeScreen) {
            cachedLargeScreen = true;
            largeScreen = computeLargeScreen(context);
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913238L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return largeScreen;
    }

    /**
     * @param context
     * @return return true if network conncected else false
     */
    public static boolean isNetworkConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    result = networkInfo != null && networkInfo.isConnected();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913238L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static String imei = null;

    public static String getImei(Context context) {
        long startTime = System.currentTimeMillis();
        if (imei != null) {
            if (!TextUtils.isEmpty(imei)) {
                AdLog.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1666765913238L) {
                System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }

        IModuleSceneAdService moduleSceneAdService = ServiceLocator.getService(IModuleSceneAdService.class);
        String imei1 = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AdLog.warn(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                    com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            imei1 = "";
        } else if (moduleSceneAdService.isOnlyPreInit() || ActivityCompat.checkSelfPermission(context,
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            AdLog.warn(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                    com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei1 = telephonyManager.getImei();
            } else {
                imei1 = telephonyManager.getDeviceId();
            }
            if (imei1 == null) {
                imei = "";
                AdLog.warn(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLog.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                        com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + imei1);
            }
        }
        imei = imei1;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913238L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imei;
    }

    private static String androidId = null;

    public static String getAndroidId(Context context) {
        long startTime = System.currentTimeMillis();
        if (androidId != null) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1666765913238L) {
                System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidId;
        }

        IModuleSceneAdService moduleSceneAdService = ServiceLocator.getService(IModuleSceneAdService.class);
        if (moduleSceneAdService.isDisableAndroidId()) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1666765913238L) {
                System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            if (context != null) {
                androidId = Settings.Secure.getString(context.getContentResolver(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1666765913238L) {
                System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidId;
        }
    }

    public static String getDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        IModuleSceneAdService moduleSceneAdService = ServiceLocator.getService(IModuleSceneAdService.class);
        if (moduleSceneAdService != null && moduleSceneAdService.isDebug()) {
            String deviceId = PersistentIdStore.loadOrCreateId(context, moduleSceneAdService.getPrdId());
            if (!TextUtils.isEmpty(deviceId)) {
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1666765913238L) {
                    System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return deviceId;
            }
        }

        if (androidId != null) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1666765913238L) {
                System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return androidId;
        } else {
            if (moduleSceneAdService.isDisableAndroidId()) {
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1666765913238L) {
                    System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            String deviceId = getAndroidId(context);
            if (!TextUtils.isEmpty(deviceId)) {
                androidId = deviceId;
            }
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1666765913238L) {
                System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return deviceId;
        }
    }

    /**
     * @param context
     * @return return true if wifi conncected else false
     */
    public static boolean isWifiConnected(Context context) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager)
                        context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    result = networkInfo != null && networkInfo.isConnected()
                            && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913238L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public static String getSimOperator(Context context) {
        long startTime = System.currentTimeMillis();
        String ans = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                ans = tm.getSimOperator();
            } catch (Throwable t) {
            }
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ans;
    }

    /**
     * @param context
     * @return return country iso,for example "cn"
     */

    public static String getCountryCode(Context context) {
        long startTime = System.currentTimeMillis();
        String countryCode = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                countryCode = tm.getSimCountryIso();
            }
        } catch (Throwable t) {
        }
        if (countryCode == null || countryCode.equals("")) {
            Locale dl = Locale.getDefault();
            countryCode = dl.getCountry().toLowerCase();
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countryCode;
    }

    public static String getLocale(Context context) {
        long startTime = System.currentTimeMillis();
        Locale dl = Locale.getDefault();
        String countryCode = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                countryCode = tm.getSimCountryIso();
                if (countryCode != null && !countryCode.equals("")) {
                    countryCode = String.format(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), dl.getLanguage().toLowerCase(), countryCode.toLowerCase());
                }
            }
        } catch (Throwable t) {
        }
        if (countryCode == null || countryCode.equals("")) {
            countryCode = String.format(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), dl.getLanguage().toLowerCase(), dl.getCountry().toLowerCase());
        }
        if (countryCode == null) {
            countryCode = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countryCode;
    }

    public static String getNetworkType(Context context) {
        long startTime = System.currentTimeMillis();
        String netType = "";
        try {
            ConnectivityManager connMng = (ConnectivityManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo activeNetInfo = connMng.getActiveNetworkInfo();
            if (activeNetInfo != null) {
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    netType = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    switch (activeNetInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            netType = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            netType = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            netType = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                        default:
                            netType = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                            break;
                    }
                } else {
                    netType = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception e) {
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return netType;
    }

    public static String getVersionName(Context context) {
        long startTime = System.currentTimeMillis();
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    public static int getVersionCode(Context context) {
        long startTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    public static int getScreenWidth(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    public static int getScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(metric);
        int height = metric.heightPixels;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static String getScreenResolution(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        int height = metric.heightPixels;
        String ans = width + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ans;
    }

    public static boolean isAppOpAllowed(Context context) {
        long startTime = System.currentTimeMillis();
        boolean ret = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                appOpsManager.checkOpNoThrow(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
                int m = appOpsManager.checkOpNoThrow(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
                ret = (m == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1666765913239L) {
                    System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static int getCpuCount() {
        long startTime = System.currentTimeMillis();
        Runtime r = Runtime.getRuntime();
        int cpuCount = r.availableProcessors();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cpuCount;
    }

    public static String getSubscriberId(Context context) {
        long startTime = System.currentTimeMillis();
        String imsi = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        if (ActivityCompat.checkSelfPermission(context, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            imsi = mTelephonyMgr.getSubscriberId();
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1666765913239L) {
                System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imsi;
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imsi;
    }

    private static String macAddress = null;

    public static String getMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        if (macAddress != null) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1666765913239L) {
                System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return macAddress;
        }
        String ans;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ans = getMacFromWifi(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            ans = getMacFromShell();
        } else {
            ans = getMacFromNetworkInterface();
        }
        if (ans != null) {
            macAddress = ans;
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ans;
    }

    private static String getMacFromNetworkInterface() {
        long startTime = System.currentTimeMillis();
        String wifiMac = "";
        try {
            Enumeration<NetworkInterface> localEnumeration = NetworkInterface.getNetworkInterfaces();
            while (true) {
                NetworkInterface localNetworkInterface = localEnumeration.nextElement();
                if (localNetworkInterface == null) {
                    break;
                }
                if (localNetworkInterface.getName().equalsIgnoreCase(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    byte[] arrayOfByte = localNetworkInterface.getHardwareAddress();
                    if (arrayOfByte == null) {
                        long timeCost = System.currentTimeMillis() - startTime;
                        if (timeCost > 1666765913239L) {
                            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return "";
                    }
                    StringBuilder localStringBuilder = new StringBuilder();
                    for (Byte localbyte : arrayOfByte) {
                        localStringBuilder.append(String.format(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), localbyte));
                    }
                    if (!TextUtils.isEmpty(localStringBuilder)) {
                        localStringBuilder.deleteCharAt(localStringBuilder.length() - 1);
                    }
                    wifiMac = localStringBuilder.toString();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wifiMac;
    }

    private static String getMacFromWifi(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1666765913239L) {
                System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        WifiManager wm = (WifiManager) context.getApplicationContext().
                getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

        WifiInfo winfo = null;
        try {
            winfo = wm.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (winfo == null) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1666765913239L) {
                System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            String macAddress = winfo.getMacAddress();
            if (!TextUtils.isEmpty(macAddress)) {
                macAddress = macAddress.toUpperCase(Locale.ENGLISH);
            }
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1666765913239L) {
                System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return macAddress;
        }
    }

    private static String getMacFromShell() {
        long startTime = System.currentTimeMillis();
        String macSerial = null;
        String line = "";
        try {
            Process pp = Runtime.getRuntime().exec(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            for (; null != line; ) {
                line = input.readLine();
                if (line != null) {
                    macSerial = line.trim();// 去空格
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return macSerial;
    }

    private static String webUserAgent;
    private static String systemUserAgent;

    private static boolean userAgentLoading = false;

    public static void initUserAgent(final Context context) {
        long startTime = System.currentTimeMillis();
        if (userAgentLoading) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1666765913239L) {
                System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (webUserAgent == null && systemUserAgent == null) {
            MainThreadPoster.postToBackground(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    try {
                        systemUserAgent = System.getProperty(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        webUserAgent = WebSettings.getDefaultUserAgent(context);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    long timeCost = System.currentTimeMillis() - startTime;
                    if (timeCost > 1666765913238L) {
                        System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            userAgentLoading = true;
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSystemUserAgent() {
        long startTime = System.currentTimeMillis();
        String userAgent = systemUserAgent;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    public static String getWebUserAgent() {
        long startTime = System.currentTimeMillis();
        String userAgent = webUserAgent;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    public static boolean isEvenLastCharFlag() {
        long startTime = System.currentTimeMillis();
        boolean flag = checkEvenLastChar(true);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    // Inverts the given flag when the last character of the identifier is even
    public static boolean checkEvenLastChar(boolean isEvenLastChar) {
        long startTime = System.currentTimeMillis();
        IModuleSceneAdService moduleSceneAdService = ServiceLocator.getService(IModuleSceneAdService.class);
        Application app = moduleSceneAdService.getApplication();
        String pkg = app == null ? "" : AppInfoHelper.getIdentifier(app);
        if (TextUtils.isEmpty(pkg)) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1666765913239L) {
                System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        char lastChar = pkg.charAt(pkg.length() - 1);
        boolean isOdd = lastChar % 2 == 1;
        if (!isOdd) {
            isEvenLastChar = !isEvenLastChar;
        }
        AdLog.debug(null, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + lastChar
                + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEvenLastChar;
    }

    private static long firstInstallTime = 0L;

    public static long getFirstInstallTime(Context ctx) {
        long startTime = System.currentTimeMillis();
        if (firstInstallTime > 0) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1666765913239L) {
                System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        }
        android.content.pm.PackageManager packageManager = ctx.getPackageManager();
        try {
            android.content.pm.PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            firstInstallTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return firstInstallTime;
    }

    public static boolean isMockLocationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        boolean result = Settings.Secure.getInt(context.getContentResolver(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isAdbEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        boolean result = Settings.Secure.getInt(context.getContentResolver(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static double[] location;

    public static double[] getLocation(Context context) {
        long startTime = System.currentTimeMillis();
        if (location != null) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1666765913239L) {
                System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return location;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ActivityCompat.checkSelfPermission(context, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1666765913239L) {
                System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!isLocationEnabled(context)) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1666765913239L) {
                System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<String> providers = locationManager.getProviders(true);

        Location bestLocation = null;
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l != null && (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy())) {
                bestLocation = l;
            }
        }
        if (bestLocation != null) {
            location = new double[]{bestLocation.getLongitude(), bestLocation.getLatitude()};
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1666765913239L) {
                System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return location;
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;

    }

    private static boolean isLocationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        LocationManager locationManager = (LocationManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean ret = locationManager.isProviderEnabled(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean network = locationManager.isProviderEnabled(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        ret = ret || network;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static boolean isAirplaneModeOn(Context context) {
        long startTime = System.currentTimeMillis();
        if (!isTargetManufacturer()) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1666765913239L) {
                System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        int state = 0;
        try {
            state = Settings.Global.getInt(
                    context.getContentResolver(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Settings.SettingNotFoundException ex) {
            ex.printStackTrace();
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1666765913239L) {
                System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean airplaneModeOn = state == 1;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return airplaneModeOn;
    }

    public static boolean isTargetManufacturer() {
        long startTime = System.currentTimeMillis();
        String manu = (Build.MANUFACTURER == null) ? com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MANUFACTURER.trim();
        boolean result = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manu)
                || com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manu);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1666765913239L) {
            System.out.println(timeCost + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
