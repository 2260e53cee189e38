/*
 * Builds the app section of the debug panel. Each value is read from an account, device, network
 * or build helper and paired with a decoded title by createDebugItem. The resulting items are then
 * appended to one DebugModel in a fixed display order. Values are read once, when the model is
 * built, so the section shows a snapshot rather than live data.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.account.AccountInfo;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.DeviceUtils;
import unnamed.AppPackageUtils;
import unnamed.DeviceInfo2;
import com.syvetor.basis.utils.SystemInfo;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;

import unnamed.AppConstants;
import unnamed.ChannelReader;

class AppDebugInfo {

    /**
     * app调试信息
     */
    static DebugModel createAppDebugModel(Activity activity) {
        // The channel is read through the application context from AppContext, like most values
        // here, rather than from the passed activity.
        DebugModelItem chaItemInfo = createDebugItem(ChannelReader.getChannel(AppContext.getContext()), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // TextUtils.isEmpty treats both null and "" as empty, so either case shows the decoded
        // fallback text instead of a blank value.
        DebugModelItem sysIdInfo = createDebugItem(TextUtils.isEmpty(com.syvetor.basis.net.NetInfo.getSysId()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : com.syvetor.basis.net.NetInfo.getSysId(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        AccountInfo accountInfo = ComponentProvider.INSTANCE.get().getAccountProvider().getAccountInfo();

        // The decoded default stays in place unless both the account info and its accountId are
        // non-null.
        String accountId = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (accountInfo != null && accountInfo.accountId != null){
            accountId = accountInfo.accountId;
        }

        DebugModelItem accountInfoDebugItem =  createDebugItem(accountId, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The brand item's title depends on this check: one decoded text is used when DeviceUtils
        // and NetInfo report the same brand, and another when they differ.
        String matchInfo;
        if (DeviceUtils.getDeviceBrand(AppContext.getContext()).equals(com.syvetor.basis.net.NetInfo.getSysBrand(AppContext.getContext()))){
            matchInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            matchInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        DebugModelItem sysBrandInfo = createDebugItem(com.syvetor.basis.net.NetInfo.getSysBrand(AppContext.getContext()), matchInfo);

        DebugModelItem sysVersionInfo = createDebugItem(String.valueOf(SystemInfo.getInstance().getSystemVersion()), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Context context = AppContext.getContext();
        // The version code is looked up for the app's own package name and turned into text with
        // String.valueOf.
        DebugModelItem appVersionInfo = createDebugItem(String.valueOf(AppPackageUtils.getVersionCode(context, context.getPackageName())), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem screenResolutionInfo = createDebugItem(DeviceInfo2.getScreenResolution(context), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Starts as an empty string, so a null MdidInfoBean or a null oaid leaves the item blank
        // instead of failing.
        String deviceDeviceMdidId = "";

        MdidInfoBean mdid = ComponentProvider.INSTANCE.get().getSyhProvider().getMdidInfo();

        if(mdid != null && mdid.getOaid() != null){
            deviceDeviceMdidId = mdid.getOaid();
        }

        DebugModelItem deviceMdidId = createDebugItem(deviceDeviceMdidId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem tankToken = createDebugItem(ComponentProvider.INSTANCE.get().getAccountProvider().getToken(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem pushSenderId = createDebugItem(AppConstants.pushSender, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The network type object is shown through its toString form.
        String networkStatus = com.syvetor.basis.net.NetInfo.getNetworkType(context).toString();
        DebugModelItem networkInfo = createDebugItem(networkStatus, StringDecoder.decode(new byte[]{}, new byte[]{}));

        String debugModeInch;
        // Picks one of two decoded values depending on DebugUtils.isDebug(), so the row shows
        // which build mode is active.
        if (DebugUtils.isDebug()) {
            debugModeInch = StringDecoder.decode(new byte[]{14, 3, -42, -124, -70}, new byte[]{});
        } else {
            debugModeInch = StringDecoder.decode(new byte[]{11, 5, -42, -124, -70}, new byte[]{});
        }
        DebugModelItem debugModeInfo = createDebugItem(debugModeInch, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The appendItem order, not the order in which the items were created, decides the row
        // order: the push sender and debug mode rows come first and the network row comes last.
        return DebugModel.newDebugModel(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(pushSenderId).appendItem(debugModeInfo).appendItem(chaItemInfo).appendItem(tankToken).appendItem(sysVersionInfo).appendItem(appVersionInfo).appendItem(sysIdInfo).appendItem(accountInfoDebugItem).appendItem(sysBrandInfo).appendItem(deviceMdidId).appendItem(screenResolutionInfo).appendItem(networkInfo);

    }

    /**
     * Wraps two fixed strings in an ISettingCopy that returns them unchanged, so an item's value
     * and title never change after creation.
     */
    private static DebugModelItem createDebugItem(String defaultValue, String showTitle) {
        return new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String showTitle() {
                return showTitle;
            }
        });
    }
}
