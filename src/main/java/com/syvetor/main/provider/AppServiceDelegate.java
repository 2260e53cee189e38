/*
 * Supplies every value a ServiceDelegate asks for, reading each getter directly from one source.
 * The sources are the app's build constants, android.os.Build, the default Locale and TimeZone,
 * the PackageManager, and helper classes for channel, device and host. The remaining getters
 * return a fixed empty string or zero. Nothing is cached, so each call reads its source again. The
 * only state is the application context taken in the constructor.
 */
package com.syvetor.main.provider;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.syvetor.basis.net.NetConfig;
import com.syvetor.syhsdk.BuildInfo;
import com.syvetor.vipgift.AppConstants;
import com.telmeno.core.base.net.AppInfoHelper;

import java.util.Locale;
import java.util.TimeZone;

import unnamed.ChannelReader;
import unnamed.DeviceInfo2;
import unnamed.ServiceDelegate;

/**
 * The values {@link unnamed.AppConstants} reads at its start: the app's build constants
 * ({@link AppConstants}), what Android tells of the device, and what the project's own classes
 * compute. A value that nothing in the app gives is empty (or 0).
 */
public class AppServiceDelegate implements ServiceDelegate {

    private final Context context;

    public AppServiceDelegate(Context context) {
        // Keeping the application context means an activity passed in is not held for the
        // delegate's lifetime.
        this.context = context.getApplicationContext();
    }

    /**
     * Looks up this package with no flags and returns null when the package manager cannot find
     * it, so callers check for null.
     */
    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public int getVersionCode() {
        // Taken from the build constants, not read from the PackageManager.
        return AppConstants.versionCode;
    }

    @Override
    public String getPackageName() {
        return AppConstants.packageName;
    }

    @Override
    public String getChannelId() {
        // Same channel source that ChannelService reads.
        return ChannelReader.getChannel(context);
    }

    @Override
    public String getDeviceId() {
        return DeviceInfo2.getDeviceId(context);
    }

    @Override
    public String getDeviceModel() {
        // Raw Build field, returned exactly as the platform reports it.
        return Build.MODEL;
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public String getBuildNumber() {
        // Build.DISPLAY is the build's display label, a text string rather than a number.
        return Build.DISPLAY;
    }

    @Override
    public String getBrandName() {
        return Build.BRAND;
    }

    @Override
    public String getManufacturerName() {
        return Build.MANUFACTURER;
    }

    /**
     * DeviceInfo2.getScreenResolution would give it, but there the window service's name and the
     * separator are hidden strings (getSystemService("") is null), so it is not called here.
     */
    @Override
    public String getScreenResolution() {
        return "";
    }

    @Override
    public String getLanguageCode() {
        // Language of the current default locale, for example "en". The value follows the locale
        // if it changes at run time.
        return Locale.getDefault().getLanguage();
    }

    @Override
    public String getCountryCode() {
        return DeviceInfo2.getCountryCode(context);
    }

    @Override
    public String getTimeZoneId() {
        // ID of the current default zone, for example "America/New_York".
        return TimeZone.getDefault().getID();
    }

    @Override
    public String getNetworkType() {
        return DeviceInfo2.getNetworkType(context);
    }

    @Override
    public String getCarrierName() {
        return DeviceInfo2.getSimOperator(context);
    }

    @Override
    public String getUserAgent() {
        return DeviceInfo2.getSystemUserAgent();
    }

    @Override
    public String getAdvertisingId() {
        return "";
    }

    @Override
    public String getRegionCode() {
        return "";
    }

    @Override
    public String getSdkVersion() {
        // The SDK's integer version code turned into text, so 42 becomes "42".
        return String.valueOf(BuildInfo.VERSION_CODE);
    }

    @Override
    public String getAppChannel() {
        return AppConstants.channelName;
    }

    @Override
    public String getLastUpdateTime() {
        PackageInfo info = packageInfo();
        // lastUpdateTime is milliseconds since the epoch, written as decimal text. When the
        // package info is unavailable the result is empty rather than null.
        return info == null ? "" : String.valueOf(info.lastUpdateTime);
    }

    @Override
    public String getInstallSource() {
        // The installer name is null for apps installed outside a store, for example through adb;
        // that case becomes an empty string.
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }

    @Override
    public String getLaunchToken() {
        return "";
    }

    @Override
    public String getLaunchSecret() {
        return "";
    }

    @Override
    public String getInstallId() {
        return "";
    }

    @Override
    public long getInstallTimestamp() {
        // Returned as a raw long from DeviceInfo2, unlike the update time, which goes through
        // PackageInfo.
        return DeviceInfo2.getFirstInstallTime(context);
    }

    @Override
    public String getFirstRunFlag() {
        return "";
    }

    @Override
    public String getSessionId() {
        return "";
    }

    @Override
    public String getCrashReportUrl() {
        return "";
    }

    @Override
    public String getUpdateUrl() {
        return "";
    }

    @Override
    public String getStatsUrl() {
        return "";
    }

    @Override
    public String getConfigUrl() {
        return "";
    }

    @Override
    public String getRootFolderName() {
        return "";
    }

    @Override
    public int getMinSdkLevel() {
        return 0;
    }

    @Override
    public String getBuildFlavor() {
        return "";
    }

    @Override
    public String getBuildToken() {
        return "";
    }

    @Override
    public String getSignatureHash() {
        return "";
    }

    @Override
    public String getCdnHost() {
        // The CDN host and the API host both come from the same AppInfoHelper host.
        return AppInfoHelper.getHost();
    }

    @Override
    public String getCdnPath() {
        return "";
    }

    @Override
    public String getApiHost() {
        return AppInfoHelper.getHost();
    }

    @Override
    public String getApiPath() {
        return "";
    }

    @Override
    public String getUploadUrl() {
        return "";
    }

    @Override
    public String getDownloadUrl() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public String getAudioUrl() {
        return "";
    }

    @Override
    public String getFileUrl() {
        return "";
    }

    @Override
    public String getLogUrl() {
        return "";
    }

    @Override
    public String getPushToken() {
        return "";
    }

    @Override
    public String getPushSecret() {
        return "";
    }

    @Override
    public String getPushChannel() {
        return "";
    }

    @Override
    public String getPushTopic() {
        return "";
    }

    @Override
    public String getPushSender() {
        return "";
    }

    @Override
    public String getMapKey() {
        return "";
    }

    @Override
    public String getMapSecret() {
        return "";
    }

    @Override
    public String getPaymentKey() {
        return "";
    }

    @Override
    public int getPaymentTimeout() {
        return 0;
    }

    @Override
    public String getPaymentChannel() {
        return "";
    }

    @Override
    public String getDefaultToken() {
        return "";
    }

    @Override
    public int getDefaultTimeout() {
        return 0;
    }

    @Override
    public int getDefaultChannel() {
        return 0;
    }

    @Override
    public String getDefaultHost() {
        // Passes false to NetConfig.getHost; which host that selects is decided inside NetConfig.
        return NetConfig.getHost(false);
    }

    @Override
    public String getEnvironmentValue() {
        return "";
    }
}
