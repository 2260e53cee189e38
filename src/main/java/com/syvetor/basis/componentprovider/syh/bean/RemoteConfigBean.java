package com.syvetor.basis.componentprovider.syh.bean;

/**
 * Values of the remote configuration handed to the ad SDK.
 */
public class RemoteConfigBean {
    public String configValue;
    public String paramValue;
}
