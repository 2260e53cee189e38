// Stand-in for Pangle/CSJ's com.bytedance.sdk.openadsdk.ISplashClickEyeListener (no registry serves the
// SDK): told when a splash ad ends that it may shrink into a "click-eye" window, and when that is done.
package com.bytedance.sdk.openadsdk;

public interface ISplashClickEyeListener {
    boolean isSupportSplashClickEye(boolean isSupport);

    void onSplashClickEyeAnimationStart();

    void onSplashClickEyeAnimationFinish();
}
