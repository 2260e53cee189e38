/*
 * Pools attach to one another under group names, loaders are put into groups and found by position
 * id and key, and entries are read as sorted priority groups.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 广告数据池, 可查找
 */
public interface AdSourcePool {
    void attach(String group, AdSourcePool pool);

    AdLoader findLoader(String posId, String key);

    Collection<? extends SortedSet<AdCacheEntry>> getPriorityGroups();

    void putLoader(String group, AdLoader loader);

    Set<AdCacheEntry> getEntries(String groupKey);
}
