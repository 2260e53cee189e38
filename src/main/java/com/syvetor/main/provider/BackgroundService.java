package com.syvetor.main.provider;

import com.syvetor.basis.componentprovider.background.IBackgroundService;

/**
 * The background service. No class of the app's first commit does this work (the keep-alive
 * module is not in the tree), so there is nothing to join it to yet.
 */
public class BackgroundService implements IBackgroundService {

    @Override
    public void start() {
    }
}
