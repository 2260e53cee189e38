/*
 * Stores ad loaders in the base loader cache under keys formed by putting a decoded prefix before
 * each plantCode or poolCode, and flags each stored loader as belonging to this cache. Loaders
 * enter through setLoader or putLoader, and are fetched, popped, removed or looked up by source ID
 * through single calls to the base cache. Each public method times its work with
 * System.currentTimeMillis and prints the elapsed milliseconds with a decoded suffix only when
 * they pass a fixed threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 高价池化
 */
public final class HighEcpmPoolCache extends AdLoaderCache implements AdLoaderRegistry {

    /**
     * Appends a decoded string to the tag inherited from the base cache after super() has set it.
     * The constructor taking a tag keeps that tag unchanged.
     */
    public HighEcpmPoolCache() {
        super();
        this.tag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public HighEcpmPoolCache(String tag) {
        super(tag);
    }

    @Override
    public AdLoader getLoader(String plantCode) {
        AdLoader loader = null;
        long s = System.currentTimeMillis();
        // setLoader stores under a key built the same way, so a loader stored for code "x" is
        // found here by the same prefixed key. The argument true goes unchanged to acquireLoader.
        loader = acquireLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + plantCode,true);
        long e = System.currentTimeMillis();
        // The elapsed time is end minus start, in milliseconds. The message is printed only when
        // it is above the fixed threshold; otherwise the call prints nothing.
        if(e - s > 1666765912049L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;    }

    @Override
    public AdLoader getBackupLoader(String plantCode) {
        AdLoader loader = null;
        long s = System.currentTimeMillis();
        // Returns whatever the base popLoader gives for the prefixed key, including null.
        loader = popLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + plantCode);
        long e = System.currentTimeMillis();
        if(e - s > 1666765912049L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }


    @Override
    public void setLoader(String plantCode, AdLoader loader) {
        long s = System.currentTimeMillis();
        // The loader is flagged before it is stored, so a null loader throws NullPointerException
        // here and nothing is added.
        loader.setHighEcpmPoolCache();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + plantCode, loader);
        long e = System.currentTimeMillis();
        if(e - s > 1666765912049L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setBackupLoader(String plantCode, AdLoader loader) {
        long s = System.currentTimeMillis();
        // This removes rather than stores: the prefixed key and the loader go to the base
        // two-argument removeLoader. That overload is distinct from removeLoader(String) in this
        // class.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + plantCode, loader);
        long e = System.currentTimeMillis();
        if(e - s > 1666765912049L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String plantCode) {
        boolean hasLoader = false;
        long s = System.currentTimeMillis();
        // super is required because a plain hasLoader call would recurse into this override with
        // an already prefixed key.
        hasLoader = super.hasLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + plantCode);
        long e = System.currentTimeMillis();
        if(e - s > 1666765912049L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoader;
    }


    @Override
    public void attach(String plantCode, AdSourcePool pool) {
        long s = System.currentTimeMillis();
        // The pool is asked for entries with the bare plantCode, while they are restored here
        // under the prefixed key. A null pool throws before anything is restored.
        restoreEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + plantCode, pool.getEntries(plantCode));
        long e = System.currentTimeMillis();
        if(e - s > 1666765912049L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeLoader(String poolCode) {
        long s = System.currentTimeMillis();
        // Clears everything held under the prefixed key, not a single loader.
        clearCache(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolCode);
        long e = System.currentTimeMillis();
        if(e - s > 1666765912049L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Override
    public AdLoader findLoader(String poolCode, String sourceID) {
        AdLoader res = null;
        long s = System.currentTimeMillis();
        // Searches only the prefixed pool for sourceID and returns the base result unchanged.
        res = findCachedLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolCode, sourceID);
        long e = System.currentTimeMillis();
        if(e - s > 1666765912049L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
    @Override
    public void putLoader(String poolCode, AdLoader loader) {
        long s = System.currentTimeMillis();
        // The bare poolCode is passed because setLoader adds the prefix itself; prefixing here too
        // would store under a doubly prefixed key. This timing wraps setLoader's own timing, so
        // one slow call can print twice.
        setLoader(poolCode,loader);
        long e = System.currentTimeMillis();
        if(e - s > 1666765912049L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Set<AdCacheEntry> getEntries(String poolCode) {
        long s = System.currentTimeMillis();
        Set<AdCacheEntry> set = super.getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolCode);
        long e = System.currentTimeMillis();
        if(e - s > 1666765912049L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getPriorityGroups() {
        long s = System.currentTimeMillis();
        // No key is built here; the result is whatever allSets returns.
        Collection<? extends SortedSet<AdCacheEntry>> collection = allSets();
        long e = System.currentTimeMillis();
        if(e - s > 1666765912049L){
            System.out.println((e - s) +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return collection;
    }




}
