/*
 * Hands a launch JSON string to one shared content deep-link handler and returns whatever boolean
 * its handle call gives.
 */
package com.telmeno.core.adcore.core.launch;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.ContentDeepLinkHandler;

import unnamed.ChainHandler;

public class HandleDoLaunchContent {

    /**
     * One static instance is shared by all calls, and no next handler is attached here.
     */
    private static ChainHandler handler = new ContentDeepLinkHandler();

    public static boolean launch(Context context, String json) {
        long startTime=System.currentTimeMillis();boolean result=handler.handle(context, json);long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1666765912743L){System.out.println((elapsed+StringDecoder.decode(new byte[]{},new byte[]{})));}return result;
    }
}
