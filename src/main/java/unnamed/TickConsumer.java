package unnamed;

/**
 * Hears each tick of {@link CountDownHelper}.
 */
public interface TickConsumer {
    void accept(long value);
}
