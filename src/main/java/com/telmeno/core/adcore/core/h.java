package com.telmeno.core.adcore.core;

import org.json.JSONObject;

import unnamed.PrejudgeListener;

/**
 * 广告 SDK 的启动参数 (AdCoreContext.getParams()): AdSdkManager 用 {@link #H()} 的链式构建器填写.
 * 各字段按 AdSdkManager 传入的值命名.
 */
public final class h extends AdConfig {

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
    i.a dataFlusher;
    String lastUpdateTime;
    String installSource;
    String packageName;
    c commonParamsProvider;
    b wxLoginHook;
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

    private h() {
    }

    public static Builder H() {
        return new Builder();
    }

    public String af() {
        return appNameKey;
    }

    public String getOaid() {
        return oaid;
    }

    public Class<?> getRunnableFilterClass() {
        return runnableFilterClass;
    }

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
        private final h params = new h();

        public Builder a(boolean debug) {
            params.debug = debug;
            return this;
        }

        public Builder a(int serverEnv) {
            params.serverEnv = serverEnv;
            return this;
        }

        public Builder a(String timeZoneId) {
            params.timeZoneId = timeZoneId;
            return this;
        }

        public Builder b(String regionCode) {
            params.regionCode = regionCode;
            return this;
        }

        public Builder c(String configId) {
            params.configId = configId;
            return this;
        }

        public Builder d(String sdkVersion) {
            params.sdkVersion = sdkVersion;
            return this;
        }

        public Builder O(String appChannel) {
            params.appChannel = appChannel;
            return this;
        }

        public Builder ag(String productId) {
            params.productId = productId;
            return this;
        }

        public Builder m(String rootFolderName) {
            params.rootFolderName = rootFolderName;
            return this;
        }

        public Builder p(String channel) {
            params.channel = channel;
            return this;
        }

        public Builder u(String paymentKey) {
            params.paymentKey = paymentKey;
            return this;
        }

        public Builder b(int paymentTimeout) {
            params.paymentTimeout = paymentTimeout;
            return this;
        }

        public Builder c(int versionCode) {
            params.versionCode = versionCode;
            return this;
        }

        public Builder s(String appName) {
            params.appName = appName;
            return this;
        }

        public Builder r(String identifier) {
            params.identifier = identifier;
            return this;
        }

        public Builder a(i.a dataFlusher) {
            params.dataFlusher = dataFlusher;
            return this;
        }

        public Builder g(String lastUpdateTime) {
            params.lastUpdateTime = lastUpdateTime;
            return this;
        }

        public Builder h(String installSource) {
            params.installSource = installSource;
            return this;
        }

        public Builder v(String packageName) {
            params.packageName = packageName;
            return this;
        }

        public Builder a(c commonParamsProvider) {
            params.commonParamsProvider = commonParamsProvider;
            return this;
        }

        public Builder a(b wxLoginHook) {
            params.wxLoginHook = wxLoginHook;
            return this;
        }

        public Builder af(String appNameKey) {
            params.appNameKey = appNameKey;
            return this;
        }

        public Builder k(boolean openIdEnabled) {
            params.openIdEnabled = openIdEnabled;
            return this;
        }

        public Builder E(String configUrl) {
            params.configUrl = configUrl;
            return this;
        }

        public Builder A(String cdnHost) {
            params.cdnHost = cdnHost;
            return this;
        }

        public Builder B(String cdnPath) {
            params.cdnPath = cdnPath;
            return this;
        }

        public Builder F(String apiHost) {
            params.apiHost = apiHost;
            return this;
        }

        public Builder j(String apiPath) {
            params.apiPath = apiPath;
            return this;
        }

        public Builder k(String uploadUrl) {
            params.uploadUrl = uploadUrl;
            return this;
        }

        public Builder l(String downloadUrl) {
            params.downloadUrl = downloadUrl;
            return this;
        }

        public Builder I(String imageUrl) {
            params.imageUrl = imageUrl;
            return this;
        }

        public Builder J(String videoUrl) {
            params.videoUrl = videoUrl;
            return this;
        }

        public Builder K(String audioUrl) {
            params.audioUrl = audioUrl;
            return this;
        }

        public Builder N(String fileUrl) {
            params.fileUrl = fileUrl;
            return this;
        }

        public Builder M(String statisticsHost) {
            params.statisticsHost = statisticsHost;
            return this;
        }

        public Builder ae(String pushToken) {
            params.pushToken = pushToken;
            return this;
        }

        public Builder ad(String pushSecret) {
            params.pushSecret = pushSecret;
            return this;
        }

        public Builder C(String pushChannel) {
            params.pushChannel = pushChannel;
            return this;
        }

        public Builder f(String sessionId) {
            params.sessionId = sessionId;
            return this;
        }

        public Builder Q(String metaData) {
            params.metaData = metaData;
            return this;
        }

        public Builder R(String pushTopic) {
            params.pushTopic = pushTopic;
            return this;
        }

        public Builder t(String openIdConfig) {
            params.openIdConfig = openIdConfig;
            return this;
        }

        public Builder z(String statisticsPath) {
            params.statisticsPath = statisticsPath;
            return this;
        }

        public Builder l(boolean writeLogFile) {
            params.writeLogFile = writeLogFile;
            return this;
        }

        public Builder b(boolean featureEnabled) {
            params.featureEnabled = featureEnabled;
            return this;
        }

        public Builder a(Class<?> thirdPartyStatisticsClass) {
            params.thirdPartyStatisticsClass = thirdPartyStatisticsClass;
            return this;
        }

        public Builder n(String sdkOption) {
            params.sdkOption = sdkOption;
            return this;
        }

        public Builder f(int sdkOptionEnabled) {
            params.sdkOptionEnabled = sdkOptionEnabled;
            return this;
        }

        public Builder g(int optionFlag) {
            params.optionFlag = optionFlag;
            return this;
        }

        public Builder a(JSONObject extraOption) {
            params.extraOption = extraOption;
            return this;
        }

        public Builder a(PrejudgeListener prejudgeListener) {
            params.prejudgeListener = prejudgeListener;
            return this;
        }

        public Builder q(String paramValue) {
            params.paramValue = paramValue;
            return this;
        }

        public Builder X(String brandLabelFor) {
            params.brandLabelFor = brandLabelFor;
            return this;
        }

        public Builder d(boolean blockedChannel) {
            params.blockedChannel = blockedChannel;
            return this;
        }

        public Builder W(String brandLabel) {
            params.brandLabel = brandLabel;
            return this;
        }

        public h a() {
            return params;
        }
    }
}
