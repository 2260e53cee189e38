package com.syvetor.main.provider;

import android.app.Activity;
import android.content.Context;

import com.syvetor.basis.componentprovider.syh.ISyhProvider;
import com.syvetor.basis.componentprovider.syh.SyhRequest;
import com.syvetor.basis.componentprovider.syh.bean.DeviceActivateBean;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.componentprovider.syh.bean.SyhRequestParams;
import com.syvetor.basis.utils.AppContext;

import unnamed.DeviceIdManager;
import unnamed.DeviceInfo2;

/**
 * The SDK's device side, joined to {@link DeviceInfo2} (device id, Android id) and
 * {@link DeviceIdManager} (the id it keeps). The gift request, the OAID/CDID, the device IP, the
 * activation record and the clearing of device data belong to the "syh" SDK, which is not in the
 * tree: those members have nothing to join to yet.
 */
public class SyhProvider implements ISyhProvider {

    @Override
    public SyhRequest createRequest(SyhRequestParams params) {
        throw new UnsupportedOperationException("no class of the app makes a gift request yet");
    }

    @Override
    public MdidInfoBean getMdidInfo() {
        return null;
    }

    @Override
    public String getDeviceId() {
        return DeviceInfo2.getDeviceId(AppContext.getContext());
    }

    @Override
    public String getCachedDeviceId() {
        return DeviceIdManager.getInstance().getDeviceId();
    }

    @Override
    public String getDeviceIp(Context context) {
        return null;
    }

    @Override
    public DeviceActivateBean getDeviceActivateBean() {
        return null;
    }

    @Override
    public String getAndroidId() {
        return DeviceInfo2.getAndroidId(AppContext.getContext());
    }

    @Override
    public void clearDeviceData(Activity activity) {
    }
}
