package com.syvetor.basis.componentprovider.config;

/**
 * Applies a nature (organic / non-organic user) id to the app.
 */
public interface INatureService {
    void apply(int natureId, Runnable onSuccess, Runnable onFailure);
}
