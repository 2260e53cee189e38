/*
 * ApplicationDelegate-based service that opens a withdraw screen, or a general dialog chosen by
 * type, URL and SceneAdPath.
 */
package com.telmeno.core.base.services;

import android.content.Context;

import com.telmeno.core.base.common.ad.SceneAdPath;

import unnamed.ApplicationDelegate;

/**
 * 支撑功能服务: 提现页, 通用弹窗
 */
public interface ISupportService extends ApplicationDelegate {

    void launchWithdrawActivity(Context context);

    void LaunchGeneralDialog(Context context, int type, String url, SceneAdPath path);
}
