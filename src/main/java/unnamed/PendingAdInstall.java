/*
 * Wraps a StatisticsAdBean together with its advertised package name and the time it was created,
 * as input to AdInstallTracker.track. create is the only way to build one, and it returns null for
 * a null bean or an empty package name, so every instance has a non-empty package name. The
 * creation time becomes the click time from which AdClickRecord measures its three-day expiry.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

public class PendingAdInstall {
    /**
     * Serialized to JSON by AdInstallTracker.addRecord and stored as the record's beanJson.
     */
    public final StatisticsAdBean bean;
    private final String packageName;
    private final long createdAt;

    public static PendingAdInstall create(StatisticsAdBean bean) {
        // The timestamp is taken when create is called, so call it when the click happens. Null
        // means there is nothing to track.
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912012L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (TextUtils.isEmpty(bean.getAdAppPackageName())) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912012L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PendingAdInstall install = new PendingAdInstall(bean, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return install;
    }

    private PendingAdInstall(StatisticsAdBean bean, long createdAt) {
        this.createdAt = createdAt;
        // The package name is read once here, so a later change to the bean's package name does
        // not change this field.
        this.packageName = bean.getAdAppPackageName();
        this.bean = bean;
    }

    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        String packageName = this.packageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    public long getCreatedAt() {
        long startTime = System.currentTimeMillis();
        long createdAt = this.createdAt;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createdAt;
    }
}
