/*
 * Activity that builds its layout in code: an optional action bar above a WebView that fills the
 * remaining space. It then loads the URL and the button JSON from the launching intent. The page
 * gets a JS bridge that can call close(), which finishes the activity. Back presses, from the bar
 * or the system, first step back through web history and leave the page only when there is none.
 * Subclasses turn the bar off through showActionBar(), which also drops any buttons.
 */
package com.telmeno.core.adcore.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.web.view.BaseWebView;
import com.telmeno.core.adcore.ad.loader.tuia.TuiAHdWebInterface;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.web.actionbarbutton.view.ActionBarButtonRenderer;
import com.telmeno.core.base.BaseActivity;
import com.telmeno.core.base.common.WebContainer;
import com.telmeno.core.widget.CommonActionBar;

import unnamed.SelectionGroup;
import unnamed.WebViewHelper;

/**
 * 通用网页页面: 标题栏 (带 {@link #KEY_BUTTONS} 的按钮) + 网页, 打开 intent 里 {@link #KEY_URL} 的地址;
 * 返回键先回退网页, 网页可通过 {@link #close()} 关闭页面
 */
public class CommonWebViewActivity extends BaseActivity implements WebContainer {

    /** 要打开的网页地址, 启动方 (WebViewActionHandler, LaunchHelper) 写入时用的隐藏键 */
    public static final String KEY_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** 标题栏按钮 (SelectionGroup 的 JSON), 启动方写入时用的隐藏键 */
    public static final String KEY_BUTTONS = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created in onCreate and set to null in onDestroy after it is released, which is why
     * onBackPressed checks it for null.
     */
    protected BaseWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        CommonActionBar actionBar = null;
        if (showActionBar()) {
            actionBar = new CommonActionBar(this);
            // The bar's back button goes through onBackPressed, so it also steps back in web
            // history first.
            actionBar.setBackButtonOnClickListener(v -> onBackPressed());
            root.addView(actionBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        webView = new BaseWebView(this);
        WebViewHelper.initWebView(this, webView, AdCoreContext.isDebug());
        // The bridge receives this activity both as its context and as its WebContainer, which
        // lets page scripts reach close().
        webView.addJavascriptInterface(new TuiAHdWebInterface(this, webView, this), TuiAHdWebInterface.NAME_INTERFACE);
        // Height 0 with weight 1 makes the WebView take all the height left below the bar.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        // A missing intent or an empty URL leaves the WebView blank instead of failing.
        String url = getIntent() != null ? getIntent().getStringExtra(KEY_URL) : null;
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        String buttons = getIntent() != null ? getIntent().getStringExtra(KEY_BUTTONS) : null;
        // Buttons are rendered into the bar's container, so without a bar the button JSON is
        // ignored.
        if (actionBar != null && !TextUtils.isEmpty(buttons)) {
            try {
                new ActionBarButtonRenderer(this).bind(JSON.parseObject(buttons, SelectionGroup.class), actionBar.getButtonContainer(), webView);
            } catch (JSONException e) {
                // 不是按钮的 JSON: 标题栏不带按钮
            }
        }
    }

    /**
     * 是否显示标题栏
     */
    protected boolean showActionBar() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Falls back to the default back handling, which finishes the page, when the WebView is
        // gone or WebViewHelper.goBackIfPossible returns false.
        if (webView == null || !WebViewHelper.goBackIfPossible(webView)) {
            super.onBackPressed();
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before super.onDestroy, and the field is cleared so a later back
        // press skips it.
        WebViewHelper.destroyWebView(webView);
        webView = null;
        super.onDestroy();
    }
}
