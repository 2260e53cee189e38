package com.syvetor.basis.componentprovider.syh;

/**
 * Hears how a {@link SyhRequest} ended; override what you need.
 */
public class SyhCallback {
    public void onSuccess() {
    }

    public void onFailure(String message) {
    }
}
