/*
 * Receives trigger codes; DelayedStatsSink implements it to schedule its flushes.
 */
package unnamed;

interface StateListener {
    int TRIGGER_START = 1;
    int TRIGGER_STOP = 2;
    int TRIGGER_TIMER = 3;

    void onTrigger(final int triggerMode);
}
