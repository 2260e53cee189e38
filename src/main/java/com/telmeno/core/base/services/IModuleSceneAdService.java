/*
 * ApplicationDelegate-based service returning getPrdId, an SDK version code, a net mode and
 * boolean switches.
 */
package com.telmeno.core.base.services;

import unnamed.ApplicationDelegate;

/**
 * 广告模块对外提供的应用信息与开关
 */
public interface IModuleSceneAdService extends ApplicationDelegate {

    String getPrdId();

    int getSDKVersionCode();

    int getNetMode();

    boolean isDebug();

    boolean isDisableAndroidId();

    boolean isOnlyPreInit();
}
