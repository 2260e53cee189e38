package com.syvetor.main.provider;

import android.app.Activity;

import com.android.volley.Response;
import com.syvetor.basis.componentprovider.account.AccountInfo;
import com.syvetor.basis.componentprovider.user.IUserProvider;
import com.syvetor.basis.utils.AppContext;

import org.json.JSONObject;

import unnamed.AccountManager;
import unnamed.JsonApiRequest;
import unnamed.SimpleResultListener;
import unnamed.UserInfoManager;

/**
 * The user provider, joined to {@link AccountManager} (user id, WeChat sign-in),
 * {@link UserInfoManager} (profile) and {@link JsonApiRequest} (the user request).
 */
public class UserProvider implements IUserProvider {

    @Override
    public String getUserId() {
        AccountInfo info = AccountManager.getInstance().getAccountInfo();
        return info == null ? null : info.userId;
    }

    @Override
    public Object getUserInfo() {
        return UserInfoManager.getInstance(AppContext.getContext()).getUserInfo();
    }

    @Override
    public void fetch(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        new JsonApiRequest(AppContext.getContext()).requestData(listener, errorListener);
    }

    @Override
    public void requestUserInfo(Activity activity, SimpleResultListener listener) {
        AccountManager.getInstance().loginWeChat(activity, listener);
    }
}
