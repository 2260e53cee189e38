/*
 * Combines the content module, loader and opener roles in one interface and adds an availability
 * check. The nested default answers false to isAvailable, while its launch and loadInfo only send
 * a decoded message to DebugLog. None of its methods read their arguments. Each method times
 * itself with System.currentTimeMillis and prints the elapsed milliseconds only above a fixed
 * threshold.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.DebugLog;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

import unnamed.CacheConfig;
import unnamed.ContentLoader;
import unnamed.ContentOpener;

public interface ActivityLoaderModule
        extends ContentModule, ContentLoader, ContentOpener {
    /**
     * Reports whether this module can serve launch and loadInfo; the default answers false
     * regardless of any state.
     */
    boolean isAvailable();

    final class DefaultActivityLoaderModule
            extends ContentModule.DefaultContentModule
            implements ActivityLoaderModule {
        @Override
        public boolean isAvailable() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913608L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // This is a constant result: no field or argument is checked before returning false.
            return false;
        }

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

        @Override
        public void loadInfo(Context context, InfoConfig infoConfig, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            // Only logs: the context, info config and content config are unused and nothing is
            // loaded or delivered to a caller.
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
