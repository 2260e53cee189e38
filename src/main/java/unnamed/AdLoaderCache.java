/*
 * Keeps, for each position id, a sorted set of cached ad loaders in one concurrent map, and hands
 * loaders out in each set's sort order. Loaders enter through addLoader, which turns away any that
 * cannot be cached or were already shown, tags them from their worker's flags, stores the loader
 * returned by toCache and renumbers the impression order of the whole set. acquireLoader and
 * popLoader return the head entry without removing it, after discarding expired or shown entries
 * and retrying until a live head is found or the set is empty. hasLoader and findCachedLoader only
 * read, apart from the purge hasLoader runs. Static getters hand out three shared instances, and
 * the factory methods build new tagged ones that each own a separate map.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdWorker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * loader 存储所
 */
public abstract class AdLoaderCache {

    /**
     * Log tag passed to every AdLog call. The tagged constructor appends to this initial value
     * instead of replacing it.
     */
    protected String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holder class. Its fields are built when the class is first initialized, on the first getter
     * call, so each getter returns the same instance on every call.
     */
    private static class Singletons {
        private static final AdLoaderRegistry store = new HighEcpmPoolCache();
        private static final AdLoaderStore loaderCache = new AdLoaderManager();
        private static final AdLoaderTable fallbackCache = new SharePoolCache();
    }

    /**
     * Returns the process-wide loader store from the holder, so all callers share its cached sets.
     */
    public static AdLoaderStore getLoaderCache() {long strrrrrrrrt = System.currentTimeMillis();
        AdLoaderStore ad = Singletons.loaderCache;if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return ad;
    }

    /**
     * Returns the shared registry instance from the holder. It is a different object, with its own
     * map, from the one createStore builds.
     */
    public static AdLoaderRegistry getStore(){long strrrrrrrrt = System.currentTimeMillis();
        AdLoaderRegistry ad = Singletons.store;if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return ad;
    }

    /**
     * Returns the shared fallback instance from the holder.
     */
    public static AdLoaderTable getFallbackCache(){long strrrrrrrrt = System.currentTimeMillis();
        AdLoaderTable ad = Singletons.fallbackCache;if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return ad;
    }

    /**
     * Builds a new registry whose tag is a decoded prefix followed by the given tag. Each call
     * gets its own map, so nothing is shared with getStore().
     */
    public static AdLoaderRegistry createStore(String tag){long strrrrrrrrt = System.currentTimeMillis();
        AdLoaderRegistry ad =new HighEcpmPoolCache(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return ad;
    }

    /**
     * Builds a new, unshared loader store whose log tag carries the given tag.
     */
    public static AdLoaderStore createLoaderCache(String tag){long strrrrrrrrt = System.currentTimeMillis();
        AdLoaderStore ad =new AdLoaderManager(tag);if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return ad;
    }

    /**
     * Position id to entries, each set kept in AdCacheEntry's natural order, so first() is the
     * entry handed out next. ConcurrentHashMap rejects null values, so the null checks after get()
     * only matter when a key is removed between containsKey and get.
     */
    protected final Map<String, ConcurrentSkipListSet<AdCacheEntry>> cacheSets = new ConcurrentHashMap<>();

    /**
     * Leaves tag at its initial value.
     */
    protected AdLoaderCache() {
    }

    protected AdLoaderCache(String tag) {
        // The result is the initial tag, then a decoded separator, then the given tag.
        this.tag += StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
    }

    // Drops expired entries and loaders that were already shown.
    protected void purgeInvalid(ConcurrentSkipListSet<AdCacheEntry> entries) {long strrrrrrrrt = System.currentTimeMillis();
        // A missing set is a no-op, so callers may pass the result of get() directly.
        if (entries == null) {if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return;
        }

        // ConcurrentSkipListSet iterators are weakly consistent, so removing during the loop
        // throws no ConcurrentModificationException.
        for (AdCacheEntry entry : entries) {
            if (entry.isExpired()) {
                entries.remove(entry);
            } else {
                // Entries whose loader was already shown are dropped even when they have not
                // expired.
                if (entry.loader.isHasTransferShow()) {
                    entries.remove(entry);
                }
            }
        }if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}}


    /**
     * Returns the first entry's loader, in sort order, that is unexpired, not yet shown and whose
     * session id equals loadedSessionId. It removes nothing and does not purge, so stale entries
     * stay in the set.
     */
    protected AdLoader findCachedLoader(String posId, String loadedSessionId) {long strrrrrrrrt = System.currentTimeMillis();
        // A null session can never match, so the lookup is skipped.
        if (loadedSessionId == null) {if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return null;
        }

        if (!cacheSets.containsKey(posId)) {if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return null;
        }

        ConcurrentSkipListSet<AdCacheEntry> entries = cacheSets.get(posId);
        // Covers the key being removed after the containsKey check.
        if (entries == null) {if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return null;
        }

        for (AdCacheEntry entry : entries) {
            // Entries with a null loader are skipped here. purgeInvalid has no such check.
            if (!entry.isExpired() && entry.loader != null) {
                AdLoader cachedLoader = entry.loader;
                // equals is called on loadedSessionId, which is known to be non-null, so a loader
                // with a null session id simply fails to match.
                if(!cachedLoader.isHasTransferShow()
                        && loadedSessionId.equals(cachedLoader.getSessionId())) {
                    if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return cachedLoader;
                }
            }
        }if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return null;
    }

    /**
     * Taking form of acquireLoader: the loader gets its cache quote count raised. Like a peek, its
     * entry stays in the set.
     */
    protected AdLoader popLoader(String posId) {long strrrrrrrrt = System.currentTimeMillis();
        AdLoader ret= acquireLoader(posId, false);if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return ret;
    }

    /**
     * Purges the set, then looks at its head. If the head has expired or been shown, it is removed
     * and the lookup restarts. Otherwise the head's loader is returned and its entry is left in
     * place. Returns null when the key is absent or no valid entry remains.
     */
    protected AdLoader acquireLoader(String posId, boolean peek) {long strrrrrrrrt = System.currentTimeMillis();
        if (!cacheSets.containsKey(posId)) {if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return null;
        }

        ConcurrentSkipListSet<AdCacheEntry> entries = cacheSets.get(posId);
        // A missing or empty set falls through to the final return null.
        if (entries != null && !entries.isEmpty()) {
            // Purging first means the head checked below is usually valid.
            purgeInvalid(entries);
            // Needed because first() throws NoSuchElementException on an empty set.
            if (entries.isEmpty()) {if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return null;}
            AdCacheEntry entry = entries.first();
            AdLoader loader = entry.loader;

            // The head can expire, or be shown, after the purge, because other threads share the
            // set. Such a head is dropped and the lookup retried.
            if (entry.isExpired()) {
                if (AdCoreContext.isDebug()) {
                    // Debug logs differ only in the message chosen for a peek versus a take.
                    if (peek) {
                        AdLog.info(this.tag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + posId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + (loader.getTargetWorker() != null ? loader.getTargetWorker().describe() : "")
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        AdLog.info(this.tag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + posId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + (loader.getTargetWorker() != null ? loader.getTargetWorker().describe() : "")
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // remove() finds the entry through the set's ordering. If that fails, removeEntry
                // rebuilds the set without the entry's loader, matched by identity.
                if (!entries.remove(entry)) {
                    removeEntry(posId, entries, entry);
                }
                // The retry goes through popLoader, so it always runs with peek false whatever the
                // caller passed. It reads the set again from the map, which picks up a set that
                // removeEntry replaced.
                AdLoader ad=popLoader(posId);if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return ad;
            }

            // Same handling as the expired case, for a head whose loader has already been shown.
            if(loader.isHasTransferShow()){
                if (AdCoreContext.isDebug()) {
                    if (peek) {
                        AdLog.info(this.tag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + posId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + (loader.getTargetWorker() != null ? loader.getTargetWorker().describe() : "")
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        AdLog.info(this.tag,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + posId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + (loader.getTargetWorker() != null ? loader.getTargetWorker().describe() : "")
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                if (!entries.remove(entry)) {
                    removeEntry(posId, entries, entry);
                }
                // Each retry removes one entry, so the recursion ends when a valid head is found
                // or the set runs empty.
                AdLoader ad=popLoader(posId);if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return ad;
            }

            // Reached only for a head that is unexpired and not shown.
            if (AdCoreContext.isDebug()) {
                if (peek) {
                    AdLog.info(this.tag,
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + posId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (loader.getTargetWorker() != null ? loader.getTargetWorker().describe() : "")
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AdLog.info(this.tag,
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + posId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (loader.getTargetWorker() != null ? loader.getTargetWorker().describe() : "")
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            // Debug dump of the whole set for this position after the choice.
            if (AdCoreContext.isDebug()) {
                AdLog.info(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
            }
            // Only a take counts a cache quote, and neither path removes the entry. It leaves only
            // once it expires, is shown, or removeLoader or clearCache drops it.
            if (!peek) {
                loader.addCacheQuoteCount();
            }
            // Every returned loader, peeked or taken, has its pool cache placement ecpm reset to
            // -1.0.
            loader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1.0);
            if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return loader;
        }if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return null;
    }

    // Rebuilds the set without the entry's loader when a direct removal failed.
    private void removeEntry(String posId, ConcurrentSkipListSet<AdCacheEntry> entries, AdCacheEntry cacheEntry) {long strrrrrrrrt = System.currentTimeMillis();
        // A null entry is a no-op.
        if(cacheEntry == null){if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return;};

        AdLog.warn(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEntry.loader.getPositionId());
        // Works on a snapshot list so the set can be rebuilt without the matched entry.
        List<AdCacheEntry> list = new ArrayList<>(entries);
        AdCacheEntry itemEntry = null;
        for (AdCacheEntry entry: list) {
            // Matches by loader identity (==), not by entry equality, because the set's own
            // remove() has just failed to find the entry.
            if (entry.loader == cacheEntry.loader) {
                itemEntry = entry;
                break;
            }
        }
        // Only the first entry holding that loader is dropped.
        if (itemEntry != null) {
            list.remove(itemEntry);
        }
        // Puts a new set, in natural order like every set here, in place of the old one. Callers
        // still holding the old reference keep seeing the unchanged set, and so does the debug
        // dump in removeLoader.
        cacheSets.put(posId, new ConcurrentSkipListSet<>(list));if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}}

    /**
     * Builds a probe entry from the loader and removes it through the set's ordering. If that
     * fails, it falls back to removeEntry's identity match. A null posId, missing key or empty set
     * does nothing.
     */
    protected void removeLoader(String posId, AdLoader loader) {long strrrrrrrrt = System.currentTimeMillis();
        if (posId == null) {if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return;
        }

        if (cacheSets.containsKey(posId)) {
            ConcurrentSkipListSet<AdCacheEntry> entries = cacheSets.get(posId);
            if (!entries.isEmpty()) {
                // The probe entry is found only if it compares equal to the stored entry. A loader
                // whose toCache() returned a different object may fail to match here.
                AdCacheEntry entry = AdCacheEntry.create(loader);
                if (entries.remove(entry)) {
                    AdLog.info(this.tag,
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + posId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (loader.getTargetWorker() == null ? ""
                                    : loader.getTargetWorker().describe())
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Fallback path. It replaces the mapped set, so the debug log below prints the
                    // old set.
                    removeEntry(posId, entries, entry);
                }
                if (AdCoreContext.isDebug()) {
                    AdLog.info(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
                }
            }
        }if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}}

    /**
     * Purges expired and shown entries before checking, so a true result means at least one valid
     * entry survived that pass. The purge changes the set as a side effect.
     */
    protected boolean hasLoader(String posId) {long strrrrrrrrt = System.currentTimeMillis();
        boolean ret = false;
        if (posId == null) {if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return false;
        }

        if (cacheSets.containsKey(posId)) {
            ConcurrentSkipListSet<AdCacheEntry> entries = cacheSets.get(posId);
            // purgeInvalid tolerates null, which covers the key vanishing after containsKey.
            purgeInvalid(entries);
            if (entries != null && !entries.isEmpty()) {
                ret = true;
            }if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return ret;
        }if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return false;
    }

    /**
     * Empties the set in place but keeps the key, so a later addLoader reuses the same set and the
     * dump methods still list the key.
     */
    protected void clearCache(String posId) {long strrrrrrrrt = System.currentTimeMillis();
        if (posId == null) {if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return;
        }

        AdLog.info(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (cacheSets.containsKey(posId)) {
            ConcurrentSkipListSet<AdCacheEntry> entries = cacheSets.get(posId);
            if (entries != null) {
                entries.clear();
                if (AdCoreContext.isDebug()) {
                    AdLog.info(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
                }
            }
        }if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}}


    /**
     * Stores the loader returned by toCache under posId and renumbers every entry's impression
     * order. Null loaders, loaders that do not support caching and loaders already shown are
     * ignored.
     */
    protected void addLoader(String posId, AdLoader loader){long strrrrrrrrt = System.currentTimeMillis();
        if(loader == null){if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return;}


        // Loaders that do not support caching are logged in debug and not stored.
        if(!loader.isSupportCache()){
            if (AdCoreContext.isDebug()) {
                AdLog.info(this.tag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + posId
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (loader.getTargetWorker() != null ? loader.getTargetWorker().describe() : "")
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return;
        }

        // A loader that has already been shown is never cached.
        if(loader.isHasTransferShow()){
            if (AdCoreContext.isDebug()) {
                AdLog.info(this.tag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + posId
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (loader.getTargetWorker() != null ? loader.getTargetWorker().describe() : "")
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return;
        }
        // The worker's flags mark the loader before toCache is called. The VAdPosId request flag
        // takes priority, so a loader gets at most one of the two marks.
        AdWorker worker = loader.getTargetWorker();
        if(worker != null){
            if(worker.needsVAdPosIdRequest() || worker.usesVAdPosId()){
                loader.setVADPosIdRequest();
            }else if(worker.isHighEcpmPoolCache()){
                loader.setHighEcpmPoolCache();
            }
        }
        // The returned loader is what gets stored and logged below.
        AdLoader e=loader.toCache();
        ConcurrentSkipListSet<AdCacheEntry> entries;
        // Reuses the existing set for posId. The null branch covers a concurrent removal, and its
        // new set is stored by the put further down.
        if (cacheSets.containsKey(posId)) {
            entries = cacheSets.get(posId);
            if (entries == null) {
                entries = new ConcurrentSkipListSet<>();
            }
        } else {
            // A new set is put at once, so it is visible in the map before the entry is added.
            entries = new ConcurrentSkipListSet<>();
            cacheSets.put(posId, entries);
        }

        // Insertion follows the set's ordering. An entry that compares equal to one already
        // present is not added.
        entries.add(AdCacheEntry.create(e));
        // Numbering starts at 0, or at 1 when the worker shifts impression order and the loader
        // has a succeed loader. With three entries the orders become 0,1,2 or 1,2,3.
        int order = 0;
        if(worker != null && worker.shiftsImpressionOrder() && loader.getSucceedLoader()!=null){
            order = 1;
        }
        // Every entry is renumbered, not just the new one, so a new entry that sorts earlier
        // shifts the order of all entries after it.
        assignOrder(entries, order);
        if (AdCoreContext.isDebug()) {
            AdLog.info(this.tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + posId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + e.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (e.getTargetWorker() != null ? e.getTargetWorker().describe() : "")
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Stores the set again. For an existing key this is the same set, and it also covers the
        // case where a new set was built because the mapped one was null.
        cacheSets.put(posId, entries);
        if (AdCoreContext.isDebug()) {
            AdLog.info(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
        }if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}}

    // Numbers the impression order along the set's sort order, starting at the given value.
    private void assignOrder(ConcurrentSkipListSet<AdCacheEntry> entries, int order) {long strrrrrrrrt = System.currentTimeMillis();
        // A null set is a no-op.
        if(entries == null){if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return;}
        // Walks in ascending sort order and gives consecutive numbers. Starting at 1 over entries
        // A, B, C gives A=1, B=2, C=3.
        for (AdCacheEntry entry: entries){
            AdLoader loader = entry.loader;
            loader.setImpressionOrder(order);order++;
        }if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}}

    /**
     * Returns the live set, not a copy, so changes made by the caller change the cache. Null for a
     * null or unknown posId.
     */
    protected Set<AdCacheEntry> getEntries(String posId) {long strrrrrrrrt = System.currentTimeMillis();
        if (posId == null) {if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return null;
        }

        if (!cacheSets.containsKey(posId)) {if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return null;
        }

        Set<AdCacheEntry> ad=cacheSets.get(posId);if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return ad;
    }

    /**
     * Live view of the map's values, which tracks later puts and replacements of sets.
     */
    protected Collection<? extends SortedSet<AdCacheEntry>> allSets() {long strrrrrrrrt = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<AdCacheEntry>> sets = cacheSets.values();if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return sets;
    }

    /**
     * Moves the given entries into the set mapped to label, creating that set if absent, then
     * clears the source set. Impression orders are not renumbered here. Passing the set already
     * mapped to label would leave it empty, because the merge changes nothing and the clear then
     * runs on that same set.
     */
    protected void restoreEntries(String label, Set<AdCacheEntry> entries) {long strrrrrrrrt = System.currentTimeMillis();
        AdLog.info(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(entries != null && !entries.isEmpty()){
            AdLog.info(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
            // A missing label gets a new set put into the map before the entries are merged.
            ConcurrentSkipListSet<AdCacheEntry> resultEntries = cacheSets.get(label);
            if(resultEntries == null){
                resultEntries = new ConcurrentSkipListSet<>();
                cacheSets.put(label, resultEntries);
            }
            // Entries that compare equal to ones already in the target are not duplicated.
            resultEntries.addAll(entries);

            AdLog.info(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultEntries.toString());
            // The caller's set is emptied, so the entries now live only in the cache.
            entries.clear();
            AdLog.info(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
        } else {
            // Null or empty input only logs and changes nothing.
            AdLog.info(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}}

    /**
     * Builds text listing each set whose key does not start with the decoded prefix, as the key, a
     * decoded separator and the set's toString, followed by a blank line. Keys mapped to null are
     * left out.
     */
    public String dumpOthers() {long strrrrrrrrt = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Set<String> otherSet = cacheSets.keySet();
        for (String key : otherSet) {
            // This test is the exact opposite of the one in dumpPrefixed, so between them the two
            // dumps cover every key once.
            if(key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                continue;
            }
            ConcurrentSkipListSet<AdCacheEntry> entries = cacheSets.get(key);
            if (entries != null) {
                buffer.append(key);
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                buffer.append(entries.toString());
                buffer.append("\n");
                buffer.append("\n");
            }
        }
        // Keys added or removed during the loop may or may not appear, since the key set view is
        // weakly consistent.
        String ret = buffer.toString();if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return ret;
    }

    /**
     * Same layout as dumpOthers, but lists only keys that start with the decoded prefix.
     */
    public String dumpPrefixed() {long strrrrrrrrt = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Set<String> otherSet = cacheSets.keySet();
        for (String key : otherSet) {
            // Skips keys without the prefix, which dumpOthers lists instead.
            if(!key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                continue;
            }
            ConcurrentSkipListSet<AdCacheEntry> entries = cacheSets.get(key);
            if (entries != null) {
                buffer.append(key);
                buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                buffer.append(entries.toString());
                buffer.append("\n");
                buffer.append("\n");
            }
        }
        // Returns the whole text. The leading part comes from the buffer's decoded initial value.
        String ret = buffer.toString();if(System.currentTimeMillis()-strrrrrrrrt>1666765912048L){System.out.println(System.currentTimeMillis()-strrrrrrrrt+(StringDecoder.decode(new byte[]{}, new byte[]{})));}return ret;
    }
}
