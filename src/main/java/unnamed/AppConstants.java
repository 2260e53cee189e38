/*
 * Gathers app-wide keys and device, build, network and endpoint values into static final fields
 * filled once during class initialization. The first group comes from StringDecoder.decode on byte
 * array pairs; the rest each call ServiceLocator.getInstance().getService() and one getter, so the
 * locator and its service must be ready before any code first touches this class. Initializers run
 * top to bottom, and an exception from any of them fails initialization of the whole class, so
 * later uses of the class fail too. The nested DefaultSettings class is initialized separately, on
 * first use of its own fields.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class AppConstants {

    /**
     * Each key and secret in this group is decoded once here, when the class initializes, and then
     * shared as a constant; nothing in this class changes it afterwards.
     */
    public static final String authKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String authSecret = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String tokenKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String tokenSecret = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String sessionKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String sessionSecret = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String signingKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String bundleKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String transportKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    // Populated from ServiceLocator at class initialization
    public static final int versionCode = ServiceLocator.getInstance().getService().getVersionCode();
    /**
     * This field and every one below it repeat the getInstance().getService() lookup rather than
     * holding one service reference, so each field gets its value from whatever service the
     * locator returns at the moment that field is initialized.
     */
    public static final String packageName = ServiceLocator.getInstance().getService().getPackageName();
    public static final String channelId = ServiceLocator.getInstance().getService().getChannelId();
    public static final String deviceId = ServiceLocator.getInstance().getService().getDeviceId();
    public static final String deviceModel = ServiceLocator.getInstance().getService().getDeviceModel();
    public static final String osVersion = ServiceLocator.getInstance().getService().getOsVersion();
    public static final String buildNumber = ServiceLocator.getInstance().getService().getBuildNumber();
    public static final String brandName = ServiceLocator.getInstance().getService().getBrandName();
    public static final String manufacturerName = ServiceLocator.getInstance().getService().getManufacturerName();
    public static final String screenResolution = ServiceLocator.getInstance().getService().getScreenResolution();
    public static final String languageCode = ServiceLocator.getInstance().getService().getLanguageCode();
    public static final String countryCode = ServiceLocator.getInstance().getService().getCountryCode();
    public static final String timeZoneId = ServiceLocator.getInstance().getService().getTimeZoneId();
    public static final String networkType = ServiceLocator.getInstance().getService().getNetworkType();
    public static final String carrierName = ServiceLocator.getInstance().getService().getCarrierName();
    public static final String userAgent = ServiceLocator.getInstance().getService().getUserAgent();

    public static final String advertisingId = ServiceLocator.getInstance().getService().getAdvertisingId();
    public static final String regionCode = ServiceLocator.getInstance().getService().getRegionCode();
    public static final String sdkVersion = ServiceLocator.getInstance().getService().getSdkVersion();

    public static final String appChannel = ServiceLocator.getInstance().getService().getAppChannel();
    public static final String lastUpdateTime = ServiceLocator.getInstance().getService().getLastUpdateTime();
    public static final String installSource = ServiceLocator.getInstance().getService().getInstallSource();

    /**
     * launchToken and launchSecret, like the other tokens and secrets further down, are read from
     * the service at initialization rather than decoded, so their values depend on the service,
     * not on this class.
     */
    public static final String launchToken = ServiceLocator.getInstance().getService().getLaunchToken();

    public static final String launchSecret = ServiceLocator.getInstance().getService().getLaunchSecret();

    public static final String installId = ServiceLocator.getInstance().getService().getInstallId();

    /**
     * installTimestamp is a long, and versionCode, minSdkLevel, paymentTimeout, DEFAULT_CHANNEL
     * and defaultTimeout are ints; since they are not constant expressions they are not inlined
     * into callers, so every read goes through this class and triggers its initialization first.
     */
    public static final long installTimestamp = ServiceLocator.getInstance().getService().getInstallTimestamp();
    public static final String firstRunFlag = ServiceLocator.getInstance().getService().getFirstRunFlag();
    public static final String sessionId = ServiceLocator.getInstance().getService().getSessionId();

    public static final String crashReportUrl = ServiceLocator.getInstance().getService().getCrashReportUrl();

    public static final String updateUrl = ServiceLocator.getInstance().getService().getUpdateUrl();
    public static final String statsUrl = ServiceLocator.getInstance().getService().getStatsUrl();
    public static final String configUrl = ServiceLocator.getInstance().getService().getConfigUrl();

    /**
     * StoragePaths also reads rootFolderName, so building its export and backup paths forces this
     * whole class, with every service getter here, to initialize.
     */
    public static final String rootFolderName = ServiceLocator.getInstance().getService().getRootFolderName();
    public static final int minSdkLevel = ServiceLocator.getInstance().getService().getMinSdkLevel();
    public static final String buildFlavor = ServiceLocator.getInstance().getService().getBuildFlavor();

    public static final String buildToken = ServiceLocator.getInstance().getService().getBuildToken();
    public static final String signatureHash = ServiceLocator.getInstance().getService().getSignatureHash();

    public static final String cdnHost = ServiceLocator.getInstance().getService().getCdnHost();
    public static final String cdnPath = ServiceLocator.getInstance().getService().getCdnPath();

    /**
     * This apiHost comes from the service and is a different field from ApiEndpoints.apiHost,
     * which is decoded; callers must name the class they mean.
     */
    public static final String apiHost = ServiceLocator.getInstance().getService().getApiHost();
    public static final String apiPath = ServiceLocator.getInstance().getService().getApiPath();
    public static final String uploadUrl = ServiceLocator.getInstance().getService().getUploadUrl();
    public static final String downloadUrl = ServiceLocator.getInstance().getService().getDownloadUrl();
    public static final String imageUrl = ServiceLocator.getInstance().getService().getImageUrl();

    public static final String videoUrl = ServiceLocator.getInstance().getService().getVideoUrl();

    public static final String audioUrl = ServiceLocator.getInstance().getService().getAudioUrl();
    public static final String fileUrl = ServiceLocator.getInstance().getService().getFileUrl();
    public static final String logUrl = ServiceLocator.getInstance().getService().getLogUrl();
    public static final String pushToken = ServiceLocator.getInstance().getService().getPushToken();
    public static final String pushSecret = ServiceLocator.getInstance().getService().getPushSecret();
    public static final String pushChannel = ServiceLocator.getInstance().getService().getPushChannel();

    public static final String pushTopic = ServiceLocator.getInstance().getService().getPushTopic();
    public static final String pushSender = ServiceLocator.getInstance().getService().getPushSender();

    public static final String mapKey = ServiceLocator.getInstance().getService().getMapKey();
    public static final String mapSecret = ServiceLocator.getInstance().getService().getMapSecret();

    public static final String paymentKey = ServiceLocator.getInstance().getService().getPaymentKey();

    /**
     * paymentTimeout is stored exactly as the service returns it, with no unit conversion or range
     * check in this class.
     */
    public static final int paymentTimeout = ServiceLocator.getInstance().getService().getPaymentTimeout();
    public static final String paymentChannel = ServiceLocator.getInstance().getService().getPaymentChannel();

    /**
     * The upper-case names are ordinary static finals like the rest and are filled the same way,
     * from the service at class initialization.
     */
    public static final int DEFAULT_CHANNEL = ServiceLocator.getInstance().getService().getDefaultChannel();
    public static final String DEFAULT_HOST = ServiceLocator.getInstance().getService().getDefaultHost();
    public static final String ENVIRONMENT_VALUE = ServiceLocator.getInstance().getService().getEnvironmentValue();

    /**
     * Its two fields are fetched from the service only when DefaultSettings is first used, not
     * when AppConstants initializes, so they may see a later state of the locator.
     */
    public static class DefaultSettings {
        public static final String defaultToken = ServiceLocator.getInstance().getService().getDefaultToken();
        public static final int defaultTimeout = ServiceLocator.getInstance().getService().getDefaultTimeout();
    }


}
