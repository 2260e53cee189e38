/*
 * Declares no methods, so in this code it only acts as a lookup key in ComponentProvider.
 */
package com.syvetor.basis.componentprovider.push;

public interface IPushService {
}
