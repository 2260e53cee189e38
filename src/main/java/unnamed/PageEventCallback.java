package unnamed;

/**
 * The second kind of page model that {@link ModelWrapperA} and {@link ModelWrapperB} can hold
 * (the first is {@link PageEventListener}).
 */
public interface PageEventCallback {
}
