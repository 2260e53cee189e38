/*
 * Keeps a running total of eCPM values across loaded ads and derives an ARPU figure from it,
 * reporting the figure through the callback when it changes. trackEcpm reads the loader's position
 * type, source type, position id and eCPM, then asks AdArpuManager to resolve an eCPM value. Its
 * callback updates the totals under a write lock and saves a JSON snapshot of count, eCPM total
 * and ARPU to MMKV, and the constructor restores those three values from that snapshot. Work stops
 * for users whose attribution time is over 24 hours old; trackShow does nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import unnamed.MmkvHelper;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * ARPU计算器, 根据累计 ecpm 计算 arpu
 */
public class EcpmAccumulator implements AdStatsReporter {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_SNAPSHOT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store;
    //广告展示次数
    private int showCount;
    //ecpm 累计值
    private BigDecimal ecpmTotal;
    //最近一次计算的 arpu
    private BigDecimal arpuTotal;

    public EcpmAccumulator() {
        showCount = 0;
        store = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The snapshot is read once, at construction; a missing or empty string leaves all three
        // totals at zero.
        final String snapshotJson = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(snapshotJson)) {
            final Snapshot snapshot = JSON.parseObject(snapshotJson, Snapshot.class);
            if (snapshot != null) {
                showCount = snapshot.showCount;
                ecpmTotal = new BigDecimal(snapshot.ecpm);
                arpuTotal = new BigDecimal(snapshot.arpu);
            }
        }
        // Covers a missing snapshot or one that parses to null, so the later add and compareTo
        // calls have a value to work on.
        if (ecpmTotal == null) {
            ecpmTotal = new BigDecimal(0);
        }
        if (arpuTotal == null) {
            arpuTotal = new BigDecimal(0);
        }
    }

    @Override
    public void trackEcpm(AdLoader loader, Callback2 callback) {
        long start = System.currentTimeMillis();
        int adPositionType = loader.getPositionType();
        String adSourceType = loader.getSource().getSourceType();
        String positionId = loader.getPositionId();
        double ecpm = loader.getEcpm();
        trackInternal(adPositionType, adSourceType, positionId, ecpm, callback);
        long timeUsed = System.currentTimeMillis() - start;
        if (timeUsed > 1666765912150L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void trackShow(Callback2 callback) {
        long start = System.currentTimeMillis();
        long timeUsed = System.currentTimeMillis() - start;
        if (timeUsed > 1666765912150L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void trackInternal(int adPositionType, String adSourceType, String positionId, double ecpm, Callback2 callback) {
        long start = System.currentTimeMillis();
        final IUserService user = ServiceLocator.get(IUserService.class);
        if (user != null) {
            final long attributionTime = user.getUserAttributionTime();
            // Same 24-hour (86400000 ms) window as AdShowCounter: an older attribution skips the
            // query, so the totals stop growing. Without a user service the query still runs.
            if (System.currentTimeMillis() - attributionTime > 86400000L) {
                AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long timeUsed = System.currentTimeMillis() - start;
                if (timeUsed > 1666765912150L) {
                    System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // updateAndReport runs only when AdArpuManager invokes this lambda, receiving the eCPM as
        // a BigDecimal. The user captured here is checked again there, against the time at which
        // the callback runs.
        AdArpuManager.getInstance().queryArpu(adPositionType, adSourceType, positionId, ecpm, ecpmDouble -> this.updateAndReport(positionId, user, callback, ecpmDouble));
        long timeUsed = System.currentTimeMillis() - start;
        if (timeUsed > 1666765912150L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateAndReport(String positionId, IUserService user, Callback2 callback, BigDecimal eCpm) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + eCpm);
            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmTotal.toString());
            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpuTotal.toString());
            showCount++;
            ecpmTotal = ecpmTotal.add(eCpm);
            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmTotal.toString());
            // ARPU is total × 100 / 1000, kept to 3 decimals and rounded away from zero. For
            // example, a total of 1.2345 gives 123.45 / 1000 = 0.12345, which becomes 0.124.
            final BigDecimal arpu = ecpmTotal.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());
            // With no user service nothing is reported, but the totals are still updated and saved
            // below.
            if (user != null) {
                final long attributionTime = user.getUserAttributionTime();
                if (System.currentTimeMillis() - attributionTime <= 86400000L) {
                    // compareTo ignores scale, so 0.120 and 0.12 count as unchanged and no report
                    // is sent. The callback fires only for a changed figure inside the window.
                    if (arpu.compareTo(arpuTotal) != 0) {
                        AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            //准备回调
                            callback.onResult(arpu.toString());
                        }
                    }
                } else {
                    AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The new ARPU replaces the previous one whether or not it was reported, so the next
            // comparison is made against the latest value.
            arpuTotal = arpu;
            // Saving inside the lock keeps the stored snapshot consistent with the three in-memory
            // fields it is built from.
            final String snapshot = Snapshot.serialize(showCount, ecpmTotal.toString(), arpuTotal.toString());
            store.encode(KEY_SNAPSHOT, snapshot);
        } finally {
            lock.writeLock().unlock();
            long timeUsed = System.currentTimeMillis() - start;
            if (timeUsed > 1666765912151L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getType() {
        long start = System.currentTimeMillis();
        long timeUsed = System.currentTimeMillis() - start;
        if (timeUsed > 1666765912150L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The dispatcher tags each reported ARPU with this code when forwarding it to
        // DeviceActivator.
        return StatusCodes.TYPE_ECPM;
    }

    /**
     * JSON shape of the saved state. The JSONField names are the stored keys, and the two totals
     * are kept as strings, which new BigDecimal(String) in the constructor reads back digit for
     * digit.
     */
    private static class Snapshot {
        @JSONField(name = "currentAdShowCount")
        public int showCount;
        @JSONField(name = "accumulativeEcpm")
        public String ecpm;
        @JSONField(name = "accumulativeARPU")
        public String arpu;

        public static String serialize(int showCount, String eCpm, String arpu) {
            long start = System.currentTimeMillis();
            final Snapshot snapshot = new Snapshot();
            snapshot.showCount = showCount;
            snapshot.ecpm = eCpm;
            snapshot.arpu = arpu;
            final String jsonString = JSON.toJSONString(snapshot);
            long timeUsed = System.currentTimeMillis() - start;
            if (timeUsed > 1666765912150L) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonString;
        }
    }
}
