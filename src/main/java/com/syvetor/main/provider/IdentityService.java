package com.syvetor.main.provider;

import com.syvetor.basis.componentprovider.identity.IIdentityService;
import com.syvetor.basis.utils.AppContext;

import unnamed.AppConstants;
import unnamed.DeviceIdManager;
import unnamed.AdCodeLoader;

/**
 * The identity service, joined to the project's id loaders: {@link AdCodeLoader} refreshes the
 * cached ids (OAID ad code), {@link DeviceIdManager} is started with the app's id and asks the
 * server for the device id.
 */
public class IdentityService implements IIdentityService {

    @Override
    public void refresh() {
        AdCodeLoader.getInstance(AppContext.getContext()).init(AppContext.getContext(), null);
        DeviceIdManager.getInstance().init(AppContext.getContext(), AppConstants.packageName);
    }

    @Override
    public void requestDeviceId() {
        DeviceIdManager.getInstance().getDeviceId();
    }
}
