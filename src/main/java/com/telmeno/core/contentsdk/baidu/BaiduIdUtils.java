/*
 * Supplies a persistent 16-character id and the application context, which comes from the
 * registry's LoaderModule. getOrCreateUuid needs that context to open its preferences store. When
 * the stored id is empty or missing, it generates one and writes it back, so later calls return
 * the same value.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.module.LoaderModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import unnamed.SharedPrefsHelper;

public final class BaiduIdUtils {
    /**
     * Static helper only: the constructor throws, so no instance can be created.
     */
    private BaiduIdUtils() {
        throw new RuntimeException(BaiduIdUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getOrCreateUuid() {
        long timeStamp = System.currentTimeMillis();
        SharedPrefsHelper prefsStore = new SharedPrefsHelper(getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String uuid = prefsStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(uuid)) {
            // Removes the given text from a random UUID string, then keeps its first 16
            // characters.
            uuid = UUID.randomUUID().toString().replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "").substring(0, 16);
            prefsStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid);
        }
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765918187L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uuid;
    }

    public static Context getAppContext() {
        long timeStamp = System.currentTimeMillis();
        // Requires the registry to already hold a LoaderModule; the context is read from its
        // getApplicationContent method.
        Context context = ModuleRegistry.getModule(LoaderModule.class).getApplicationContent();
        long timeCost = System.currentTimeMillis() - timeStamp;
        if (timeCost > 1666765918187L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }
}
