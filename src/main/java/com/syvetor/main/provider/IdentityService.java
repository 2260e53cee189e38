package com.syvetor.main.provider;

import com.syvetor.basis.componentprovider.identity.IIdentityService;
import com.syvetor.basis.utils.AppContext;

import unnamed.DeviceIdManager;
import unnamed.PageLoader2;

/**
 * The identity service, joined to the project's id loaders: {@link PageLoader2} refreshes the
 * cached ids (OAID ad code), {@link DeviceIdManager} asks the server for the device id.
 */
public class IdentityService implements IIdentityService {

    @Override
    public void refresh() {
        PageLoader2.getInstance(AppContext.getContext()).init(AppContext.getContext(), null);
    }

    @Override
    public void requestDeviceId() {
        DeviceIdManager.getInstance().getDeviceId();
    }
}
