/*
 * Abstract base for API clients. Subclasses name a function, and getUrl builds host/function/path
 * through AppInfoHelper. requestBuilder tags each request with this controller, which lets
 * destroy() cancel all of this controller's pending requests in the shared queue.
 */
package com.telmeno.core.base.net;

import android.content.Context;

import org.json.JSONObject;

/**
 * 网络接口的基类: 按 主机/功能名/路径 拼出地址, 用 {@link #requestBuilder()} 构造请求
 */
public abstract class BaseNetController {

    protected Context mContext;

    public BaseNetController(Context context) {
        // Keeps only the application context. A null context stays null, and destroy() then does
        // nothing.
        this.mContext = context != null ? context.getApplicationContext() : null;
    }

    /**
     * 功能名, 拼在主机与路径之间
     */
    protected abstract String getFunName();

    protected String getHost() {
        return AppInfoHelper.getHost();
    }

    protected String getUrl(String path) {
        return AppInfoHelper.buildUrl(getHost(), getFunName(), path);
    }

    protected String getUrl(String funName, String path) {
        return AppInfoHelper.buildUrl(getHost(), funName, path);
    }

    protected String getNewUrl(String path) {
        return getUrl(path);
    }

    /**
     * 统计服务的地址
     */
    protected String getHostXmsensors(String path) {
        // Builds the same host/function/path address as getUrl, but reads the host from
        // AppInfoHelper directly, so an override of getHost does not apply here.
        return AppInfoHelper.buildUrl(AppInfoHelper.getHost(), getFunName(), path);
    }

    protected NetRequest.Builder<JSONObject> requestBuilder() {
        NetRequest.Builder<JSONObject> builder = NetRequest.requestBuilder(mContext);
        // This tag is what destroy() matches on when cancelling.
        builder.tag = this;
        return builder;
    }

    /**
     * 取消本对象发出且还未完成的请求
     */
    public void destroy() {
        if (mContext != null) {
            NetRequestQueue.getInstance(mContext).cancelAll(this);
        }
    }
}
