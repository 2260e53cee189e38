/*
 * Builds a debug-tools page of four button items whose labels, route paths and extra keys and
 * values all come from StringDecoder.decode calls. Three buttons act when clicked: two open an
 * ARouter route with extras, and one requests user info and reports the result in a toast. The
 * buttons are created first and then appended to a DebugModel, which fixes their order on the
 * page.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;

import unnamed.WeiXinInfo;
import unnamed.SimpleResultListener;

public class RouterDebugMenu {
    /**
     * Nothing runs while the model is built; the activity parameter is captured by the user-info
     * button and used later, at click time, for both the request and its toasts.
     */
    public DebugModel createDebugModel(Activity activity) {
        DebugModelItem debugOpenJumpItem = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                // The click context is not used here; navigation() with no arguments starts the
                // route with one decoded string extra.
                ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
            }
        });
        DebugModelItem userInfoItem = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                // The captured activity, not the click context, is passed to requestUserInfo and
                // to every toast below.
                ComponentProvider.INSTANCE.get().getUserProvider().requestUserInfo(activity, new SimpleResultListener() {
                    @Override
                    public void onSuccess(WeiXinInfo result) {
                        // Each callback delegates to SimpleResultListener before it shows its own
                        // toast, so any base-class handling still runs.
                        super.onSuccess(result);
                        Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        DebugModelItem closeMediaItem = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {

            }
        });
        DebugModelItem vipDetailsItem = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                // Same route-building pattern as the first button, plus an int extra that is
                // always 0.
                ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).navigation();
            }
        });
        // The page title is decoded, and items appear in the order of these appendItem calls.
        return DebugModel.newDebugModel(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(debugOpenJumpItem)
                .appendItem(userInfoItem)
                .appendItem(closeMediaItem)
                .appendItem(vipDetailsItem);
    }
}
