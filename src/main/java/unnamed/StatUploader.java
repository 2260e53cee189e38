/*
 * Turns a drained list of stats into one JSON payload and passes it to the JsonConsumer given at
 * construction. The payload is built by StatUtils.buildPayload from the list and the
 * elapsed-realtime timestamp taken when the uploader was created.
 */
package unnamed;

import android.os.SystemClock;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

final class StatUploader {
    private final JsonConsumer sender;
    /**
     * Read from SystemClock.elapsedRealtime, so it counts from boot and does not move with
     * wall-clock changes.
     */
    private final long createdAt;

    StatUploader(JsonConsumer sender) {
        this.sender = sender;
        this.createdAt = SystemClock.elapsedRealtime();
    }

    void upload(List<Stat> statList) {
        long start = System.currentTimeMillis();
        // A null or empty list, or a null payload from buildPayload, means nothing is sent.
        if (statList == null || statList.isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666765913156L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject payload = StatUtils.buildPayload(statList, createdAt);
        if (payload == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666765913156L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        sender.accept(payload);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
