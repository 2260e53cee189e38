/*
 * Pairs the activity content launcher role with an availability check, the same launch signature
 * as the launcher module plus isAvailable. In the nested default, isAvailable returns false and
 * launch only sends a decoded message to DebugLog. The activity, ad request and content config are
 * left unread.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.DebugLog;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

import unnamed.ActivityContentLauncher;
import unnamed.AdRequest;

public interface AltActivityLoaderModule
        extends ContentModule, ActivityContentLauncher {
    /**
     * Returns whether this module can serve launches; the default answers false in every case, so
     * callers checking it first will not reach launch.
     */
    boolean isAvailable();

    final class DefaultAltActivityLoaderModule
            extends ContentModule.DefaultContentModule
            implements AltActivityLoaderModule {
        @Override
        public boolean isAvailable() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913597L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        @Override
        public void launch(Activity activity, AdRequest adRequest, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            DebugLog.reportLog(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913597L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
