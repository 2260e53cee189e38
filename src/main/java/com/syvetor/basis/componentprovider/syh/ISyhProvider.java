/*
 * Reached through ComponentProvider.getSyhProvider, which returns null until an implementation has
 * been registered.
 */
package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;
import android.content.Context;

import com.syvetor.basis.componentprovider.syh.bean.DeviceActivateBean;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.componentprovider.syh.bean.SyhRequestParams;

/**
 * The SDK's device side: ids, activation, and gift requests.
 */
public interface ISyhProvider {
    /**
     * The returned request is used in order: setCallback, execute, read getResult in onSuccess,
     * then release to drop the callback.
     */
    SyhRequest createRequest(SyhRequestParams params);

    MdidInfoBean getMdidInfo();

    String getDeviceId();

    String getCachedDeviceId();

    String getDeviceIp(Context context);

    DeviceActivateBean getDeviceActivateBean();

    String getAndroidId();

    void clearDeviceData(Activity activity);
}
