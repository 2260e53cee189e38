/*
 * Exposes the AdLoaderStore operations by delegating each one to an inherited AdLoaderCache
 * method, wrapping every store method in the same wall-clock measurement that prints the elapsed
 * time only when it exceeds a fixed constant. The one method with logic of its own is attach. It
 * takes a position's entries from another AdSourcePool and moves loaders that allow the share pool
 * and meet the ECPM threshold into the shared fallback cache, keyed by position type. The
 * remaining entries are restored under the same position id. All state lives in the inherited
 * cache and its tag, and this class adds no fields.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;

public final class AdLoaderManager extends AdLoaderCache implements AdLoaderStore {
    public AdLoaderManager() {
        // Appends a suffix to the inherited tag that attach later passes to every AdLog call.
        this.tag += com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Leaves the tag as the parent constructor sets it, without the suffix the no-argument
     * constructor appends.
     */
    public AdLoaderManager(String s) {
        super(s);
    }

    @Override
    public AdLoader getLoader(String positionId) {
        // Every method below repeats this pattern: read the clock, do the work, and print the
        // difference only if it is larger than the constant in the comparison.
        long startTime = System.currentTimeMillis();
        
        // Whatever popLoader returns, including null, is passed through unchecked.
        AdLoader res = this.popLoader(positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912047L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public AdLoader getBackupLoader(String positionId) {
        long startTime = System.currentTimeMillis();
        
        // Backup lookups go through acquireLoader with the flag set to true, not through popLoader
        // as getLoader does.
        AdLoader result = this.acquireLoader(positionId, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912047L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setLoader(String positionId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        
        this.addLoader(positionId, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912047L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setBackupLoader(String positionId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        
        this.removeLoader(positionId, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912047L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String positionId) {
        long startTime = System.currentTimeMillis();
        
        boolean res = super.hasLoader(positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912047L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public void removeLoader(String positionId) {
        long startTime = System.currentTimeMillis();
        
        // Clears the whole cache for the position through clearCache rather than removing a single
        // loader.
        this.clearCache(positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912047L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findLoader(String positionId, String s2) {
        long startTime = System.currentTimeMillis();
        
        AdLoader res = this.findCachedLoader(positionId, s2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912047L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public void putLoader(String positionId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        
        // Routes through setLoader, so the insert ends in addLoader and the timing check runs once
        // in each of the two methods.
        this.setLoader(positionId, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912047L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<AdCacheEntry> getEntries(String positionId) {
        long startTime = System.currentTimeMillis();
        
        Set<AdCacheEntry> res = super.getEntries(positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912047L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getPriorityGroups() {
        long startTime = System.currentTimeMillis();
        
        // Returns the inherited grouped sets from allSets without filtering or copying here.
        Collection<? extends SortedSet<AdCacheEntry>> res = this.allSets();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912047L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public void attach(String positionId, AdSourcePool loaderCache) {
        long startTime = System.currentTimeMillis();
        
        // These entries come from the other pool, not from this cache.
        Set<AdCacheEntry> originEntries = loaderCache.getEntries(positionId);
        // With nothing to move, the call only logs, and restoreEntries is not reached.
        if (originEntries == null || originEntries.isEmpty()) {
            AdLog.info(this.tag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // 价格不低于阈值且允许进入共享池的广告转移到共享池，并从本批中移除
            if (com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig.isEcpmCheckEnabled()) {
                // The threshold is nullable, so it is checked before being unboxed into a double,
                // which avoids a NullPointerException.
                Double threhold = com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig.getEcpmValue();
                if (threhold != null) {
                    double threholdValue = threhold;
                    AdLog.debug(tag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + threholdValue);
                    // Matching entries are collected first and removed after the loop, because
                    // removing from a Set inside its for-each would break the iteration on common
                    // implementations.
                    Set<AdCacheEntry> removeSet = new HashSet<>();
                    for (AdCacheEntry entry : originEntries){
                        AdLoader loaderTemp = entry.loader;
                        int positiontype = loaderTemp.getPositionType();
                        // With a threshold of 10.0, a share-pool-enabled loader at ECPM 12.5 moves
                        // to the fallback cache and one at 8.0 stays. A loader with the share pool
                        // disabled stays whatever its ECPM.
                        if (loaderTemp.isEnablePutSharePool() && loaderTemp.getEcpm() >= threholdValue){//位置开启缓存到高级广告价格池后，执行该库存的转移，不然则不转移
                            AdLog.debug(tag, loaderTemp.getPositionId() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderTemp.getEcpm() + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + threholdValue);
                            //转移到当前该库存坑位下对应的高价广告缓存池中
                            AdLoaderCache.getFallbackCache().putLoader(String.valueOf(positiontype), entry.loader);
                        // Marks the entry so that it is dropped from originEntries and not
                        // restored under this position.
                        removeSet.add(entry);
                        }else if(!loaderTemp.isEnablePutSharePool()){
                            // Only disabled loaders are logged here; enabled loaders below the
                            // threshold stay in the set without any log line.
                            AdLog.debug(tag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})+loaderTemp.getSceneAdId()+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})+loaderTemp.getPositionId()+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    if (!removeSet.isEmpty()) {
                        for (AdCacheEntry entry : removeSet) {
                            // Mutates the set returned by loaderCache.getEntries, so
                            // restoreEntries receives only the entries that were not moved.
                            originEntries.remove(entry);
                        }
                    }
                }else{
                    AdLog.debug(tag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }else{
                AdLog.debug(tag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
           // Runs for every non-empty set, including when the ECPM check is off or the threshold
           // is null; in those cases all entries are restored unchanged.
           restoreEntries(positionId, originEntries);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912047L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
