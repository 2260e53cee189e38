/*
 * Runs app startup in two phases gated on privacy consent. init() prepares MMKV, the Umeng
 * pre-init, the logger and foreground callbacks. start(config) stores the config and sets up crash
 * handling, the channel, deep links and the update notification channel. It then schedules
 * deferred work, initializes NetUtil and components, and starts background services. initFullSdks
 * runs from start() only when privacy is already agreed, and otherwise from onPrivacyAgreed(). The
 * static sdkStarted flag makes onPrivacyAgreed() return early if the full SDK set has already
 * started.
 */
package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.net.RequestUtils;
import com.syvetor.basis.net.download.update.UpdateNotificationChannel;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.CrashHandler;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.NetUtil;
import com.syvetor.bugly.BuglyInitializer;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONObject;

public class AppInitializer {

    private final Application context;
    /**
     * Static, so it is shared across the process. It becomes true just before initFullSdks runs
     * from either start() or onPrivacyAgreed().
     */
    private static boolean sdkStarted = false;
    /**
     * Assigned first thing in start(). initComponents writes params and mainActivityClass into it,
     * so a null config there would throw.
     */
    private com.syvetor.basis.componentprovider.syh.bean.StartupConfig config;

    /**
     * The holder class is initialized when this field is, and JVM class initialization runs that
     * construction once, thread-safely, without explicit locking.
     */
    private static final AppInitializer INSTANCE = SingletonHolder.instance;

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    private AppInitializer() {
        // Requires AppContext to already hold the Application, because the instance is built when
        // the class first loads.
        context = AppContext.getContext();
    }

    private static class SingletonHolder {
        private static final AppInitializer instance = new AppInitializer();
    }

    public void init() {
        // MMKV initialization
        MMKV.initialize(context);

        // Umeng pre-init
        initUmeng();

        // Logger init
        initLogger();

        // Registered during init(), before start(), so foreground tracking covers the whole
        // startup sequence.
        ForegroundMonitor.getInstance().registerCallbacks(context);
    }

    public void start(com.syvetor.basis.componentprovider.syh.bean.StartupConfig config) {
        this.config = config;

        // The identity refresh runs here regardless of consent and runs again inside initFullSdks
        // once consent exists.
        ComponentProvider.INSTANCE.get().getIdentityService().refresh();

        CrashHandler.init(context);

        ChannelReader.getChannel(context);

        ComponentProvider.INSTANCE.get().getDeepLinkService().init(context);

        // Notification channels
        NotificationHelper.getInstance(context).ensureChannel(UpdateNotificationChannel.get(), true, true);

        // Deferred initialization
        ThreadDispatcher.postToCachedPool(() -> startDeferredInit());

        // NetUtil is initialized before the privacy check below reads isPrivacyAgreed from it.
        NetUtil.getInstance().initialize();

        // Component initialization
        initComponents();

        // Privacy already agreed
        if (NetUtil.getInstance().isPrivacyAgreed()) {
            // Setting the flag before initFullSdks makes a later onPrivacyAgreed() return
            // immediately. That also skips its enableDataCollect and identify calls on this path.
            sdkStarted = true;
            initFullSdks();
        }

        // Start services
        startServices();
    }

    /**
     * Runs on the cached pool. It posts the channel fetch back to the main thread and then
     * performs the cache cleanup on the background thread. It is static, so it captures no
     * instance.
     */
    private static void startDeferredInit() {
        ThreadDispatcher.postToMain(() -> initDeferredTask());

        // Cache cleanup
        CacheCleaner.clean(AppContext.getContext());
    }

    private static void initDeferredTask() {
        ComponentProvider.INSTANCE.get().getChannelService().fetchChannel();
    }

    /**
     * Order matters within this method. Sensors tracking and SDK setup come first, then the full
     * Umeng, crash and Bugly init. A device id is requested only when an activity channel exists
     * and none has been reported yet. The identity refresh, the app meta check and the task
     * service start come after that.
     */
    private void initFullSdks() {
        // Sensors data
        initSensorsData();

        // Umeng full init
        initAnalytics();

        if (!TextUtils.isEmpty(ComponentProvider.INSTANCE.get().getChannelService().getActivityChannel())
            && !NetUtil.getInstance().isDeviceIdReported()) {
            ComponentProvider.INSTANCE.get().getIdentityService().requestDeviceId();
        }

        ComponentProvider.INSTANCE.get().getIdentityService().refresh();

        // App meta check
        checkAppMeta();

        ComponentProvider.INSTANCE.get().getTaskService().start();
    }

    /**
     * Only a pre-init runs before consent. The full UMConfigure.init call happens later in
     * initAnalytics with the same channel source.
     */
    private void initUmeng() {
        // Umeng logging only in debug builds
        UMConfigure.setLogEnabled(DebugUtils.isDebug());

        String appKey = MetaDataUtils.getMetaDataInApp(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channel = String.valueOf(ChannelReader.getChannel(context));
        UMConfigure.preInit(context, appKey, channel);

        // Automatic page tracking
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAnalytics() {
        String channel = String.valueOf(ChannelReader.getChannel(AppContext.getContext()));
        String appVersionCode = Integer.toString(AppPackageUtils.getVersionCode(AppContext.getContext(), AppContext.getContext().getPackageName()));
        String verName = AppPackageUtils.getVersionName(AppContext.getContext(), AppContext.getContext().getPackageName());
        // Picks the version code reported to crash tools: a debug build uses NetUtil's debug
        // version code, and any other build uses AppConstants.versionCode. For example, a release
        // build with versionCode 120 gives vc "120".
        String vc = Integer.toString(DebugUtils.isDebug() ? NetUtil.getInstance().getDebugVersionCode() : AppConstants.versionCode);

        String secret = MetaDataUtils.getMetaDataInApp(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));

        // UM SDK Init
        UMConfigure.init(AppContext.getContext(), secret, channel, UMConfigure.DEVICE_TYPE_PHONE, AppConstants.pushTopic);

        // Crash monitor
        UMCrash.setAppVersion(verName, vc, appVersionCode);
        // The callback returns a decoded prefix followed by vc, which the lambda captures as an
        // effectively final local, so crash reports carry the chosen version code.
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + vc;
            }
        });

        // Bugly
        BuglyInitializer.init(AppContext.getContext(), channel, DeviceInfo2.getDeviceId(AppContext.getContext()), Build.MODEL, verName, vc, DebugUtils.isDebug());

    }

    private void initLogger() {
        // Configures Logger to omit the thread info and the method stack lines, use a method
        // offset of 7, and use a decoded tag.
        PrettyFormatStrategy config = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
        // isLoggable is asked for every log call and returns only the debug flag, so outside debug
        // builds Logger drops output of any priority.
        Logger.addLogAdapter(new AndroidLogAdapter(config) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return DebugUtils.isDebug();
            }
        });
    }

    /**
     * Calls setup with true before init, unlike initSensorsData, which calls setup with false
     * later. The debug id is set only in debug builds.
     */
    private void initComponents() {
        ComponentProvider.INSTANCE.get().getSdkService().setup(context, true);

        config.params = new com.syvetor.basis.componentprovider.syh.bean.StartupParams().applyDefaults();
        config.mainActivityClass = MainActivity.class;
        ComponentProvider.INSTANCE.get().getSdkService().init(context, config);

        // Debug mode
        if (DebugUtils.isDebug()) {
            ComponentProvider.INSTANCE.get().getSdkService().setDebugId(RequestUtils.getDeviceId(context));
        }

        ComponentProvider.INSTANCE.get().getReportService().init(context);
    }

    private void initSensorsData() {
        String channel = ComponentProvider.INSTANCE.get().getChannelService().getChannel();
        // Falls back to the channel from ChannelReader when the channel service has none yet,
        // which can happen before fetchChannel completes.
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelReader.getChannel(AppContext.getContext());
        }

        // A tracking failure is printed and swallowed so the SDK setup, the alarm service and the
        // cache flush below still run.
        try {
            JSONObject properties = new JSONObject();
            properties.put(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            SensorsDataAPI.sharedInstance().track(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ComponentProvider.INSTANCE.get().getSdkService().setup(context, false);

        // Builds a fresh local config that shadows the field, so the config passed to start() is
        // not modified here.
        com.syvetor.basis.componentprovider.syh.bean.StartupConfig config = new com.syvetor.basis.componentprovider.syh.bean.StartupConfig();
        com.syvetor.basis.componentprovider.syh.bean.StartupParams params = new com.syvetor.basis.componentprovider.syh.bean.StartupParams();
        params.applyDefaults();
        config.params = params;
        config.mainActivityClass = MainActivity.class;
        ComponentProvider.INSTANCE.get().getSdkService().initAfterPrivacy(context, config);

        ComponentProvider.INSTANCE.get().getAlarmService().start(AppContext.getContext());

        // Flushes the report service once the post-privacy SDK setup and the alarm service have
        // started.
        flushCache();
    }

    private void startServices() {
        ComponentProvider.INSTANCE.get().getBackgroundService().start();
    }

    /**
     * Does its work only when NetUtil reports deep links enabled; otherwise it only logs. If the
     * package info cannot be read, it returns without starting anything. The deep link service
     * starts only when the decoded metadata key holds a non-empty value.
     */
    public void checkAppMeta() {
        if (NetUtil.getInstance().isDeepLinkEnabled()) {
            ApplicationInfo appInfo = null;
            try {
                appInfo = AppContext.getContext().getPackageManager().getApplicationInfo(
                        AppContext.getContext().getPackageName(), PackageManager.GET_META_DATA);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (appInfo == null) {
                return;
            }
            String appUserId = appInfo.metaData.getString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(appUserId)) {
                ComponentProvider.INSTANCE.get().getDeepLinkService().start(AppContext.getContext());
            }
        } else {
            LogUtils.log(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                    com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flushCache() {
        ComponentProvider.INSTANCE.get().getReportService().flush();
    }

    /**
     * The static guard makes repeated consent calls, or a call after start() already ran the full
     * SDKs, do nothing.
     */
    public void onPrivacyAgreed() {
        if (sdkStarted) {
            return;
        }
        sdkStarted = true;

        // Set privacy flag
        NetUtil.getInstance().setPrivacyAgreed();

        // Init all SDKs that were deferred
        initFullSdks();

        // Sensors data collection
        SensorsDataAPI.sharedInstance().enableDataCollect();
        // Identifies the user as AppConstants.rootFolderName plus a decoded separator plus the
        // device id, after enabling data collection.
        SensorsDataAPI.sharedInstance().identify(
                AppConstants.rootFolderName + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
                        + RequestUtils.getDeviceId(AppContext.getContext()));
    }
}
