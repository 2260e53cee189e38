package com.syvetor.main.provider;

import android.app.Application;
import android.content.Context;

import com.syvetor.basis.componentprovider.sdk.ISdkService;
import com.syvetor.basis.componentprovider.syh.bean.RemoteConfigBean;
import com.syvetor.basis.componentprovider.syh.bean.StartupConfig;
import com.syvetor.syhsdk.AdSdkManager;
import com.telmeno.core.adcore.core.AdCoreContext;

/**
 * The SDK service, joined to the ad core ({@link AdCoreContext}) and the configuration
 * {@link AdSdkManager} builds for it.
 */
public class SdkService implements ISdkService {

    @Override
    public void setup(Context context, boolean beforePrivacy) {
        AdCoreContext.init();
    }

    @Override
    public void init(Context context, StartupConfig config) {
        AdCoreContext.init((Application) context.getApplicationContext(),
                AdSdkManager.getInstance().getAdSdk(new RemoteConfigBean()));
    }

    @Override
    public void initAfterPrivacy(Context context, StartupConfig config) {
        AdCoreContext.init((Application) context.getApplicationContext(),
                AdSdkManager.getInstance().getAdSdk(new RemoteConfigBean()));
        AdCoreContext.startAfterPrivacy(context);
    }

    /**
     * The ad core keeps no debug device id, so there is nothing to hand it to.
     */
    @Override
    public void setDebugId(String deviceId) {
    }
}
