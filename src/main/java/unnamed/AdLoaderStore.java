/*
 * Keyed contract on the searchable pool to set, get, check and remove primary and backup ad
 * loaders by string key.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

public interface AdLoaderStore extends AdSourcePool {
    void setLoader(String key, AdLoader loader);

    AdLoader getBackupLoader(String key);

    void setBackupLoader(String key, AdLoader loader);

    AdLoader getLoader(String key);

    boolean hasLoader(String key);

    void removeLoader(String id);


}
