/*
 * Fetches a content configuration by id and routes it to a platform module, chosen by the kind of
 * target and by the config's platform string. Callers configure the loader with the chained
 * setters and then call load, which asks ContentNetworkController for the config with this object
 * as both success and error listener. onResponse hands the result to dispatchConfig. Network
 * errors and unsupported platforms both end in onErrorResponse, which forwards the message to the
 * callback held by the target. The target, activity and configId fields are read when the response
 * arrives, so they must be set before load.
 */
package com.telmeno.core.contentsdk;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLoadCallback;
import com.telmeno.core.contentsdk.base.DebugLog;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfigPlatform;
import com.telmeno.core.contentsdk.base.module.ActivityLoaderModule;
import com.telmeno.core.contentsdk.base.module.ActivityModule;
import com.telmeno.core.contentsdk.base.module.AltActivityLoaderModule;
import com.telmeno.core.contentsdk.base.module.LoaderModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.module.ActivityLauncherModule;
import com.telmeno.core.contentsdk.base.network.ContentNetworkController;

import unnamed.AdRequest;
import unnamed.CacheConfig;

/**
 * 内容配置加载器
 */
public class ContentLoader implements Response.ErrorListener, Response.Listener<ContentConfig> {

    /**
     * Built once in the constructor from the caller's context; each load call issues its request
     * through it.
     */
    private final ContentNetworkController networkController;
    /**
     * Passed to the info-flow modules instead of the activity, so info targets do not need
     * setActivity.
     */
    private final Context appContext;
    /**
     * Holds an AdRequest, CacheConfig or InfoConfig, and its runtime type selects both the routing
     * branch in dispatchConfig and the callback in onErrorResponse. With null or any other type,
     * both methods do nothing but timing.
     */
    private Object target;
    /**
     * Passed on to the ad and cache launch modules without a null check, so set it before load for
     * AdRequest and CacheConfig targets.
     */
    private Activity activity;
    /**
     * Sent as the request id by load; it stays null if setConfigId was never called.
     */
    private String configId;

    /**
     * The context must be non-null because getApplicationContext is called on it.
     */
    public ContentLoader(Context context) {
        // instance an controller
        this.networkController = new ContentNetworkController(context);
        // application context
        this.appContext = context.getApplicationContext();
    }

    /**
     * 分发配置
     */
    public void dispatchConfig(ContentConfig config) {
        // Routes by target type first and by platform second. For example, a CacheConfig target
        // with platform KS_SHOP goes to ActivityModule, just as KS_VIDEO does. An AdRequest target
        // with platform KS_VIDEO matches no AdRequest branch and ends in onErrorResponse. config
        // itself must be non-null because its platform field is read directly.
        long currentTimeMillis = System.currentTimeMillis();
        // equals is called on each enum's platform string, so a null platform fails every
        // comparison and takes the error branch of its target type.
        String platform = config.platform;
        if (target instanceof AdRequest) {
            final AdRequest adRequest = (AdRequest) target;
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) { // 小满
                DebugLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                // The module from the registry is used without a null check, so each platform's
                // module must be registered before a config for it arrives.
                final ActivityLauncherModule module = ModuleRegistry.getModule(ActivityLauncherModule.class);
                module.launch(activity, adRequest, config);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)) { // 穿山甲小说
                DebugLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                AltActivityLoaderModule module = ModuleRegistry.getModule(AltActivityLoaderModule.class);
                module.launch(activity, adRequest, config);
            }
            else {
                final String reportLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.reportLog(reportLog);
                // Reports an unknown platform through the same path as a network failure, so the
                // target's callback receives this log text as its error message.
                onErrorResponse(new VolleyError(reportLog));
            }
        } else if (target instanceof CacheConfig) {
            final CacheConfig cacheConfig = (CacheConfig) target;
           if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) { // 穿山甲视频
                DebugLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                // ActivityLoaderModule serves both CSJ_VIDEO for cache targets, through launch,
                // and CSJ_INFO for info targets, through loadInfo.
                ActivityLoaderModule module = ModuleRegistry.getModule(ActivityLoaderModule.class);
                module.launch(activity, cacheConfig, config);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)) { // 快手视频
                DebugLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                final ActivityModule module = ModuleRegistry.getModule(ActivityModule.class);
                module.launch(activity, cacheConfig, config);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)) { // 快手电商
                DebugLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                final ActivityModule module = ModuleRegistry.getModule(ActivityModule.class);
                module.launch(activity, cacheConfig, config);
            } else {
                final String reportLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.reportLog(reportLog);
                onErrorResponse(new VolleyError(reportLog));
            }
        } else if (target instanceof InfoConfig) {
            final InfoConfig infoConfig = (InfoConfig) target;
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                DebugLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                LoaderModule module = ModuleRegistry.getModule(LoaderModule.class);
                // Info targets are loaded with appContext rather than the activity field.
                module.loadInfo(appContext, infoConfig, config);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
                DebugLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                ActivityLoaderModule module = ModuleRegistry.getModule(ActivityLoaderModule.class);
                module.loadInfo(appContext, infoConfig, config);
            } else {
                final String reportLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + platform + StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.reportLog(reportLog);
                onErrorResponse(new VolleyError(reportLog));
            }
        }

        long sumTime = System.currentTimeMillis() - currentTimeMillis;
        if (sumTime > 1666765912742L) {
            System.out.println(sumTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null error yields a fixed fallback message instead of throwing.
        String message = error == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : error.getMessage();
        ContentLoadCallback goneListener = null;
        if (target instanceof AdRequest) {
            final ContentLoadCallback iPresenter = ((AdRequest) target).getPresenter();
            goneListener = iPresenter;
        } else if (target instanceof CacheConfig) {
            final ContentLoadCallback iLoader = ((CacheConfig) target).getLoader();
            goneListener = iLoader;
        } else if (target instanceof InfoConfig) {
            goneListener = ((InfoConfig)target).getAdapter();
        }

        // With a null or unrecognised target, or a target whose callback is null, the error is
        // dropped.
        if (goneListener != null) {
            goneListener.onLoadedError(message);
        }

        long sumTime = System.currentTimeMillis() - currentTimeMillis;
        if (sumTime > 1666765912742L) {
            System.out.println(sumTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResponse(ContentConfig response) {
        long currentTimeMillis = System.currentTimeMillis();
        // Every successful response is dispatched against the target set at the time it arrives,
        // not the target set when load was called.
        dispatchConfig(response);

        long sumTime = System.currentTimeMillis() - currentTimeMillis;
        if (sumTime > 1666765912742L) {
            System.out.println(sumTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置信息流加载器
     */
    public ContentLoader setTarget(InfoConfig infoConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        // The three setTarget overloads share one field, so the last call decides the routing and
        // the error callback.
        this.target = infoConfig;

        long sumTime = System.currentTimeMillis() - currentTimeMillis;
        if (sumTime > 1666765912742L) {
            System.out.println(sumTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 设置缓存加载器
     */
    public ContentLoader setTarget(CacheConfig cacheConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        this.target = cacheConfig;

        long sumTime = System.currentTimeMillis() - currentTimeMillis;
        if (sumTime > 1666765912742L) {
            System.out.println(sumTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 设置广告请求
     */
    public ContentLoader setTarget(AdRequest adRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        this.target = adRequest;

        long sumTime = System.currentTimeMillis() - currentTimeMillis;
        if (sumTime > 1666765912742L) {
            System.out.println(sumTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 设置配置id
     */
    public ContentLoader setConfigId(String configId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.configId = configId;

        long sumTime = System.currentTimeMillis() - currentTimeMillis;
        if (sumTime > 1666765912742L) {
            System.out.println(sumTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 设置Activity对象
     */
    public ContentLoader setActivity(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        this.activity = activity;

        long sumTime = System.currentTimeMillis() - currentTimeMillis;
        if (sumTime > 1666765912742L) {
            System.out.println(sumTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * 加载内容配置
     */
    public void load() {
        long currentTimeMillis = System.currentTimeMillis();
        // The casts select the listener interfaces this class implements. The outcome comes back
        // through onResponse or onErrorResponse, and calling load again issues another request
        // that routes to the same target.
        networkController.getContentConfig(configId).setSuccessListener((Response.Listener<ContentConfig>) this).setErrorListener((Response.ErrorListener) this).loginAndLoad();

        long sumTime = System.currentTimeMillis() - currentTimeMillis;
        if (sumTime > 1666765912742L) {
            System.out.println(sumTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
