/*
 * Immutable record of an activation: an int id plus code and time strings, all fixed in the
 * constructor and exposed only through getters.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * How the device was activated on the server.
 */
public class DeviceActivateBean {
    private final int activateId;
    private final String deviceCode;
    /**
     * Kept exactly as the string that was passed in; no parsing or format check happens here.
     */
    private final String activateTime;

    public DeviceActivateBean(int activateId, String deviceCode, String activateTime) {
        this.activateId = activateId;
        this.deviceCode = deviceCode;
        this.activateTime = activateTime;
    }

    public int getActivateId() {
        return activateId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getActivateTime() {
        return activateTime;
    }
}
