/*
 * Fetches the shared ad configuration from the server and remembers the last good copy. One
 * process-wide instance, built with the context of the first getInstance caller, sends a GET
 * through the base network controller. A successful reply is parsed from JSON into ConfigBean,
 * stored for getConfigBean(), and handed to the caller's callback.
 */
package com.telmeno.core.adcore.config;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.telmeno.core.adcore.config.data.ConfigBean;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.RequestCallback;

/**
 * 取广告的通用配置 {@link ConfigBean}, 并保留最近一次取到的结果
 */
public class AdConfigManager extends BaseNetController {

    private static final String FUN_NAME = "api/ad";
    private static final String PATH_CONFIG = "config";

    private static volatile AdConfigManager instance;

    private volatile ConfigBean configBean;

    private AdConfigManager(Context context) {
        super(context);
    }

    /**
     * Double-checked locking over the volatile field creates the instance once; the context passed
     * on any later call is ignored.
     */
    public static AdConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        return FUN_NAME;
    }

    /**
     * @return 最近一次取到的配置, 还没取到时为 null
     */
    public ConfigBean getConfigBean() {
        return configBean;
    }

    public void requestConfig(RequestCallback<ConfigBean> callback) {
        requestBuilder().setUrl(getUrl(PATH_CONFIG)).setMethod(Request.Method.GET)
                .setSuccessListener(response -> {
                    // A null reply, or one that fastjson parses to null, leaves the stored config
                    // unchanged, yet the callback still gets onSuccess with null.
                    ConfigBean config = response == null ? null : JSON.parseObject(response.toString(), ConfigBean.class);
                    if (config != null) {
                        configBean = config;
                    }
                    if (callback != null) {
                        callback.onSuccess(config);
                    }
                })
                .setErrorListener(error -> {
                    if (callback != null) {
                        // The caller receives only the error's message text, which may be null.
                        callback.onFail(error.getMessage());
                    }
                }).build().request();
    }
}
