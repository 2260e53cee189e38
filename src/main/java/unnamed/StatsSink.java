/*
 * Destination for statistics: log records a named event with its properties, and flush sends what
 * is buffered.
 */
package unnamed;

import org.json.JSONObject;

public interface StatsSink {
    void log(String eventName, JSONObject properties);
    void flush();
}
