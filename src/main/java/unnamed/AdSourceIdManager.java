/*
 * Holds one process-wide map from position key to AdSourceIDConfig, loaded from
 * PositionConfigCache. init, or initDefault which calls it, must run before getInstance, which
 * throws IllegalStateException while no instance exists. Each init call keeps the existing
 * instance but swaps in a freshly loaded map, and reset empties the current map before reloading.
 * getConfigs and getConfig fall back to an empty map or null instead of failing when the map is
 * null.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceIdManager {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Replaced as a whole by init rather than merged, so an entry survives a reload only if the
     * loader returns it again.
     */
    private Map<String, AdSourceIDConfig> configMap = new HashMap<>();

    private AdSourceIdManager() {

    }

    /**
     * Created lazily by init and never set back to null; getInstance reads it without creating it.
     */
    private static AdSourceIdManager instance;

    /**
     * The elapsed-time checks here and in the other methods only print when the measured duration
     * exceeds the fixed threshold, and never change what is returned or thrown.
     */
    public static AdSourceIdManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            IllegalStateException illegalStateException = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (timeMillis > 1666765912011L) {
                System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw illegalStateException;
        }
        long timeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis > 1666765912011L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static void initDefault() {
        long currentTimeMillis = System.currentTimeMillis();
        // Passing null works because init does not read its Context parameter.
        init(null);
        long timeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis > 1666765912011L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public static void init(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSourceIdManager();
        }
        instance.configMap = PositionConfigCache.loadAdSourceIdConfigs();
        AdLog.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.configMap.toString());
        long timeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis > 1666765912011L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reset() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance != null) {
            // Empties the old map object itself, so a map handed out earlier by getConfigs becomes
            // empty too, before initDefault assigns a newly loaded one.
            instance.configMap.clear();
        }
        initDefault();
        long timeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis > 1666765912011L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live map, not a copy, so a caller's changes affect later getConfig lookups; a
     * null map yields a new empty HashMap that is not stored.
     */
    public Map<String, AdSourceIDConfig> getConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        if (configMap == null) {
            HashMap<String, AdSourceIDConfig> stringAdSourceIDConfigMap = new HashMap<>();
            long timeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (timeMillis > 1666765912011L) {
                System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stringAdSourceIDConfigMap;
        }
        long timeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis > 1666765912011L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configMap;
    }

    public AdSourceIDConfig getConfig(String positionKey) {
        long currentTimeMillis = System.currentTimeMillis();
        if (configMap == null) {
            long timeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (timeMillis > 1666765912011L) {
                System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Because containsKey is checked first, an unknown key and a key mapped to null both
        // return null.
        if (!configMap.containsKey(positionKey)) {
            long timeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (timeMillis > 1666765912011L) {
                System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdSourceIDConfig adSourceIDConfig = configMap.get(positionKey);
        long timeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (timeMillis > 1666765912011L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceIDConfig;
    }


}
