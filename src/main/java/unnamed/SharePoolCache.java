/*
 * Keeps shared ad loaders in the base loader cache under keys formed by putting a decoded prefix
 * before each plantCode or poolCode, and flags every loader stored through setLoader as
 * shared-pool. Most methods forward one call to the base cache. isLinked scans the set for a code
 * to decide whether any cached loader targets a worker with a given source ID. Each public method
 * measures its run time and prints it with a decoded suffix only when it passes a fixed threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorker;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 公共共享池化
 */
public final class SharePoolCache extends AdLoaderCache implements AdLoaderTable {

    /**
     * Extends the inherited tag with a decoded suffix once the base constructor has set it. The
     * constructor taking a tag leaves it untouched.
     */
    public SharePoolCache() {
        super();
        this.tag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public SharePoolCache(String tag) {
        super(tag);
    }


    @Override
    public AdLoader getLoader(String plantCode) {
        AdLoader loader = null;
        long s = System.currentTimeMillis();
        // The key must match the one setLoader builds, and it does because both prefix the code
        // the same way. true is passed unchanged to acquireLoader.
        loader = acquireLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + plantCode,true);
        long e = System.currentTimeMillis();
        if(e - s > 1666765912047L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader getBackupLoader(String plantCode) {
        AdLoader loader = null;
        long s = System.currentTimeMillis();
        loader = popLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + plantCode);
        long e = System.currentTimeMillis();
        if(e - s > 1666765912047L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }


    @Override
    public void setLoader(String plantCode, AdLoader loader) {
        long s = System.currentTimeMillis();
        // Flags the loader as held by this shared cache before storing it. A null loader fails
        // here with NullPointerException before any add.
        loader.setAdCodeSharePoolCache();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + plantCode, loader);
        long e = System.currentTimeMillis();
        if(e - s > 1666765912047L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public void setBackupLoader(String plantCode, AdLoader loader) {
        long s = System.currentTimeMillis();
        // Removes rather than stores: the base two-argument removeLoader receives the prefixed key
        // and this loader.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + plantCode, loader);
        long e = System.currentTimeMillis();
        if(e - s > 1666765912047L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String plantCode) {
        boolean hasLoader = false;
        long s = System.currentTimeMillis();
        hasLoader = super.hasLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + plantCode);
        long e = System.currentTimeMillis();
        if(e - s > 1666765912047L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoader;
    }


    @Override
    public boolean isLinked(String shareSourceID, String plantCode) {
        boolean isLinked = false;
        long s = System.currentTimeMillis();
        // A null code ends the check at once with false, before any key is built. The timing check
        // still runs on this early path.
        if (plantCode == null) {
            long e = System.currentTimeMillis();
            if(e - s > 1666765912047L){
                System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        String shareKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + plantCode;
        // A code with no set under the prefixed key skips the scan and falls through to false.
        if (cacheSets.containsKey(shareKey)) {
            ConcurrentSkipListSet<AdCacheEntry> set = cacheSets.get(shareKey);
            // purgeInvalid runs on the set before the scan, and before the debug log prints it.
            purgeInvalid(set);

            // Only in debug mode are the key and the set's contents logged under this cache's tag.
            if (AdCoreContext.isDebug()) {
                AdLog.info(tag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + shareKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
            }

            // Returns true at the first entry whose loader targets a worker with a matching source
            // ID, and skips entries whose target worker is null. For example, with entries
            // targeting "a" then "b", shareSourceID "b" returns true on the second entry, while
            // "c" scans both and ends with false.
            for (AdCacheEntry entry : set) {
                AdWorker targetWorker = entry.loader.getTargetWorker();
                if (targetWorker != null && targetWorker.getSourceId().equals(shareSourceID)) {
                    long e = System.currentTimeMillis();
                    if(e - s > 1666765912047L){
                        System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }

        }
        long e = System.currentTimeMillis();
        if(e - s > 1666765912047L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // isLinked is never set to true, so reaching this line always returns false.
        return isLinked;
    }


    @Override
    public void attach(String plantCode, AdSourcePool pool) {
        long s = System.currentTimeMillis();
        // Entries are fetched from the pool with the bare code and restored under the prefixed
        // key.
        restoreEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + plantCode, pool.getEntries(plantCode));
        long e = System.currentTimeMillis();
        if(e - s > 1666765912047L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeLoader(String poolCode) {
        long s = System.currentTimeMillis();
        // Drops the whole set under the prefixed key. Removing one loader goes through the base
        // two-argument removeLoader instead.
        clearCache(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolCode);
        long e = System.currentTimeMillis();
        if(e - s > 1666765912047L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public AdLoader findLoader(String poolCode, String sourceID) {
        AdLoader res = null;
        long s = System.currentTimeMillis();
        res = findCachedLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolCode, sourceID);
        long e = System.currentTimeMillis();
        if(e - s > 1666765912047L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
    @Override
    public void putLoader(String poolCode, AdLoader loader) {
        long s = System.currentTimeMillis();
        // setLoader adds the prefix and the shared-pool flag, so the bare poolCode goes in. The
        // outer timing includes setLoader's own timed block.
        setLoader(poolCode,loader);
        long e = System.currentTimeMillis();
        if(e - s > 1666765912047L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<AdCacheEntry> getEntries(String poolCode) {
        long s = System.currentTimeMillis();
        // super keeps the lookup in the base class, so the prefixed key is not sent back through
        // this override.
        Set<AdCacheEntry> set = super.getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolCode);
        long e = System.currentTimeMillis();
        if(e - s > 1666765912047L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getPriorityGroups() {
        long s = System.currentTimeMillis();
        // No key is built here; the result is whatever allSets returns across the base cache.
        Collection<? extends SortedSet<AdCacheEntry>> collection = allSets();
        long e = System.currentTimeMillis();
        if(e - s > 1666765912047L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return collection;
    }


}
