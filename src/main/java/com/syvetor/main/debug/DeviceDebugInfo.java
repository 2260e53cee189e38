/*
 * Shows a device-focused debug panel after a runtime permission is granted. createDeviceDebugModel
 * gathers device ids, identifiers, the channel, the IP and activation data from the Syh provider
 * into one model. showDebugPanel adds that model and an action entry that calls clearDeviceData to
 * a new panel and shows it. A denial only shows a toast, and the rationale step always asks again.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.syh.bean.DeviceActivateBean;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ToastUtil;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;

import java.util.List;

import unnamed.ChannelReader;

class DeviceDebugInfo {
    static void showDebugPanel(Activity activity){
        PermissionUtils.permission(
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((transActivity, request) -> allowRationaleAgain(transActivity, request))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        // A new panel is created on each grant; nothing is kept between calls.
                        com.telmeno.core.debugtools.DebugPanel collector = com.telmeno.core.debugtools.DebugTools.newPanel(AppContext.getContext());

                        collector.add(createDeviceDebugModel(activity));

                        // This entry has no items; tapping it runs runAction with the activity
                        // captured here.
                        collector.add(DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> runAction(activity)));

                        collector.show();
                    }

                    private static void runAction(Activity activity) {
                        ComponentProvider.INSTANCE.get().getSyhProvider().clearDeviceData(activity);
                    }

                    @Override
                    public void onDenied(List<String> deniedFor, List<String> deniedForever) {
                        // Unlike the launchers, a denial here shows only a toast, never the
                        // prompt.
                        ToastUtil.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();

    }


    private static void allowRationaleAgain(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest request) {
        request.again(true);
    }

    /**
     * All values are read once from the Syh provider at build time. The activation items, however,
     * read the captured deviceActivateBean each time their value is asked for.
     */
    static DebugModel createDeviceDebugModel(Activity activity) {
        DebugModelItem channelItem = createDebugItem(ChannelReader.getChannel(activity), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String deviceIdHelp;
        // The device id is compared with the cached id, and the result chooses which decoded title
        // the device id row gets.
        if (ComponentProvider.INSTANCE.get().getSyhProvider().getDeviceId().equals(ComponentProvider.INSTANCE.get().getSyhProvider().getCachedDeviceId())) {
            deviceIdHelp = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            deviceIdHelp = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        DebugModelItem deviceId = createDebugItem(ComponentProvider.INSTANCE.get().getSyhProvider().getDeviceId(), deviceIdHelp);

        //分隔
        DebugModelItem split = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                // An empty value makes this item show only its title, so it works as a divider
                // placed right after the device id row.
                return "";
            }
        });


        MdidInfoBean mdidInfoBean = ComponentProvider.INSTANCE.get().getSyhProvider().getMdidInfo();

        DebugModelItem oaid = createDebugItem(mdidInfoBean.getOaid(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem cdid = createDebugItem(mdidInfoBean.getCdid(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugModelItem deviceIp = createDebugItem(ComponentProvider.INSTANCE.get().getSyhProvider().getDeviceIp(activity), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This may be null; the three activation items below each check for that.
        DeviceActivateBean deviceActivateBean = ComponentProvider.INSTANCE.get().getSyhProvider().getDeviceActivateBean();
        DebugModelItem deviceActivateIdItem = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                // A null bean gives the decoded fallback text; otherwise the activate id is turned
                // into text with String.valueOf.
                return deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : String.valueOf(deviceActivateBean.getActivateId());
            }
        });

        DebugModelItem deviceIdDebugItemC = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                // The device code is returned as is when the bean exists.
                return deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : deviceActivateBean.getDeviceCode();
            }
        });
        DebugModelItem deviceActivateTimeItem = new DebugModelItemCopyFac().create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                // The activation time is returned as is when the bean exists, with the same null
                // fallback as the two items above.
                return deviceActivateBean == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : deviceActivateBean.getActivateTime();
            }
        });
        DebugModelItem androidDeviceId = createDebugItem(ComponentProvider.INSTANCE.get().getSyhProvider().getAndroidId(), StringDecoder.decode(new byte[]{}, new byte[]{}));


        // The appendItem order sets the display order: the device id, then the divider, then the
        // other ids, the channel, the IP, the activation data and the android id last.
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(deviceId)
                .appendItem(split)
                .appendItem(oaid)
                .appendItem(cdid)
                .appendItem(channelItem)
                .appendItem(deviceIp)
                .appendItem(deviceActivateIdItem)
                .appendItem(deviceIdDebugItemC)
                .appendItem(deviceActivateTimeItem)
                .appendItem(androidDeviceId)
                ;
    }

    /**
     * Captures the value and title once; both strings are returned unchanged each time they are
     * asked for.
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
