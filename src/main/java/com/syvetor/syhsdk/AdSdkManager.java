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
import com.telmeno.core.adcore.core.b;
import com.telmeno.core.adcore.core.c;
import com.telmeno.core.adcore.core.h;
import com.telmeno.core.adcore.core.i;
import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.deviceActivate.f;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.ChannelReader;
import unnamed.ChannelFilter;
import unnamed.PrejudgeNatureChecker;

public class AdSdkManager {

    private static final AdSdkManager sInstance = SingletonHolder.INSTANCE;

    private h adSdk;

    private AdSdkManager() {

    }

    public static AdSdkManager getInstance() {
        return sInstance;
    }

    public h getAdSdk(RemoteConfigBean remoteConfigBean) {
        if (adSdk == null) {
            adSdk = h.H().a(DebugUtils.isDebug())
                    .a(NetConfig.isTestServer() ? 0 : (
                            NetConfig.isPreServer() ? 2 : 1)
                    )
                    .a(AppConstants.timeZoneId)
                    .b(AppConstants.regionCode)
                    .c(AppConstants.sdkVersion)
                    .d(AppConstants.sdkVersion)
                    .O(AppConstants.appChannel)
                    .ag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .m(AppConstants.rootFolderName)
                    .p(ChannelReader.getChannel(AppContext.getContext()))
                    .u(AppConstants.paymentKey)
                    .b(AppConstants.paymentTimeout)
                    .c(AppConstants.versionCode)
                    .s(AppContext.getContext().getResources().getString(R.string.app_name))
                    .r("")
                    .a((i.a) () -> flushPending())
                    .g(AppConstants.lastUpdateTime)
                    .h(AppConstants.installSource)
                    .v(AppConstants.packageName)
                    .a((c) () -> buildCommonParams())
                    .a((b) null)
                    .af(AppContext.getContext().getResources().getString(R.string.app_name))
                    .k(false)
                    .E(AppConstants.configUrl)
                    .A(AppConstants.cdnHost)
                    .B(AppConstants.cdnPath)
                    .F(AppConstants.apiHost)
                    .j(AppConstants.apiPath)
                    .k(AppConstants.uploadUrl)
                    .l(AppConstants.downloadUrl)
                    .I(AppConstants.imageUrl)
                    .J(AppConstants.videoUrl)
                    .K(AppConstants.audioUrl)
                    .N(AppConstants.fileUrl)
                    .M(AppConstants.logUrl)
                    .ae(AppConstants.pushToken)
                    .ad(AppConstants.pushSecret)
                    .C(AppConstants.pushChannel)
                    .f(AppConstants.sessionId)
                    .Q(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .R(AppConstants.pushTopic)
                    .t(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .c(remoteConfigBean.configValue)
                    .z(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .l(DebugUtils.isDebug())
                    .b(true)
                    .a(AdStatistics.class)
                    .n(SdkOptionUtils.getOption())
                    .f(SdkOptionUtils.isOptionEnabled() ? 1 : 0)
                    .g(0)
                    .a(SdkOptionUtils.getExtraOption())
                    .a(new PrejudgeNatureChecker())
                    .q(remoteConfigBean.paramValue)
                    .X(ChannelFilter.getBrandLabelFor(AppContext.getContext()))
                    .d(ChannelFilter.isBlockedChannel(AppContext.getContext()))
                    .W(ChannelFilter.getBrandLabel())
                    .a();

        }
        return adSdk;
    }

    private static void flushPending() {
        ComponentProvider.INSTANCE.get().getDataProvider().flushPending();
    }

    private static JSONObject buildCommonParams() {
        return NetConfig.getCommonParams(AppContext.getContext(), false, !f.a().c());
    }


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

    private static class SingletonHolder {
        private static final AdSdkManager INSTANCE = new AdSdkManager();
    }

}
