/*
 * Opens the fullest debug panel once a runtime permission is granted. When it is granted, several
 * debug models (channel, Syh menu, app info, routes, router, settings and DebugMenu) are built and
 * added to one panel in a fixed order, followed by an optional model from the debug provider. When
 * it is denied, the code shows a toast, and a prompt as well if deniedFor is not empty. The
 * rationale step always asks again.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ToastUtil;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.List;

public class FullDebugPanelLauncher {

    public static void showFullDebugPanel(Activity activity) {
        PermissionUtils.permission(
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((transActivity, request) -> allowRationaleAgain(transActivity, request))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        // Every model is built only after the grant, so its values reflect the
                        // moment the panel opens.
                        DebugModel appDebugInfo = AppDebugInfo.createAppDebugModel(activity);

                        DebugModel defDebugModel = new DebugCreateRoute().getDebugModel(activity);
                        DebugModel defRouterModel = new RouterDebugMenu().createDebugModel(activity);
                        DebugModel debugModel = new SyhDebugMenu().createDebugModel(activity);
                        DebugModel debugSettings = DebugSettings.createDebugModel(activity);

                        // The channel item from DebugSettings gets its own titled model and is
                        // added first; the order of the add calls sets the order of the sections
                        // in the panel.
                        com.telmeno.core.debugtools.DebugPanel collector = com.telmeno.core.debugtools.DebugTools.newPanel(AppContext.getContext())
                                .add(DebugModel.newDebugModel(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(DebugSettings.createChannelItem(activity)))
                                .add(debugModel)
                                .add(appDebugInfo)
                                .add(defDebugModel)
                                .add(defRouterModel)
                                .add(debugSettings)
                                .add(DebugMenu.buildDebugModel());

                        // The provider may not supply a model; a null result is skipped, and a
                        // non-null one is added as the last section.
                        DebugModel ttAppModel = ComponentProvider.INSTANCE.get().getDebugProvider().getDebugModel();
                        if (ttAppModel != null) {
                            collector.add(ttAppModel);
                        }
                        collector.show();
                    }


                    @Override
                    public void onDenied(List<String> deniedFor, List<String> deniedForever) {
                        // The prompt depends on deniedFor being non-empty, while the toast is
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
     * again(true) repeats the request rather than ending the flow at the rationale step.
     */
    private static void allowRationaleAgain(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest request) {
        request.again(true);
    }
}
