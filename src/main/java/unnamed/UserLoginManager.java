/*
 * Keeps one cached user login result and the requests that fill or use it. loginByAdHead returns
 * the cache or sends a single request, queueing every caller's listeners until handleUserInfo or
 * onUserInfoError calls them and clears both queues. loginWithWeixin and bindWeixinAccount post
 * profile fields, and their handlers replace the cache and may raise the Weixin-bound flag.
 * postWithSession and postWithToken fail at once while no result is cached. Two creation times are
 * loaded from MMKV in the constructor, stored again when a nonzero value arrives, and
 * getUserAttributionTime prefers the alternate one when it is positive.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.base.services.IUserService;
import unnamed.MmkvHelper;
import com.telmeno.core.base.utils.ServerTimeUtil;
import com.telmeno.core.deviceActivate.DeviceActivator;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginManager extends BaseApplicationDelegate implements IUserService {
    /**
     * Name of the MMKV store that setCtime and setAltCtime write to.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Key under which setCtime stores ctime.
     */
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which setAltCtime stores altCtime.
     */
    private static final String altCtimeKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Sends every network request made by this class; callers get results only through the
     * listeners they pass.
     */
    private final AccountRequest apiClient;
    /**
     * Listeners waiting on the loginByAdHead request. An empty success queue and an empty error
     * queue together mean no such request is pending.
     */
    private final List<Response.Listener<WxUserLoginResult>> successCallbacks;
    /**
     * CopyOnWriteArrayList, like the success queue, so callers can add listeners while a handler
     * iterates over a snapshot.
     */
    private final List<Response.ErrorListener> errorCallbacks;
    /**
     * Null until a response is parsed. postWithSession and postWithToken check it, and
     * loginByAdHead returns it without a request once it is set.
     */
    private WxUserLoginResult loginResult;
    /**
     * Set from the first login response, and only ever set to true by the Weixin login and bind
     * handlers. It is held in memory only.
     */
    private boolean weixinBound;
    private boolean aliBound;
    /**
     * Zero means unset: setCtime ignores zero and getUserAttributionTime tests altCtime > 0.
     */
    private long ctime;
    private long altCtime;

    public UserLoginManager(Context context) {
        apiClient      = new AccountRequest(context);
        successCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks   = new CopyOnWriteArrayList<>();
        // MMKV decodeLong returns 0 for a missing key, so on a fresh install both times start as
        // unset.
        MMKV mmkv = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ctime     = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        altCtime  = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Has three paths: answer from the cache, send the first request, or join a request already in
     * flight.
     */
    public void loginByAdHead(Response.Listener<WxUserLoginResult> successListener, Response.ErrorListener errorListener) {
        // Each method takes a start time and prints only when the elapsed time exceeds the fixed
        // threshold; results never depend on this check.
        long t0 = System.currentTimeMillis();
        // With a cached result the listener is called right away on the caller's thread, and
        // errorListener is not used.
        if (loginResult != null) {
            if (successListener != null) {
                successListener.onResponse(loginResult);
            }
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1666765912212L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // If both listeners are null nothing is queued, so the queues stay empty and a later call
        // sends its own request.
        if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (successListener != null) {
                successCallbacks.add(successListener);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }
            // Volley calls these handlers later; both clear the queues, which lets the next call
            // start a new request.
            apiClient.postWithoutBody(
                    json -> handleUserInfo(json),
                    error -> onUserInfoError(error)
            );
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1666765912212L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A request is already pending, so these listeners will be called by the handler of that
        // request.
        if (successListener != null) {
            successCallbacks.add(successListener);
        }
        if (errorListener != null) {
            errorCallbacks.add(errorListener);
        }
        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the device login as failed, notifies every queued error listener, then clears both
     * queues so the next loginByAdHead sends a fresh request.
     */
    private void onUserInfoError(VolleyError error) {
        long t0 = System.currentTimeMillis();
        DeviceActivator.getInstance().setLoginSuccess(false);
        for (Response.ErrorListener cb : errorCallbacks) {
            if (cb != null) {
                cb.onErrorResponse(error);
            }
        }
        successCallbacks.clear();
        errorCallbacks.clear();
        // The error also goes to reportError, which sends its code and message on.
        reportError(error);
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the response into the cache and, when parsing gives an object, copies the binding
     * flags, syncs server time and stores ctime.
     */
    private void handleUserInfo(JSONObject json) {
        long t0 = System.currentTimeMillis();
        loginResult = JSON.parseObject(json.toString(), WxUserLoginResult.class);

        if (loginResult != null) {
            DeviceActivator.getInstance().setLoginSuccess(true);
            weixinBound = loginResult.isBindWeixinFlag();
            aliBound    = loginResult.isBindAliFlag();
            // Server time is synced from the timestamp in the response, so later reads of
            // ServerTimeUtil follow this server.
            ServerTimeUtil.syncTime(loginResult.getCurrentTimeStamp());
            setCtime(loginResult.getCtime());
        }
        // Success listeners are called even if parsing gave null, so they must handle a null
        // result.
        for (Response.Listener<WxUserLoginResult> cb : successCallbacks) {
            if (cb != null) {
                cb.onResponse(loginResult);
            }
        }
        successCallbacks.clear();
        errorCallbacks.clear();
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requires a cached login. Without one, errorListener is called at once with no null check, so
     * it must not be null.
     */
    public void postWithSession(String url, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long t0 = System.currentTimeMillis();
        if (loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1666765912212L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The url is sent as the only form parameter, under a decoded key.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        apiClient.postMap(params, successListener, errorListener);
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as postWithSession, but the token goes under a different decoded key.
     */
    public void postWithToken(String token, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long t0 = System.currentTimeMillis();
        if (loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1666765912212L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        apiClient.postMap(params, successListener, errorListener);
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a separate request that bypasses the queues and never updates loginResult, the flags
     * or ctime; only the given listeners see the result.
     */
    public void refreshUserInfo(Response.Listener<WxUserLoginResult> successListener, Response.ErrorListener errorListener) {
        long t0 = System.currentTimeMillis();
        apiClient.postWithoutBodyAlt(
                json -> deliverUserInfo(successListener, json),
                error -> deliverLoginError(successListener, errorListener, error)
        );
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the response for the caller alone; the cache keeps its old value.
     */
    private static void deliverUserInfo(Response.Listener listener, JSONObject json) {
        long t0 = System.currentTimeMillis();

        if (listener != null) {
            listener.onResponse(JSON.parseObject(json.toString(), WxUserLoginResult.class));
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs and forwards the error only when successListener is non-null; errorListener is not
     * checked for null.
     */
    private static void deliverLoginError(Response.Listener successListener, Response.ErrorListener errorListener, VolleyError error) {
        long t0 = System.currentTimeMillis();
        if (successListener != null) {
            AdLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + error.getMessage());
            errorListener.onErrorResponse(error);
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null login result fails at once with no request. A missing user info object sends empty
     * strings for nickname and icon.
     */
    public void loginWithWeixin(WxLoginResult wxLoginResultResult, Response.Listener<WxUserLoginResult> successListener, Response.ErrorListener errorListener) {
        long t0 = System.currentTimeMillis();
        
        if (wxLoginResultResult == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{},
                        new byte[]{})));
            }
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1666765912212L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        WxLoginResult.UserInfo userInfo = wxLoginResultResult.getUserInfo();
        String nick    = userInfo != null ? userInfo.getNickName() : "";
        String headimg = userInfo != null ? userInfo.getIconUrl() : "";
        // Argument order is icon, nickname, openId, unionId, the same as in bindWeixinAccount.
        apiClient.postParams(
                headimg,
                nick,
                wxLoginResultResult.getOpenId(),
                wxLoginResultResult.getUnionId(),
                json -> applyLoginResult(successListener, json),
                error -> reportLoginError(errorListener, error)
        );
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the cached result and stores its ctime. Unlike handleUserInfo, it neither marks the
     * device login nor syncs server time, and aliBound keeps its old value.
     */
    private void applyLoginResult(Response.Listener successListener, JSONObject json) {
        long t0 = System.currentTimeMillis();
        AdLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}) + json);

        loginResult = JSON.parseObject(json.toString(), WxUserLoginResult.class);
        setCtime(loginResult.getCtime());
        // weixinBound only moves to true here; a response with the flag off leaves the earlier
        // value.
        if (loginResult != null && loginResult.isBindWeixinFlag()) {
            weixinBound = true;
        }
        if (successListener != null) {
            successListener.onResponse(loginResult);
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the failure with its message, then passes it on if a listener was given; the cache is
     * left unchanged.
     */
    private static void reportLoginError(Response.ErrorListener errorListener, VolleyError error) {
        long t0 = System.currentTimeMillis();
        AdLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                + error.getMessage());
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skips the request when weixinBound is already true. The caller gets no callback, so the
     * outcome is seen only through hasBindWxInfo and getWxUserInfo.
     */
    public void bindWeixinAccount(String headimg, String nick, String openId, String unionId) {
        long t0 = System.currentTimeMillis();
        if (weixinBound) {
            AdLog.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            long dur = System.currentTimeMillis() - t0;
            if (dur > 1666765912212L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        apiClient.postParams(
                headimg,
                nick,
                openId,
                unionId,
                json -> applyBindResult(json),
                error -> reportBindError(error)
        );
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same state update as applyLoginResult but with no listener, because bindWeixinAccount takes
     * none.
     */
    private void applyBindResult(JSONObject json) {
        long t0 = System.currentTimeMillis();
        AdLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        loginResult = JSON.parseObject(json.toString(), WxUserLoginResult.class);
        setCtime(loginResult.getCtime());
        if (loginResult != null && loginResult.isBindWeixinFlag()) {
            weixinBound = true;
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A failed bind is only logged, so weixinBound stays false and a later bindWeixinAccount call
     * tries again.
     */
    private static void reportBindError(VolleyError error) {
        long t0 = System.currentTimeMillis();
        AdLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates only local state and sends no request. The call is ignored when the id is empty or
     * null, or when no result is cached.
     */
    public void saveAliInfoToAccount(String aliUserId) {
        long t0 = System.currentTimeMillis();
        if (!TextUtils.isEmpty(aliUserId) && loginResult != null) {
            loginResult.setAliUserId(aliUserId);
            loginResult.setBindAliFlag(true);
            aliBound = true;
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1666765912212L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reflects only this instance's state, so it is false in a new instance until a login or bind
     * response sets it.
     */
    public boolean hasBindWxInfo() {
        long t0 = System.currentTimeMillis();
        
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weixinBound;
    }

    public boolean hasBindAliInfo() {
        long t0 = System.currentTimeMillis();
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aliBound;
    }

    public WxUserLoginResult getWxUserInfo() {
        long t0 = System.currentTimeMillis();
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loginResult;
    }

    /**
     * Returns the value loaded from MMKV in the constructor, or the last nonzero ctime from a
     * response.
     */
    public long getCtime() {
        long t0 = System.currentTimeMillis();
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctime;
    }

    /**
     * A zero ctime is ignored, so a response without it keeps the old value. For example, stored
     * 42 and incoming 0 leaves 42, while incoming 57 sets and stores 57.
     */
    private void setCtime(long ctime) {
        long t0 = System.currentTimeMillis();
        if (ctime == 0) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1666765912212L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.ctime = ctime;
        MmkvHelper.getMmkv(storeName).encode(ctimeKey, this.ctime);
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public setter with the same zero rule as setCtime, storing under the alternate key.
     */
    public void setAltCtime(long ctime) {
        long t0 = System.currentTimeMillis();
        if (ctime == 0) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1666765912212L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.altCtime = ctime;
        MmkvHelper.getMmkv(storeName).encode(altCtimeKey, this.altCtime);
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers altCtime when it is positive. For example, altCtime 0 and ctime 42 gives 42, and
     * altCtime 7 gives 7. A negative altCtime also falls back to ctime.
     */
    public long getUserAttributionTime() {
        long t0 = System.currentTimeMillis();
        if (altCtime > 0) {
            long dur = System.currentTimeMillis() - t0;
            if (dur > 1666765912212L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return altCtime;
        }
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctime;
    }

    /**
     * Builds the report from the error: a StarbabaServerError supplies its own code, any other
     * error uses 500, and the message comes from getMessage either way.
     */
    public static void reportError(VolleyError volleyError) {
        long t0 = System.currentTimeMillis();
        int code = 500;
        String message = null;
        if (volleyError instanceof StarbabaServerError) {
            code = ((StarbabaServerError)volleyError).getErrorCode();
            message = volleyError.getMessage();
        } else {
            code = 500;
            message = volleyError.getMessage();
        }

        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ContextInfoUtil.collect(AdCoreContext.getContext()));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfoUtil.collect());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The report goes out through GiftManager under a decoded event name, using the
        // application context from AdCoreContext.
        GiftManager.getInstance(AdCoreContext.getContext()).sendData(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1666765912212L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
