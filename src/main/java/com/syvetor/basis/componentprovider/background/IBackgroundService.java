/*
 * Background service whose only entry point is a start with no arguments.
 */
package com.syvetor.basis.componentprovider.background;

public interface IBackgroundService {
    void start();
}
