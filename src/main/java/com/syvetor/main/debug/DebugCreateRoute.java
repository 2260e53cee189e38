/*
 * Builds a debug-panel section titled Routes with one editable item. Typing a route path and
 * confirming hands it to ARouter, which navigates from the given activity.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

/**
 * Debug panel that opens any ARouter route typed in.
 */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        DebugModelItem routeItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                // The edit box starts empty each time.
                return "";
            }

            @Override
            public boolean onChangeValue(Context context, String path) {
                // A null or empty path returns false and opens nothing. Any other text goes to
                // ARouter unchanged, for example "/main/home".
                if (TextUtils.isEmpty(path)) {
                    return false;
                }
                ARouter.getInstance().build(path).navigation(activity);
                return true;
            }

            @Override
            public String rightButtonShow() {
                return "Open";
            }

            @Override
            public String editDialogTitleShow() {
                return "Route path";
            }

            @Override
            public String showTitle() {
                return "Open a route";
            }
        });
        return DebugModel.newDebugModel(activity, "Routes").appendItem(routeItem);
    }
}
