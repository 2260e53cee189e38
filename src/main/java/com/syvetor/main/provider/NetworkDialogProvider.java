/*
 * Shows a no-network confirm dialog whose texts come from string resources. A new dialog is built
 * on every call, so two calls show two dialogs.
 */
package com.syvetor.main.provider;

import android.content.Context;

import com.step.antstep.R;
import com.syvetor.basis.base.dialog.CommonConfirmDialog;
import com.syvetor.basis.componentprovider.network.INetworkDialogProvider;

/**
 * The no-network dialog, shown with the app's {@link CommonConfirmDialog}: button A closes it,
 * button B closes it and runs the retry.
 */
public class NetworkDialogProvider implements INetworkDialogProvider {

    @Override
    public void showNoNetworkDialog(Context context, Runnable onRetry) {
        final CommonConfirmDialog dialog = new CommonConfirmDialog(context);
        dialog.setTitleText(context.getString(R.string.no_network_title));
        dialog.setBtnAText(context.getString(R.string.cancel));
        dialog.setBtnBText(context.getString(R.string.touch_retry));
        dialog.setOnBtnClickListener(new CommonConfirmDialog.OnBtnClickListener() {
            @Override
            public void onBtnAClick() {
                // Cancel only closes the dialog; the retry action is not run.
                dialog.dismiss();
            }

            @Override
            public void onBtnBClick() {
                // The dialog is dismissed before the retry runs. A null retry just closes the
                // dialog.
                dialog.dismiss();
                if (onRetry != null) {
                    onRetry.run();
                }
            }
        });
        dialog.show();
    }
}
