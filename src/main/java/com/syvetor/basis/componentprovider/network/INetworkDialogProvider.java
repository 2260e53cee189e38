package com.syvetor.basis.componentprovider.network;

import android.content.Context;

public interface INetworkDialogProvider {
    /**
     * Shows the no-network dialog; onRetry runs when the user asks to try again.
     */
    void showNoNetworkDialog(Context context, Runnable onRetry);
}
