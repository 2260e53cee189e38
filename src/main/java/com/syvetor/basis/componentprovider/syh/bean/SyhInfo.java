package com.syvetor.basis.componentprovider.syh.bean;

/**
 * The SDK's information handed to the main business service.
 */
public class SyhInfo {
}
