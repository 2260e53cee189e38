/*
 * Holds the device's activation state in a process-wide singleton and reports it. updateState and
 * setLoginSuccess record the latest values. activate packs them, together with the given type,
 * value and the device id, into one device_activate event sent through StatisticsAgent. The fields
 * are volatile, so a value set on one thread is visible to activate on another.
 */
package com.telmeno.core.deviceActivate;

import android.content.Context;

import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.statistics.StatisticsAgent;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceIdManager;

/**
 * 设备激活: 记下广告码的状态 (3 取到, 4 失败) 和登录状态, 广告价值达标时上报激活事件
 */
public final class DeviceActivator {

    private static final String EVENT_ACTIVATE = "device_activate";

    private static final DeviceActivator INSTANCE = new DeviceActivator();

    private volatile int state;
    private volatile boolean loginSuccess;

    private DeviceActivator() {
    }

    public static DeviceActivator getInstance() {
        return INSTANCE;
    }

    public void updateState(int state) {
        this.state = state;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }

    public String getDeviceId() {
        return DeviceIdManager.getInstance().getDeviceId();
    }

    /**
     * 广告价值统计 (type) 达标, 上报激活事件
     */
    public void activate(int type, String value) {
        Context context = AdCoreContext.getContext();
        // Without an ad-core context there is no StatisticsAgent to send through, so the event is
        // dropped.
        if (context == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("activate_type", type);
            properties.put("activate_value", value);
            properties.put("ad_code_state", state);
            properties.put("login_success", loginSuccess);
            properties.put("device_id", getDeviceId());
        } catch (JSONException e) {
            // A failed put is only logged. The event is still sent with whatever properties were
            // added before the failure.
            e.printStackTrace();
        }
        StatisticsAgent.getInstance(context).report(EVENT_ACTIVATE, properties);
    }
}
