/*
 * Asks for a runtime permission through PermissionUtils and, once it is granted, opens a debug
 * panel holding a channel item built for the stored activity. Denial is reported with a toast,
 * plus a prompt when the user has denied permanently. A separate static helper maps the current
 * network environment to a display name.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.net.NetConfig;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ToastUtil;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;

import java.util.List;

import unnamed.AppConstants;

public class DebugModelPermissionHelper {
    /**
     * Kept so the grant and denial callbacks, which run after request() returns, can build the
     * channel item and show prompts on the same activity.
     */
    private Activity activity;

    public DebugModelPermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void requestPermission() {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale(DebugModelPermissionHelper::applyRationale)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        DebugModel debugModel = DebugModel.newDebugModel(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .appendItem(DebugSettings.createChannelItem(activity));
                        //注册debug组件
                        com.telmeno.core.debugtools.DebugTools.newPanel(AppContext.getContext()).add(debugModel).show();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // deniedForever is non-empty only when the user has blocked further system
                        // prompts, so only then is the extra prompt shown; the toast below runs
                        // for both kinds of denial.
                        if (!deniedForever.isEmpty()) {
                            AppContext.showPrompt(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastUtil.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * 申请原理
     */
    private static void applyRationale(UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // Answers every rationale request by requesting again, so no explanation is shown before
        // the retry.
        shouldRequest.again(true);
    }

    public static String getEnvironmentName() {
        String env = NetConfig.getEnvironment(true);
        // Each candidate is compared as constant.equals(env), so a null environment matches
        // nothing and falls through; checks run in order and the first match returns.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (AppConstants.ENVIRONMENT_VALUE.equals(env)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(env)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Unrecognised environments yield an empty name rather than null.
        return "";
    }
}
