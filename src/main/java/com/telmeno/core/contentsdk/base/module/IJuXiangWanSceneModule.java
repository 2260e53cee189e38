/*
 * Declares a scene module with three steps: set a callback, set a display label, then start with
 * an activity and a scene config. The nested DefaultModule implements all three by writing the
 * same ERROR_MSG to DebugLog. A caller reaching it gets a log line instead of any callback or
 * start, and neither the listener nor the label is stored.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.DebugLog;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.contentsdk.base.scene.integral.jxw.JuXiangWanLabel;
import com.telmeno.core.contentsdk.base.scene.integral.jxw.JuXiangWanCallback;

public interface IJuXiangWanSceneModule extends ContentModule {
    void setListener(JuXiangWanCallback mJXWListener);

    void setShowModule(JuXiangWanLabel juXiangWanLabel);

    void startSdk(Activity activity, SceneConfig sceneConfig);

    final class DefaultModule
            extends ContentModule.DefaultContentModule
            implements IJuXiangWanSceneModule {
        /**
         * Decoded once when the class initializes and reused by each method, so every call logs
         * identical text.
         */
        private static final String ERROR_MSG = StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        @Override
        public void setListener(JuXiangWanCallback mJXWListener) {
            long startTime = System.currentTimeMillis();
            // The callback is not kept, so no later event can reach it.
            DebugLog.reportLog(ERROR_MSG);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913601L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setShowModule(JuXiangWanLabel juXiangWanLabel) {
            long startTime = System.currentTimeMillis();
            // The label is dropped just like the listener; nothing is shown.
            DebugLog.reportLog(ERROR_MSG);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913601L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void startSdk(Activity activity, SceneConfig sceneConfig) {
            long startTime = System.currentTimeMillis();
            // Nothing is started here; the activity and scene config are unused.
            DebugLog.reportLog(ERROR_MSG);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913601L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
