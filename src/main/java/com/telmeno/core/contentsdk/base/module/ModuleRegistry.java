/*
 * Keeps one instance per module interface, keyed by the interface's canonical name, and fills the
 * map in a static block when the class first loads. registerModule tries a decoded class name
 * first and, if that fails, the key plus a decoded suffix. A type for which neither class loads is
 * left out. getModule looks instances up by the requested interface. initAll passes the same
 * Application and SDK parameters to each stored module, so it needs to run before modules rely on
 * that state.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Application;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentSdkParams;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public final class ModuleRegistry {
    /**
     * Hashtable synchronizes each get and put, and a null value would make put throw, which
     * registerModule avoids by checking first.
     */
    private static final Map<String, ContentModule> modules = new Hashtable();

    static {
        // The order here is registration order only; Hashtable iteration in initAll does not
        // follow it.
        registerModule(ContextModule.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ActivityLauncherModule.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IXiaomanSceneModule.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        registerModule(LoaderModule.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        registerModule(ActivityLoaderModule.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        registerModule(AltActivityLoaderModule.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        registerModule(ActivityModule.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        registerModule(IJuXiangWanSceneModule.class.getCanonicalName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static <T extends ContentModule> T getModule(Class<T> cls) {
        long startTime = System.currentTimeMillis();
        // Returns null when nothing is stored under that name, for example when both class lookups
        // in registerModule failed; the cast to T is unchecked.
        ContentModule module = modules.get(cls.getCanonicalName());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) module;
    }

    public static void initAll(Application app, ContentSdkParams config) {
        long startTime = System.currentTimeMillis();
        Iterator it = modules.entrySet().iterator();
        while (it.hasNext()) {
            ContentModule contentModule = (ContentModule) ((Map.Entry) it.next()).getValue();
            if (contentModule != null) {
                // Every module receives the same app and config; modules built on BaseModule only
                // store them here.
                contentModule.init(app, config);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void registerModule(String key, String className) {
        long startTime = System.currentTimeMillis();
        ContentModule instance;
        try {
            // newInstance needs an accessible no-argument constructor; any failure, including a
            // ClassCastException from the cast, moves on to the fallback name.
            instance = (ContentModule) Class.forName(className).newInstance();
        } catch (Exception e) {
            try {
                // The fallback builds its class name from the key, so it depends on the
                // interface's canonical name.
                instance = (ContentModule) Class.forName(
                        key + StringDecoder.decode(new byte[]{},
                                new byte[]{})).newInstance();
            } catch (Exception e2) {
                // Both lookups failed, so the type is not registered and getModule returns null
                // for it.
                instance = null;
            }
        }
        if (instance != null) {
            // A second registration under the same key would replace the first instance.
            modules.put(key, instance);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
