/*
 * Holds one ad click that is waiting for its app to be installed: the advertised app's package
 * name, the click time in epoch milliseconds and the ad statistics bean as a JSON string. Gson
 * reads and writes it when AdInstallTracker saves its pending map. isExpired compares the click
 * time with the current clock, and toString formats the package name and click time for logs.
 */
package unnamed;

import android.app.AlarmManager;

import com.google.gson.annotations.SerializedName;
import com.syvetor.vipgift.StringDecoder;

public class AdClickRecord {
    /**
     * The JSON key differs from the field name. Changing the annotation would stop records already
     * saved under the old key from loading.
     */
    @SerializedName("adAppPackageName")
    private String packageName;
    /**
     * Epoch milliseconds, copied from PendingAdInstall.getCreatedAt by AdInstallTracker.addRecord;
     * isExpired measures the record's age from it.
     */
    @SerializedName("clickTime")
    private long clickTime;
    /**
     * The StatisticsAdBean as Gson JSON, parsed back and reported once the app is installed. It
     * can be null, and checkRecords checks for null before parsing.
     */
    private String beanJson;

    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        String packageName = this.packageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912011L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return packageName;
    }

    public void setPackageName(String packageName) {
        long startTime = System.currentTimeMillis();
        this.packageName = packageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912011L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getClickTime() {
        long startTime = System.currentTimeMillis();
        long clickTime = this.clickTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912011L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        long startTime = System.currentTimeMillis();
        this.clickTime = clickTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912011L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getBeanJson() {
        long startTime = System.currentTimeMillis();
        String beanJson = this.beanJson;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912011L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return beanJson;
    }

    public void setBeanJson(String beanJson) {
        long startTime = System.currentTimeMillis();
        this.beanJson = beanJson;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True once at least three days have passed since clickTime. AlarmManager.INTERVAL_DAY is
     * 86,400,000 ms, so the limit is 259,200,000 ms. For a click at time T, the record is still
     * live at T + 259,199,999 and expired at T + 259,200,000, because the test is >=. A clickTime
     * of 0 counts as expired at once.
     */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        boolean expired = System.currentTimeMillis() - clickTime >= 3 * AlarmManager.INTERVAL_DAY;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Output includes the package name and click time but not beanJson. It appears in the
        // debug log when checkRecords prints the whole pending map.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime +
                '}';
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
