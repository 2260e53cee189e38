package com.syvetor.basis.componentprovider.identity;

/**
 * Device identity of the app: refreshes the cached ids and asks the server for a device id.
 */
public interface IIdentityService {
    void refresh();

    void requestDeviceId();
}
