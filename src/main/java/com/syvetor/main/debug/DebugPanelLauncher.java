/*
 * Opens the app debug panel once a runtime permission is granted, using the PermissionUtils chain
 * from utilcode. When the permission is granted, the panel gets the app info model from
 * AppDebugInfo plus an action entry that opens the device panel in DeviceDebugInfo. When it is
 * denied, a toast is shown, and a prompt as well if deniedFor is not empty. The rationale step
 * always asks again, and the request screen is made full screen.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ToastUtil;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.List;

public class DebugPanelLauncher {

    public static void showDebugPanelWithPermission(Activity activity) {
        PermissionUtils.permission(
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((transActivity, request) -> allowRationaleAgain(transActivity, request))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        // The app model is built only after the grant, so its values are read when
                        // the panel opens.
                        DebugModel appDebugInfo = AppDebugInfo.createAppDebugModel(activity);
                        // This model holds no items; its lambda runs only when the entry is
                        // tapped, and DeviceDebugInfo then makes its own permission request.
                        DebugModel deviceModel = DebugModel.newDebugModel(activity,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                () -> showDeviceDebugPanel(activity));

                        com.telmeno.core.debugtools.DebugPanel collector = com.telmeno.core.debugtools.DebugTools.newPanel(AppContext.getContext())
                                .add(appDebugInfo)
                                .add(deviceModel);
                        collector.show();
                    }

                    @Override
                    public void onDenied(List<String> deniedFor, List<String> deniedForever) {
                        // The prompt depends on deniedFor being non-empty, but the toast below is
                        // shown on every denial.
                        if(!deniedFor.isEmpty()){
                            AppContext.showPrompt(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtil.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * Calling again(true) repeats the permission request, so the rationale step never cancels the
     * flow.
     */
    private static void allowRationaleAgain(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest request) {
        request.again(true);
    }

    /**
     * 设备调试
     */
    private static void showDeviceDebugPanel(Activity activity) {
        DeviceDebugInfo.showDebugPanel(activity);
    }
}
