package com.syvetor.main.provider;

import android.content.Context;

import com.syvetor.basis.componentprovider.deeplink.IDeepLinkService;

/**
 * The deep-link (attribution) service. No class of the app's first commit does this work (the
 * attribution SDK is not in the tree), so there is nothing to join it to yet.
 */
public class DeepLinkService implements IDeepLinkService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void start(Context context) {
    }
}
