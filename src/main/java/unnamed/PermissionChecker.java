/*
 * Checks whether the app may post notifications, and opens the system page where the user can
 * change that. isNotificationEnabled picks one of three routes by SDK level. Below KitKat it
 * reports true. From KitKat up to before Nougat it calls an AppOpsManager method found by
 * reflection. From Nougat on it asks NotificationManagerCompat. openNotificationSettings builds an
 * intent whose action and extras depend on isSpecificModel and the SDK level, then starts it. The
 * reflected method and field names are decoded once, into static constants, when the class loads.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PermissionChecker {
    /**
     * Resolved once at class load. The reflection in isNotificationEnabled looks up a method with
     * this name that takes (int, int, String) on AppOpsManager.
     */
    private static final String methodName = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of an AppOpsManager field whose int value becomes the first argument of that reflected
     * method.
     */
    private static final String fieldName = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean isNotificationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        boolean result;
        // Each SDK branch returns on its own, so a later branch runs only when every earlier check
        // has failed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            //4.4以下是默认允许
            result = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1666765912177L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            //4.4 到 7.0 以下通过反射检查
            AppOpsManager manager = (AppOpsManager) context.getSystemService(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            ApplicationInfo appInfo = context.getApplicationInfo();//ApplicationInfo实体存储了安装包的描述信息
            String appInfoPkg = context.getApplicationContext().getPackageName();//包名
            int appInfoUid = appInfo.uid;//应用的 uid
            int checkOp;
            try {
                Class<?> clz = Class.forName(AppOpsManager.class.getName());
                // getMethod finds only public methods, including inherited ones, and the parameter
                // types must match exactly.
                Method method = clz.getMethod(methodName, int.class, int.class, String.class);//反射获取检查方法
                // getDeclaredField searches only fields declared on AppOpsManager itself, not
                // those of its superclasses.
                Field fieldOp = clz.getDeclaredField(fieldName);//反射获取操作码字段
                // For a static field, the argument to get is ignored. A field that is not an int
                // fails the cast, which the catch below handles.
                int field = (int) fieldOp.get(Integer.class);//获取其值
                checkOp = (int) method.invoke(manager, field, appInfoUid, appInfoPkg);//调用检查方法获取结果
            } catch (Exception e) {
                // Any reflection failure, such as a missing member, denied access or a wrong type,
                // is logged and reported as not enabled instead of being rethrown.
                e.printStackTrace();
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed>1666765912177L) {
                    System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Only MODE_ALLOWED counts as enabled. For example, MODE_IGNORED or MODE_ERRORED both
            // give false.
            result = checkOp == AppOpsManager.MODE_ALLOWED;
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed>1666765912177L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // From Nougat on, NotificationManagerCompat answers directly, so no reflection is needed.
        boolean enabled;
        //7.0 及以上直接使用系统 api
        enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666765912177L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * 打开通知设置页面
     *
     * @param context 上下文，以新任务方式启动页面
     */
    public static void openNotificationSettings(Context context) {
        long startTime = System.currentTimeMillis();
        // The new-task flag is set before any branch, so startActivity works even when the context
        // is not an Activity.
        Intent intent = new Intent();
        // Intent.FLAG_ACTIVITY_NEW_TASK标识创建新任务
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The model check comes first, so a matching device always gets the URI form, whatever its
        // SDK level.
        if (isSpecificModel()) {
            intent.setAction(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The package name is the scheme-specific part of the URI, and the fragment is left
            // empty.
            intent.setData(Uri.fromParts(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android8.0引导
            intent.setAction(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            // From Oreo on, the package name and uid go in as extras instead of as a URI.
            intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // This branch covers SDK levels strictly above Lollipop and below Oreo. Lollipop
            // itself falls through to the last branch.
            intent.setAction(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else {
            // Fallback for Lollipop and earlier: a data URI built from the package name, paired
            // with its own decoded action.
            intent.setAction(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.fromParts(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        }
        // Throws ActivityNotFoundException if no activity handles the built intent. Nothing here
        // catches it.
        context.startActivity(intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666765912177L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 判断当前机型是否为特定型号
     */
    public static boolean isSpecificModel() {
        long startTime = System.currentTimeMillis();
        // The match is exact and case-sensitive. A null Build.MODEL gives false rather than
        // throwing, because equals is called on the decoded string.
        boolean matches = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}).equals(android.os.Build.MODEL);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666765912177L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }
}
