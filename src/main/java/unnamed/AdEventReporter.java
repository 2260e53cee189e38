/*
 * Records named analytics events, and per-slot impression, click and close events for ads.
 */
package unnamed;

public interface AdEventReporter {
    void logEvent(String eventName);
    void logEventWithValue(String eventName, int type, long time);
    void logImpression(String slotId);
    void logClick(String slotId);
    void logClose(String slotId);
}
