/*
 * String-keyed pool holding a primary and a backup loader per key, plus a check of whether two
 * keys are linked; label is produced by StringDecoder.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;

/**
 * 广告源池
 */
public interface AdLoaderTable extends AdSourcePool {
    String label = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader getLoader(String key);

    void setLoader(String key, AdLoader loader);

    AdLoader getBackupLoader(String key);

    void setBackupLoader(String key, AdLoader loader);

    boolean isLinked(String a, String b);

    boolean hasLoader(String key);

    void removeLoader(String id);
}
