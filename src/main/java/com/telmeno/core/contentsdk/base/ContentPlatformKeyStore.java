/*
 * Keeps per-channel content platform credentials (app id, key, partner and secure key) in a lazily
 * created singleton. The constructor loads them once from an MMKV store as a JSON map. The four
 * getters look up the map under channelType joined to vendorId and return the matching field. When
 * the map, the entry or the field is missing or empty, they return the caller's value instead.
 * update replaces the in-memory map and writes it back as JSON, so lookups in this process and
 * later constructions both see it.
 */
package com.telmeno.core.contentsdk.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.telmeno.core.contentsdk.base.model.ContentPlatformKey;
import com.tencent.mmkv.MMKV;

import java.util.Map;

import com.syvetor.vipgift.StringDecoder;
import unnamed.MmkvHelper;

/**
 * content platform 3-party sdk config store
 * app id
 * app key
 */
public final class ContentPlatformKeyStore {

    /**
     * Volatile so that a thread seeing a non-null instance also sees the fields the constructor
     * assigned, which the unlocked first check in getInstance relies on.
     */
    private static volatile ContentPlatformKeyStore instance;
    /**
     * Maps channelType + vendorId to credentials; it can be null (for example after update(null)),
     * so every getter checks it before calling get.
     */
    private Map<String, ContentPlatformKey> platformKeys;

    private ContentPlatformKeyStore() {
        // Opens the MMKV instance and reads the saved JSON string; the second argument is returned
        // when nothing has been stored under that key.
        store = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String platformKeysJson = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The Gson TypeToken is used only to build the generic Map<String, ContentPlatformKey>
        // type for fastjson, so values come back as ContentPlatformKey objects rather than plain
        // JSON objects.
        platformKeys = JSON.parseObject(platformKeysJson, new TypeToken<Map<String, ContentPlatformKey>>() {}.getType());
    }

    /**
     * Although declared after the constructor, it is assigned there before the saved JSON is read,
     * and never reassigned.
     */
    private final MMKV store;

    /**
     * Double-checked locking: after the first call the unlocked check skips the lock, and the
     * inner check stops two racing threads from both constructing and reading storage. The finally
     * block times the call and prints the elapsed time only past the fixed threshold, a pattern
     * repeated in every method.
     */
    public static ContentPlatformKeyStore getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (ContentPlatformKeyStore.class) {
                    if (instance == null) {
                        instance = new ContentPlatformKeyStore();
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913586L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    public String getAppId(String channelType, String vendorId, String value) {
        long startTime = System.currentTimeMillis();
        // No separator is inserted, so channelType "ab" with vendorId "c" and channelType "a" with
        // vendorId "bc" both look up the key "abc".
        ContentPlatformKey channelModel = platformKeys == null ? null  : platformKeys.get(channelType + vendorId);
        // An empty string counts as missing, so an entry whose appId is "" still yields the
        // caller's value.
        if (channelModel != null && !TextUtils.isEmpty(channelModel.appId)) {
            String appId = channelModel.appId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913586L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appId;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same lookup and fallback as getAppId, reading appKey instead.
     */
    public String getAppKey(String channelType, String vendorId, String value) {
        long startTime = System.currentTimeMillis();
        ContentPlatformKey channelModel = platformKeys == null ? null  :platformKeys.get(channelType + vendorId);
        if (channelModel != null && !TextUtils.isEmpty(channelModel.appKey)) {
            String appKey = channelModel.appKey;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913586L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appKey;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same lookup and fallback as getAppId, reading appPartner instead.
     */
    public String getAppPartner(String channelType, String vendorId, String value) {
        long startTime = System.currentTimeMillis();
        ContentPlatformKey channelModel = platformKeys == null ? null :platformKeys.get(channelType + vendorId);
        if (channelModel != null && !TextUtils.isEmpty(channelModel.appPartner)) {
            String appPartner = channelModel.appPartner;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913586L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appPartner;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same lookup and fallback as getAppId, reading appSecureKey instead.
     */
    public String getAppSecureKey(String channelType, String vendorId, String value) {
        long startTime = System.currentTimeMillis();
        ContentPlatformKey channelModel = platformKeys == null ? null :platformKeys.get(channelType + vendorId);
        if (channelModel != null && !TextUtils.isEmpty(channelModel.appSecureKey)) {
            String appSecureKey = channelModel.appSecureKey;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913586L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appSecureKey;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    /**
     * Keeps the caller's map reference rather than a copy, so later changes to that map show up in
     * lookups. The JSON written here is what the next construction reloads.
     */
    public void update(Map<String, ContentPlatformKey> models) {
        long startTime = System.currentTimeMillis();
        platformKeys = models;
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(models));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913586L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
