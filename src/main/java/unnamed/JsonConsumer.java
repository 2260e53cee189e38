/*
 * Receives JSON objects; DelayedStatsSink passes one into its StatCacheWorker.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonConsumer {
    void accept(JSONObject jsonObject);
}
