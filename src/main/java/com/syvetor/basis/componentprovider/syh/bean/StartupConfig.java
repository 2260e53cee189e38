package com.syvetor.basis.componentprovider.syh.bean;

/**
 * What the SDK service is started with: the app's main activity and the start parameters.
 */
public class StartupConfig {
    public Class<?> mainActivityClass;
    public StartupParams params;
}
