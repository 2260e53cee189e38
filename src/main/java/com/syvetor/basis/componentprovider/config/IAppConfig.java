/*
 * App configuration that exposes one string through getKey.
 */
package com.syvetor.basis.componentprovider.config;

public interface IAppConfig {
    String getKey();
}
