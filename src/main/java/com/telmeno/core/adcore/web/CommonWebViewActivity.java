package com.telmeno.core.adcore.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syvetor.web.view.BaseWebView;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.BaseActivity;
import com.telmeno.core.base.common.WebContainer;
import com.telmeno.core.widget.CommonActionBar;

import unnamed.WebViewHelper;

/**
 * 通用网页页面: 标题栏 + 网页, 打开 intent 里 {@link #KEY_URL} 的地址; 返回键先回退网页, 网页可通过 {@link #close()} 关闭页面
 */
public class CommonWebViewActivity extends BaseActivity implements WebContainer {

    /** 要打开的网页地址 */
    public static final String KEY_URL = "url";

    protected BaseWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (showActionBar()) {
            CommonActionBar actionBar = new CommonActionBar(this);
            actionBar.setBackButtonOnClickListener(v -> onBackPressed());
            root.addView(actionBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        webView = new BaseWebView(this);
        WebViewHelper.initWebView(this, webView, AdCoreContext.isDebug());
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        String url = getIntent() != null ? getIntent().getStringExtra(KEY_URL) : null;
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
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
        WebViewHelper.destroyWebView(webView);
        webView = null;
        super.onDestroy();
    }
}
