/*
 * Receives the app's moves to the foreground and to the background.
 */
package com.syvetor.basis.componentprovider.appstate;

public interface IAppStateProvider {
    void onAppForeground();

    void onAppBackground();
}
