/*
 * Starts content from an Activity using an ad request and a content configuration.
 */
package unnamed;

import android.app.Activity;

import com.telmeno.core.contentsdk.base.model.ContentConfig;

public interface ActivityContentLauncher {
    void launch(Activity activity, AdRequest adRequest, ContentConfig contentConfig);
}
