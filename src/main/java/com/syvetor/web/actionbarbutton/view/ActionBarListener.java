package com.syvetor.web.actionbarbutton.view;

/**
 * Hears a click on an action-bar button (or a popup item) by its index.
 */
public interface ActionBarListener {
    void onItemClick(int index);
}
