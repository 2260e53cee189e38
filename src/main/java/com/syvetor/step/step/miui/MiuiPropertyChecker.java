/*
 * Reports whether one decoded boolean property is switched on, reading it by reflection only on
 * Xiaomi ROMs and answering false on all others.
 */
package com.syvetor.step.step.miui;

import com.blankj.utilcode.util.RomUtils;
import com.syvetor.vipgift.StringDecoder;

/**
 * @description: miui配置检测类
 */
public class MiuiPropertyChecker {
    public static boolean isMiuiPropertyEnabled() {
        if (RomUtils.isXiaomi()) {
            // With a default of false, an unset or unreadable property counts as disabled.
            return invokeBooleanProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        return false;
    }

    // 通过反射读取布尔类型的配置，失败时返回默认值
    private static boolean invokeBooleanProperty(String key, boolean defaultValue) {
        try {
            // Looks up a static method taking a String key and a boolean default, then invokes it
            // with a null receiver.
            return (boolean) Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, boolean.class)
                    .invoke(null, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after an exception, since the try block returns on success.
        return defaultValue;
    }
}
