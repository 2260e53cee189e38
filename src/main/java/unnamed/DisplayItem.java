/*
 * Declares the text, index, timestamp, Android View and refresh operation of a displayable item.
 */
package unnamed;

import android.view.View;

public interface DisplayItem {
    String getTitle();
    String getSubtitle();
    int getIndex();
    long getTimestamp();
    void refresh();
    View getView();
}
