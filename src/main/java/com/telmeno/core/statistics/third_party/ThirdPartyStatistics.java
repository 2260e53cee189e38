/*
 * Forwards statistics events to a delegate class named in the host's startup parameters, building
 * that delegate by reflection when the first event arrives. The singleton keeps the delegate. Each
 * upload goes through getDelegate, and events are dropped silently while no usable class is
 * configured.
 */
package com.telmeno.core.statistics.third_party;

import android.content.Context;

import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.core.AdSdkParams;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;

import org.json.JSONObject;

/**
 * 第三方统计: 把事件转给宿主在启动参数里登记的统计类
 */
public final class ThirdPartyStatistics implements IThirdPartyStatistics {

    private static final ThirdPartyStatistics INSTANCE = new ThirdPartyStatistics();

    private IThirdPartyStatistics delegate;

    private ThirdPartyStatistics() {
    }

    public static ThirdPartyStatistics getInstance() {
        return INSTANCE;
    }

    @Override
    public void execUpload(Context context, String eventName, JSONObject properties) {
        IThirdPartyStatistics target = getDelegate();
        if (target != null) {
            target.execUpload(context, eventName, properties);
        }
    }

    /**
     * Synchronized so that two threads uploading at once build at most one delegate. If the class
     * is missing, does not implement the interface or fails to construct, delegate stays null and
     * the lookup runs again on the next event.
     */
    private synchronized IThirdPartyStatistics getDelegate() {
        if (delegate == null) {
            AdSdkParams params = AdCoreContext.getParams();
            Class<?> clazz = params == null ? null : params.getThirdPartyStatisticsClass();
            if (clazz != null && IThirdPartyStatistics.class.isAssignableFrom(clazz)) {
                try {
                    // The class needs a no-argument constructor it is allowed to call. Otherwise
                    // the ReflectiveOperationException is only logged and delegate stays null.
                    delegate = (IThirdPartyStatistics) clazz.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
            }
        }
        return delegate;
    }
}
