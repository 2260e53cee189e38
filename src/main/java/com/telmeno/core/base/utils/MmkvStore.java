/*
 * Returns MMKV.mmkvWithID for the ID; MMKV must already be initialized.
 */
package com.telmeno.core.base.utils;

import com.tencent.mmkv.MMKV;

/**
 * 按ID取得MMKV实例
 */
public final class MmkvStore {

    private MmkvStore() {
    }

    public static MMKV withId(String mmapID) {
        return MMKV.mmkvWithID(mmapID);
    }
}
