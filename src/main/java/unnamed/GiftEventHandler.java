package unnamed;

/**
 * EventBus event that {@link EventSubscriberIndex} routes to MainActivity.
 */
public class GiftEventHandler {
}
