/*
 * Plugs a content source into the content SDK's module system. createLoader and loadInfo both
 * build a BaiduInfoProvider from the same context, InfoConfig and ContentConfig, while nativeInit
 * does one-time setup on the Application. loadInfo delivers the provider and a channel list to the
 * listener held by the InfoConfig, but only after checkInit succeeds. Every method times its own
 * work in milliseconds and prints the elapsed time if it exceeds a fixed constant.
 */
package com.telmeno.core.contentsdk.baidu;

import android.app.Application;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentSdkParams;
import com.telmeno.core.contentsdk.base.info.ContentFragmentProvider;
import com.telmeno.core.contentsdk.base.info.ContentLoadListener;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.module.BaseModule;
import com.telmeno.core.contentsdk.base.module.LoaderModule;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdSourcePreloader;
import unnamed.AdSourcePreloaderFactory;

public final class BaiduModule extends BaseModule implements LoaderModule {
    /**
     * Computed once, when the class is initialized, by StringDecoder.decode.
     */
    public static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Starts true and is cleared the first time nativeInit runs, so it stays true only until this
     * instance has registered the tracker.
     */
    private boolean callbacksRegistered = true;

    @Override
    public ContentFragmentProvider createLoader(Context context, InfoConfig info, ContentConfig config) {
        long start = System.currentTimeMillis();
        ContentFragmentProvider contentBaiduInfoLoader = new BaiduInfoProvider(context, info, config);
        long end = System.currentTimeMillis();
        if (end - start > 1666765918189L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentBaiduInfoLoader;
    }

    @Override
    public void loadInfo(final Context context, final InfoConfig info, final ContentConfig config) {
        long start = System.currentTimeMillis();
        // If checkInit fails, the method returns without calling any listener, so the caller gets
        // neither a provider nor an error.
        if (!this.checkInit()) {
            long end = System.currentTimeMillis();
            if (end - start > 1666765918189L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final ContentLoadListener adapter = info.getAdapter();
        // With no listener on the InfoConfig there is nowhere to deliver the provider, so the
        // method returns quietly.
        if (adapter == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1666765918189L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only a null list is replaced, here by the one-element list ["1090"]; an empty list is
        // passed on unchanged, and ContentBaiduInfoFragment.onLoaded then registers for no
        // channel.
        List<String> ids=config.channelIds;
        if (ids==null){
            ids=new ArrayList<>();
            ids.add(String.valueOf(1090));

        }

        // A fresh provider is built here instead of reusing one from createLoader.
        adapter.onLoaded(new BaiduInfoProvider(context, info, config),  ids);
        long end2 = System.currentTimeMillis();
        if (end2 - start > 1666765918189L) {
            System.out.println((end2 - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean nativeInit(Application application, ContentSdkParams config) {
        boolean isSuc=false;
        long start = System.currentTimeMillis();
        // the lifecycle callbacks are registered only once
        if(this.callbacksRegistered) {
            this.callbacksRegistered = false;
            application.registerActivityLifecycleCallbacks(new AppActivityTracker());
        }

        // Builds a preloader with floor price 21503 and a tag, then starts loading against the
        // Application. The method's result is whatever isReady reports straight after loadAd
        // returns.
        AdSourcePreloader loader= AdSourcePreloaderFactory.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setFloorPrice(21503).setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loader.loadAd(application);
        isSuc=loader.isReady();



        long end = System.currentTimeMillis();
        if (end - start > 1666765918189L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSuc;
    }

    @Override
    public String codeName() {
        long start = System.currentTimeMillis();
        // Decoded again on each call rather than stored.
        String codeName=StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if (end - start > 1666765918189L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeName;
    }

    @Override
    public int getCode() {
        long start = System.currentTimeMillis();
        // Same value as VERSION_CODE in this package's BuildConfig.
        int code=220;
        long end = System.currentTimeMillis();
        if (end - start > 1666765918189L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

}
