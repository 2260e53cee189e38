/*
 * Gives the splash activity's name as a string.
 */
package com.syvetor.basis.componentprovider.splash;

public interface ISplashProvider {
    String getSplashActivityName();
}
