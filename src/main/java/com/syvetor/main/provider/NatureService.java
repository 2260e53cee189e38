package com.syvetor.main.provider;

import com.syvetor.basis.componentprovider.config.INatureService;

import unnamed.ApiRequestManager;

/**
 * The nature service, joined to {@link ApiRequestManager#postChannelCode}: the nature id the debug
 * settings keep goes to the server as the device's channel type; its answer runs the success or
 * failure action, where one is given.
 */
public class NatureService implements INatureService {

    @Override
    public void apply(int natureId, Runnable onSuccess, Runnable onFailure) {
        try {
            ApiRequestManager.getInstance().postChannelCode(natureId, answer -> run(onSuccess), error -> run(onFailure));
        } catch (Exception e) {
            e.printStackTrace();
            run(onFailure);
        }
    }

    private static void run(Runnable action) {
        if (action != null) {
            action.run();
        }
    }
}
