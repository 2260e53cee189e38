package unnamed;

/**
 * EventBus event that {@link EventSubscriberIndex} routes to SplashScreen (sticky).
 */
public class SplashEventHandler {
}
