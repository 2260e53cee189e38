/*
 * Groups a single int error code constant under the nested Codes interface.
 */
package unnamed;

public interface ErrorCodes {
    interface Codes {
        int CODE = 10005;
    }
}
