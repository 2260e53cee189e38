/*
 * One link in a chain of launch content handlers. `handle` returns true when the content was
 * handled.
 */
package unnamed;

import android.content.Context;

public interface LaunchContentHandler {
    // return true: handled
    boolean handle(Context context, String content);
    void setNext(LaunchContentHandler h);
    LaunchContentHandler getNext();
}
