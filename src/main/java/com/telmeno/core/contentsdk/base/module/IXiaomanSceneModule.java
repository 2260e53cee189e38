/*
 * Declares a scene module that builds an entrance for a place id and a fragment for an activity
 * with place, ad and insert ids. The nested DefaultModule logs ERROR_MSG but still returns fresh
 * objects. Callers therefore receive a non-null entrance or fragment instead of null.
 */
package com.telmeno.core.contentsdk.base.module;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.DebugLog;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanEntrance;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;

public interface IXiaomanSceneModule extends ContentModule {
    XiaomanEntrance loadEntrance(String placeId);

    XiaomanFragment loadFragment(Activity activity, String placeId, String adId, String adInsertId);

    public static final class DefaultModule
            extends ContentModule.DefaultContentModule
            implements IXiaomanSceneModule {
        /**
         * Decoded once at class initialization and shared by both methods.
         */
        private static final String ERROR_MSG = StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        @Override
        public XiaomanEntrance loadEntrance(String placeId) {
            long startTime = System.currentTimeMillis();
            DebugLog.reportLog(ERROR_MSG);
            // A new instance is built on each call; placeId is not read, so every id gets an
            // equivalent entrance.
            XiaomanEntrance entrance = new XiaomanEntrance.FunctionXiaomanEntrance();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return entrance;
        }

        @Override
        public XiaomanFragment loadFragment(Activity activity, String placeId, String adId, String adInsertId) {
            long startTime = System.currentTimeMillis();
            DebugLog.reportLog(ERROR_MSG);
            // Like loadEntrance, this returns a new object and ignores all four arguments, so the
            // result is never null.
            XiaomanFragment fragment = new XiaomanFragment.SimpleXiaomanFragment();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913590L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }
    }
}
