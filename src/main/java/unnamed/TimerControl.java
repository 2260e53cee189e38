/*
 * Start, stop, pause and resume hooks for an elapsed-time tracker.
 */
package unnamed;

public interface TimerControl {

    void resumeTiming();

    void startTiming();

    void pauseTiming();

    void stopTiming();
}
