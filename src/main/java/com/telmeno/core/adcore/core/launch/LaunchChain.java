/*
 * Builds, once at class load, a fixed chain of six handlers and feeds each launch JSON string to
 * its head, returning the head's boolean result. The order is withdraw, ad download, general
 * dialog, web view, download JSON, then launch activity. Whether a request moves past a handler
 * depends on that handler's own use of the next link set here.
 */
package com.telmeno.core.adcore.core.launch;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;

import unnamed.AdDownloadHandler;
import unnamed.ChainHandler;
import unnamed.DownloadJsonHandler;
import unnamed.GeneralDialogActionHandler;
import unnamed.LaunchActivityActionHandler;
import unnamed.WebViewActionHandler;
import unnamed.WithdrawActionHandler;

class LaunchChain {

    private static ChainHandler launcher = new WithdrawActionHandler();

    // link the handlers into a chain of responsibility
    static {
        // The local names describe other roles than the types they hold; the constructor calls
        // alone fix the chain order.
        ChainHandler generalDialogHandler = new AdDownloadHandler();
        launcher.setNext(generalDialogHandler);
        ChainHandler generalUrlLauncher = new GeneralDialogActionHandler();
        generalDialogHandler.setNext(generalUrlLauncher);
        ChainHandler generalBannerLauncher = new WebViewActionHandler();
        generalUrlLauncher.setNext(generalBannerLauncher);
        ChainHandler jsonLauncher = new DownloadJsonHandler();
        generalBannerLauncher.setNext(jsonLauncher);
        ChainHandler appLauncher = new LaunchActivityActionHandler();
        jsonLauncher.setNext(appLauncher);
    }

    /**
     * LaunchHelper.dispatchLaunch calls this only when neither reflected handler returned true.
     */
    public static boolean launch(Context context, String json) {
        long startTime=System.currentTimeMillis();boolean result=launcher.handle(context, json);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1666765912154L){System.out.println((elapsed+StringDecoder.decode(new byte[]{},new byte[]{})));}return result;
    }

}
