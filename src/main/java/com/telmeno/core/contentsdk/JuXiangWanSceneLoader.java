/*
 * Loads the configuration for one integral-wall scene and starts its SDK module with it. The
 * constructor fetches IJuXiangWanSceneModule from ModuleRegistry once. startActivity stores the
 * label and callback on that module and then calls show, which requests the scene config through
 * SceneNetworkController. On success, the anonymous listener stores the config in sceneConfig and
 * passes it, with the activity, to the module's startSdk. On failure, the callback's onFail gets
 * the error message. The listeners reach the loader's fields through the static accessors.
 */
package com.telmeno.core.contentsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.contentsdk.base.module.IJuXiangWanSceneModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.network.SceneNetworkController;
import com.telmeno.core.contentsdk.base.scene.integral.jxw.JuXiangWanLabel;
import com.telmeno.core.contentsdk.base.scene.integral.jxw.JuXiangWanCallback;

import unnamed.JuXiangWanScene;

/**
 * 聚享玩积分墙场景加载器
 */
public final class JuXiangWanSceneLoader implements JuXiangWanScene {
    /**
     * Fixed at construction; it names the scene config that show requests.
     */
    private final String sceneId;
    /**
     * Looked up once in the constructor and called directly by startActivity and the success
     * listener, so the module must be registered before the loader is built.
     */
    private IJuXiangWanSceneModule sceneModule;
    /**
     * Null until the first successful response; each later response overwrites it.
     */
    private SceneConfig sceneConfig;

    public JuXiangWanSceneLoader(String sceneId) {
        this.sceneId = sceneId;
        this.sceneModule = ModuleRegistry.getModule(IJuXiangWanSceneModule.class);
    }

    // static accessors used by the anonymous callbacks
    public static SceneConfig getSceneConfig(JuXiangWanSceneLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns whatever the last successful response stored, or null before any has arrived.
        SceneConfig sceneConfig = loader.sceneConfig;

        long sumTime = System.currentTimeMillis() - currentTimeMillis;
        if (sumTime > 1666765912734L) {
            System.out.println(sumTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneConfig;
    }

    public static IJuXiangWanSceneModule getSceneModule(JuXiangWanSceneLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        IJuXiangWanSceneModule sceneModule = loader.sceneModule;

        long sumTime = System.currentTimeMillis() - currentTimeMillis;
        if (sumTime > 1666765912734L) {
            System.out.println(sumTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneModule;
    }

    /**
     * Falls back to the application held by AdCoreContext when given null; otherwise it returns
     * the argument unchanged.
     */
    private Context getContext(Context address) {
        long currentTimeMillis = System.currentTimeMillis();
        if (address == null) {
            Application application = AdCoreContext.getApplication();

            long sumTime = System.currentTimeMillis() - currentTimeMillis;
            if (sumTime > 1666765912734L) {
                System.out.println(sumTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return application;
        }

        long sumTime = System.currentTimeMillis() - currentTimeMillis;
        if (sumTime > 1666765912734L) {
            System.out.println(sumTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return address;
    }

    @Override
    public void show(final Activity activity, final JuXiangWanCallback jxwListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // activity must be non-null because getApplicationContext is called on it, and a new
        // controller is created on every show call.
        final SceneNetworkController networkController = new SceneNetworkController(activity.getApplicationContext());
        networkController.getJuXiangWanConfig(sceneId)
                .setSuccessListener(new Response.Listener<SceneConfig>() {
                    /**
                     * 接收到控制层的回调
                     */
                    public void onConfigLoaded(SceneConfig response) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The config is stored first so that getSceneConfig on the next line
                        // returns this same response to startSdk.
                        setSceneConfig(JuXiangWanSceneLoader.this, response);
                        getSceneModule(JuXiangWanSceneLoader.this).startSdk(activity, getSceneConfig(JuXiangWanSceneLoader.this));

                        long sumTime = System.currentTimeMillis() - currentTimeMillis;
                        if (sumTime > 1666765912741L) {
                            System.out.println(sumTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResponse(SceneConfig response) {
                        long currentTimeMillis = System.currentTimeMillis();
                        onConfigLoaded(response);

                        long sumTime = System.currentTimeMillis() - currentTimeMillis;
                        if (sumTime > 1666765912741L) {
                            System.out.println(sumTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    /**
                     * 接收到错误的回调
                     */
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The callback may be null, but error.getMessage is called without a
                        // check, so the controller must deliver a non-null error.
                        if (jxwListener != null) {
                            jxwListener.onFail(error.getMessage());
                        }

                        long sumTime = System.currentTimeMillis() - currentTimeMillis;
                        if (sumTime > 1666765912736L) {
                            System.out.println(sumTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .loginAndLoad();

        long sumTime = System.currentTimeMillis() - currentTimeMillis;
        if (sumTime > 1666765912734L) {
            System.out.println(sumTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startActivity(Activity activity, JuXiangWanLabel showInfo, JuXiangWanCallback jxwListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // The label and callback go onto the shared module before show starts the request, so they
        // are in place when startSdk runs. Calling show directly leaves whatever the module
        // already held.
        sceneModule.setShowModule(showInfo);
        sceneModule.setListener(jxwListener);
        show(activity, jxwListener);

        long sumTime = System.currentTimeMillis() - currentTimeMillis;
        if (sumTime > 1666765912734L) {
            System.out.println(sumTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it stored, so it can be used inline as well as for assignment.
     */
    public static SceneConfig setSceneConfig(JuXiangWanSceneLoader loader, SceneConfig sceneConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.sceneConfig = sceneConfig;

        long sumTime = System.currentTimeMillis() - currentTimeMillis;
        if (sumTime > 1666765912734L) {
            System.out.println(sumTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneConfig;
    }
}
