/*
 * Declares a module type that is both a content module and an activity content launcher. Its
 * nested default implements launch without starting anything: it decodes a message, passes it to
 * DebugLog, and prints a timing line only when the call ran longer than a fixed millisecond
 * threshold.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.DebugLog;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

import unnamed.ActivityContentLauncher;
import unnamed.AdRequest;

public interface ActivityLauncherModule
        extends ContentModule, ActivityContentLauncher {
    public final static class DefaultActivityLauncherModule
            extends ContentModule.DefaultContentModule
            implements ActivityLauncherModule {
        @Override
        public void launch(Activity activity, AdRequest adRequest, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            // The decoded message is all that reaches DebugLog; the activity, ad request and
            // content config arguments are never read.
            String message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            DebugLog.reportLog(message);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913592L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
