/*
 * Reacts to package broadcasts. After the context, the intent and its data URI pass null checks,
 * an intent whose action equals a decoded constant has its work posted to a background thread.
 * That task takes the package name from the data URI and drops it from the install manager's list.
 * It launches the package if the URL cache holds it, then passes the name to the download
 * manager's ad plan and finally to the Mustang handler.
 */
package com.telmeno.core.adcore.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.adsources.mustang.MustangHandler;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AppInstallManager;
import unnamed.AppPackageUtils;
import unnamed.MainThreadPoster;
import unnamed.UrlCache;
import unnamed.ZhikeDownloadManager;

public class AppInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        long startTime=System.currentTimeMillis();
        // The tracking call runs before the null checks, so it sees every broadcast, including
        // ones that are then ignored.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (context == null || intent == null) {
            long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1666765912130L){System.out.println((elapsed+StringDecoder.decode(new byte[]{},new byte[]{})));}
            return;
        }
        Uri schemeInfo = intent.getData();
        // An intent without data carries no package name, so it stops here; this check also guards
        // the getData() call made later in the background task.
        if (schemeInfo == null) {
            long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1666765912130L){System.out.println((elapsed+StringDecoder.decode(new byte[]{},new byte[]{})));}
            return;
        }
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(intent.getAction())) {
            MainThreadPoster.postToBackground(new Runnable() {
                @Override
                public void run() {
                    long taskStart=System.currentTimeMillis();
                    // For a URI such as "package:x.y" the scheme-specific part is the bare name
                    // "x.y".
                    String packageName = intent.getData().getSchemeSpecificPart();
                    AppInstallManager.getInstance().removeInstallApp(packageName);
                    // Only packages whose name is held in the URL cache are launched; the others
                    // go straight on to the ad plan and Mustang steps.
                    if (UrlCache.getInstance().containsUrl(packageName)) {
                        AppPackageUtils.launchApp(context, packageName);
                    }
                    ZhikeDownloadManager.getInstance(context).tryShowAdPlan(packageName);
                    MustangHandler.getInstance(context).onPackageRemoved(packageName);

                    long elapsed=System.currentTimeMillis()-taskStart;if(elapsed>1666765912130L){System.out.println((elapsed+StringDecoder.decode(new byte[]{},new byte[]{})));}
                }
            });
        }
        long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1666765912130L){System.out.println((elapsed+StringDecoder.decode(new byte[]{},new byte[]{})));}
    }
}
