/*
 * Static entry points for a settings screen. One switches privacy to restricted mode and the other
 * logs out of WeChat, while DataFlusher lets the host flush its pending data.
 */
package com.telmeno.core.adcore.core;

import android.app.Activity;

import com.telmeno.core.privacyAgreement.state.PrivacyChecker;

import unnamed.LoginManager;

/**
 * 设置页用到的广告核心操作: 撤回隐私授权, 退出登录; 以及宿主传入的数据刷新回调
 */
public final class SettingsActions {

    /**
     * Private constructor, since only static members are meant to be used.
     */
    private SettingsActions() {
    }

    /**
     * 宿主的待上报数据刷新
     */
    public interface DataFlusher {
        void flush();
    }

    /**
     * 撤回隐私授权: 之后按受限模式运行
     */
    public static void revokePrivacy(Activity activity) {
        PrivacyChecker.setPrivacyRestricted(activity, true);
    }

    /**
     * 退出登录: 解除微信授权
     */
    public static void logout(Activity activity) {
        // Passes null as the callback, so the logout result is not reported back to the caller
        // here.
        LoginManager.getInstance().logoutWeChat(activity, null);
    }
}
