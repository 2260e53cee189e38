/*
 * Carries the full set of start-up values for the ad SDK, together with the builder that fills
 * them. A Builder owns one AdSdkParams from the start; each setter writes one field, including the
 * inherited AdConfig switches, and returns the builder, and build() hands back that same object.
 * AdCoreContext keeps the result as both its params and its config and reads fields such as
 * productId, channel, apiHost and wxLoginHook directly, since they share a package; other classes
 * go through the getters.
 */
package com.telmeno.core.adcore.core;

import org.json.JSONObject;

import unnamed.PrejudgeListener;

/**
 * 广告 SDK 的启动参数 (AdCoreContext.getParams()): AdSdkManager 用 {@link #builder()} 的链式构建器填写.
 * 各字段按 AdSdkManager 传入的值命名.
 */
public final class AdSdkParams extends AdConfig {

    /**
     * All fields are package-private and start at Java defaults (false, 0 or null); the builder
     * does no validation, so any field left unset keeps its default.
     */
    boolean debug;
    int serverEnv;
    String timeZoneId;
    String regionCode;
    String sdkVersion;
    String appChannel;
    String productId;
    String rootFolderName;
    String channel;
    String paymentKey;
    int paymentTimeout;
    int versionCode;
    String appName;
    String appNameKey;
    String identifier;
    SettingsActions.DataFlusher dataFlusher;
    String lastUpdateTime;
    String installSource;
    String packageName;
    CommonParamsProvider commonParamsProvider;
    WxLoginHook wxLoginHook;
    String configUrl;
    String cdnHost;
    String cdnPath;
    String apiHost;
    String apiPath;
    String uploadUrl;
    String downloadUrl;
    String imageUrl;
    String videoUrl;
    String audioUrl;
    String fileUrl;
    String statisticsHost;
    String pushToken;
    String pushSecret;
    String pushChannel;
    String sessionId;
    String metaData;
    String pushTopic;
    String configId;
    String statisticsPath;
    Class<?> thirdPartyStatisticsClass;
    String sdkOption;
    int sdkOptionEnabled;
    int optionFlag;
    JSONObject extraOption;
    PrejudgeListener prejudgeListener;
    String paramValue;
    String brandLabelFor;
    boolean blockedChannel;
    String brandLabel;

    /** 广告设备标识 oaid, 取到后登记 */
    String oaid;
    /** 外部传入的 Runnable 过滤器类 */
    Class<?> runnableFilterClass;
    /** 上报设备信息时带上位置 */
    boolean locationEnabled;

    /**
     * Private, so instances come only from builder(); no builder setter writes oaid,
     * runnableFilterClass or locationEnabled, so they keep their defaults unless code in this
     * package assigns them.
     */
    private AdSdkParams() {
    }

    /**
     * Each call starts a new, separate parameter object.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getAppNameKey() {
        return appNameKey;
    }

    public String getOaid() {
        return oaid;
    }

    public Class<?> getRunnableFilterClass() {
        return runnableFilterClass;
    }

    /**
     * Returns the value given to setApiPath.
     */
    public String getPathPart() {
        return apiPath;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    /**
     * H5 页面的主机地址
     */
    public String getWebHost() {
        // Returns the value given to setCdnHost.
        return cdnHost;
    }

    public String getConfigId() {
        return configId;
    }

    public Class<?> getThirdPartyStatisticsClass() {
        return thirdPartyStatisticsClass;
    }

    public PrejudgeListener getPrejudgeListener() {
        return prejudgeListener;
    }

    public static final class Builder {
        /**
         * Created together with the builder, so every setter mutates this one object; setters
         * called after build() still change the object already handed out, and repeated build()
         * calls return the same instance.
         */
        private final AdSdkParams params = new AdSdkParams();

        /**
         * Read by AdCoreContext.isDebug(), which reports false while no parameters are stored.
         */
        public Builder setDebug(boolean debug) {
            params.debug = debug;
            return this;
        }

        public Builder setServerEnv(int serverEnv) {
            params.serverEnv = serverEnv;
            return this;
        }

        public Builder setTimeZoneId(String timeZoneId) {
            params.timeZoneId = timeZoneId;
            return this;
        }

        public Builder setRegionCode(String regionCode) {
            params.regionCode = regionCode;
            return this;
        }

        public Builder setConfigId(String configId) {
            params.configId = configId;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            params.sdkVersion = sdkVersion;
            return this;
        }

        public Builder setAppChannel(String appChannel) {
            params.appChannel = appChannel;
            return this;
        }

        /**
         * AdCoreContext.getProductId() returns it, and AdWorker passes it to the position config
         * request.
         */
        public Builder setProductId(String productId) {
            params.productId = productId;
            return this;
        }

        public Builder setRootFolderName(String rootFolderName) {
            params.rootFolderName = rootFolderName;
            return this;
        }

        /**
         * Returned by AdCoreContext.getChannel().
         */
        public Builder setChannel(String channel) {
            params.channel = channel;
            return this;
        }

        /**
         * Returned by AdCoreContext.getKey().
         */
        public Builder setPaymentKey(String paymentKey) {
            params.paymentKey = paymentKey;
            return this;
        }

        public Builder setPaymentTimeout(int paymentTimeout) {
            params.paymentTimeout = paymentTimeout;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            params.versionCode = versionCode;
            return this;
        }

        public Builder setAppName(String appName) {
            params.appName = appName;
            return this;
        }

        /**
         * Returned by AdCoreContext.getIdentifier().
         */
        public Builder setIdentifier(String identifier) {
            params.identifier = identifier;
            return this;
        }

        public Builder setDataFlusher(SettingsActions.DataFlusher dataFlusher) {
            params.dataFlusher = dataFlusher;
            return this;
        }

        public Builder setLastUpdateTime(String lastUpdateTime) {
            params.lastUpdateTime = lastUpdateTime;
            return this;
        }

        public Builder setInstallSource(String installSource) {
            params.installSource = installSource;
            return this;
        }

        public Builder setPackageName(String packageName) {
            params.packageName = packageName;
            return this;
        }

        public Builder setCommonParamsProvider(CommonParamsProvider commonParamsProvider) {
            params.commonParamsProvider = commonParamsProvider;
            return this;
        }

        /**
         * Used by AdCoreContext.callWxLoginAuthorize; leaving it null makes that call report a
         * null authorization result to its callback.
         */
        public Builder setWxLoginHook(WxLoginHook wxLoginHook) {
            params.wxLoginHook = wxLoginHook;
            return this;
        }

        public Builder setAppNameKey(String appNameKey) {
            params.appNameKey = appNameKey;
            return this;
        }

        /**
         * Writes a field inherited from AdConfig that isOpenIdEnabled() reads back;
         * setOpenIdConfig, setWriteLogFile and setFeatureEnabled do the same for the other
         * inherited settings.
         */
        public Builder setOpenIdEnabled(boolean openIdEnabled) {
            params.openIdEnabled = openIdEnabled;
            return this;
        }

        public Builder setConfigUrl(String configUrl) {
            params.configUrl = configUrl;
            return this;
        }

        /**
         * Read back through getWebHost().
         */
        public Builder setCdnHost(String cdnHost) {
            params.cdnHost = cdnHost;
            return this;
        }

        public Builder setCdnPath(String cdnPath) {
            params.cdnPath = cdnPath;
            return this;
        }

        /**
         * Also serves as the statistics host fallback returned by
         * AdCoreContext.getDefaultStatisticsHost().
         */
        public Builder setApiHost(String apiHost) {
            params.apiHost = apiHost;
            return this;
        }

        /**
         * Read back through getPathPart().
         */
        public Builder setApiPath(String apiPath) {
            params.apiPath = apiPath;
            return this;
        }

        public Builder setUploadUrl(String uploadUrl) {
            params.uploadUrl = uploadUrl;
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            params.downloadUrl = downloadUrl;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            params.imageUrl = imageUrl;
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            params.videoUrl = videoUrl;
            return this;
        }

        public Builder setAudioUrl(String audioUrl) {
            params.audioUrl = audioUrl;
            return this;
        }

        public Builder setFileUrl(String fileUrl) {
            params.fileUrl = fileUrl;
            return this;
        }

        /**
         * Returned as is by AdCoreContext.getStatisticsHost(), which gives null if it was never
         * set.
         */
        public Builder setStatisticsHost(String statisticsHost) {
            params.statisticsHost = statisticsHost;
            return this;
        }

        public Builder setPushToken(String pushToken) {
            params.pushToken = pushToken;
            return this;
        }

        public Builder setPushSecret(String pushSecret) {
            params.pushSecret = pushSecret;
            return this;
        }

        public Builder setPushChannel(String pushChannel) {
            params.pushChannel = pushChannel;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            params.sessionId = sessionId;
            return this;
        }

        public Builder setMetaData(String metaData) {
            params.metaData = metaData;
            return this;
        }

        public Builder setPushTopic(String pushTopic) {
            params.pushTopic = pushTopic;
            return this;
        }

        public Builder setOpenIdConfig(String openIdConfig) {
            params.openIdConfig = openIdConfig;
            return this;
        }

        public Builder setStatisticsPath(String statisticsPath) {
            params.statisticsPath = statisticsPath;
            return this;
        }

        public Builder setWriteLogFile(boolean writeLogFile) {
            params.writeLogFile = writeLogFile;
            return this;
        }

        public Builder setFeatureEnabled(boolean featureEnabled) {
            params.featureEnabled = featureEnabled;
            return this;
        }

        /**
         * Read back through getThirdPartyStatisticsClass(); the class is only stored here, not
         * instantiated.
         */
        public Builder setThirdPartyStatisticsClass(Class<?> thirdPartyStatisticsClass) {
            params.thirdPartyStatisticsClass = thirdPartyStatisticsClass;
            return this;
        }

        public Builder setSdkOption(String sdkOption) {
            params.sdkOption = sdkOption;
            return this;
        }

        public Builder setSdkOptionEnabled(int sdkOptionEnabled) {
            params.sdkOptionEnabled = sdkOptionEnabled;
            return this;
        }

        public Builder setOptionFlag(int optionFlag) {
            params.optionFlag = optionFlag;
            return this;
        }

        /**
         * The JSONObject reference is stored as given, so later changes the caller makes to it are
         * visible through these params.
         */
        public Builder setExtraOption(JSONObject extraOption) {
            params.extraOption = extraOption;
            return this;
        }

        /**
         * Read back through getPrejudgeListener().
         */
        public Builder setPrejudgeListener(PrejudgeListener prejudgeListener) {
            params.prejudgeListener = prejudgeListener;
            return this;
        }

        public Builder setParamValue(String paramValue) {
            params.paramValue = paramValue;
            return this;
        }

        public Builder setBrandLabelFor(String brandLabelFor) {
            params.brandLabelFor = brandLabelFor;
            return this;
        }

        public Builder setBlockedChannel(boolean blockedChannel) {
            params.blockedChannel = blockedChannel;
            return this;
        }

        public Builder setBrandLabel(String brandLabel) {
            params.brandLabel = brandLabel;
            return this;
        }

        /**
         * No checks are made; a builder used without any setters yields parameters with every
         * field at its default.
         */
        public AdSdkParams build() {
            return params;
        }
    }
}
