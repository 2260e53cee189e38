package com.syvetor.main.provider;

import com.syvetor.basis.net.NetConfig;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.NetUtil;
import com.syvetor.syhsdk.BuildInfo;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.services.IModuleSceneAdService;

import unnamed.BaseApplicationDelegate;

/**
 * The ad module's app information for the maker's core (registered with its ServiceLocator):
 * product id from the ad core's start parameters, SDK version from {@link BuildInfo}, server mode
 * as {@link com.syvetor.syhsdk.AdSdkManager} gives it (test 0, pre 2, production 1), debug flag,
 * and "only pre-init" while the privacy agreement is not given.
 */
public class ModuleSceneAdService extends BaseApplicationDelegate implements IModuleSceneAdService {

    @Override
    public String getPrdId() {
        return AdCoreContext.getProductId();
    }

    @Override
    public int getSDKVersionCode() {
        return BuildInfo.VERSION_CODE;
    }

    @Override
    public int getNetMode() {
        return NetConfig.isTestServer() ? 0 : (NetConfig.isPreServer() ? 2 : 1);
    }

    @Override
    public boolean isDebug() {
        return DebugUtils.isDebug();
    }

    /**
     * Nothing in the app turns the Android id off.
     */
    @Override
    public boolean isDisableAndroidId() {
        return false;
    }

    @Override
    public boolean isOnlyPreInit() {
        return !NetUtil.getInstance().isPrivacyAgreed();
    }
}
