/*
 * Keeps a last-update timestamp both in memory and in SharedPrefsHelper storage, and every set
 * writes to both. A read returns the in-memory value while it is no more than 30 seconds older
 * than now. Otherwise it reloads the value from storage. A new instance starts at 0, so its first
 * read always goes to storage.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

public class CacheTimer {
    private static final int CACHE_DURATION_MS = 30 * 1000; // 缓存有效期 30秒

    private final SharedPrefsHelper prefs;
    /**
     * At 0, the age check in getLastUpdateTime exceeds 30000 ms, which forces a storage read.
     */
    private long lastUpdateTime = 0;

    public CacheTimer() {
        this.prefs = new SharedPrefsHelper(AdCoreContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 保存最后更新时间到存储和内存
    public void setLastUpdateTime(long timestamp) {
        long start = System.currentTimeMillis();
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        lastUpdateTime = timestamp;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666765912259L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取最后更新时间
    public long getLastUpdateTime() {
        long start = System.currentTimeMillis();
        // 如果缓存超过30秒，尝试从磁盘读取
        if (System.currentTimeMillis() - lastUpdateTime > CACHE_DURATION_MS) {
            lastUpdateTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long updateTime = lastUpdateTime;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666765912259L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return updateTime;
    }

    // 获取缓存有效期
    public long getCacheDuration() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666765912259L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return CACHE_DURATION_MS;
    }
}
