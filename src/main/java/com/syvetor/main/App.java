/*
 * Starts the process in a fixed order: the context holders first, then service registration with
 * two separate locators, then routing and the event bus, then the two phases of AppInitializer.
 * Core services added through registerCoreService are each initialised with the Application before
 * they are registered, while component services go into ComponentProvider as they are constructed.
 * Three core services are registered between AppInitializer's init and start phases, so they come
 * after whatever init prepares, and start runs last.
 */
package com.syvetor.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.componentprovider.ComponentProvider;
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
import com.syvetor.basis.componentprovider.report.IReportService;
import com.syvetor.basis.componentprovider.sdk.ISdkService;
import com.syvetor.basis.componentprovider.splash.ISplashProvider;
import com.syvetor.basis.componentprovider.statistics.IStatisticsProvider;
import com.syvetor.basis.componentprovider.syh.ISyhProvider;
import com.syvetor.basis.componentprovider.syh.bean.StartupConfig;
import com.syvetor.basis.componentprovider.task.ITaskService;
import com.syvetor.basis.componentprovider.user.IUserProvider;
import com.syvetor.main.provider.AccountProvider;
import com.syvetor.main.provider.AdProvider;
import com.syvetor.main.provider.AlarmService;
import com.syvetor.main.provider.AppServiceDelegate;
import com.syvetor.main.provider.AppStateProvider;
import com.syvetor.main.provider.BackgroundService;
import com.syvetor.main.provider.ChannelService;
import com.syvetor.main.provider.DataProvider;
import com.syvetor.main.provider.DebugProvider;
import com.syvetor.main.provider.DeepLinkService;
import com.syvetor.main.provider.GiftService;
import com.syvetor.main.provider.IdentityService;
import com.syvetor.main.provider.ModuleSceneAdService;
import com.syvetor.main.provider.NatureService;
import com.syvetor.main.provider.NetworkDialogProvider;
import com.syvetor.main.provider.ReportService;
import com.syvetor.main.provider.SdkConfigService;
import com.syvetor.main.provider.SdkService;
import com.syvetor.main.provider.SplashProvider;
import com.syvetor.main.provider.StatisticsProvider;
import com.syvetor.main.provider.SupportService;
import com.syvetor.main.provider.SyhProvider;
import com.syvetor.main.provider.TaskService;
import com.syvetor.main.provider.UserProvider;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.AppContextHolder;
import com.telmeno.core.base.services.IAliLoginService;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.ISupportService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.support.commonsdk.aliapi.AliLoginService;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppInitializer;
import unnamed.ApplicationDelegate;
import unnamed.EventSubscriberIndex;
import unnamed.ServiceLocator;
import unnamed.UserLoginManager;

/**
 * The app's start: sets up the app context, hands out the app's values and services, starts
 * ARouter and EventBus, then runs {@link AppInitializer}.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The context holders are filled before any service below is created or initialised.
        Utils.init(this);
        AppContextHolder.setContext(this);

        // The app's own delegate goes into the unnamed ServiceLocator; the core services below go
        // into a different, fully named ServiceLocator.
        ServiceLocator.getInstance().setService(new AppServiceDelegate(this));

        // These two are initialised and registered before ARouter, EventBus and AppInitializer are
        // started.
        registerCoreService(IModuleSceneAdService.class, new ModuleSceneAdService());
        registerCoreService(IAliLoginService.class, new AliLoginService());

        // Component services are registered here, so they are in place before ARouter.init and
        // AppInitializer run.
        registerServices();

        ARouter.init(this);
        // The subscriber index is added to the builder, and the result is installed as the
        // process-wide default EventBus; installDefaultEventBus throws if a default bus already
        // exists.
        EventBus.builder().addIndex(new EventSubscriberIndex()).installDefaultEventBus();

        AppInitializer.getInstance().init();
        // the user service keeps its times in MMKV, which AppInitializer.init sets up
        registerCoreService(IUserService.class, new UserLoginManager(this));
        // Like the user service above, these are registered after init and before start.
        registerCoreService(ISdkConfigService.class, new SdkConfigService());
        registerCoreService(ISupportService.class, new SupportService());
        // Second start-up phase, run last, with a StartupConfig built by its no-argument
        // constructor.
        AppInitializer.getInstance().start(new StartupConfig());
    }

    /** Registers a service of the maker's core with its ServiceLocator. */
    private <T extends ApplicationDelegate> void registerCoreService(Class<T> type, T service) {
        // init runs before register, so a service only enters the locator after it has been given
        // the Application.
        service.init(this);
        // The locator is named in full because the ServiceLocator imported above is a different
        // class.
        com.telmeno.core.base.services.ServiceLocator.register(type, service);
    }

    private void registerServices() {
        // One ComponentProvider, taken from INSTANCE, receives each component service, each
        // interface paired with one implementation.
        ComponentProvider provider = ComponentProvider.INSTANCE.get();
        provider.register(IIdentityService.class, new IdentityService());
        provider.register(IDeepLinkService.class, new DeepLinkService());
        provider.register(IChannelService.class, new ChannelService());
        provider.register(ITaskService.class, new TaskService());
        provider.register(ISdkService.class, new SdkService());
        provider.register(IReportService.class, new ReportService());
        provider.register(IAlarmService.class, new AlarmService());
        provider.register(IBackgroundService.class, new BackgroundService());
        provider.register(ISplashProvider.class, new SplashProvider());
        provider.register(IAppStateProvider.class, new AppStateProvider());
        provider.register(IAccountProvider.class, new AccountProvider());
        provider.register(IGiftService.class, new GiftService());
        provider.register(ISyhProvider.class, new SyhProvider());
        provider.register(IUserProvider.class, new UserProvider());
        provider.register(IStatisticsProvider.class, new StatisticsProvider());
        provider.register(IDataProvider.class, new DataProvider());
        provider.register(INetworkDialogProvider.class, new NetworkDialogProvider());
        provider.register(IDebugProvider.class, new DebugProvider());
        provider.register(IAdProvider.class, new AdProvider());
        // the key of the app's line in the debug settings file: the product id, as the shared id file keys it (DeviceInfo2)
        provider.register(IAppConfig.class, AdCoreContext::getProductId);
        provider.register(INatureService.class, new NatureService());
    }
}
