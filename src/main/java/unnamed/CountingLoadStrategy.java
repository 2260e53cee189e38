/*
 * Reports a running count of loads instead of a price. Each trackEcpm call for a loader of
 * position type 4 or 6 increments a counter, passes the new value to the callback as a string, and
 * stores it in an MMKV instance. The constructor seeds the counter with an int read from that same
 * instance. A write lock makes the increment, callback and store one step, so concurrent calls
 * cannot skip or repeat a number. trackShow does nothing, and getType identifies this reporter as
 * 5.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import unnamed.MmkvHelper;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class CountingLoadStrategy implements AdStatsReporter {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // guards count
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    private final MMKV cache = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Changed only while the write lock is held.
     */
    private int count;

    public CountingLoadStrategy() {
        // Starts at 0 when no value has been stored yet.
        count = cache.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void trackEcpm(AdLoader adLoader, final Callback2 callback) {
        long _startTime=System.currentTimeMillis();
if (adLoader == null){
            long _costTime= System.currentTimeMillis()-_startTime;
            if(_costTime>1666765912153l){
        System.out.println(_costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        final int positionType = adLoader.getPositionType();
        // Other position types leave the counter untouched and never call the callback.
        if (positionType == 6 || positionType == 4) {
            this.lock.writeLock().lock();
            try {
                // For example, a count of 3 becomes 4, and the callback then receives "4".
                count ++;
                String positionId = adLoader.getPositionId();
                AdLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                AdLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                callback.onResult(String.valueOf(count));
                // 存入缓存
                cache.encode(countKey, count);
            } catch (Throwable t) {
                // Releases the lock before rethrowing, so a failing callback or store does not
                // leave it held; the normal path unlocks just after the try.
                lock.writeLock().unlock();
                long _costTime= System.currentTimeMillis()-_startTime;
                if(_costTime>1666765912153l){
        System.out.println(_costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                throw t;
            }
            lock.writeLock().unlock();
        } long _costTime= System.currentTimeMillis()-_startTime;
                if(_costTime>1666765912153l){
        System.out.println(_costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void trackShow(Callback2 callback2) {
        long _startTime=System.currentTimeMillis();
long _costTime= System.currentTimeMillis()-_startTime;
                if(_costTime>1666765912153l){
        System.out.println(_costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public int getType() {
        long _startTime=System.currentTimeMillis();
long _costTime= System.currentTimeMillis()-_startTime;
                if(_costTime>1666765912153l){
        System.out.println(_costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}return 5;
    }
}
