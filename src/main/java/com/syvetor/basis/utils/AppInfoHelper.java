package com.syvetor.basis.utils;

import com.syvetor.basis.componentprovider.account.AccountInfo;

import unnamed.AccountManager;
import unnamed.DeviceInfo2;

/**
 * The signed-in user and the device, as requests name them.
 */
public class AppInfoHelper {

    private static final AppInfoHelper INSTANCE = new AppInfoHelper();

    public static AppInfoHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The signed-in user's numeric id, 0 when nobody is signed in.
     */
    public int getUserId() {
        AccountInfo account = AccountManager.getInstance().getAccountInfo();
        if (account == null || account.userId == null) {
            return 0;
        }
        try {
            return Integer.parseInt(account.userId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getDeviceId() {
        return DeviceInfo2.getDeviceId(AppContext.getContext());
    }
}
