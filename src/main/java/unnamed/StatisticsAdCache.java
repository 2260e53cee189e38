/*
 * Process-wide singleton that maps uids to statistics beans in an insertion-ordered map; put
 * stores or replaces a bean, and get returns null for an empty or null uid.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

public class StatisticsAdCache {

    private static volatile StatisticsAdCache instance;

    public static StatisticsAdCache getInstance() {

        // Double-checked locking: the volatile field lets other threads see the instance only once
        // it is fully built.
        if (instance == null) {
            synchronized (StatisticsAdCache.class) {
                if (instance == null) {
                    instance = new StatisticsAdCache();
                }
            }
        }

        return instance;
    }

    private LinkedTreeMap<String, StatisticsAdBean> beans;


    public StatisticsAdCache() {
        beans = new LinkedTreeMap<>();
    }

    public void put(String uid, StatisticsAdBean bean) {
        beans.put(uid, bean);
    }

    public StatisticsAdBean get(String uid) {
        if (TextUtils.isEmpty(uid)) return null;
        return beans.get(uid);
    }

}
