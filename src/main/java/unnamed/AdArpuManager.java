/*
 * Turns ad eCPM prices into a running daily ARPU figure and keeps a lookup table of fallback eCPM
 * values taken from the ad configuration. trackEcpm hands each loader's price to queryArpu, which
 * uses it directly or, when it is zero, reads the table (fetching it first if needed). accumulate
 * then adds the value to today's totals under a write lock, persists them to MMKV and reports
 * changes through Callback2. The table is filled by fetchAndCache, which falls back to the last
 * fetched JSON in MMKV, and refresh lets only one fetch run at a time.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.AdDataBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.net.RequestCallback;
import unnamed.MmkvHelper;
import com.syvetor.basis.utils.TimeUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdArpuManager implements AdStatsReporter {

    private final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String KEY_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Preference key read and, on the first call only, written by isShownToday.
     */
    private final static String KEY_LAST_SHOW_DATE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which accumulate persists the ArpuState JSON after every recorded price.
     */
    private final static String KEY_ARPU_STATE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String KEY_ENTRY = StringDecoder.decode(new byte[]{}, new byte[]{});

    // source type -> (position id -> ecpm)
    private final Map<String, Map<String,String>>  sourceEcpmMap = new HashMap<>();
    // position type -> ecpm
    private final Map<Integer, String> positionTypeEcpmMap = new HashMap<>();
    /**
     * accumulate holds the write lock across the whole read-reset-add-persist sequence, so two
     * prices recorded at once cannot lose an increment.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV mmkv;
    /**
     * Running totals for the day named by cacheDayArpu; accumulate zeroes all three before adding
     * once that stamp is no longer today.
     */
    private int adShowCount = 0;
    private BigDecimal accumulativeEcpm;
    private BigDecimal arpu;
    private String cacheDayArpu;
    /**
     * Time of the last fetch stamped by onSuccess; while it is -1, findCachedArpu skips its
     * day-change refresh check.
     */
    private long lastResetTime = -1;
    /**
     * Set by refresh before starting a fetch and cleared in both fetch callbacks, so it marks a
     * fetch in flight.
     */
    private final AtomicBoolean refreshing = new AtomicBoolean(false);
    private final SimpleDateFormat  dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());

    /**
     * Minute past 12 o'clock from which findCachedArpu may start the daily refresh; fixed per
     * device by the constructor.
     */
    private final int refreshMinute;
    public interface ResultCallback {
        void result(BigDecimal arpu);
    }

    private AdArpuManager(){
        mmkv = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Restores the persisted counters, so totals survive a process restart; an absent or empty
        // record leaves them null and they become zero below.
        String json = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}),null);
        if(!TextUtils.isEmpty(json)){
            ArpuState arpuState = JSON.parseObject(json, ArpuState.class);
            if(arpuState != null){
                adShowCount = arpuState.adShowCount;
                accumulativeEcpm = new BigDecimal(arpuState.accumulativeEcpm);
                arpu = new BigDecimal(arpuState.accumulativeArpu);
                cacheDayArpu = arpuState.cacheDayArpu;
            }
        }
        if(accumulativeEcpm == null){
            accumulativeEcpm = new BigDecimal(0);
        }
        if(arpu == null){
            arpu = new BigDecimal(0);
        }
        int deviceIdHash = DeviceInfo2.getDeviceId(AdCoreContext.getContext()).hashCode();
        // The remainder of a hash by 10 lies in -9..9, so abs gives 0-9; for example a hash of -37
        // gives remainder -7, abs 7, and refreshMinute 19.
        int afterTen = Math.abs(deviceIdHash % 10); // 0-9
        refreshMinute =  12 + afterTen; // 12-21分钟
    }

    @Override
    public void trackEcpm(AdLoader adLoader, Callback2 callback2) {
        if(adLoader == null){
            return;
        }
        // Passes the loader's reported price; a price of 0 makes queryArpu fall back to the cached
        // table.
        recordPrice(adLoader.getPositionType(), adLoader.getSource().getSourceType(), adLoader.getPositionId(), adLoader.getEcpm(), callback2);
    }

    @Override
    public void trackShow(Callback2 callback2) {

    }

    @Override
    public int getType() {
        return 10;
    }

    private void recordPrice(int positionType, String platform, String adPlace, double ecpm, Callback2 callback) {
        // accumulate runs whenever queryArpu delivers a value, which may be immediately or later
        // on the thread of the config request's callback.
        queryArpu(positionType, platform, adPlace, ecpm ,arpu -> accumulate(adPlace, callback, arpu));

    }
    private void accumulate(String adPlace, Callback2 callback, BigDecimal arpu){
        lock.writeLock().lock();
        try {
            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +adPlace);
            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu);
            // A null or empty stamp also counts as not today, so the first record after install
            // starts from zero.
            if(!isToday(cacheDayArpu)){
                adShowCount = 0;
                accumulativeEcpm = new BigDecimal(0);
                this.arpu = new BigDecimal(0);
            }
            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowCount);
            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +this.arpu.toString());

            adShowCount ++;
            // Despite its name, the argument here is the eCPM value delivered by queryArpu, not an
            // ARPU.
            accumulativeEcpm = accumulativeEcpm.add(arpu);

            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adShowCount);
            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());

            // Sum times 100 then divided by 1000, rounded up to three decimals: a sum of 12.3456
            // gives 1234.56 / 1000 = 1.23456, reported as 1.235.
            BigDecimal currentArpu = accumulativeEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) +currentArpu.toString());

            // The callback fires only when the stored show date matches today and the rounded
            // figure differs from the previous one, so an unchanged value is not reported twice.
            if(isShownToday()){
                AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(currentArpu.compareTo(this.arpu) != 0){
                    AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if(callback!=null){
                        callback.onResult(currentArpu.toString());
                    }
                }
            }else{
                AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            this.arpu = currentArpu;

            // The figure is stored and stamped with today's formatted date even when no callback
            // was made, so the next call compares against it.
            cacheDayArpu=dateFormat.format(System.currentTimeMillis());

            String json = ArpuState.toJson(adShowCount, accumulativeEcpm.toString(), this.arpu.toString(), cacheDayArpu);
            mmkv.putString(KEY_ARPU_STATE, json);

        }finally {
            lock.writeLock().unlock();
        }
    }


    public void queryArpu(int positionType, String platform, String adPlace, double ecpm,  ResultCallback callback){
        // Zero means the loader supplied no price; lookups here pass false, so an empty table does
        // not trigger refresh from findCachedArpu.
        if(ecpm == 0){
            BigDecimal cachedArpu= findCachedArpu(positionType, platform, adPlace, false);
            if(cachedArpu != null){
                callback.result(cachedArpu);
            }else{
                //这里应该发起网络请求获取缓存
                fetchAndCache(new RequestCallback<Integer>() {
                    @Override
                    public void onFail(String data) {
                        callback.result(BigDecimal.valueOf(0));
                    }

                    @Override
                    public void onSuccess(Integer data) {
                        BigDecimal cachedArpu= findCachedArpu(positionType, platform, adPlace, false);
                        if(cachedArpu != null){
                            callback.result(cachedArpu);
                        }else{
                            callback.result(BigDecimal.valueOf(0));
                        }

                    }
                });
            }
        }else{
            callback.result(BigDecimal.valueOf(ecpm));
        }
    }

    private BigDecimal findCachedArpu(int positionType, String platform, String adPlace, boolean useDefaultIfEmpty) {
        // Only getCachedArpu passes true: with both maps empty it starts a background refresh and
        // returns null instead of searching.
        if(useDefaultIfEmpty && sourceEcpmMap.isEmpty() && positionTypeEcpmMap.isEmpty()){
            refresh();
            return null;
        }

        // After a fetch stamped on an earlier day, a refresh starts once the clock passes noon:
        // with refreshMinute 19, 12:18 does nothing, 12:19 and 13:05 refresh.
        if(lastResetTime != -1 && !TimeUtils.isSameDay(lastResetTime, System.currentTimeMillis())){
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if(hour >= 12){
                if(hour > 12){
                    refresh();
                }else{
                    int min = Calendar.getInstance().get(Calendar.MINUTE);
                    if(min >= refreshMinute){
                        refresh();
                    }
                }
            }
        }
        // The per-source, per-position value wins; the position-type map is the second choice, and
        // null means neither has an entry.
        if(!sourceEcpmMap.isEmpty() && sourceEcpmMap.containsKey(platform)){
            Map<String, String> map = sourceEcpmMap.get(platform);
            if(map != null){
                String value = map.get(adPlace);
                if(value!=null){
                    return new BigDecimal(value);
                }
            }
        }
        if(!positionTypeEcpmMap.isEmpty() && positionTypeEcpmMap.containsKey(positionType)){
            String value = positionTypeEcpmMap.get(positionType);
            if(value != null){
                return new BigDecimal(value);
            }
        }
        return null;
    }

    // Method to query the ARPU value based on the given parameters
    public BigDecimal getCachedArpu(int positionType, String platform, String adPlace) {
        return findCachedArpu(positionType, platform, adPlace, true);
    }
    public BigDecimal getArpu() {
        return arpu;
    }

    private boolean isShownToday(){
        // The date is stored only when missing, so the first call writes today's date and returns
        // true.
        String lastShowDate = mmkv.getString(KEY_LAST_SHOW_DATE, null);
        if(TextUtils.isEmpty(lastShowDate)){
            mmkv.putString(KEY_LAST_SHOW_DATE, dateFormat.format(System.currentTimeMillis()));
            return true;
        }
        return lastShowDate.equals(dateFormat.format(System.currentTimeMillis()));
    }
    private boolean isToday(String dateString) {
        // Dates are compared as strings produced by dateFormat, so both sides must come from the
        // same pattern.
        if(TextUtils.isEmpty(dateString)) return false;
        String todayDate = dateFormat.format(System.currentTimeMillis());
        return dateString.equals(todayDate);
    }

    // Holder for the lazily created single instance
    private static class InstanceHolder {
        private final static AdArpuManager instance = new AdArpuManager();
    }

    // Method to get the single instance of AdArpuManager
    public static AdArpuManager getInstance() {
        return InstanceHolder.instance;
    }
    public void refresh(){
        // compareAndSet lets only the caller that flips the flag from false to true start a fetch;
        // others return at once.
        if(refreshing.compareAndSet(false, true)){
            fetchAndCache(null);
        }
    }

    private void fetchAndCache(RequestCallback<Integer> callback) {
        AdConfigManager.getInstance(AdCoreContext.getContext()).loadAdData(new RequestCallback<AdDataBean>() {
            @Override
            public void onFail(String data) {
                // On a network failure the last successfully fetched config JSON stored in MMKV is
                // applied instead, if it parses.
                String json = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}),null);
                if(!TextUtils.isEmpty(json)){
                    AdDataBean adData = JSON.parseObject(json,AdDataBean.class);
                    if(adData != null){
                        applyAdData(adData);
                        refreshing.set(false);
                        return;
                    }
                }
                // Reports failure to the caller's callback, if any, and leaves the maps unchanged.
                applyAdData(null);
                refreshing.set(false);
            }

            @Override
            public void onSuccess(AdDataBean  adData) {
                applyAdData(adData);
                mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(adData));
                // Stamped with the current time only when the hour is at least 12 and the minute
                // at least 12; otherwise it stays 0, an epoch time that findCachedArpu treats as
                // an earlier day, so a later lookup past the noon threshold fetches again.
                lastResetTime = 0;
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                if(hour >= 12){
                    int min = Calendar.getInstance().get(Calendar.MINUTE);
                    if(min >= 12){
                        lastResetTime = System.currentTimeMillis();
                    }
                }
                refreshing.set(false);
            }

            private void applyAdData(AdDataBean adData) {
                if(adData == null){
                    if(callback!=null){
                        callback.onFail(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                if(adData.sourceEcpms != null){
                    // Iterates a sorted copy in the order the elements' compareTo defines, with
                    // elements that compare equal kept once.
                    for (AdDataBean.SourceEcpm sourceEcpm : new ConcurrentSkipListSet<AdDataBean.SourceEcpm>(adData.sourceEcpms)) {
                        if(sourceEcpm==null) continue;
                        if(sourceEcpm.sourceType==null) continue;
                        Map<String, String> map;
                        if (sourceEcpmMap.containsKey(sourceEcpm.sourceType)) {
                            map = sourceEcpmMap.get(sourceEcpm.sourceType);
                            if(map == null){
                                map = new HashMap<>();
                                sourceEcpmMap.put(sourceEcpm.sourceType, map);
                            }
                            if(!map.containsKey(sourceEcpm.positionId)){
                                map.put(sourceEcpm.positionId, sourceEcpm.ecpm);
                            }
                        } else {
                            map = new HashMap<>();
                            sourceEcpmMap.put(sourceEcpm.sourceType, map);
                        }
                        // The position id is always mapped to this entry's eCPM, so a later entry
                        // in the sorted order overwrites an earlier one for the same key.
                        map.put(sourceEcpm.positionId, sourceEcpm.ecpm);
                    }
                }
                if(adData.positionTypeEcpms != null){
                    for (AdDataBean.PositionTypeEcpm positionTypeEcpm : new ConcurrentSkipListSet<AdDataBean.PositionTypeEcpm>(adData.positionTypeEcpms)) {
                        // Entries are added or overwritten but never removed, so values from
                        // earlier fetches stay until replaced.
                        positionTypeEcpmMap.put(positionTypeEcpm.positionType, positionTypeEcpm.ecpm);
                    }
                }
                if(callback!=null){
                    // Success is reported with the constant 200, which queryArpu ignores before
                    // repeating its lookup.
                    callback.onSuccess(200);
                }
            }
        });
    }

    /**
     * JSON record of the daily totals; the JSONField names fix the stored keys, so renaming them
     * would make older saved records unreadable.
     */
    private static class ArpuState{
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        public static String toJson(int adShowCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu){
            ArpuState arpuState = new ArpuState();
            arpuState.adShowCount = adShowCount;
            arpuState.accumulativeEcpm = accumulativeEcpm;
            arpuState.accumulativeArpu = accumulativeArpu;
            arpuState.cacheDayArpu = cacheDayArpu;
            return JSON.toJSONString(arpuState);
        }
    }
}
