package com.syvetor.main.provider;

import com.syvetor.basis.componentprovider.appstate.IAppStateProvider;

/**
 * Hears the app going to the foreground and the background. {@link unnamed.ForegroundMonitor}
 * already does the first commit's work there (usage timing, return jump, relaunch); no other
 * class of the first commit listens, so there is nothing to join it to yet.
 */
public class AppStateProvider implements IAppStateProvider {

    @Override
    public void onAppForeground() {
    }

    @Override
    public void onAppBackground() {
    }
}
