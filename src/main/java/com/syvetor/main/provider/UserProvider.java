/*
 * Adapts the account and user-info managers to the provider interface. The user id comes from the
 * account manager's AccountInfo. The profile fetch turns the core's RequestCallback into Volley
 * listener calls and converts the UserInfoBean to an org.json JSONObject through fastjson.
 * requestUserInfo hands the activity to loginWeChat, so it starts a sign-in rather than reading a
 * stored profile.
 */
package com.syvetor.main.provider;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.account.AccountInfo;
import com.syvetor.basis.componentprovider.user.IUserProvider;
import com.syvetor.basis.utils.AppContext;
import com.telmeno.core.base.common.account.UserInfoBean;
import com.telmeno.core.base.net.RequestCallback;

import org.json.JSONObject;

import java.util.Map;

import unnamed.AccountManager;
import unnamed.SimpleResultListener;
import unnamed.UserInfoManager;

/**
 * The user provider, joined to {@link AccountManager} (user id, WeChat sign-in) and
 * {@link UserInfoManager} (the profile: fetched, kept, and handed on as JSON).
 */
public class UserProvider implements IUserProvider {

    @Override
    public String getUserId() {
        AccountInfo info = AccountManager.getInstance().getAccountInfo();
        // When no AccountInfo is held, the result is a null id rather than an exception.
        return info == null ? null : info.userId;
    }

    @Override
    public Object getUserInfo() {
        return UserInfoManager.getInstance(AppContext.getContext()).getUserInfo();
    }

    @Override
    public void fetch(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        UserInfoManager.getInstance(AppContext.getContext()).fetchUserInfo(new RequestCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean info) {
                // fastjson's toJSON yields its own JSONObject, which implements Map; the cast lets
                // org.json copy its entries, so the listener gets an org.json copy, not the bean.
                listener.onResponse(new JSONObject((Map<?, ?>) JSON.toJSON(info)));
            }

            @Override
            public void onFail(String msg) {
                // The failure message is wrapped in a VolleyError, so callers see a single error
                // type whatever the source.
                errorListener.onErrorResponse(new VolleyError(msg));
            }
        });
    }

    @Override
    public void requestUserInfo(Activity activity, SimpleResultListener listener) {
        AccountManager.getInstance().loginWeChat(activity, listener);
    }
}
