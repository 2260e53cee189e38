package com.syvetor.basis.componentprovider.user;

import android.app.Activity;

import com.android.volley.Response;

import org.json.JSONObject;

import unnamed.SimpleResultListener;

/**
 * The user behind the account: id, profile, and requests for it.
 */
public interface IUserProvider {
    String getUserId();

    /**
     * The user's profile as it is held now (handed to the web page as JSON).
     */
    Object getUserInfo();

    void fetch(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void requestUserInfo(Activity activity, SimpleResultListener listener);
}
