/*
 * Fetches several kinds of ad configuration through one shared GiftApiRequest and passes the
 * parsed results to caller callbacks. Each public load method starts one asynchronous request and
 * pairs it with a response handler and an error handler. The handlers parse the JSONObject with
 * fastjson into a bean and call onSuccess or onFail. Position config does the most work. The
 * response may be swapped for a copy from PositionConfigCache, or the cached copy is used when the
 * request fails. dispatchPositionConfig then copies position-level fields into each ad and bid
 * item before notifying the AdPositionListener. The manager is a lazily created singleton bound to
 * the application context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.adcore.ad.data.AdDataBean;
import com.telmeno.core.adcore.ad.data.HighEcpmPositionConfigBean;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.data.PreLoadBean;
import com.telmeno.core.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;
import com.telmeno.core.adcore.ad.loader.config.LoaderConfigBean;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.base.net.StarbabaServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfigManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * volatile is required for the double-checked locking in getInstance, so that a thread reading
     * a non-null value also sees a fully constructed manager.
     */
    private static volatile AdConfigManager instance = null;
    /**
     * Created once in the constructor and shared by every load method, so all requests go through
     * the same requester and context.
     */
    private GiftApiRequest configRequester;
    private Context appContext;

    private void traceInit() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdConfigManager(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold on to a shorter-lived context; getApplicationContext means the first context
        // passed in must be non-null.
        this.appContext = context.getApplicationContext();
        this.configRequester = new GiftApiRequest(this.appContext);
        traceInit();
    }

    /**
     * Double-checked locking: only the first call creates the instance, and every later call
     * ignores its context argument and returns the same object.
     */
    public static AdConfigManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdConfigManager.class) {
                if (instance == null) {
                    instance = new AdConfigManager(context);
                }
            }
        }
        AdConfigManager current = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }


    /**
     * Decides what the listener receives: a null listener means nothing happens, and a null config
     * gives onError(-1, ...). An empty config gives onLoaded only if it carries a strategy id,
     * otherwise onError. Any other config has both item lists filled and is then passed to
     * onLoaded. Example: isEmpty() true with stgId "" ends in onError, while isEmpty() true with a
     * non-empty stgId ends in onLoaded without any filling.
     */
    private void dispatchPositionConfig(String adProdId, String posId, AdPositionListener listener, PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        if (listener == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912000L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (positionConfig == null) {
            listener.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912000L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // An empty config that still names a strategy counts as a valid result; its items are not
        // filled, so any items it holds keep their own field values.
        if (positionConfig.isEmpty()) {
            if (TextUtils.isEmpty(positionConfig.getStgId())) {
                listener.onError(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                listener.onLoaded(positionConfig);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912000L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Filling has to happen before onLoaded, so the listener sees every ad and bid item
        // already carrying its parent's ids, strategy, limits and mute flag.
        fillConfigItems(adProdId, posId, positionConfig, positionConfig.getAdConfig());
        fillConfigItems(adProdId, posId, positionConfig, positionConfig.getBidConfigs());
        listener.onLoaded(positionConfig);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies position-level values from the parent config onto each item in place, overwriting
     * whatever the item held; a null list is a no-op. adProdId may be null, because the high-ECPM
     * path passes null. Because the items are mutated rather than copied, anyone else holding the
     * parent config also sees the filled values.
     */
    private void fillConfigItems(String adProdId, String posId, PositionConfigBean positionConfig, ArrayList<PositionConfigBean.PositionConfigItem> positionConfigItems) {
        long startTime = System.currentTimeMillis();
        if (positionConfigItems == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912000L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (PositionConfigBean.PositionConfigItem item : positionConfigItems) {
            item.setVAdPosId(positionConfig.getVAdPosId());
            item.setVadPosName(positionConfig.getVadPosName());
            item.setAdProductID(adProdId);
            item.setAdPositionID(posId);
            item.setStgId(positionConfig.getStgId());
            item.setStgName(positionConfig.getStgName());
            item.setCrowdId(positionConfig.getCrowdId());
            item.setModuleId(positionConfig.getModuleId());
            item.setModuleName(positionConfig.getModuleName());
            item.setCpAdPosId(positionConfig.getCpAdPosId());
            item.setAdPosName(positionConfig.getAdPosName());
            item.setAdPositionType(positionConfig.getAdPositionType());
            item.setAdPositionTypeName(positionConfig.getAdPositionTypeName());
            // The parent's showLimit is stored under the item's maxShowCount, so the two names
            // carry the same number.
            item.setMaxShowCount(positionConfig.getShowLimit());
            item.setEcpmLimit(positionConfig.getEcpmLimit());
            item.setMuted(positionConfig.getMuted());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns as soon as the request is queued; the listener is called later from one of the two
     * handlers, and posId is the only request parameter supplied.
     */
    public void loadPositionConfig(String adProdId, String posId, AdPositionListener listener) {
        long startTime = System.currentTimeMillis();
        this.configRequester.postWithParams(posId, (response) -> {
            this.onPositionConfigResponse(posId, adProdId, listener, response);
        }, (error) -> {
            this.onPositionConfigError(posId, adProdId, listener, error);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Traced cases: a null response dispatches null, so the listener gets onError(-1). A response
     * with usePreStg true and a cache hit dispatches the cached bean. usePreStg true with a cache
     * miss dispatches the fresh bean. usePreStg false dispatches the fresh bean and then saves it
     * to the cache.
     */
    private void onPositionConfigResponse(String posId, String adProdId, AdPositionListener listener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = null;
        PositionConfigBean responseConfig;
        if (response != null) {
            responseConfig = JSON.parseObject(response.toString(), PositionConfigBean.class);
            // Marks the bean as coming from the network; the error path marks cached copies true
            // instead.
            responseConfig.setLocalCacheConfig(false);
            // the server asks to reuse the previously cached strategy
            if (responseConfig.isUsePreStg()) {
                AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + posId);
                // Loads the config last saved for this posId; a null result leaves
                // positionConfigBean null, so the fresh response is used below.
                positionConfigBean = PositionConfigCache.loadPositionConfig(posId);
                if (positionConfigBean != null) {
                    if (AdCoreContext.isDebug()) {
                        AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(positionConfigBean));
                    }
                }
            }
        } else {
            responseConfig = null;
        }
        // Falls back to the fresh response when no cached strategy was requested or none was
        // found.
        if (positionConfigBean == null) {
            positionConfigBean = responseConfig;
        }
        dispatchPositionConfig(adProdId, posId, listener, positionConfigBean);
        // Saving happens after dispatch, so when the fresh bean was the one dispatched and was not
        // empty, the cached copy already has its items filled. A response asking to reuse the old
        // strategy never overwrites the cache.
        if (responseConfig != null && !responseConfig.isUsePreStg()) {
            PositionConfigCache.savePositionConfig(posId, responseConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On failure, a cached config for posId takes priority: it is flagged as a local cache copy
     * and dispatched as a normal result, and the network error is dropped. Only when nothing is
     * cached does the listener get onError with a code and message built from the error.
     */
    private void onPositionConfigError(String posId, String adProdId, AdPositionListener listener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = PositionConfigCache.loadPositionConfig(posId);
        if (positionConfigBean != null) {
            positionConfigBean.setLocalCacheConfig(true);
            this.dispatchPositionConfig(adProdId, posId, listener, positionConfigBean);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912001L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Every error type except StarbabaServerError is reported with code -1.
            int errorCode = -1;
            String message = error.getMessage();
            if (error instanceof StarbabaServerError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                // A server error supplies its own error code, and its message gets a fixed prefix.
                errorCode = ((StarbabaServerError) error).getErrorCode();
            } else if (error instanceof ParseError) {
                // For a parse failure, each stack frame is appended after a fixed separator, so
                // the whole trace travels inside the message string.
                StringBuilder stackTrace = new StringBuilder();
                for (StackTraceElement element : error.getStackTrace()) {
                    stackTrace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    stackTrace.append(element.toString());
                }
                // If getMessage() returned null, Java string concatenation turns it into the text
                // "null" before the frames are appended.
                message += stackTrace.toString();
            }
            // The listener is null-checked here because this branch does not go through
            // dispatchPositionConfig, which does its own check.
            if (listener != null) {
                listener.onError(errorCode, message);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912001L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads one array field from the response; optJSONArray returns null when the key is missing
     * or not an array, and that case is reported as onFail(null). Otherwise the array is
     * re-serialized and parsed into a list of AdProdID2PosAdIDBean.
     */
    private static void onProdIdsResponse(RequestCallback<List<AdProdID2PosAdIDBean>> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        JSONArray array = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (array == null) {
            callback.onFail(null);
        } else {
            callback.onSuccess(JSON.parseArray(array.toString(), AdProdID2PosAdIDBean.class));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Volley error is discarded, and the caller gets onFail(null), the same as for a missing
     * array, so the two cases cannot be told apart.
     */
    private static void onProdIdsError(RequestCallback<List<AdProdID2PosAdIDBean>> callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        callback.onFail(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the request through postEmpty and returns at once; the callback gets either the parsed
     * list or onFail(null).
     */
    public void loadProdIds(RequestCallback<List<AdProdID2PosAdIDBean>> callback) {
        long startTime = System.currentTimeMillis();
        this.configRequester.postEmpty((response) -> {
            onProdIdsResponse(callback, response);
        }, (error) -> {
            onProdIdsError(callback, error);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the global and loader handlers, this one checks the parse result: a null bean becomes
     * onFail with a fixed message instead of onSuccess(null).
     */
    private static void onPreLoadResponse(RequestCallback<PreLoadBean> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        PreLoadBean preLoadBean = JSON.parseObject(response.toString(), PreLoadBean.class);
        if (preLoadBean != null) {
            callback.onSuccess(preLoadBean);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912001L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            callback.onFail(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912001L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Passes the Volley message through unchanged; it may be null.
     */
    private static void onPreLoadError(RequestCallback<PreLoadBean> callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        callback.onFail(error.getMessage());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the request through postDefault; the callback gets a PreLoadBean or a failure message.
     */
    public void loadPreLoad(RequestCallback<PreLoadBean> callback) {
        long startTime = System.currentTimeMillis();
        this.configRequester.postDefault((response) -> {
            onPreLoadResponse(callback, response);
        }, (error) -> {
            onPreLoadError(callback, error);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the parse result straight to onSuccess without checking it, so the callback has to
     * handle whatever fastjson returns.
     */
    private static void onGlobalConfigResponse(RequestCallback<GlobalConfigBean> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        callback.onSuccess(JSON.parseObject(response.toString(), GlobalConfigBean.class));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same failure pattern as the other simple loaders: only the error's message reaches the
     * caller.
     */
    private static void onGlobalConfigError(RequestCallback<GlobalConfigBean> callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        callback.onFail(error.getMessage());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the request through postWithoutBody and returns before any callback runs.
     */
    public void loadGlobalConfig(RequestCallback<GlobalConfigBean> callback) {
        long startTime = System.currentTimeMillis();
        this.configRequester.postWithoutBody((response) -> {
            onGlobalConfigResponse(callback, response);
        }, (error) -> {
            onGlobalConfigError(callback, error);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the whole response as a LoaderConfigBean and reports it as success without further
     * checks.
     */
    private static void onLoaderConfigResponse(RequestCallback<LoaderConfigBean> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        callback.onSuccess(JSON.parseObject(response.toString(), LoaderConfigBean.class));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards only the error message; the error type and any server code are not passed on.
     */
    private static void onLoaderConfigError(RequestCallback<LoaderConfigBean> callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        callback.onFail(error.getMessage());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the request through postWithFlags; the handlers above turn the outcome into onSuccess
     * or onFail.
     */
    public void loadLoaderConfig(RequestCallback<LoaderConfigBean> callback) {
        long startTime = System.currentTimeMillis();
        this.configRequester.postWithFlags((response) -> {
            onLoaderConfigResponse(callback, response);
        }, (error) -> {
            onLoaderConfigError(callback, error);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For both the success list and the error list, each pool item first gets its pool id as
     * cpAdPosId and vAdPosId and its pool name as adPosName. It is then used as the parent in
     * fillConfigItems, with a null product id and the pool id as position id. Passing it there
     * means each item is itself a PositionConfigBean, so its child ad and bid items inherit the
     * pool values.
     */
    private void onHighEcpmConfigResponse(RequestCallback<HighEcpmPositionConfigBean> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean bean = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (bean != null) {
            List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successItems = bean.successConfigs;
            if (successItems != null) {
                for (HighEcpmPositionConfigBean.SuccessPositionConfigItem item : successItems) {
                    // These assignments must come before fillConfigItems, which reads getVAdPosId,
                    // getCpAdPosId and getAdPosName from the item; in the other order the children
                    // would get the old values.
                    item.setCpAdPosId(item.getAdPoolId());
                    item.setVAdPosId(item.getAdPoolId());
                    item.setAdPosName(item.getAdPoolName());
                    fillConfigItems(null, item.getAdPoolId(), item, item.getAdConfig());
                    fillConfigItems(null, item.getAdPoolId(), item, item.getBidConfigs());
                }
            }
            List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorItems = bean.errorConfigs;
            if (errorItems != null) {
                for (HighEcpmPositionConfigBean.ErrorPositionConfigItem item : errorItems) {
                    item.setCpAdPosId(item.getAdPoolId());
                    item.setVAdPosId(item.getAdPoolId());
                    item.setAdPosName(item.getAdPoolName());
                    fillConfigItems(null, item.getAdPoolId(), item, item.getAdConfig());
                    fillConfigItems(null, item.getAdPoolId(), item, item.getBidConfigs());
                }
            }
        }
        // The bean is reported as success even if parsing gave null, since the null check above
        // only skips the filling.
        callback.onSuccess(bean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the error message reaches the caller, as with the other simple loaders.
     */
    private static void onHighEcpmConfigError(RequestCallback<HighEcpmPositionConfigBean> callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        callback.onFail(error.getMessage());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the request through postWithToken; the response handler fills the pool items before
     * the callback sees them.
     */
    public void loadHighEcpmConfig(RequestCallback<HighEcpmPositionConfigBean> callback) {
        long startTime = System.currentTimeMillis();
        this.configRequester.postWithToken((response) -> {
            onHighEcpmConfigResponse(callback, response);
        }, (error) -> {
            onHighEcpmConfigError(callback, error);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses the response as an AdDataBean and hands it to onSuccess without checking it.
     */
    private static void onAdDataResponse(RequestCallback<AdDataBean> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        callback.onSuccess(JSON.parseObject(response.toString(), AdDataBean.class));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the Volley message, which may be null, as the failure reason.
     */
    private static void onAdDataError(RequestCallback<AdDataBean> callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        callback.onFail(error.getMessage());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912001L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only loader that uses getRequest; like the others it returns at once and reports through
     * the callback later.
     */
    public void loadAdData(RequestCallback<AdDataBean> callback) {
        long startTime = System.currentTimeMillis();
        this.configRequester.getRequest((response) -> {
            onAdDataResponse(callback, response);
        }, (error) -> {
            onAdDataError(callback, error);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912000L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
