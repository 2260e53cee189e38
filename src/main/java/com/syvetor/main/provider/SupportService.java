package com.syvetor.main.provider;

import android.content.Context;
import android.content.Intent;

import com.syvetor.basis.net.NetConfig;
import com.telmeno.core.adcore.web.CommonWebViewActivity;
import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.statistics.StatisticsUrlHelper;

import unnamed.BaseApplicationDelegate;

/**
 * The core's support pages for the launch actions. The app has no native withdraw screen or
 * general dialog: both are web pages in {@link CommonWebViewActivity}, the withdraw page on the
 * backend, the dialog at the URL the action gives, with its scene path added.
 */
public class SupportService extends BaseApplicationDelegate implements ISupportService {

    static final String WITHDRAW_PAGE = "withdraw";

    @Override
    public void launchWithdrawActivity(Context context) {
        openPage(context, NetConfig.getBaseUrl(context) + WITHDRAW_PAGE);
    }

    @Override
    public void LaunchGeneralDialog(Context context, int type, String url, SceneAdPath path) {
        openPage(context, StatisticsUrlHelper.buildUrlWithPath(url, path));
    }

    private static void openPage(Context context, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(CommonWebViewActivity.KEY_URL, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
