/*
 * Declares only getters and no setters, so every value is fixed by whichever implementation the
 * app supplies. The interface holds no state and gives no defaults. Most values are Strings. Five
 * are ints (version code, min SDK level, payment timeout, default timeout, default channel) and
 * the install timestamp is a long.
 */
package unnamed;

/**
 * The values {@link AppConstants} reads through {@link ServiceLocator}: the app hands one in at its start.
 */
public interface ServiceDelegate {
    /**
     * An int, so callers can compare versions numerically without parsing.
     */
    int getVersionCode();

    String getPackageName();

    String getChannelId();

    String getDeviceId();

    String getDeviceModel();

    String getOsVersion();

    String getBuildNumber();

    String getBrandName();

    String getManufacturerName();

    String getScreenResolution();

    String getLanguageCode();

    String getCountryCode();

    String getTimeZoneId();

    String getNetworkType();

    String getCarrierName();

    String getUserAgent();

    String getAdvertisingId();

    String getRegionCode();

    String getSdkVersion();

    String getAppChannel();

    String getLastUpdateTime();

    String getInstallSource();

    String getLaunchToken();

    String getLaunchSecret();

    String getInstallId();

    /**
     * The only long here; the unit is whatever the implementation supplies.
     */
    long getInstallTimestamp();

    String getFirstRunFlag();

    String getSessionId();

    String getCrashReportUrl();

    String getUpdateUrl();

    String getStatsUrl();

    String getConfigUrl();

    String getRootFolderName();

    int getMinSdkLevel();

    String getBuildFlavor();

    String getBuildToken();

    String getSignatureHash();

    String getCdnHost();

    String getCdnPath();

    String getApiHost();

    String getApiPath();

    String getUploadUrl();

    String getDownloadUrl();

    String getImageUrl();

    String getVideoUrl();

    String getAudioUrl();

    String getFileUrl();

    String getLogUrl();

    String getPushToken();

    String getPushSecret();

    String getPushChannel();

    String getPushTopic();

    String getPushSender();

    String getMapKey();

    String getMapSecret();

    String getPaymentKey();

    int getPaymentTimeout();

    String getPaymentChannel();

    String getDefaultToken();

    int getDefaultTimeout();

    /**
     * An int, unlike getChannelId and getAppChannel, which return Strings.
     */
    int getDefaultChannel();

    String getDefaultHost();

    String getEnvironmentValue();
}
