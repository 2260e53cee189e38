/*
 * Sets up the content module once and hands out its launcher. init refuses repeat calls and an ad
 * core that is not yet initialized, then runs environment checks, initializes the modules with the
 * params, sets logging from the verbose flag, stores a ContentManager and refreshes the network
 * controller. getInstance returns that stored launcher, or a fallback until init succeeds.
 */
package com.telmeno.core.contentsdk.content;

import android.app.Application;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.contentsdk.ContentManager;
import com.telmeno.core.contentsdk.base.ContentSdkParams;
import com.telmeno.core.contentsdk.base.DebugLog;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.network.ContentNetworkController;

public final class ContentSdk {


    /**
     * Static-only holder: constructing it always throws.
     */
    private ContentSdk() {
        throw new RuntimeException(ContentSdk.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static ContentLauncher instance;
    private static boolean initialized;

    public static ContentLauncher getInstance() {
        // Until init succeeds, a fresh default launcher is built on each call and not stored.
        if (instance == null) {
            DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return new ContentLauncher.DefaultContentLauncher();
        }
        return instance;
    }


    public static void init(Application application, ContentSdkParams config3) {
        // Repeat calls only log and return.
        if (initialized) {
            DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (!AdCoreContext.isInitialized(application)) {
            DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Set before the remaining steps, so a later call is refused even if one of those steps
        // throws.
        initialized = true;
        checkEnvironment();
        ModuleRegistry.initAll(application, config3);
        // A null params object leaves debug logging off.
        DebugLog.setEnabled(config3 != null && config3.isVerbose());
        instance = new ContentManager();
        ContentNetworkController.update(application);
    }


    // Only checked while debug logging is enabled
    private static void checkEnvironment() {
        if (!DebugLog.isEnabled()) {
            return;
        }
        if (!(AdCoreContext.isContextReady() || AdCoreContext.isApplicationReady())) {
            RuntimeException runtimeException = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw runtimeException;
        }
        // The ad scene service must report a version code of at least 22303; for example, 22302
        // sends a report log and then throws.
        if (ServiceLocator.getService(IModuleSceneAdService.class).getSDKVersionCode() < 22303) {

            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.reportLog(msg);
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static int getSdkVersionCode() {
        return 220;
    }

    public static String getVersionName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
