/*
 * Provides a scene for one place key that can be shown as a fragment, started as an activity, or
 * handed to a listener as an entrance once its configuration arrives from the network.
 * showEntrance fetches a SceneConfig through SceneNetworkController and stores it with
 * applyConfig, and getFragment and startActivity then read that stored config. Until a config has
 * been stored, both pass only the place key to the fragment or activity; afterwards they pass the
 * whole config instead. What the fragment and activity receive therefore depends on whether an
 * earlier showEntrance succeeded.
 */
package com.telmeno.core.contentsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.contentsdk.base.module.IXiaomanSceneModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.network.SceneNetworkController;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanEntrance;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanEntranceListener;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;
import com.telmeno.core.contentsdk.scene.xiaoman.SceneXiaomanActivity;
import com.telmeno.core.contentsdk.scene.xiaoman.SceneXiaomanFragment;

import unnamed.AppPackageUtils;
import unnamed.XiaomanScene;

public final class XiaomanSceneImpl implements XiaomanScene {
    /**
     * Set once at construction and used as the lookup key for the network request and as the
     * fallback argument when no config is stored.
     */
    private final String placeKey;
    /**
     * Starts null and is assigned only through applyConfig, so it stays null until a showEntrance
     * request succeeds.
     */
    private SceneConfig sceneConfig;

    public XiaomanSceneImpl(String place) {
        this.placeKey = place;
    }

    // Falls back to the application context when no context is given.
    private Context getContext(Context context) {
        long startTime = System.currentTimeMillis();
        context = context == null ? AdCoreContext.getApplication() : context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912738L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return context;
    }

    /**
     * Stores the config on the given scene and returns the same object, so the success callback
     * can assign and keep using it in one expression. A null config is stored too, which sends
     * later getFragment and startActivity calls back to the place-key branch.
     */
    public static SceneConfig applyConfig(XiaomanSceneImpl scene, SceneConfig config) {
        long time = System.currentTimeMillis();
        scene.sceneConfig = config;
        time = System.currentTimeMillis() - time;
        if (time > 1666765912738L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return config;
    }

    @Override
    public XiaomanFragment getFragment() {
        long time = System.currentTimeMillis();
        SceneXiaomanFragment fragment = new SceneXiaomanFragment();
        Bundle bundle = new Bundle();
        // Read once into a local so the null check and the put use the same value.
        SceneConfig config = this.sceneConfig;
        // Without a loaded config the fragment only gets the place key.
        if (config == null) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), this.placeKey);
        } else {
            // With a config, the serializable SceneConfig goes in under its own key and the place
            // key is not added at all.
            bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        }

        // The arguments are attached before the fragment is returned, so they are present whenever
        // the host adds it.
        fragment.setArguments(bundle);
        time = System.currentTimeMillis() - time;
        if (time > 1666765912738L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return fragment;
    }

    @Override
    public void showEntrance(Context context, final XiaomanEntranceListener listener) {
        // Results reach the listener only through the two callbacks registered below; loginAndLoad
        // starts the request for this place key.
        long time = System.currentTimeMillis();
        (new SceneNetworkController(this.getContext(context)))
                .getXiaomanConfig(this.placeKey)
                .setSuccessListener(new Response.Listener() {
                    public void onConfigLoaded(SceneConfig config) {
                        long startTime = System.currentTimeMillis();
                        // The config is stored before the listener check, so even with a null
                        // listener a successful load changes what getFragment and startActivity
                        // pass on.
                        config = XiaomanSceneImpl.applyConfig(XiaomanSceneImpl.this, config);
                        if (listener != null) {
                            // The entrance comes from the module registered under
                            // IXiaomanSceneModule and is looked up by the config's placeId, not by
                            // the place key.
                            IXiaomanSceneModule module = ModuleRegistry.getModule(IXiaomanSceneModule.class);
                            XiaomanEntrance entrance = module.loadEntrance(config.placeId);
                            listener.onSuccess(entrance);
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1666765912735L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        long startTime = System.currentTimeMillis();
                        // The Listener is raw, so the response arrives as Object and is cast; any
                        // response that is not a SceneConfig throws ClassCastException here.
                        this.onConfigLoaded((SceneConfig) response);
                        startTime = System.currentTimeMillis() - startTime;
                        if (startTime > 1666765912735L) {
                            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        XiaomanEntranceListener entranceListener = listener;
                        if (entranceListener != null) {
                            // The Volley error is passed on unchanged, and the stored config is
                            // left as it was.
                            entranceListener.onError(error);
                        }

                        startTime = System.currentTimeMillis() - startTime;
                        if (startTime > 1666765912731L) {
                            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                })
                .loginAndLoad();
        time = System.currentTimeMillis() - time;
        if (time > 1666765912738L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void startActivity(Context context) {
        long time = System.currentTimeMillis();
        // A null context is replaced by the application context, which then decides the task flag
        // below.
        context = this.getContext(context);
        Intent intent = new Intent(context, SceneXiaomanActivity.class);
        SceneConfig config = this.sceneConfig;
        if (config == null) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), this.placeKey);
        } else {
            // Same choice as in getFragment: the whole serializable config replaces the place key
            // once one is stored.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        }

        // A non-activity context needs a new task to start an activity.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // The launch goes through AppPackageUtils.startActivitySafely rather than calling
        // startActivity on the context directly.
        AppPackageUtils.startActivitySafely(context, intent);
        time = System.currentTimeMillis() - time;
        if (time > 1666765912738L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
