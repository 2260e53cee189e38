/*
 * Wraps an ad loader for a cache pool, recording its creation time and a used flag, and orders
 * entries so a sorted set puts the preferred loader first. The factory stamps the time on the
 * elapsed-realtime clock and also passes it to the loader. Comparison ranks entries by ecpm, then
 * by priority, weight and hash code. Expiry measures the entry's age against the loader's expire
 * time in minutes.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;

/**
 * 在缓存池中, 为{@link AdLoader} 添加了创建时间属性和compare方法来用于缓存竞价
 */
public class AdCacheEntry implements Comparable {
    public final AdLoader loader;

    private final long createdTime;
    private boolean used;

    @Override
    public int compareTo(Object o) {
        // Casts without checking, so comparing against anything other than an AdCacheEntry throws
        // ClassCastException.
        return compareWith((AdCacheEntry) o);
    }

    private AdCacheEntry(AdLoader loader, long createdTime) {
        this.loader = loader;
        this.createdTime = createdTime;
        // The loader receives the same timestamp, so its cache time matches the entry's.
        loader.setCacheTime(createdTime);
        this.used = false;
    }

    public boolean getUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    /**
     * A negative result means this entry sorts first. Ecpm decides when both loaders are
     * share-pool caches, both are high-ecpm caches, or either has priority 0; for example, ecpm
     * 5.0 against 3.0 gives -1. Otherwise the lower priorityS sorts first, then the lower weightL,
     * and hash codes break any remaining tie.
     */
    public int compareWith(AdCacheEntry o) {
        if (loader == o.loader)
            return 0;
        if (loader.isAdCodeSharePoolCache() && o.loader.isAdCodeSharePoolCache()) {
            if (loader.getEcpm() > o.loader.getEcpm()) {
                return -1;
            }
            if (loader.getEcpm() < o.loader.getEcpm()) {
                return 1;
            }
        }
        if (loader.isHighEcpmPoolCache() && o.loader.isHighEcpmPoolCache()) {
            if (loader.getEcpm() > o.loader.getEcpm()) {
                return -1;
            }
            if (loader.getEcpm() < o.loader.getEcpm()) {
                return 1;
            }
        }


        // 任一方优先级为0时, 按ecpm排序
        if ((isZeroPriority(loader) || isZeroPriority(o.loader)) && loader.getEcpm() != o.loader.getEcpm()) {
            return loader.getEcpm() > o.loader.getEcpm() ? -1 : 1;
        }
        if (loader.getPriorityS() < o.loader.getPriorityS()) {
            return -1;
        }

        if (loader.getPriorityS() > o.loader.getPriorityS()) {
            return 1;
        }
        if (loader.getWeightL() < o.loader.getWeightL()) {
            return -1;
        }
        if (loader.getWeightL() > o.loader.getWeightL()) {
            return 1;
        }
        return Integer.compare(loader.hashCode(), o.loader.hashCode());
    }

    private boolean isZeroPriority(AdLoader loader){
        return loader != null && loader.getPriorityS() == 0;
    }

    public static AdCacheEntry create(AdLoader loader) {
        // The elapsed-realtime clock is monotonic and keeps counting through deep sleep, so the
        // subtraction in isExpired is not affected by wall-clock changes.
        return new AdCacheEntry(loader, SystemClock.elapsedRealtime());
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriorityS() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeightL() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() +
                '}' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (loader.getTargetWorker() == null ? "" : loader.getTargetWorker().describe()) +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public boolean isExpired() {
        // The expire time is in minutes: 30 gives 30*60*1000 = 1,800,000 ms. The long cast before
        // multiplying keeps large values from overflowing int, and an expire time of 0 makes the
        // entry expired immediately.
        return SystemClock.elapsedRealtime() - createdTime >= (long) loader.getCacheExpireTime() * 60L * 1000L;
    }


}
