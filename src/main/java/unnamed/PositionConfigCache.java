/*
 * Stores ad configuration and display counters as fastjson strings in MMKV key-value stores and
 * reads them back. Per-request position configs sit in their own store keyed by request id. The
 * string map also has its own store. Global, loader, ad-source-id and high-eCPM configs and the
 * three show counters share one store under separate keys. Savers swallow every exception, and
 * most loaders report failures as CacheErrorBean and return null or a freshly built counter.
 * Counter saves are handed to CachedExecutor instead of being written inline, and every method
 * prints its elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.HighEcpmPositionConfigBean;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;
import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;
import com.telmeno.core.adcore.ad.loader.config.LoaderConfigBean;
import com.telmeno.core.adcore.ad.statistics.bean.CacheErrorBean;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告位配置、全局配置及展示计数缓存到本地
 */
public class PositionConfigCache {
    /**
     * Name of the MMKV store that holds one JSON entry per request id, written by
     * savePositionConfig and read by loadPositionConfig.
     */
    private static final String positionCacheStore = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the store shared by the global, loader, ad-source-id and high-eCPM configs and all
     * three counters; saveGlobalConfig and loadGlobalConfig also use it as the key.
     */
    private static final String configStore = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Despite its name, this is the key that saveAdLoaderConfig and loadAdLoaderConfig use for the
     * LoaderConfigBean inside the configStore store.
     */
    private static final String globalConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Used as both the store name and the single key inside it, so the whole string map lives in
     * one entry.
     */
    private static final String stringMapKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key for the decrypted ad-source-id JSON array inside the configStore store.
     */
    private static final String adSourceIdConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key for the serialized HighEcpmPositionConfigBean inside the configStore store.
     */
    private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The three counter keys keep each counter type in its own entry of the configStore store, so
     * saving one never overwrites another.
     */
    private static final String positionCounterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String typeCounterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceCounterKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 存储广告位配置
     */
    public static void savePositionConfig(String reqId, PositionConfigBean configBean) {
        // Timestamp read by the slow-call check at the end; every method in the class repeats this
        // pattern.
        long start = System.currentTimeMillis();
        try {
            // Each request id is a separate key, so saving one position config leaves the others
            // untouched and replaces only the earlier value for the same id.
            MMKV cacheStore = MmkvHelper.getMmkv(positionCacheStore);
            String jsonStr = JSON.toJSONString(configBean);
            cacheStore.encode(reqId,jsonStr);
        } catch (Exception e) {
        }
        // Prints the elapsed milliseconds followed by a decoded suffix only when the elapsed time
        // is greater than the constant; otherwise nothing is printed.
        if(System.currentTimeMillis()-start>1666765912050L){
            System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

        }
    }

    /**
     * Returns null when no entry exists or parsing fails; a parse failure is also reported along
     * with the raw text.
     */
    public static PositionConfigBean loadPositionConfig(String reqId) {
        long start = System.currentTimeMillis();
        String jsonStr = null;
        PositionConfigBean configBean = null;
        try {
            MMKV cacheStore = MmkvHelper.getMmkv(positionCacheStore);
            // The null default marks a missing key, and the check below then skips parsing so a
            // missing entry is not reported as an error.
            jsonStr = cacheStore.decodeString(reqId, null);
            if (jsonStr != null) {
                configBean = JSON.parseObject(jsonStr, PositionConfigBean.class);
            }
        } catch (Exception e) {
            CacheErrorBean errorBean = new CacheErrorBean();
            // The request id and the raw string go into the report so the broken entry can be
            // identified.
            errorBean.positionId = reqId;
            errorBean.content = jsonStr;
            errorBean.errorMessage = StringDecoder.decode(new byte[]{},new byte[]{});
            AdStatisticsReporter.reportBean(errorBean);
        }
        if (configBean != null) {
            // Flags the bean as loaded from the cache; the flag is set only on a bean that
            // actually parsed.
            configBean.setCache(true);
        }
        if(System.currentTimeMillis()-start>1666765912050L){
            System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

        }
        return configBean;
    }


    /**
     * Reads the cached config through loadPositionConfig and returns its stgId only when limitStg
     * is null or empty. For example, limitStg "" returns getStgId(), while any non-empty limitStg,
     * or no cached config, returns null.
     */
    public static String getStgId(String reqId){
        long start = System.currentTimeMillis();
        PositionConfigBean configBean=loadPositionConfig(reqId);
        if(configBean!=null&&TextUtils.isEmpty(configBean.getLimitStg())){
            String result=configBean.getStgId();
            if(System.currentTimeMillis()-start>1666765912050L){
                System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

            }
            return result;
        }
        if(System.currentTimeMillis()-start>1666765912050L){
            System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

        }
        return null;
    }

    /**
     * Serializes the whole map into one JSON string, so each call replaces the entire stored map
     * rather than merging into it.
     */
    public static void saveStringMap(Map<String,String> map){
        long start=System.currentTimeMillis();
        try {
            MMKV myMMKV = MmkvHelper.getMmkv(stringMapKey);
            String jsonStr = JSON.toJSONString(map);
            myMMKV.encode(stringMapKey,jsonStr);
        }catch (Exception e){

        }
        if(System.currentTimeMillis()-start>1666765912050L){
            System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

        }
    }

    /**
     * Returns null when parsing fails; the failure is reported with the raw string but with no
     * position id.
     */
    public static Map<String ,String>loadStringMap(){
        Map<String,String>map=null;
        String jsonStr=null;
        long start = System.currentTimeMillis();
        try {
            MMKV myMMKV = MmkvHelper.getMmkv(stringMapKey);
            jsonStr = myMMKV.decodeString(stringMapKey, null);
            // The anonymous TypeReference keeps the generic type so fastjson builds a HashMap of
            // String to String.
            map=JSON.parseObject(jsonStr, new TypeReference<HashMap<String ,String>>() {});
        }catch (Exception e){
            CacheErrorBean errorBean=new CacheErrorBean();
            errorBean.content = jsonStr;
            errorBean.errorMessage = StringDecoder.decode(new byte[]{},new byte[]{});
            AdStatisticsReporter.reportBean(errorBean);
        }
        if(System.currentTimeMillis()-start>1666765912050L){
            System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

        }
        return map;
    }

    /**
     * 存储用户的的全局配置
     */
    public static void saveGlobalConfig(GlobalConfigBean globalConfigBean) {
        long start = System.currentTimeMillis();
        // A null bean, null configs or empty configs return early, so an empty response never
        // overwrites the stored global config.
        if(globalConfigBean==null||globalConfigBean.configs==null||globalConfigBean.configs.isEmpty()){
            if(System.currentTimeMillis()-start>1666765912050L){
                System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

        }
            return;
        }
        try {
            MMKV cacheStore = MmkvHelper.getMmkv(configStore);
            String jsonStr = JSON.toJSONString(globalConfigBean);
            // The store name doubles as the key here, and loadGlobalConfig reads with the same
            // key.
            cacheStore.encode(configStore,jsonStr);
        } catch (Exception e) {
        }
        if(System.currentTimeMillis()-start>1666765912050L){
        System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

    }
    }

    public static void saveAdLoaderConfig(LoaderConfigBean loaderConfig) {
        long start = System.currentTimeMillis();
        // A null loader config is ignored and the stored one is kept.
        if (loaderConfig == null) {
            if(System.currentTimeMillis()-start>1666765912050L){
            System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

        }
            return;
        }
        try {
            MMKV cacheStore = MmkvHelper.getMmkv(configStore);
            String jsonStr = JSON.toJSONString(loaderConfig);
            // Stored in the same store as the global config but under globalConfigKey, the key
            // that loadAdLoaderConfig reads.
            cacheStore.encode(globalConfigKey,jsonStr);
        } catch (Exception e) {
        }
        if(System.currentTimeMillis()-start>1666765912050L){
            System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

        }
    }

    /**
     * 读取全局配置
     */
    public static GlobalConfigBean loadGlobalConfig() {
        long start = System.currentTimeMillis();
        String jsonStr=null;
        GlobalConfigBean globalConfigBean = null;
        try {
            MMKV cacheStore = MmkvHelper.getMmkv(configStore);
            // Uses the same key as saveGlobalConfig: the configStore name.
            jsonStr = cacheStore.decodeString(configStore, null);
            // A corrupt string throws and is reported below, and the method then returns null.
            globalConfigBean= JSON.parseObject(jsonStr, GlobalConfigBean.class);
        } catch (Exception e) {
            CacheErrorBean errorBean=new CacheErrorBean();
            errorBean.content = jsonStr;
            errorBean.errorMessage = StringDecoder.decode(new byte[]{},new byte[]{});
            AdStatisticsReporter.reportBean(errorBean);
        }
        if(System.currentTimeMillis()-start>1666765912050L){
        System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

    }
        return globalConfigBean;
    }

    /**
     * 读取广告加载配置
     */
    public static LoaderConfigBean loadAdLoaderConfig() {
        long start = System.currentTimeMillis();
        String jsonStr=null;
        LoaderConfigBean loaderConfig = null;
        try {
            MMKV cacheStore = MmkvHelper.getMmkv(configStore);
            // Reads globalConfigKey, the key that saveAdLoaderConfig writes to.
            jsonStr = cacheStore.decodeString(globalConfigKey, null);
            loaderConfig= JSON.parseObject(jsonStr, LoaderConfigBean.class);
        } catch (Exception e) {
            CacheErrorBean errorBean=new CacheErrorBean();
            errorBean.content = jsonStr;
            errorBean.errorMessage = StringDecoder.decode(new byte[]{},new byte[]{});
            AdStatisticsReporter.reportBean(errorBean);
        }
        if(System.currentTimeMillis()-start>1666765912050L){
            System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

        }
        return loaderConfig;
    }

    /**
     * Builds a map from the stored array, keyed by each entry's platform in upper case. The result
     * is never null: a missing entry or a parse failure yields an empty map, and failures here are
     * not reported.
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceIdConfigs() {
        long start = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> map = new HashMap<>();
        try {
            MMKV cacheStore = MmkvHelper.getMmkv(configStore);
            String jsonStr = cacheStore.decodeString(adSourceIdConfigKey);
            List<AdSourceIDConfig> list = JSON.parseArray(jsonStr, AdSourceIDConfig.class);
            if (list != null) {
                // Keys are upper-cased, so platforms "abc" and "ABC" collide and the entry later
                // in the list replaces the earlier one.
                for (AdSourceIDConfig config : list) {
                    // Entries without a platform are skipped because they have no key.
                    if (config.platform != null) {
                        map.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {
        }
        if(System.currentTimeMillis()-start>1666765912050L){
            System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

        }
        return map;

    }

    /**
     * Takes encrypted text and stores its decryption, so loadAdSourceIdConfigs can parse plain
     * JSON. Null or empty input is ignored.
     */
    public static void saveAdSourceIdConfigs(String jsonStr) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(jsonStr)) {
            if(System.currentTimeMillis()-start>1666765912050L){
            System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

        }
            return;
        }
        try {
            MMKV myMMKV = MmkvHelper.getMmkv(configStore);
            // If decryption throws, the catch skips the encode and the previous value is kept.
            String decodeStr = EncryptedConfigParser.decryptValue(jsonStr);
            myMMKV.encode(adSourceIdConfigKey, decodeStr);
        } catch (Exception e) {

        }
        if(System.currentTimeMillis()-start>1666765912050L){
            System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

        }

    }

    /**
     * Serializes the high-eCPM config under its own key in the shared store.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmConfig) {
        long start = System.currentTimeMillis();
        try {
            MMKV cacheStore = MmkvHelper.getMmkv(configStore);
            String jsonStr = JSON.toJSONString(highEcpmConfig);
            cacheStore.encode(highEcpmConfigKey, jsonStr);
        } catch (Exception e) {
        }
        if(System.currentTimeMillis()-start>1666765912050L){
        System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

    }
    }

    /**
     * Returns null when nothing parses; parse failures are reported with the raw string.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long start = System.currentTimeMillis();
        String jsonStr=null;
        HighEcpmPositionConfigBean highEcpmConfigBean = null;
        try {
            MMKV cacheStore = MmkvHelper.getMmkv(configStore);
            jsonStr = cacheStore.decodeString(highEcpmConfigKey, null);
            highEcpmConfigBean= JSON.parseObject(jsonStr, HighEcpmPositionConfigBean.class);

        } catch (Exception e) {
            CacheErrorBean errorBean=new CacheErrorBean();
            errorBean.content = jsonStr;
            errorBean.errorMessage = StringDecoder.decode(new byte[]{},new byte[]{});
            AdStatisticsReporter.reportBean(errorBean);
        }
        if(System.currentTimeMillis()-start>1666765912050L){
            System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

        }
        return highEcpmConfigBean;
    }


    /**
     * 异步存储广告位的展示数据
     */
    public static void savePositionShowCounter(PositionShowCounter counter) {
        // Returns right away; the counter is written later by writePositionShowCounter.
        long start = System.currentTimeMillis();

        // The lambda captures the counter by reference, so any change made to it before the task
        // runs is included in what gets written.
        CachedExecutor.execute(() -> writePositionShowCounter(counter));

        if(System.currentTimeMillis()-start>1666765912050L){
            System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

        }
    }


    /**
     * Runs on the executor and replaces the whole stored position counter with the current state
     * of the object.
     */
    private static void writePositionShowCounter(PositionShowCounter counter){
        long start = System.currentTimeMillis();
        try {
            MMKV cacheStore = MmkvHelper.getMmkv(configStore);
            String jsonStr = JSON.toJSONString(counter);
            cacheStore.encode(positionCounterKey,jsonStr);
        } catch (Exception e) {
        }
        if(System.currentTimeMillis()-start>1666765912051L){
            System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

        }
    }




    /**
     * 获取广告位的展示数据，没有缓存时新建
     */
    public static PositionShowCounter loadPositionShowCounter() {
        // Always returns a usable counter: a stored one if it parses, otherwise a new one, and
        // with a non-null map in both cases.
        long start = System.currentTimeMillis();
        PositionShowCounter counter = null;
        String jsonStr = null;
        try {
            MMKV myMMKV = MmkvHelper.getMmkv(configStore);
            jsonStr = myMMKV.decodeString(positionCounterKey);
            // Skips parsing for a missing or empty string, so that case produces a fresh counter
            // without an error report.
            if (!TextUtils.isEmpty(jsonStr)){
                counter = JSON.parseObject(jsonStr, PositionShowCounter.class);
            }
        } catch (Exception e) {
            CacheErrorBean errorBean=new CacheErrorBean();
            errorBean.content = jsonStr;
            errorBean.errorMessage = StringDecoder.decode(new byte[]{},new byte[]{});
            AdStatisticsReporter.reportBean(errorBean);
        }
        // A fresh counter takes the current time as creationTime and starts with an empty
        // concurrent map.
        if (counter == null) {
            counter = new PositionShowCounter();
            counter.creationTime = System.currentTimeMillis();
            counter.positionShowCountMap = new ConcurrentHashMap<>();
        }
        // Stored JSON without the map field parses to a null map, so an empty one is filled in
        // here.
        if (counter.positionShowCountMap == null) {
            counter.positionShowCountMap = new ConcurrentHashMap<>();
        }
        if(System.currentTimeMillis()-start>1666765912050L){
            System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

        }
        return counter;
    }

    /**
     * 获取广告类型的今日及累计展示次数，没有缓存时新建
     */
    public static TypeShowCounter loadTypeShowCounter() {
        // Loads the type counter the same way; here a missing string goes straight to the parser,
        // whose null result leads to a fresh counter.
        long start = System.currentTimeMillis();
        TypeShowCounter counter = null;
        String jsonStr = null;
        try {
            MMKV myMMKV = MmkvHelper.getMmkv(configStore);
            jsonStr = myMMKV.decodeString(typeCounterKey);
            counter = JSON.parseObject(jsonStr, TypeShowCounter.class);
        } catch (Exception e) {
            CacheErrorBean errorBean=new CacheErrorBean();
            errorBean.content = jsonStr;
            errorBean.errorMessage = StringDecoder.decode(new byte[]{},new byte[]{});
            AdStatisticsReporter.reportBean(errorBean);
        }
        // A new counter gets the current creationTime and all three maps empty.
        if (counter == null) {
            counter = new TypeShowCounter();
            counter.creationTime = System.currentTimeMillis();
            counter.todayTypeCountMap = new ConcurrentHashMap<>();
            counter.excludeBingomobiTypeCountMap = new ConcurrentHashMap<>();
            counter.totalTypeCountMap = new ConcurrentHashMap<>();
        }
        // Each map is filled in separately, so stored JSON missing any one of the three fields
        // still yields a counter with non-null maps.
        if (counter.todayTypeCountMap == null) {
            counter.todayTypeCountMap = new ConcurrentHashMap<>();
        }
        if (counter.totalTypeCountMap == null) {
            counter.totalTypeCountMap = new ConcurrentHashMap<>();
        }
        if (counter.excludeBingomobiTypeCountMap == null) {
            counter.excludeBingomobiTypeCountMap = new ConcurrentHashMap<>();
        }
        if(System.currentTimeMillis()-start>1666765912050L){
        System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

    }
        return counter;
    }



    /**
     * Same load-or-create flow as the other counters, for per-source show counts.
     */
    public static SourceShowCounter loadSourceShowCounter() {
        long start = System.currentTimeMillis();
        SourceShowCounter counter = null;
        String jsonStr = null;
        try {
            MMKV myMMKV = MmkvHelper.getMmkv(configStore);
            jsonStr = myMMKV.decodeString(sourceCounterKey);
            counter = JSON.parseObject(jsonStr, SourceShowCounter.class);
        } catch (Exception e) {
            CacheErrorBean errorBean=new CacheErrorBean();
            errorBean.content = jsonStr;
            errorBean.errorMessage = StringDecoder.decode(new byte[]{},new byte[]{});
            AdStatisticsReporter.reportBean(errorBean);
        }
        // A fresh counter is stamped with the current time and given an empty concurrent map.
        if (counter == null) {
            counter = new SourceShowCounter();
            counter.creationTime = System.currentTimeMillis();
            counter.sourceShowCountMap = new ConcurrentHashMap<>();
        }
        // Fills in the map when the stored JSON lacks it.
        if (counter.sourceShowCountMap == null) {
            counter.sourceShowCountMap = new ConcurrentHashMap<>();
        }
        if(System.currentTimeMillis()-start>1666765912050L){
            System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

        }
        return counter;
    }


    /**
     * 异步存储广告类型的展示数据
     */
    public static void saveTypeShowCounter(TypeShowCounter counter) {
        // Hands the write to CachedExecutor and returns at once; the counter is serialized when
        // the task runs.
        long start = System.currentTimeMillis();

        CachedExecutor.execute(() -> writeTypeShowCounter(counter));

        if(System.currentTimeMillis()-start>1666765912051L){
        System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

    }
    }



    /**
     * Replaces the stored type counter with the current object state under typeCounterKey.
     */
    private static  void writeTypeShowCounter(TypeShowCounter counter){
        long start = System.currentTimeMillis();
        try {
            MMKV cacheStore = MmkvHelper.getMmkv(configStore);
            String jsonStr = JSON.toJSONString(counter);
            cacheStore.encode(typeCounterKey,jsonStr);
        } catch (Exception e) {
        }
        if(System.currentTimeMillis()-start>1666765912051L){
        System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

    }
    }


    /**
     * 异步存储广告源的展示数据
     */
    public static void saveSourceShowCounter(SourceShowCounter counter) {
        // Hands the source counter to CachedExecutor the same way the type and position counters
        // are handled.
        long start = System.currentTimeMillis();

        CachedExecutor.execute(() -> writeSourceShowCounter(counter));

        if(System.currentTimeMillis()-start>1666765912051L){
        System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

    }
    }



    /**
     * Replaces the stored source counter under sourceCounterKey.
     */
    private static  void writeSourceShowCounter(SourceShowCounter counter){
        long start = System.currentTimeMillis();
        try {
            MMKV cacheStore = MmkvHelper.getMmkv(configStore);
            String jsonStr = JSON.toJSONString(counter);
            cacheStore.encode(sourceCounterKey,jsonStr);
        } catch (Exception e) {
        }
        if(System.currentTimeMillis()-start>1666765912051L){
        System.out.println(System.currentTimeMillis()-start+StringDecoder.decode(new byte[]{},new byte[]{}));

    }
    }



    /**
     * Position-keyed show counts plus the time the counter was created; it is round-tripped
     * through JSON by the load and write methods above.
     */
    public static class PositionShowCounter {
        /**
         * The JSONField names set the stored JSON keys. Renaming a Java field is harmless, but
         * changing a name here leaves already stored data unread for that field.
         */
        @JSONField(name = "creationTime")
        public long creationTime;
        /**
         * Stored under a key name that differs from the Java field name.
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionShowCountMap;
    }

    /**
     * Counts keyed by an integer ad type: today's counts, today's counts from the exclude variant,
     * and running totals.
     */
    public static class TypeShowCounter {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeCountMap;
        /**
         * Kept separately from todayTypeCountMap under its own JSON key.
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> excludeBingomobiTypeCountMap;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeCountMap;
    }

    /**
     * Source-keyed show counts plus a creation time, in the same shape as PositionShowCounter.
     */
    public static class SourceShowCounter {
        @JSONField(name = "creationTime")
        public long creationTime;
        /**
         * The JSON key here also differs from the field name, so the annotation must be kept to
         * read stored data.
         */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourceShowCountMap;
    }




}
