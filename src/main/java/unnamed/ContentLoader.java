/*
 * Loads info for a Context from an InfoConfig together with a ContentConfig; the void method
 * returns no result.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

public interface ContentLoader {
    void loadInfo(Context context, InfoConfig infoConfig, ContentConfig contentConfig);
}
