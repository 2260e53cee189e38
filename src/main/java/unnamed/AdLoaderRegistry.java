/*
 * Keyed store of primary and backup ad loaders, with lookup, presence check and removal, built on
 * the searchable pool; title is produced by StringDecoder.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry extends AdSourcePool {
    String title = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader getLoader(String key);

    void setLoader(String key, AdLoader loader);

    AdLoader getBackupLoader(String key);

    void setBackupLoader(String key, AdLoader loader);

    boolean hasLoader(String key);

    void removeLoader(String id);
}
