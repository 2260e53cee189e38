/*
 * Builds and caches the parameter object that configures the ad SDK, filling it from build
 * constants, network environment flags, debug state, channel filters and a remote config bean. The
 * instance is a process-wide singleton created through a holder class. getAdSdk builds the
 * parameters on its first call and returns that same object afterwards. The builder is handed two
 * static callbacks, flushPending and buildCommonParams, which look up their collaborators each
 * time they run rather than when the parameters are built. toLogConfigs converts a bean of boolean
 * log switches into an enum array.
 */
package com.syvetor.syhsdk;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.syh.bean.LogSwitchBean;
import com.syvetor.basis.componentprovider.syh.bean.RemoteConfigBean;
import com.syvetor.basis.net.NetConfig;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.SdkOptionUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdSdkParams;
import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.deviceActivate.NaturePrejudge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.ChannelReader;
import unnamed.ChannelFilter;
import unnamed.PrejudgeNatureChecker;

public class AdSdkManager {

    /**
     * Copied from the holder when AdSdkManager is initialized, so getInstance is a plain read of a
     * field that is never null.
     */
    private static final AdSdkManager sInstance = SingletonHolder.INSTANCE;

    /**
     * Null until the first getAdSdk call and never reset afterwards, so every later call returns
     * the object built on that first call.
     */
    private AdSdkParams adSdk;

    /**
     * Private, so the holder's static initializer is the only place an instance is created.
     */
    private AdSdkManager() {

    }

    public static AdSdkManager getInstance() {
        return sInstance;
    }

    /**
     * remoteConfigBean is read only on the first call, for configValue and paramValue; on later
     * calls it is ignored, even if it differs. A null bean on the first call throws
     * NullPointerException when its fields are read.
     */
    public AdSdkParams getAdSdk(RemoteConfigBean remoteConfigBean) {
        if (adSdk == null) {
            // Server environment maps to a code: a test server gives 0, even when the pre-release
            // flag is also set; otherwise a pre-release server gives 2 and any other gives 1. The
            // SDK option flag is passed as 1 or 0 rather than a boolean.
            adSdk = AdSdkParams.builder().setDebug(DebugUtils.isDebug())
                    .setServerEnv(NetConfig.isTestServer() ? 0 : (
                            NetConfig.isPreServer() ? 2 : 1)
                    )
                    .setTimeZoneId(AppConstants.timeZoneId)
                    .setRegionCode(AppConstants.regionCode)
                    .setConfigId(AppConstants.sdkVersion)
                    .setSdkVersion(AppConstants.sdkVersion)
                    .setAppChannel(AppConstants.appChannel)
                    .setProductId(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setRootFolderName(AppConstants.rootFolderName)
                    .setChannel(ChannelReader.getChannel(AppContext.getContext()))
                    .setPaymentKey(AppConstants.paymentKey)
                    .setPaymentTimeout(AppConstants.paymentTimeout)
                    .setVersionCode(AppConstants.versionCode)
                    .setAppName(AppContext.getContext().getResources().getString(R.string.app_name))
                    .setIdentifier("")
                    .setDataFlusher(() -> flushPending())
                    .setLastUpdateTime(AppConstants.lastUpdateTime)
                    .setInstallSource(AppConstants.installSource)
                    .setPackageName(AppConstants.packageName)
                    .setCommonParamsProvider(() -> buildCommonParams())
                    .setWxLoginHook(null)
                    .setAppNameKey(AppContext.getContext().getResources().getString(R.string.app_name))
                    .setOpenIdEnabled(false)
                    .setConfigUrl(AppConstants.configUrl)
                    .setCdnHost(AppConstants.cdnHost)
                    .setCdnPath(AppConstants.cdnPath)
                    .setApiHost(AppConstants.apiHost)
                    .setApiPath(AppConstants.apiPath)
                    .setUploadUrl(AppConstants.uploadUrl)
                    .setDownloadUrl(AppConstants.downloadUrl)
                    .setImageUrl(AppConstants.imageUrl)
                    .setVideoUrl(AppConstants.videoUrl)
                    .setAudioUrl(AppConstants.audioUrl)
                    .setFileUrl(AppConstants.fileUrl)
                    .setStatisticsHost(AppConstants.logUrl)
                    .setPushToken(AppConstants.pushToken)
                    .setPushSecret(AppConstants.pushSecret)
                    .setPushChannel(AppConstants.pushChannel)
                    .setSessionId(AppConstants.sessionId)
                    .setMetaData(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setPushTopic(AppConstants.pushTopic)
                    .setOpenIdConfig(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setConfigId(remoteConfigBean.configValue)
                    .setStatisticsPath(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setWriteLogFile(DebugUtils.isDebug())
                    .setFeatureEnabled(true)
                    .setThirdPartyStatisticsClass(AdStatistics.class)
                    .setSdkOption(SdkOptionUtils.getOption())
                    .setSdkOptionEnabled(SdkOptionUtils.isOptionEnabled() ? 1 : 0)
                    .setOptionFlag(0)
                    .setExtraOption(SdkOptionUtils.getExtraOption())
                    .setPrejudgeListener(new PrejudgeNatureChecker())
                    .setParamValue(remoteConfigBean.paramValue)
                    .setBrandLabelFor(ChannelFilter.getBrandLabelFor(AppContext.getContext()))
                    .setBlockedChannel(ChannelFilter.isBlockedChannel(AppContext.getContext()))
                    .setBrandLabel(ChannelFilter.getBrandLabel())
                    .build();

        }
        // Returns the cached object without checking whether the configuration inputs have changed
        // since it was built.
        return adSdk;
    }

    /**
     * Resolved through ComponentProvider at every invocation, so it uses whichever data provider
     * is current when the SDK flushes.
     */
    private static void flushPending() {
        ComponentProvider.INSTANCE.get().getDataProvider().flushPending();
    }

    /**
     * The third argument is the negation of the natural-user prejudge: a user judged natural
     * passes false, any other passes true. It is recomputed on each call, so a later change in the
     * prejudge result is picked up.
     */
    private static JSONObject buildCommonParams() {
        return NetConfig.getCommonParams(AppContext.getContext(), false, !NaturePrejudge.getInstance().isNatural());
    }


    /**
     * Each enabled switch adds one constant, in the order the checks appear, not in the enum's
     * order. For example, if only push and ad loading are on, the result is [AD_LOAD, PUSH]. If
     * all switches are off, the result is an empty array. A null argument throws
     * NullPointerException at the first check.
     */
    private LogConfigE[] toLogConfigs(LogSwitchBean logSwitches) {
        List<LogConfigE> configs = new ArrayList<>();
        if (logSwitches.isUserTagEnabled()) {
            configs.add(LogConfigE.USER_TAG);
        }
        if (logSwitches.isAdStatUploadEnabled()) {
            configs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (logSwitches.isAdStatistLogEnabled()) {
            configs.add(LogConfigE.AD_STATIST_LOG);
        }
        if (logSwitches.isRecordAdShowCountEnabled()) {
            configs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (logSwitches.isAdLoadEnabled()) {
            configs.add(LogConfigE.AD_LOAD);
        }
        if (logSwitches.isHighEcpmEnabled()) {
            configs.add(LogConfigE.HIGH_ECPM);
        }
        if (logSwitches.isNetRequestEnabled()) {
            configs.add(LogConfigE.NET_REQUEST);
        }
        if (logSwitches.isInnerSensorsDataEnabled()) {
            configs.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (logSwitches.isWindControlEnabled()) {
            configs.add(LogConfigE.WIND_CONTROL);
        }
        if (logSwitches.isBehaviorEnabled()) {
            configs.add(LogConfigE.BEHAVIOR);
        }
        if (logSwitches.isAdSourceEnabled()) {
            configs.add(LogConfigE.AD_SOURCE);
        }
        if (logSwitches.isPushEnabled()) {
            configs.add(LogConfigE.PUSH);
        }
        if (logSwitches.isAdLoaderInterceptEnabled()) {
            configs.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        return configs.toArray(new LogConfigE[0]);
    }

    /**
     * The JVM initializes this class once, under its class-init lock, so exactly one AdSdkManager
     * is created even with concurrent first access.
     */
    private static class SingletonHolder {
        private static final AdSdkManager INSTANCE = new AdSdkManager();
    }

}
