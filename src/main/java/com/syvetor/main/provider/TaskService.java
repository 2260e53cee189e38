package com.syvetor.main.provider;

import com.syvetor.basis.componentprovider.task.ITaskService;

import unnamed.GiftTaskManager;

/**
 * The task service, joined to {@link GiftTaskManager}.
 */
public class TaskService implements ITaskService {

    @Override
    public void start() {
        GiftTaskManager.getInstance().start();
    }
}
