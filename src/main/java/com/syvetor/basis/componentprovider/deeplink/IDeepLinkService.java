package com.syvetor.basis.componentprovider.deeplink;

import android.content.Context;

/**
 * Deep-link (attribution) service: set up at start, started once the app meta says it is wanted.
 */
public interface IDeepLinkService {
    void init(Context context);

    void start(Context context);
}
