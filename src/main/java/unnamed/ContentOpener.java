/*
 * Like ActivityContentLauncher's launch, but it takes a CacheConfig in place of an AdRequest.
 */
package unnamed;

import android.app.Activity;

import com.telmeno.core.contentsdk.base.model.ContentConfig;

public interface ContentOpener {
    void launch(Activity activity, CacheConfig cacheConfig, ContentConfig contentConfig);
}
