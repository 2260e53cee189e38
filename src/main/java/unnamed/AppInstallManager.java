/*
 * Keeps a process-wide, thread-safe map from package name to data about an app that is downloaded
 * but not yet installed. handleAdData fills in a missing package name from the downloaded archive,
 * drops apps that are already installed, and stores the rest. removeInstallApp deletes an entry by
 * name. The singleton is built lazily with double-checked locking on a volatile field.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.installReminder.data.InstallAppData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 安装提醒: 记下由广告下载、还未安装的应用, 应用装好后 ({@link #removeInstallApp}) 移除
 */
public class AppInstallManager {

    private static volatile AppInstallManager instance;

    /** 包名 -> 等待安装的应用 */
    private final Map<String, InstallAppData> pendingApps = new ConcurrentHashMap<>();

    private AppInstallManager() {
    }

    public static AppInstallManager getInstance() {
        if (instance == null) {
            synchronized (AppInstallManager.class) {
                if (instance == null) {
                    instance = new AppInstallManager();
                }
            }
        }
        return instance;
    }

    /**
     * 记下一个等待安装的应用; 没有包名时从安装包里读出, 已安装的不再记录
     */
    public void handleAdData(InstallAppData data) {
        if (data == null) {
            return;
        }
        Context context = AdCoreContext.getContext();
        // The package name is read from the archive file only when it is empty and both a Context
        // and a file path exist. If parsing fails the name stays empty and the data is dropped by
        // the next check.
        if (TextUtils.isEmpty(data.getPackageName()) && context != null && !TextUtils.isEmpty(data.getFilePath())) {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(data.getFilePath(), 0);
            if (info != null) {
                data.setPackageName(info.packageName);
            }
        }
        String packageName = data.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        // An app that is already installed clears any earlier entry instead of being added.
        // Without a Context this check is skipped and the data is stored.
        if (context != null && AppPackageUtils.isPackageInstalled(context, packageName)) {
            pendingApps.remove(packageName);
            return;
        }
        // A later call for the same package replaces the earlier data.
        pendingApps.put(packageName, data);
    }

    /**
     * 应用已安装, 不再提醒
     */
    public void removeInstallApp(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            pendingApps.remove(packageName);
        }
    }
}
