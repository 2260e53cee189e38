/*
 * Contract for one on/off switch whose write reports success.
 */
package unnamed;

public interface FlagSource {
    boolean isEnabled();

    boolean setEnabled(boolean enabled);
}
