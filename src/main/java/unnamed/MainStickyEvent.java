package unnamed;

/**
 * EventBus event that {@link EventSubscriberIndex} routes to MainActivity (sticky).
 */
public class MainStickyEvent {
}
