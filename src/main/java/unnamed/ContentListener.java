/*
 * Extends the content SDK's load callback with a notice that a ContentHolder is ready.
 */
package unnamed;

import com.telmeno.core.contentsdk.base.ContentLoadCallback;

public interface ContentListener extends ContentLoadCallback {
    void onContentReady(ContentHolder holder);
}
