/*
 * Keeps one service object per interface type in a concurrent map, filled by register and read by
 * the typed getters through find. The single instance is built when the class loads, and get
 * returns that same object. A getter called before its type is registered returns null, so
 * start-up must register services before anything uses them. Registering a type again replaces the
 * object stored earlier.
 */
package com.syvetor.basis.componentprovider;

import com.syvetor.basis.componentprovider.account.IAccountProvider;
import com.syvetor.basis.componentprovider.ad.IAdProvider;
import com.syvetor.basis.componentprovider.alarm.IAlarmService;
import com.syvetor.basis.componentprovider.appstate.IAppStateProvider;
import com.syvetor.basis.componentprovider.background.IBackgroundService;
import com.syvetor.basis.componentprovider.channel.IChannelService;
import com.syvetor.basis.componentprovider.config.IAppConfig;
import com.syvetor.basis.componentprovider.config.INatureService;
import com.syvetor.basis.componentprovider.data.IDataProvider;
import com.syvetor.basis.componentprovider.debug.IDebugProvider;
import com.syvetor.basis.componentprovider.deeplink.IDeepLinkService;
import com.syvetor.basis.componentprovider.gift.IGiftService;
import com.syvetor.basis.componentprovider.identity.IIdentityService;
import com.syvetor.basis.componentprovider.network.INetworkDialogProvider;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.componentprovider.report.IReportService;
import com.syvetor.basis.componentprovider.sdk.ISdkService;
import com.syvetor.basis.componentprovider.splash.ISplashProvider;
import com.syvetor.basis.componentprovider.statistics.IStatisticsProvider;
import com.syvetor.basis.componentprovider.syh.ISyhProvider;
import com.syvetor.basis.componentprovider.task.ITaskService;
import com.syvetor.basis.componentprovider.user.IUserProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's services, reached as {@code ComponentProvider.INSTANCE.get()}. The start registers
 * an instance for each service interface; each getter gives the one registered (null before that).
 */
public final class ComponentProvider {

    /**
     * Created during class initialisation, and the private constructor keeps it the only instance.
     */
    public static final ComponentProvider INSTANCE = new ComponentProvider();

    /**
     * ConcurrentHashMap lets registration and lookups happen on different threads without extra
     * locking. It rejects null keys and values, so register throws NullPointerException when type
     * or service is null.
     */
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ComponentProvider() {
    }

    /**
     * Returns this, so ComponentProvider.INSTANCE.get() is the same object as INSTANCE.
     */
    public ComponentProvider get() {
        return this;
    }

    /**
     * The key must be the exact interface a getter looks up, for example
     * register(IAdProvider.class, impl). Registering under the implementation's class instead
     * leaves getAdProvider returning null.
     */
    public <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    /**
     * Class.cast returns null for a missing entry. It throws ClassCastException only if the stored
     * object is not a T, which register's generic signature prevents for typed callers.
     */
    private <T> T find(Class<T> type) {
        return type.cast(services.get(type));
    }

    public IIdentityService getIdentityService() {
        return find(IIdentityService.class);
    }

    public IDeepLinkService getDeepLinkService() {
        return find(IDeepLinkService.class);
    }

    public IChannelService getChannelService() {
        return find(IChannelService.class);
    }

    public ITaskService getTaskService() {
        return find(ITaskService.class);
    }

    public ISdkService getSdkService() {
        return find(ISdkService.class);
    }

    public IReportService getReportService() {
        return find(IReportService.class);
    }

    public IAlarmService getAlarmService() {
        return find(IAlarmService.class);
    }

    public IBackgroundService getBackgroundService() {
        return find(IBackgroundService.class);
    }

    public ISplashProvider getSplashProvider() {
        return find(ISplashProvider.class);
    }

    public IAppStateProvider getAppStateProvider() {
        return find(IAppStateProvider.class);
    }

    public IAccountProvider getAccountProvider() {
        return find(IAccountProvider.class);
    }

    public IGiftService gift() {
        return find(IGiftService.class);
    }

    public ISyhProvider getSyhProvider() {
        return find(ISyhProvider.class);
    }

    public IUserProvider getUserProvider() {
        return find(IUserProvider.class);
    }

    public IStatisticsProvider getStatisticsProvider() {
        return find(IStatisticsProvider.class);
    }

    public IDataProvider getDataProvider() {
        return find(IDataProvider.class);
    }

    public IAdProvider getAdProvider() {
        return find(IAdProvider.class);
    }

    public IDebugProvider getDebugProvider() {
        return find(IDebugProvider.class);
    }

    public INetworkDialogProvider getNetworkDialogProvider() {
        return find(INetworkDialogProvider.class);
    }

    public IPushService getPushService() {
        return find(IPushService.class);
    }

    public IAppConfig getConfig() {
        return find(IAppConfig.class);
    }

    /**
     * The method name differs from what it returns: getService gives the registered
     * INatureService.
     */
    public INatureService getService() {
        return find(INatureService.class);
    }
}
