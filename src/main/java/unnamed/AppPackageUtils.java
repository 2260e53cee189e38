/*
 * Static helpers built on PackageManager and ActivityManager. They check whether packages are
 * installed or on top, read versions, labels and icons, and launch activities and URIs with
 * exceptions caught. Others find the current process name and query usage stats, running processes
 * and running services. Many methods return false, null, 0 or an empty string when input is null
 * or a lookup throws, instead of passing the error on. getFirstInstallTime keeps its result in a
 * static field shared by all calls, and several launchers go through startActivitySafely so a
 * missing target does not crash the caller.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.telmeno.core.base.AppContextHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class AppPackageUtils {
    /**
     * Zero means not read yet. Once getFirstInstallTime succeeds, this holds the install time for
     * the life of the process. A failed read leaves it at zero, so the next call tries again.
     */
    private static long cachedFirstInstallTime = 0;

    /**
     * True when some activity can handle an intent built from a fixed action and URI.
     * resolveActivity returns null when nothing matches. context must not be null here.
     */
    public static boolean canResolveUriIntent(Context context) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        boolean result = intent.resolveActivity(context.getPackageManager()) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        PackageInfo packageInfo = null;
        // Any exception from getPackageInfo, including the package-not-found case, is swallowed
        // and reported as not installed.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception exception) {
        }
        boolean result = packageInfo != null;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean openUrl(Context context, String url) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        // Only null is rejected. An empty string still goes on to Uri.parse.
        if (url == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri != null) {
            Intent intent = new Intent(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            // NEW_TASK lets the activity start from a non-Activity Context, such as the
            // application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                // result becomes true only after startActivity returns. Any exception, such as no
                // activity handling the URI, is printed and gives false.
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns 0 both when the package is missing and when the lookup throws, so callers cannot
     * tell a real 0 from an absent package.
     */
    public static int getVersionCode(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    public static String getVersionName(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        // Starts as an empty string, but the returned value can still be null when the package
        // declares no version name.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Returns false only when startActivity throws. True means the call returned; it does not mean
     * the activity was shown.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long startTime = System.currentTimeMillis();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Same pattern for activities that return a result. requestCode is passed through unchanged
     * and comes back in the activity's onActivityResult.
     */
    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        long startTime = System.currentTimeMillis();
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Tries up to three sources in order and returns the first non-empty name:
     * Application.getProcessName, then a file read keyed by the current pid, then the running
     * process list. When the ActivityManager returns a null process list, a reflection lookup is
     * used instead.
     */
    public static String getProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        String currentProcessName;
        // Application.getProcessName exists only from API 28 (P), hence the version check. An
        // empty result falls through to the file read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            currentProcessName = Application.getProcessName();
            if (!TextUtils.isEmpty(currentProcessName)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666765913237L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return currentProcessName;
            }
        }

        try {
            String pathPrefix = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
            int myPid = android.os.Process.myPid();
            String pathSuffix = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
            // The file path is a fixed prefix, the pid and a fixed suffix. Only the first line is
            // read, and it is trimmed.
            BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(pathPrefix + myPid + pathSuffix)));
            currentProcessName = bufferedReader.readLine().trim();
            bufferedReader.close();
            if (!TextUtils.isEmpty(currentProcessName)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666765913237L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return currentProcessName;
            }
        } catch (Exception e) {
            // Any exception, such as a missing file or readLine returning null, is printed, and
            // control moves on to the ActivityManager lookup.
            e.printStackTrace();
        }


        int pid = android.os.Process.myPid();
        // The service name is decoded at runtime. The result is cast to ActivityManager, so the
        // name must refer to that service.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = activityManager.getRunningAppProcesses();
        if (runningAppProcessInfoList != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcessInfoList.iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo processInfo = iterator.next();
                // Process entries are matched by pid, so the entry for this process gives its
                // name.
                if (processInfo.pid == pid) {
                    currentProcessName = processInfo.processName;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1666765913237L) {
                        System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return currentProcessName;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // A list that exists but has no entry for this pid returns null without trying
            // reflection.
            return null;
        } else {
            // Reflection is used only when getRunningAppProcesses returns null.
            currentProcessName = getProcessNameByReflection();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return currentProcessName;
        }
    }

    /**
     * Loads a class by a runtime-decoded name without initialising it, then invokes a
     * runtime-decoded no-argument method on it. Any Throwable, or a result that is not a String,
     * gives null.
     */
    public static String getProcessNameByReflection() {
        long startTime = System.currentTimeMillis();
        String processName = null;
        try {
            Class<?> activityThreadClass = Class.forName(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method method = activityThreadClass.getDeclaredMethod(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // invoke with a null receiver works only for a static method. Otherwise it throws, and
            // the catch below swallows the error.
            Object obj = method.invoke(null);
            if (obj instanceof String) {
                processName = (String) obj;
            }
        } catch (Throwable th) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return processName;
    }

    public static boolean isPackageOnTop(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getRunningTasks(1) asks for only the most recent task. On newer Android versions it
            // may return only the caller's own tasks, so a true result is reliable mainly for this
            // app.
            List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(1);
            // A null topActivity throws inside the try, and the catch turns that into false.
            if (!runningTaskInfoList.isEmpty() && runningTaskInfoList.get(0).topActivity.getPackageName().equals(packageName)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666765913237L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * There is no null check on the inputs. A null context or an empty task list throws inside the
     * try and gives false.
     */
    public static boolean isActivityOnTop(Context context, String activityClsName) {
        long startTime = System.currentTimeMillis();
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(1);
            // Compares the full class name of the top activity, so a simple name never matches.
            if (runningTaskInfoList.get(0).topActivity.getClassName().equals(activityClsName)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666765913237L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static String getExternalStoragePath() {
        long startTime = System.currentTimeMillis();
        // The state is compared, ignoring case, with a value decoded at runtime. Only on a match
        // is the external storage directory path returned; otherwise the result is null.
        if (Environment.getExternalStorageState().equalsIgnoreCase(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String path = Environment.getExternalStorageDirectory().toString();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Builds a URI from a fixed prefix plus the package name and starts it if an activity resolves
     * it. If not, it retries with a second prefix on the same intent. If neither resolves, nothing
     * is started and nothing is reported to the caller.
     */
    public static void openPackageUri(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(packageName);
        Uri uri = Uri.parse(sb.toString());
        Intent intent = new Intent(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PackageManager packageManager = context.getPackageManager();
        if (intent.resolveActivity(packageManager) != null) {
            startActivitySafely(context, intent);
        } else {
            uri = Uri.parse(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);

            // setData replaces the first URI but keeps the action set above, so only the scheme
            // and prefix change.
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(packageManager) != null) {
                startActivitySafely(context, intent);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same two-step resolve as openPackageUri, using this app's own package name.
     */
    public static void openOwnPackageUri(Context context) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(context.getPackageName());
        Uri uri = Uri.parse(sb.toString());
        Intent intent = new Intent(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PackageManager packageManager = context.getPackageManager();
        if (intent.resolveActivity(packageManager) != null) {
            startActivitySafely(context, intent);
        } else {
            uri = Uri.parse(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
            intent.setData(uri);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(packageManager) != null) {
                startActivitySafely(context, intent);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean launchApp(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        boolean success = false;
        // Any exception from the lookup or the start is caught and gives false. success means
        // startActivity returned without throwing.
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    public static boolean hasActivityForPackage(String packageName, Context context) {
        long startTime = System.currentTimeMillis();
        if (packageName == null || context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Queries every activity that matches a fixed category and action, then looks for one
        // whose package equals the argument. Entries with no activityInfo or no package name are
        // skipped.
        Intent intent = new Intent();
        intent.addCategory(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setAction(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
        if (infos != null) {
            for (ResolveInfo ri : infos) {
                if (ri.activityInfo != null && ri.activityInfo.packageName != null && ri.activityInfo.packageName.equals(packageName)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1666765913237L) {
                        System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static boolean canResolveComponent(Context context, ComponentName cn) {
        long startTime = System.currentTimeMillis();
        if (context == null || cn == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            try {
                PackageManager pm = context.getPackageManager();
                // An intent with only a component set resolves to that one activity if it exists,
                // so any non-empty result means the component is present.
                Intent intentToResolve = new Intent();
                intentToResolve.setComponent(cn);
                List<ResolveInfo> ris = pm.queryIntentActivities(intentToResolve, 0);
                if (ris != null && !ris.isEmpty()) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1666765913237L) {
                        System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            // Loading the icon can fail. An Exception is printed, while an OutOfMemoryError is
            // swallowed silently; both return null, just like a missing package.
            Drawable drawable = applicationInfo.loadIcon(packageManager);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static Drawable getActivityIcon(Context context, ComponentName cn) {
        long startTime = System.currentTimeMillis();
        if (context == null || cn == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            Drawable activityIcon = packageManager.getActivityIcon(cn);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return activityIcon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static int getAppIconResId(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            // This is the icon resource id from ApplicationInfo. It is 0 when the app declares no
            // icon, which is also what null input or a failed lookup returns.
            int i = applicationInfo.icon;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public static String getAppLabel(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        // A null context or a missing package is caught inside the try and leaves the empty-string
        // default.
        String label = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            CharSequence sequence = packageManager.getApplicationLabel(applicationInfo);
            label = sequence.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public static Intent getLaunchIntent(String packageName, Context context) {
        long startTime = System.currentTimeMillis();
        if (packageName == null || context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        // Can still return null when the package exists but has no launcher activity.
        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return launchIntent;
    }

    /**
     * Starts an activity for a fixed action through startActivitySafely, so an unhandled action is
     * printed instead of thrown.
     */
    public static void startPresetAction(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static boolean hasUsageStats(Context context) {
        long startTime = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        long current = cal.getTimeInMillis();
        // The calendar is moved back one year, so the query covers the last year up to now in
        // yearly buckets.
        cal.add(Calendar.YEAR, -1);
        List<UsageStats> usageStatsList = queryUsageStats(context, UsageStatsManager.INTERVAL_YEARLY,
                cal.getTimeInMillis(), current);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null list, from a failed query, or an empty one means no usage stats are available.
        return usageStatsList != null && usageStatsList.size() > 0;
    }

    public static List<UsageStats> queryUsageStats(Context context, int intervalType, long beginTime, long endTime) {
        long startTime = System.currentTimeMillis();
        List<UsageStats> stats = null;
        // Any exception, for example from a null service, is swallowed, and the method returns
        // null rather than an empty list.
        try {
            UsageStatsManager usm = (UsageStatsManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            stats = usm.queryUsageStats(intervalType, beginTime, endTime);
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * Same pattern as startPresetAction with a second fixed action.
     */
    public static void startSecondaryPresetAction(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();

        // The cached value is returned without touching PackageManager. No lock guards the field,
        // so two threads racing here each read the package info and store the same value.
        if (cachedFirstInstallTime != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedFirstInstallTime;
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // firstInstallTime stays the same across updates, while lastUpdateTime changes with
            // each reinstall or update. Both are logged, but only the first is cached.
            long firstInstallTime = packageInfo.firstInstallTime;
            long lastUpdateTime = packageInfo.lastUpdateTime;
            AdLog.debug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInstallTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + lastUpdateTime);
            cachedFirstInstallTime = firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedFirstInstallTime;
    }

    public static boolean isServiceRunning(Context mContext, String className) {
        long startTime = System.currentTimeMillis();
        boolean isRunning = false;
        // getRunningServices returns a List. The cast requires the returned object to be an
        // ArrayList, and up to 100 entries are requested. On newer Android versions only the
        // caller's own services are listed.
        ActivityManager activityManager = (ActivityManager) (mContext.getApplicationContext().getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
        ArrayList<ActivityManager.RunningServiceInfo> serviceList = (ArrayList<ActivityManager.RunningServiceInfo>) activityManager.getRunningServices(100);
        if (!(serviceList.size() <= 0)) {
            for (int i = 0; i < serviceList.size(); i++) {
                // Entries without a ComponentName are skipped, and the loop stops at the first
                // class-name match.
                if (serviceList.get(i).service == null) continue;
                if (serviceList.get(i).service.getClassName().toString().equals(className)) {
                    isRunning = true;
                    break;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isRunning;
    }

    public static boolean isProcessRunning(Context context, int pId) {
        long startTime = System.currentTimeMillis();
        ActivityManager manager = (ActivityManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // Returns true on the first process whose pid matches. Only processes that ActivityManager
        // reports to this caller are checked.
        for (ActivityManager.RunningAppProcessInfo pi : processes) {
            if (pi.pid == pId) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666765913237L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static String getApplicationLabel(Context context, ApplicationInfo applicationInfo) {
        long startTime = System.currentTimeMillis();
        String label = "";
        if (context != null && applicationInfo != null) {
            // loadLabel falls back to the package name when no label is declared. Null context or
            // info gives an empty string.
            CharSequence name = applicationInfo.loadLabel(context.getPackageManager());
            if (name != null) {
                label = name.toString();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static Drawable getApplicationIcon(Context context, ApplicationInfo applicationInfo) {
        long startTime = System.currentTimeMillis();
        if (context != null && applicationInfo != null) {
            // Unlike getAppIcon there is no catch here, so errors from loadIcon reach the caller.
            // Null input gives null.
            Drawable drawable = applicationInfo.loadIcon(context.getPackageManager());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return drawable;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public static boolean canPackageHandleUri(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty also returns true for null, so the first test only short-circuits the
        // same case.
        if (packageName == null || TextUtils.isEmpty(packageName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Intent intent = new Intent(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));

        PackageManager pm = context.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities in the default category, the ones an implicit
        // startActivity would choose from. The method returns true when one of them belongs to
        // packageName.
        List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : list) {
            if ((info.activityInfo != null) && packageName.equals(info.activityInfo.packageName)) {
                AdLog.debug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), info.activityInfo.packageName);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666765913237L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Same scan as canPackageHandleUri with a different fixed action and URI.
     */
    public static boolean canPackageHandleOtherUri(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (packageName == null || TextUtils.isEmpty(packageName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Intent intent = new Intent(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : list) {
            if ((info.activityInfo != null) && packageName.equals(info.activityInfo.packageName)) {
                AdLog.debug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), info.activityInfo.packageName);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666765913237L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    //获取用户安装的应用列表（不含系统应用）
    public static List<String> getUserInstalledPackages(Context context) {
        long startTime = System.currentTimeMillis();
        // A null context gives null, not an empty list, so callers must check both.
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
        List<String> userInstalledPackages = new ArrayList<String>();
        for (PackageInfo packageInfo : packageInfoList) {
            // Apps with FLAG_SYSTEM set come from the system image. Updated system apps keep that
            // flag, so they are excluded too. Android's package visibility rules may shorten the
            // list that getInstalledPackages returns.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                userInstalledPackages.add(packageInfo.packageName);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return userInstalledPackages;
    }

    public static Intent buildFileIntent(Context context, File file) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The intent always carries NEW_TASK and the read-URI grant. With a null context, or a
        // file that is missing or not a regular file, it is returned without data.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (context == null || !file.exists() || !file.isFile()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return intent;
        }
        Uri uriForFile = null;
        // A FileProvider content URI is used when both the device and the app's target SDK are API
        // 24 (N) or higher, because exposing a file URI to another app there throws
        // FileUriExposedException. The authority is the package name plus a fixed suffix and must
        // match a provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N) {
            uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), file);
        } else {
            uriForFile = Uri.fromFile(file);
        }
        intent.setDataAndType(uriForFile, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }

    public static boolean startFileIntent(Context context, File file) {
        long startTime = System.currentTimeMillis();
        Intent intent = buildFileIntent(context, file);
        // The launch goes through the application context, which works because the intent carries
        // NEW_TASK. context must be non-null here even though buildFileIntent accepts null.
        boolean started = startActivitySafely(context.getApplicationContext(), intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return started;
    }

    public static void startPresetActionDirectly(Context context) {
        long startTime = System.currentTimeMillis();
        // Calls startActivity directly, so unlike startPresetAction a missing handler throws to
        // the caller.
        Intent intent = new Intent(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void startActionIfPermitted(Context context) {
        long startTime = System.currentTimeMillis();
        // With the permission granted, the action starts at once. Otherwise requestPermissions is
        // called with request code 1001, but only when the context is an Activity; a plain Context
        // does nothing.
        if (ActivityCompat.checkSelfPermission(context, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{}, 1001);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //在前台
    public static boolean isAppInForeground(Context context) {
        // Returns true only when the process named exactly after the package reports
        // IMPORTANCE_FOREGROUND. IMPORTANCE_VISIBLE counts as not foreground here, unlike in
        // isAppInBackground.
        long startTime = System.currentTimeMillis();
        int importance;
        String name;
        ActivityManager activityManager;
        try {
            activityManager = (ActivityManager) context.getApplicationContext()
                    .getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (activityManager == null) {

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666765913237L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            List<ActivityManager.RunningAppProcessInfo> runningProcess = activityManager.getRunningAppProcesses();
            if (runningProcess == null) {

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666765913237L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            name = context.getPackageName();
            ActivityManager.RunningAppProcessInfo ownProcess = null;
            for (ActivityManager.RunningAppProcessInfo appProcess : runningProcess) {
                // Secondary processes, whose names add a colon and suffix to the package name,
                // never match, so only the main process is checked.
                if (appProcess.processName.equals(name)) {
                    ownProcess = appProcess;
                    break;
                }
            }
            if (ownProcess == null) {

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666765913237L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            importance = ownProcess.importance;

        } catch (Exception e) {

            // Any exception, such as an entry with a null processName, gives false.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static long getOrInitStoredTime(Context context) {
        long startTime = System.currentTimeMillis();
        // The preferences file and key are decoded at runtime. The first call that reads 0 stores
        // the current time, so later calls return that first-seen time.
        SharedPrefsHelper prefs = new SharedPrefsHelper(context, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        long storedTime = prefs.getLong(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (storedTime == 0) {
            storedTime = System.currentTimeMillis();
            prefs.putLong(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), storedTime);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return storedTime;
    }

    public static boolean isAppInBackground() {
        long startTime = System.currentTimeMillis();
        // Uses the global context from AppContextHolder rather than a parameter. A missing
        // ActivityManager or process list counts as background.
        ActivityManager am = (ActivityManager) AppContextHolder.getContext().getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (am == null) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        String packageName = AppContextHolder.getContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> processInfo = am.getRunningAppProcesses();
        if (processInfo == null) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913237L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // The last matching process decides the result
        boolean background = true;
        for (ActivityManager.RunningAppProcessInfo appProcess : processInfo) {
            if (appProcess == null) {
                continue;
            }
            if (appProcess.processName.equals(packageName)) {
                // Example: FOREGROUND or VISIBLE gives false, while BACKGROUND or any other
                // importance value gives true. If no process matches, the initial true is
                // returned.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    background = true;
                } else if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                        || appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    background = false;
                } else {
                    background = true;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913237L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return background;
    }
}
