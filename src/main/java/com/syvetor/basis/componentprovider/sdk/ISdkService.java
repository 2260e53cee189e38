package com.syvetor.basis.componentprovider.sdk;

import android.content.Context;

import com.syvetor.basis.componentprovider.syh.bean.StartupConfig;

/**
 * The ad SDK: set up, started before and after the privacy agreement.
 */
public interface ISdkService {
    void setup(Context context, boolean beforePrivacy);

    void init(Context context, StartupConfig config);

    void initAfterPrivacy(Context context, StartupConfig config);

    void setDebugId(String deviceId);
}
