/*
 * Declares a module that opens cached content in an activity. The nested default's launch only
 * hands a decoded message to DebugLog and ignores its activity, cache config and content config.
 * It prints a timing line only when the call exceeds a fixed millisecond threshold.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.DebugLog;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

import unnamed.CacheConfig;
import unnamed.ContentOpener;

public interface ActivityModule
        extends ContentModule, ContentOpener {

    final class DefaultActivityModule
            extends ContentModule.DefaultContentModule
            implements ActivityModule {
        @Override
        public void launch(Activity activity, CacheConfig cacheConfig, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            DebugLog.reportLog(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913608L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
