/*
 * Declares a loader module that can both load info and create a fragment provider from a context,
 * an info config and a content config. The nested default's createLoader returns a new
 * EmptyContentFragmentProvider on each call. Its loadInfo only logs a decoded message. Neither
 * method reads its arguments.
 */
package com.telmeno.core.contentsdk.base.module;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.DebugLog;
import com.telmeno.core.contentsdk.base.info.ContentFragmentProvider;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

import unnamed.ContentLoader;

public interface LoaderModule
        extends ContentModule, ContentLoader {
    /**
     * Returns the provider a caller uses for content fragments; the default never returns null,
     * only an empty provider.
     */
    ContentFragmentProvider createLoader(Context context, InfoConfig infoConfig, ContentConfig contentConfig);

    final class DefaultLoaderModule
            extends ContentModule.DefaultContentModule
            implements LoaderModule {
        @Override
        public ContentFragmentProvider createLoader(
                Context context, InfoConfig infoConfig, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            ContentFragmentProvider provider = new ContentFragmentProvider.EmptyContentFragmentProvider();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913593L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return provider;
        }

        @Override
        public void loadInfo(Context context, InfoConfig infoConfig, ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            // Logs instead of loading; no result or callback comes out of this call.
            DebugLog.reportLog(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913593L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
