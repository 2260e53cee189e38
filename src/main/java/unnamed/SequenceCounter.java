package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Numbers the ad-config requests of this process: each {@link #getValue()} gives the next number.
 */
public class SequenceCounter {
    private static final SequenceCounter INSTANCE = new SequenceCounter();

    private final AtomicInteger counter = new AtomicInteger();

    public static SequenceCounter getInstance() {
        return INSTANCE;
    }

    public int getValue() {
        return counter.incrementAndGet();
    }
}
