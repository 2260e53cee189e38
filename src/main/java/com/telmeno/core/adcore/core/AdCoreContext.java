/*
 * Process-wide holder for the ad core's state, kept in volatile static fields. init() stores the
 * host application and the SDK parameters, registers the ad networks in the AdSourceProvider keyed
 * by those parameters, and starts the image loader. startAfterPrivacy() later fetches the global,
 * loader and high-ecpm configs into PositionConfigCache and starts the ad cache. AdWorker looks
 * loaders up in the provider for getConfig(), so init must run first. The getters read sParams
 * into a local and return null or false while it is unset.
 */
package com.telmeno.core.adcore.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.base.services.IAliLoginService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.gdtcore.GDTSource;
import com.telmeno.core.privacyAgreement.state.PrivacyChecker;
import com.telmeno.core.sensorsdata.SensorsTracker;

import org.json.JSONObject;

import unnamed.AdCacheManager;
import unnamed.AdConfigManager;
import unnamed.AdLoaderFactory;
import unnamed.KsAdLoaderFactory;
import unnamed.TuiaAdLoaderFactory;
import unnamed.BaiduAdLoaderFactory;
import unnamed.AdLog;
import unnamed.AdSourceIdManager;
import unnamed.ImageLoaderSetup;
import unnamed.PositionConfigCache;

/**
 * 广告核心的入口: 保存应用、启动参数 (AdSdkManager 构建的 {@link h}) 和运行时状态 (trace id, 广告码)
 */
public final class AdCoreContext {

    private static final AdCoreContext INSTANCE = new AdCoreContext();

    private static volatile Application sApplication;
    /**
     * Null until init(application, params) runs; the no-argument init never sets it.
     */
    private static volatile AdSdkParams sParams;
    private static volatile String sTraceId;
    private static volatile String sAdCode;

    private AdCoreContext() {
    }

    public static AdCoreContext getInstance() {
        return INSTANCE;
    }

    /**
     * 用宿主应用和 SDK 启动参数启动广告核心: 登记各广告网络, 启动图片加载器
     */
    public static synchronized void init(Application application, AdSdkParams params) {
        sApplication = application;
        sParams = params;
        registerAdSources(application, params);
        ImageLoaderSetup.initImageLoader(application);
    }

    /**
     * 在这份配置下登记各广告网络, 类型即其加载器工厂比较的名字 (与 AdSourcePreloader 一样先初始化 AdSourceIdManager)
     */
    private static void registerAdSources(Context context, AdConfig config) {
        // Must run before the ID lookup below, which supplies the GDTSource app id; with no stored
        // ID config the source is built with a null app id.
        AdSourceIdManager.init(context);
        AdSourceProvider provider = AdSourceProvider.get(config);
        // The type name is decoded at runtime and serves both as the provider key and as the key
        // for the ID config lookup.
        String gdtType = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdSourceIDConfig gdt = AdSourceIdManager.getInstance().getConfig(gdtType);
        provider.addAdSource(new GDTSource(gdtType, gdt != null ? gdt.appId : null));
        // Each remaining network pairs a type name with a loader factory; because the provider
        // keys by type, a repeated name would replace the earlier source.
        provider.addAdSource(new AdSource(StringDecoder.decode(new byte[]{}, new byte[]{}), KsAdLoaderFactory::createLoader));
        provider.addAdSource(new AdSource(StringDecoder.decode(new byte[]{}, new byte[]{}), TuiaAdLoaderFactory::create));
        provider.addAdSource(new AdSource(StringDecoder.decode(new byte[]{}, new byte[]{}), BaiduAdLoaderFactory::create));
        provider.addAdSource(new AdSource(StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoaderFactory::createAdLoader));
    }

    /**
     * 隐私同意后: 拉取全局、加载器和高价广告池配置并缓存, 再启动广告缓存预加载
     */
    public static void startAfterPrivacy(Context context) {
        // Each result reaches PositionConfigCache only through keep(); a failed load is logged and
        // leaves that cached config as it was.
        AdConfigManager configs = AdConfigManager.getInstance(context);
        configs.loadGlobalConfig(keep(PositionConfigCache::saveGlobalConfig));
        configs.loadLoaderConfig(keep(PositionConfigCache::saveAdLoaderConfig));
        configs.loadHighEcpmConfig(keep(PositionConfigCache::saveHighEcpmConfig));
        AdCacheManager.getInstance().init(context);
    }

    /**
     * Lets a save method reference such as PositionConfigCache::saveGlobalConfig stand in for a
     * full RequestCallback.
     */
    private interface Keeper<T> {
        void save(T config);
    }

    /**
     * Adapts a saver to RequestCallback: a success value, even null, is passed straight to the
     * saver, and a failure only logs the message.
     */
    private static <T> RequestCallback<T> keep(Keeper<T> keeper) {
        return new RequestCallback<T>() {
            @Override
            public void onSuccess(T config) {
                keeper.save(config);
            }

            @Override
            public void onFail(String msg) {
                AdLog.warn("AdCoreContext", "config not loaded: " + msg);
            }
        };
    }

    /**
     * 确保广告核心拿到了应用 (下载等模块在宿主启动前用到时)
     */
    public static synchronized void init() {
        if (sApplication == null) {
            sApplication = Utils.getApp();
        }
    }

    /**
     * Needs both the parameters and the application, and a non-null argument must be the very
     * object init stored: after init(appA, p), isInitialized(appB) gives false while
     * isInitialized(null) gives true.
     */
    public static boolean isInitialized(Application application) {
        return sParams != null && sApplication != null && (application == null || application == sApplication);
    }

    public static boolean isContextReady() {
        return getContext() != null;
    }

    public static boolean isApplicationReady() {
        return sApplication != null;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static Context getContext() {
        // Reads the field once into a local so the null check and the call use the same object
        // even if another thread replaces it.
        Application application = sApplication;
        return application == null ? null : application.getApplicationContext();
    }

    /**
     * Returns the same object as getParams(), typed as AdConfig; AdWorker uses it as the key to
     * find the registered ad sources.
     */
    public static AdConfig getConfig() {
        return sParams;
    }

    public static AdSdkParams getParams() {
        return sParams;
    }

    public static Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }

    /**
     * 调试模式
     */
    public static boolean isDebug() {
        // False before init, since there are no parameters to read.
        AdSdkParams params = sParams;
        return params != null && params.debug;
    }

    /**
     * 隐私受限时不做广告安装监测
     */
    public boolean isTrackingAllowed() {
        return !PrivacyChecker.isPrivacyRestricted();
    }

    public static void setTraceId(String traceId) {
        sTraceId = traceId;
    }

    public static void setAdCode(String adCode) {
        sAdCode = adCode;
    }

    /**
     * 启动时 AdCodeLoader 取到并登记的广告码 (OAID), 未取到时为 null
     */
    public static String getAdCode() {
        return sAdCode;
    }

    public static String getProductId() {
        AdSdkParams params = sParams;
        return params == null ? null : params.productId;
    }

    public static String getChannel() {
        AdSdkParams params = sParams;
        return params == null ? null : params.channel;
    }

    public static String getKey() {
        AdSdkParams params = sParams;
        return params == null ? null : params.paymentKey;
    }

    public static String getIdentifier() {
        AdSdkParams params = sParams;
        return params == null ? null : params.identifier;
    }

    public static String getStatisticsHost() {
        AdSdkParams params = sParams;
        return params == null ? null : params.statisticsHost;
    }

    /**
     * 没有单独的统计地址时用接口地址
     */
    public static String getDefaultStatisticsHost() {
        AdSdkParams params = sParams;
        return params == null ? null : params.apiHost;
    }

    public static void trackEvent(String eventName, JSONObject properties) {
        SensorsTracker.getInstance().track(eventName, properties);
    }

    /**
     * 微信授权登录: 交给宿主提供的授权; 宿主没有提供时回调空结果 (授权失败)
     */
    public static void callWxLoginAuthorize(Context context, IWxCallback callback) {
        // With no hook and a null callback the call does nothing.
        AdSdkParams params = sParams;
        WxLoginHook wxLogin = params == null ? null : params.wxLoginHook;
        if (wxLogin != null) {
            wxLogin.authorize(context, callback);
        } else if (callback != null) {
            callback.onWxLoginAuthorizeResult(null);
        }
    }

    /**
     * 支付宝授权登录: 交给支付宝登录服务
     */
    public static void callAliLoginAuthorize(Activity activity, IAliCallback callback) {
        // Passes the activity and callback unchanged to the service that ServiceLocator returns
        // for IAliLoginService.
        ServiceLocator.getService(IAliLoginService.class).callAliLoginAuthorize(activity, callback);
    }
}
