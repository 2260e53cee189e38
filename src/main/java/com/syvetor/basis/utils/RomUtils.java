package com.syvetor.basis.utils;

/**
 * Which vendor system (ROM) the phone runs.
 */
public class RomUtils {

    public static final int ROM_OTHER = 0;
    public static final int ROM_MIUI = 1;
    public static final int ROM_EMUI = 2;
    public static final int ROM_COLOR_OS = 3;
    public static final int ROM_FUNTOUCH_OS = 4;
    public static final int ROM_FLYME = 5;

    public static int getRomType() {
        if (com.blankj.utilcode.util.RomUtils.isXiaomi()) {
            return ROM_MIUI;
        }
        if (com.blankj.utilcode.util.RomUtils.isHuawei()) {
            return ROM_EMUI;
        }
        if (com.blankj.utilcode.util.RomUtils.isOppo()) {
            return ROM_COLOR_OS;
        }
        if (com.blankj.utilcode.util.RomUtils.isVivo()) {
            return ROM_FUNTOUCH_OS;
        }
        if (com.blankj.utilcode.util.RomUtils.isMeizu()) {
            return ROM_FLYME;
        }
        return ROM_OTHER;
    }

    /**
     * Whether the system shows notification small icons in colour (MIUI) rather than as a white shape.
     */
    public static boolean useColoredSmallIcon() {
        return getRomType() == ROM_MIUI;
    }
}
