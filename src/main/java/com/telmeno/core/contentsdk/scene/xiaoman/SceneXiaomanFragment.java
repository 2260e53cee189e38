/*
 * Shows a content page picked by a scene configuration. The configuration is either fetched by
 * scene id through the network controller or passed ready-made in the arguments. Once a
 * configuration arrives, a module from the registry builds an inner fragment, which is swapped
 * into the content container. Back presses, extra callbacks and the loading listener are then
 * forwarded to that inner fragment. Without an outside loading listener, the fragment toggles its
 * own loading and error views. A configuration that arrives before the fragment has a host is held
 * until onAttach.
 */
package com.telmeno.core.contentsdk.scene.xiaoman;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.blankj.utilcode.util.ToastUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.CommonErrorView;
import com.telmeno.core.adcore.base.views.base.BaseFragment;
import com.telmeno.core.contentsdk.R;
import com.telmeno.core.contentsdk.base.ContentStateListener;
import com.telmeno.core.contentsdk.base.DebugLog;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.contentsdk.base.module.IXiaomanSceneModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.network.SceneNetworkController;
import com.telmeno.core.contentsdk.base.scene.xiaoman.ExtraFunction;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;

import unnamed.ContentEventTracker;
import unnamed.ViewVisibilityUtil;

/**
 * 按场景配置加载并展示小满模块页面
 */
public final class SceneXiaomanFragment extends BaseFragment implements
        Response.ErrorListener,
        Response.Listener,
        ContentStateListener,
        XiaomanFragment,
        ExtraFunction {
    /**
     * Read from the arguments; loadConfig refuses to request when it is null or empty.
     */
    private String sceneId;

    /**
     * Created lazily on the first load and reused by every retry.
     */
    private SceneNetworkController networkController;
    /**
     * Null until a configuration has been shown and again after destroy, so each forwarding method
     * checks it first.
     */
    private XiaomanFragment innerFragment;

    /**
     * When set, it receives load and error states instead of this fragment's own views.
     */
    private ContentStateListener loadingListener;
    /**
     * Holds a configuration received while getHost() was null; onAttach shows it and clears it.
     */
    private SceneConfig pendingConfig;
    /**
     * Kept so that an inner fragment built later still gets the callback.
     */
    private ExtraFunction extraCallback;

    private View loadingView;
    private CommonErrorView errorView;

    @Override
    public int getLayoutId() {
        return R.layout.content_sdk_fragment_scene_xiaoman;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        // A scene id takes priority; a ready-made configuration is only read when no id key is
        // present.
        if (bundle.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            sceneId = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadConfig();
        } else if (bundle.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Serializable object = bundle.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Anything that is not a SceneConfig is ignored and nothing is shown.
            if (object instanceof SceneConfig) {
                onResponse((SceneConfig) object);
            }
        }
    }

    @Override
    public void initView() {
        loadingView = findViewById(R.id.content_sdk_scene_xiaoman_layout_loading);
        errorView = (CommonErrorView) findViewById(R.id.content_sdk_scene_xiaoman_layout_error);
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the same sceneId, so an empty id shows the error state again at
                // once.
                loadConfig();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (pendingConfig != null) {
            showFragment(pendingConfig);
            pendingConfig = null;
        }
    }

    private void loadConfig() {
        // No request is made without an id; state 0 makes the error view visible.
        if (TextUtils.isEmpty(sceneId)) {
            DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            changeError(0);
            return;
        }
        changeLoading(0);

        if (networkController == null) {
            networkController = new SceneNetworkController(requireContext());
        }
        // Both listeners are registered before loginAndLoad starts the request, so either outcome
        // reaches this fragment.
        networkController
                .getXiaomanConfig(sceneId)
                .setSuccessListener((Response.Listener) this)
                .setErrorListener((Response.ErrorListener) this)
                .loginAndLoad();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error still gets a fallback toast message before the error view is shown.
        String msg = error == null ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) : error.getMessage();
        ToastUtils.showShort(msg);
        changeError(0);
    }

    @Override
    public void onResponse(Object response) {
        // Assumes the controller always delivers a SceneConfig as the success value.
        onResponse((SceneConfig) response);
    }

    public void onResponse(SceneConfig response) {
        // 尚未附加到宿主时先缓存配置，在 onAttach 中再展示
        if (getHost() == null) {
            pendingConfig = response;
            return;
        }
        pendingConfig = null;

        showFragment(response);
    }

    private void showFragment(SceneConfig config) {
        // Each call builds a new inner fragment, and the replace below drops the previous one.
        this.innerFragment = ModuleRegistry.getModule(IXiaomanSceneModule.class)
                .loadFragment(requireActivity(), config.placeId, config.adId, config.adInsertId);
        if (extraCallback != null) {
            innerFragment.setExtraFunction(extraCallback);
        }
        // Without an outside listener, the inner fragment reports its states back here, which
        // drives this fragment's own views.
        innerFragment.setLoading(loadingListener == null ? this : loadingListener);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.content_sdk_scene_xiaoman_layout_content, innerFragment.getNativeFragment())
                .commitAllowingStateLoss();

        ContentEventTracker
                .newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withSceneConfig(config)
                .reportToStatistics();
    }

    @Override
    public void onFinishActivity() {
        if (extraCallback != null) {
            extraCallback.onFinishActivity();
        }
    }

    @Override
    public void onReceivedTitle(String title) {
        if (extraCallback != null) {
            extraCallback.onReceivedTitle(title);
        }
    }

    @Override
    public Fragment getNativeFragment() {
        return this;
    }

    @Override
    public boolean backPressed() {
        // Returns false, so the back press is not consumed, when no inner fragment exists.
        boolean intercept = false;
        if (innerFragment != null) {
            intercept = innerFragment.backPressed();
        }
        return intercept;
    }

    @Override
    public void setExtraFunction(ExtraFunction callback) {
        this.extraCallback = callback;
        if (innerFragment != null) {
            innerFragment.setExtraFunction(callback);
        }
    }

    @Override
    public void setLoading(ContentStateListener loading) {
        this.loadingListener = loading;
        if (innerFragment != null) {
            // Forwarded straight away only if the inner fragment already exists; otherwise
            // showFragment applies it later.
            innerFragment.setLoading(loadingListener);
        }
    }

    @Override
    public void destroy() {
        if (innerFragment != null) {
            innerFragment.destroy();
            innerFragment = null;
        }
    }

    @Override
    public void changeLoading(int loadState) {
        if (loadingListener != null) {
            loadingListener.changeLoading(loadState);
        } else {
            // 0 shows the loading view and any other value hides it, while the error view is
            // always hidden so both are never shown together.
            if (loadState == 0) {
                ViewVisibilityUtil.show(loadingView);
            } else {
                ViewVisibilityUtil.hide(loadingView);
            }
            ViewVisibilityUtil.hide(errorView);
        }
    }

    @Override
    public void changeError(int state) {
        if (loadingListener != null) {
            loadingListener.changeError(state);
        } else {
            if (state == 0) {
                ViewVisibilityUtil.show(errorView);
            } else {
                ViewVisibilityUtil.hide(errorView);
            }
            // The loading view is hidden whatever the state, so a shown error replaces the
            // spinner.
            ViewVisibilityUtil.hide(loadingView);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the inner fragment before the superclass tears down this one.
        destroy();
        super.onDestroy();
    }
}
