package unnamed;

/**
 * EventBus event that {@link ForegroundMonitor} posts when it relaunches the app from the background;
 * {@link EventSubscriberIndex} routes it to MainActivity.
 */
public class LoginEventHandler {
}
