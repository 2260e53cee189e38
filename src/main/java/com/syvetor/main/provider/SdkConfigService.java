package com.syvetor.main.provider;

import android.content.Context;

import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;

import unnamed.BaseApplicationDelegate;

/**
 * The ad core's SDK configuration: the city is the one the server located the signed-in user in
 * ({@link WxUserLoginResult#getCurrentCity()}). The app keeps no per-user count of ad shows or
 * clicks, so both counts are 0 and the statistics leave them out.
 */
public class SdkConfigService extends BaseApplicationDelegate implements ISdkConfigService {

    @Override
    public String getCity() {
        WxUserLoginResult user = ServiceLocator.getService(IUserService.class).getWxUserInfo();
        return user != null ? user.getCurrentCity() : null;
    }

    @Override
    public int getAdShowTimes(Context context) {
        return 0;
    }

    @Override
    public int getAdClickTimes(Context context) {
        return 0;
    }
}
