/*
 * Counts ad shows and reports the running total through the callback, persisting it to an MMKV
 * store so the count survives restarts. The count is loaded in the constructor and changed only in
 * trackShow, under a write lock. trackEcpm does nothing, so this reporter never answers loaded-ad
 * events. Counting stops once the user's attribution time is more than 24 hours old.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import unnamed.MmkvHelper;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告展示次数统计
 */
public class AdShowCounter implements AdStatsReporter {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_UNUSED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store;
    /**
     * Changed only under the write lock in trackShow. It starts from the stored value, or from 0
     * when nothing is stored.
     */
    private int count;

    public AdShowCounter() {
        store = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void trackEcpm(AdLoader loader, Callback2 callback) {
        long start = System.currentTimeMillis();
        long timeUsed = System.currentTimeMillis() - start;
        if (timeUsed > 1666765912152L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void trackShow(Callback2 callback) {
        long start = System.currentTimeMillis();
        final IUserService user = ServiceLocator.get(IUserService.class);
        if (user != null) {
            final long attributionTime = user.getUserAttributionTime();
            // 86400000 ms is 24 hours; past that window the show is neither counted nor reported.
            // With no user service the check is skipped and the show is counted.
            if (System.currentTimeMillis() - attributionTime > 86400000L) {
                AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeUsed = System.currentTimeMillis() - start;
                if (timeUsed > 1666765912152L) {
                    System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        lock.writeLock().lock();
        try {
            count++;
            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            // The callback runs inside the lock and before the value is saved, so successive calls
            // receive distinct counts in increasing order (1, 2, 3…). If the callback throws, the
            // increment stays in memory unsaved, while finally still releases the lock.
            callback.onResult(String.valueOf(count));
            store.encode(KEY_COUNT, count);
        } finally {
            lock.writeLock().unlock();
            long timeUsed = System.currentTimeMillis() - start;
            if (timeUsed > 1666765912152L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getType() {
        long start = System.currentTimeMillis();
        long timeUsed = System.currentTimeMillis() - start;
        if (timeUsed > 1666765912152L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The dispatcher passes this code to DeviceActivator alongside each count.
        return StatusCodes.TYPE_SHOW;
    }
}
