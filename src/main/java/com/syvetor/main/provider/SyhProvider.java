package com.syvetor.main.provider;

import android.app.Activity;
import android.content.Context;

import com.syvetor.basis.componentprovider.syh.GiftRequest;
import com.syvetor.basis.componentprovider.syh.ISyhProvider;
import com.syvetor.basis.componentprovider.syh.SyhRequest;
import com.syvetor.basis.componentprovider.syh.bean.DeviceActivateBean;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.componentprovider.syh.bean.SyhRequestParams;
import com.syvetor.basis.utils.AppContext;
import com.telmeno.core.adcore.core.AdCoreContext;

import java.net.InetAddress;

import unnamed.DeviceIdManager;
import unnamed.DeviceInfo;
import unnamed.DeviceInfo2;

/**
 * The SDK's device side, joined to {@link DeviceInfo2} (device id, Android id), {@link DeviceIdManager}
 * (the id it keeps), the OAID the start's ad-code loader (AdCodeLoader) gives the ad core, and
 * {@link DeviceInfo} (local address); gift requests are {@link GiftRequest}s. No class of the app
 * keeps a CDID or an activation record, or clears the device's data, so those stay empty.
 */
public class SyhProvider implements ISyhProvider {

    @Override
    public SyhRequest createRequest(SyhRequestParams params) {
        return new GiftRequest(params);
    }

    @Override
    public MdidInfoBean getMdidInfo() {
        return new MdidInfoBean(AdCoreContext.getAdCode(), null);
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
        InetAddress address = DeviceInfo.getLocalInetAddress();
        return address == null ? null : address.getHostAddress();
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
