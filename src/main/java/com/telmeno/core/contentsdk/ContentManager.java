/*
 * Routes scene creation to a ContentFactory held in the provider field and built on the first
 * scene request. Each launch goes to a new ContentLoader that is given a context, sometimes an
 * activity, a config id and the config object as target. Every public method times its own work
 * with System.currentTimeMillis and prints the elapsed milliseconds plus a decoded suffix only
 * when that value exceeds a fixed constant. The result is returned unchanged either way, and the
 * constructor reports one statistics event per instance.
 */
package com.telmeno.core.contentsdk;

import android.app.Activity;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.content.ContentLauncher;
import unnamed.AdRequest;
import unnamed.CacheConfig;
import unnamed.ContentEventTracker;
import unnamed.JuXiangWanScene;
import unnamed.SceneProvider;
import unnamed.XiaomanScene;

public final  class ContentManager implements ContentLauncher {
    /**
     * Null until the first createXiaomanScene or createJuXiangWanScene call, after which one
     * factory serves both.
     */
    private SceneProvider provider;

    public ContentManager() {
        // Runs once per instance: the event name comes from StringDecoder.decode and the event is
        // passed to reportToStatistics.
        ContentEventTracker.newEvent(StringDecoder.decode(new byte[]{},
                new byte[]{})).reportToStatistics();
    }

    @Override
    public XiaomanScene createXiaomanScene(String sceneId) {
        long start = System.currentTimeMillis();
        // Lazy creation shared with createJuXiangWanScene, so whichever scene method runs first
        // builds the factory.
        if (provider == null)
            provider = new ContentFactory();
        XiaomanScene result = provider.createXiaomanScene(sceneId);
        long elapsed = System.currentTimeMillis() - start;
        // Elapsed is the wall-clock gap in milliseconds, and the print runs only when it is
        // strictly greater than this constant.
        if (elapsed > 1666765912732L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void launchLegacy(Activity activity, InfoConfig config) {
        long start = System.currentTimeMillis();
        // Passes the activity only as a Context, so unlike launchWithOptions and launchWithConfig
        // no setActivity call is made, and this timing wraps the inner call's own timing.
        launchFromContext(activity, config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912732L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void launchFromContext(Context context, final InfoConfig config) {
        long start = System.currentTimeMillis();
        new ContentLoader(context)
                .setConfigId(config == null ? null : config.getName())
                .setTarget(config)
                .load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912732L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public JuXiangWanScene createJuXiangWanScene(String sceneId) {
        long start = System.currentTimeMillis();
        if (provider == null)
            provider = new ContentFactory();
        JuXiangWanScene result = provider.createJuXiangWanScene(sceneId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912732L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void launchWithOptions(Activity activity, final CacheConfig config) {
        long start = System.currentTimeMillis();
        new ContentLoader(activity)
                .setActivity(activity)
                .setConfigId(config == null ? null : config.getName())
                .setTarget(config)
                .load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912732L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void launchWithConfig(Activity activity, final AdRequest config) {
        long start = System.currentTimeMillis();
        new ContentLoader(activity)
                .setActivity(activity)
                .setConfigId(config == null ? null : config.getAdKey())
                .setTarget(config)
                .load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912732L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
