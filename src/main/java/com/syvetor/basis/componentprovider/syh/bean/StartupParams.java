package com.syvetor.basis.componentprovider.syh.bean;

/**
 * Start parameters of the SDK service.
 */
public class StartupParams {
    /**
     * Gives the parameters their default values; the app sets none of its own yet.
     */
    public StartupParams applyDefaults() {
        return this;
    }
}
