package com.syvetor.basis.componentprovider.syh.bean;

/**
 * Configuration an ad controller loads with.
 */
public class AdConfigBean {
}
