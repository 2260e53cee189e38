/*
 * Looks up a page string by positive page id, caching each server reply in memory, and either
 * hands it to a caller or launches it. loadPage answers invalid ids and cached ids at once. For
 * any other id it asks SceneAdApi for the page, stores the reply and passes it through
 * deliverResult, which turns empty or sentinel replies into failure. showPage builds on loadPage:
 * it wraps a successful result in fixed prefix and suffix strings for LaunchHelper, or shows a
 * toast on failure.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.launch.LaunchHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PageLoader {
    private Context context;
    private SceneAdApi requester;
    /**
     * Keyed by page id, it holds the raw reply, including empty or sentinel values, so those ids
     * keep failing without a new request; failed requests are not stored and are retried on the
     * next call.
     */
    private Map<Integer, String> cache = new HashMap<>();
    private static volatile PageLoader instance;

    /**
     * The first caller's context creates the shared instance, and contexts passed later are
     * ignored.
     */
    public static PageLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (PageLoader.class) {
                if (instance == null) {
                    instance = new PageLoader(context);
                }
            }
        }
        return instance;
    }

    public PageLoader(Context context) {
        this.requester = new SceneAdApi(context);
        this.context = context.getApplicationContext();
    }

    public void loadPage(final int pageId, final PageLoadCallback callback) {
        // Zero and negative ids fail immediately without a network call.
        if (pageId <= 0) {
            callback.onResult(false, null);
        } else if (this.cache.containsKey(pageId)) {
            deliverResult(this.cache.get(pageId), callback);
        } else {
            this.requester.requestSceneAd(pageId, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    parseResponse(response);
                }

                public void parseResponse(JSONObject response) {
                    String page = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    PageLoader.this.cache.put(pageId, page);
                    PageLoader.this.deliverResult(page, callback);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    callback.onResult(false, null);
                }
            });
        }
    }

    // An empty value or the sentinel value both mean there is nothing to show.
    private void deliverResult(String result, PageLoadCallback callback) {
        if (TextUtils.isEmpty(result) || result.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            callback.onResult(false, null);
        } else {
            callback.onResult(true, result);
        }
    }

    public void showPage(final int pageId) {
        loadPage(pageId, new PageLoadCallback() {
            @Override
            public void onResult(boolean success, String result) {
                if (success) {
                    LaunchHelper.dispatchLaunch(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                SafeToastUtils.makeToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
