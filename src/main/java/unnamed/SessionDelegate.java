package unnamed;

/**
 * The delegate that {@link SessionHolder} keeps until it is taken once.
 */
public interface SessionDelegate {
}
