/*
 * Defines a compile-time on switch and integer codes for ad installation states.
 */
package unnamed;

public class FeatureFlags {
    public static final boolean ENABLED = true;

    /**
     * Ad installation state.
     */
    public interface InstallState {
        int CODE_EXPIRED = 7;
        int CODE_CHECKING = 5;
        int CODE_INSTALLED = 6;
        int CODE_NONE = 0;
    }
}
