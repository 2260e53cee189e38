package com.telmeno.core.base.utils;

import com.tencent.mmkv.MMKV;

/**
 * 按ID取得MMKV实例
 */
public final class d {

    private d() {
    }

    public static MMKV a(String mmapID) {
        return MMKV.mmkvWithID(mmapID);
    }
}
