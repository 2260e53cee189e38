/*
 * Task service whose only entry point is a start with no arguments.
 */
package com.syvetor.basis.componentprovider.task;

public interface ITaskService {
    void start();
}
