/*
 * Shows a feed or hot-search content page. The launching intent supplies a title, a content id and
 * a session id. The content id is sent through a ContentNetworkController to fetch a
 * ContentConfig, and that config's type and platform decide which fragment fills the content
 * container. The loading and error views are toggled by the activity itself and by the installed
 * fragment, which receives the activity as its ContentStateListener through setLoading. A flag
 * read from the launch intent makes finish try to bring another task of this app to the front, or
 * launch the app when no such task is found.
 */
package com.telmeno.core.contentsdk.content;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.CommonErrorView;
import com.telmeno.core.base.BaseActivity;
import com.telmeno.core.contentsdk.R;
import com.telmeno.core.contentsdk.baidu.ContentBaiduInfoFragment;
import com.telmeno.core.contentsdk.base.ContentStateListener;
import com.telmeno.core.contentsdk.base.DebugLog;
import com.telmeno.core.contentsdk.base.LoadableContent;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfigPlatform;
import com.telmeno.core.contentsdk.base.model.ContentConfigType;
import com.telmeno.core.contentsdk.base.module.LoaderModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.network.ContentNetworkController;
import com.telmeno.core.widget.CommonActionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AppPackageUtils;
import unnamed.ViewVisibilityUtil;

/**
 * 信息流/热搜内容页面
 */
public class ContentActivity extends BaseActivity implements ContentStateListener {

    /**
     * Set by parseIntent, and shown on the action bar only when non-empty; otherwise the previous
     * title stays.
     */
    private String title;
    /**
     * Null or empty means updateTitleAndContent sends no request, so the page stays in its
     * laid-out state.
     */
    private String contentId;
    /**
     * Handed to the network controller and also written onto the fetched config, so the fragment
     * receives the same session id.
     */
    private String sessionId;

    /**
     * Read only from the launch intent in readIntent, not from later intents in onNewIntent, and
     * cleared in finish so the task switch runs at most once.
     */
    private boolean returnToApp = false;
    /**
     * UI
     */
    private CommonActionBar actionBar;
    private View loadingView;
    private CommonErrorView errorView;

    /**
     * Static entry used by the retry listener; starts a fresh loadContent, which first hides the
     * error view again.
     */
    public static void reload(ContentActivity activity) {
        long start = System.currentTimeMillis();
        activity.loadContent();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912736L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static accessor used by the anonymous response listeners in loadContent to reach the views.
     */
    public static View getLoadingView(ContentActivity activity) {
        long start = System.currentTimeMillis();
        View view = activity.loadingView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912736L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    public static CommonErrorView getErrorView(ContentActivity activity) {
        long start = System.currentTimeMillis();
        CommonErrorView view = activity.errorView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912736L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Read when a config arrives, not when the request starts, so a newer intent's session id
     * would be stamped on a response still in flight.
     */
    public static String getSessionId(ContentActivity activity) {
        long start = System.currentTimeMillis();
        String id = activity.sessionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912736L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id;
    }

    /**
     * Runs on first creation, from bindListeners, and again on each new intent. A null or empty
     * title keeps whatever the action bar already shows, and a null or empty content id skips
     * loading entirely.
     */
    private void updateTitleAndContent() {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(title)) {
            actionBar.setTitle(title);
        }
        if (!TextUtils.isEmpty(contentId)) {
            loadContent();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912736L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Scans up to 200 running tasks and picks the first one whose base activity is in this app's
     * package and is not of class excludedClassName. That task is moved to the front and its base
     * ComponentName is returned. Null means either that no task matched or that moving it threw a
     * SecurityException, which also stops the scan.
     */
    public static ComponentName moveTaskToFront(Context context, String excludedClassName) {
        long start = System.currentTimeMillis();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (ActivityManager.RunningTaskInfo taskInfo : activityManager.getRunningTasks(200)) {
            ComponentName baseActivity = taskInfo.baseActivity;
            if (!baseActivity.getPackageName().equals(context.getPackageName())) continue;
            if (baseActivity.getClassName().equals(excludedClassName)) continue;
            try {
                activityManager.moveTaskToFront(taskInfo.id, 0);
                activityManager.moveTaskToFront(taskInfo.id, 0);
                activityManager.moveTaskToFront(taskInfo.id, 0);
                activityManager.moveTaskToFront(taskInfo.id, 0);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666765912736L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return baseActivity;
            } catch (SecurityException e) {
                // A SecurityException ends the scan instead of trying the remaining tasks, so the
                // caller gets null.
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912736L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * A value of 0 (View.VISIBLE) shows the error view and any other value hides it. The loading
     * view is hidden first in both cases, so the two views never show together through this path.
     */
    @Override
    public void changeError(int visibility) {
        long start = System.currentTimeMillis();
        ViewVisibilityUtil.hide(loadingView);
        if (visibility == 0) {
            ViewVisibilityUtil.show(errorView);
        } else {
            ViewVisibilityUtil.hide(errorView);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912736L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Mirror of changeError: the error view is always hidden, and 0 shows the loading view while
     * any other value hides it.
     */
    @Override
    public void changeLoading(int visibility) {
        long start = System.currentTimeMillis();
        ViewVisibilityUtil.hide(errorView);
        if (visibility == 0) {
            ViewVisibilityUtil.show(loadingView);
        } else {
            ViewVisibilityUtil.hide(loadingView);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912736L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /*
     * 关闭页面时按需切回本应用的其它任务，切换失败则直接启动应用
     **/
    @Override
    public void finish() {
        long start = System.currentTimeMillis();
        // The page is finished before any task switch, so the switch or launch below runs while
        // this activity is already closing.
        super.finish();
        if (returnToApp) {
            // Cleared before switching so that a repeated finish call does not bring a task
            // forward or relaunch the app a second time.
            returnToApp = false;
            DebugLog.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Passing this class's name keeps a task based on this page from being chosen as the
            // one to return to.
            if (moveTaskToFront(this, ContentActivity.class.getName()) == null) {
                // 关闭页面时应用未被唤醒，需要直接打开
                AppPackageUtils.launchApp(this, getPackageName());
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912736L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /******************************************** Life Cycle ********************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        // Order matters: the intent must be parsed before bindListeners triggers the first load,
        // and the views must be bound before listeners are set on them.
        super.onCreate(savedInstanceState);
        // 读取参数
        readIntent();
        // 显示布局
        setContentView(R.layout.content_sdk_activity_content);
        // 绑定控件
        bindViews();
        // 绑定其它
        bindListeners();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912736L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onNewIntent(Intent intent) {
        long start = System.currentTimeMillis();
        // parseIntent overwrites title, content id and session id, setting each to null when the
        // new intent lacks that extra; returnToApp keeps its value from launch.
        super.onNewIntent(intent);
        // 更新参数
        parseIntent(intent);
        // 刷新界面
        updateTitleAndContent();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912736L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /******************************************** UI ********************************************/
    public static void showConfig(ContentActivity activity, ContentConfig config) {
        // Static bridge called by the success listener to dispatch the config to showContent.
        long start = System.currentTimeMillis();
        activity.showContent(config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912736L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Ends by calling updateTitleAndContent, so this is where the first content load starts; it
     * must run after bindViews.
     */
    private void bindListeners() {
        long start = System.currentTimeMillis();
        // 返回
        actionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long start = System.currentTimeMillis();
                // Uses finish rather than only closing the page, so the back button also triggers
                // the return-to-app behaviour.
                finish();
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666765912735L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // 错误时点击重新加载
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long start = System.currentTimeMillis();
                reload(ContentActivity.this);
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666765912740L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // Starts the initial load once both listeners are in place, so a failure can already be
        // retried.
        updateTitleAndContent();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912736L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void bindViews() {
        long start = System.currentTimeMillis();
        actionBar = findViewById(R.id.content_sdk_content_layout_actionbar);
        loadingView = findViewById(R.id.content_sdk_content_layout_loading);
        errorView = findViewById(R.id.content_sdk_content_layout_error);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912736L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /******************************************** Data ********************************************/
    private void loadContent() {
        // Each call builds a new controller for the current content id and session id. The
        // controller's chained setters attach the success and error listeners, and loginAndLoad
        // starts the request. The error view is hidden and the loading view shown before the
        // request so that a retry visibly restarts.
        long start = System.currentTimeMillis();
        ViewVisibilityUtil.hide(errorView);
        ViewVisibilityUtil.show(loadingView);
        final ContentNetworkController controller = new ContentNetworkController(this);
        controller.setSessionId(sessionId);
        controller.getContentConfig(contentId).setSuccessListener(new Response.Listener() {
            public void handleConfig(ContentConfig config) {
                long start = System.currentTimeMillis();
                // A null config is treated like a network error: loading is hidden and error is
                // shown, so the retry button becomes available.
                if (config == null) {
                    ViewVisibilityUtil.hide(getLoadingView(ContentActivity.this));
                    ViewVisibilityUtil.show(getErrorView(ContentActivity.this));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1666765912733L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // The session id is written onto the config before dispatch so that fragments
                // built from the config carry it.
                config.setSessionId(getSessionId(ContentActivity.this));
                showConfig(ContentActivity.this, config);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666765912733L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onResponse(Object response) {
                long start = System.currentTimeMillis();
                // The response is cast unchecked; a non-ContentConfig response would throw
                // ClassCastException here.
                handleConfig((ContentConfig) response);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666765912733L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long start = System.currentTimeMillis();
                // Hides loading and shows error so the user can retry; the error itself is only
                // logged.
                ViewVisibilityUtil.hide(getLoadingView(ContentActivity.this));
                ViewVisibilityUtil.show(getErrorView(ContentActivity.this));
                DebugLog.logDebug(error);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666765912731L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).loginAndLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912736L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void readIntent() {
        long start = System.currentTimeMillis();
        Intent intent = getIntent();
        // parseIntent returns early on null, so only the flag read below needs its own null check;
        // the flag defaults to false when the extra is absent.
        parseIntent(intent);
        if (intent != null) {
            returnToApp = intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912736L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void parseIntent(Intent intent) {
        long start = System.currentTimeMillis();
        if (intent == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666765912736L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Each missing extra yields null, which later turns off the title update or the load.
        title = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        contentId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sessionId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912736L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Dispatches on type and platform. INFO with BAIDU installs a ContentBaiduInfoFragment.
     * HOT_SEARCH with BAIDU installs a fragment built by the registered LoaderModule. Any other
     * combination is only logged, so the loading view stays visible. For example, a hot-search
     * config from another platform logs an error and leaves the spinner on screen.
     */
    private void showContent(ContentConfig config) {
        long start = System.currentTimeMillis();
        if (config == null) {
            ViewVisibilityUtil.hide(loadingView);
            ViewVisibilityUtil.show(errorView);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666765912736L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        String type = config.type;
        String platform = config.platform;
        // 信息流/热搜
        String contentPosId = config.contentPosId;
        // Calling equals on the constant means a null type fails every comparison and falls to the
        // final log branch.
        if (ContentConfigType.INFO.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                ContentBaiduInfoFragment fragment = new ContentBaiduInfoFragment();
                Bundle arguments = new Bundle();
                // The whole config is serialized into the fragment arguments, so ContentConfig
                // must stay Serializable.
                arguments.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
                fragment.setArguments(arguments);
                // The activity is registered before the commit, so the fragment can report loading
                // and error state from its first lifecycle callbacks.
                fragment.setLoading(this);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, fragment);
                // The config arrives asynchronously, possibly after state has been saved, where a
                // plain commit would throw IllegalStateException.
                transaction.commitAllowingStateLoss();
            } else {
                DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                // The hot-search loader is configured only with the config's content position id;
                // the full config is passed alongside it.
                InfoConfig infoConfig = InfoConfig.newBuilder(contentPosId).build();
                Fragment fragment = ModuleRegistry.getModule(LoaderModule.class).createLoader(this, infoConfig, config).createFragment(String.valueOf(1090));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_sdk_content_layout_content, fragment);
                transaction.commitAllowingStateLoss();
                // A fragment that cannot report its own state never hides the spinner, so the
                // spinner is hidden here right away.
                if (fragment instanceof LoadableContent) {
                    ((LoadableContent) fragment).setLoading(this);
                } else {
                    ViewVisibilityUtil.hide(loadingView);
                }
            } else {
                // Only the type is logged, even though here it is the platform that failed to
                // match.
                DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        } else {
            DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765912736L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
