/*
 * Declares ways to open feed content, from an Activity with an InfoConfig, AdRequest or
 * CacheConfig, or from a Context with an InfoConfig, on top of the scene factories inherited from
 * SceneProvider. DefaultContentLauncher is an inert fallback. Its scene factories return a new
 * default scene on each call and ignore the scene id, and every launch method returns without
 * doing anything.
 */
package com.telmeno.core.contentsdk.content;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.contentsdk.base.info.InfoConfig;

import unnamed.AdRequest;
import unnamed.CacheConfig;
import unnamed.JuXiangWanScene;
import unnamed.SceneProvider;
import unnamed.XiaomanScene;

public interface ContentLauncher extends SceneProvider {
    /**
     * Usable wherever a ContentLauncher is required but no real content should open; callers get
     * no feedback that nothing happened.
     */
    class DefaultContentLauncher implements ContentLauncher {
        @Override
        public XiaomanScene createXiaomanScene(String sceneId) {
            long start = System.currentTimeMillis();
            XiaomanScene.DefaultXiaomanScene scene = new XiaomanScene.DefaultXiaomanScene();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666765912739L) System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return scene;
        }

        @Override
        public JuXiangWanScene createJuXiangWanScene(String sceneId) {
            long start = System.currentTimeMillis();
            JuXiangWanScene.DefaultJuXiangWanScene scene = new JuXiangWanScene.DefaultJuXiangWanScene();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666765912739L) System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return scene;
        }

        @Override
        public void launchLegacy(Activity activity, InfoConfig infoConfig) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666765912738L) System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void launchWithConfig(Activity activity, AdRequest adRequest) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666765912739L) System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void launchWithOptions(Activity activity, CacheConfig cacheConfig) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666765912739L) System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void launchFromContext(Context context, InfoConfig infoConfig) {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666765912739L) System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /******************************************** 信息流 ********************************************/
    /**
     * 信息流内容
     */
    @Deprecated
    void launchLegacy(Activity baseActivity, InfoConfig infoConfig);

    /**
     * Unlike launchLegacy, this variant takes its settings from an AdRequest instead of an
     * InfoConfig.
     */
    void launchWithConfig(Activity baseActivity, AdRequest adRequest);

    void launchWithOptions(Activity baseActivity, CacheConfig cacheConfig);

    /**
     * Takes a plain Context instead of an Activity, so it can be called where no Activity instance
     * is at hand.
     */
    void launchFromContext(Context context, InfoConfig infoConfig);
}
