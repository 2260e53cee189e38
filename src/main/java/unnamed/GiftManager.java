/*
 * Keeps one process-wide GiftManager that starts a data load through GiftRequestClient and reports
 * its progress over the default EventBus. loadData posts IntTag(1) before sending, then IntTag(2)
 * from the success listener or IntTag(3) from the error listener, so subscribers see a start event
 * and then an outcome event. sendData hands events to the client's statistics logging.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import com.syvetor.vipgift.StringDecoder;

public class GiftManager {
    public static final String logTag =StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Being volatile lets a thread that reads it outside the lock in getInstance see a fully
     * constructed object.
     */
    private volatile static GiftManager instance = null;// 静态方法中使用的变量
    private GiftRequestClient netClient;
    private Context appContext;


    private GiftManager(Context context) {
        // Holds the application context rather than the caller's context.
        appContext = context.getApplicationContext();
        netClient = new GiftRequestClient(context);
    }

    /**
     * Double-checked locking: the first caller's context builds the instance, and later calls
     * ignore their context argument.
     */
    public static GiftManager getInstance(Context context) {
        long startMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (GiftManager.class) {
                if (instance == null) {
                    GiftManager tempInstance = new GiftManager(context);
                    instance = tempInstance;
                }
            }
        }
        GiftManager result = GiftManager.instance;
        long offsetMillis = System.currentTimeMillis() - startMillis;
        // elapsed-time check whose threshold is never reached in practice
        if (offsetMillis > 1666765912002L) {
            System.out.println(offsetMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void loadData(String sceneParam) {
        long startMillis = System.currentTimeMillis();
        // IntTag(1) is posted before the body is built, so it goes out even if building the body
        // then fails.
        EventBus.getDefault().post(new IntTag(1));
        try {
            JSONObject commentParam = new JSONObject();
            commentParam.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneParam);
            // The listener is a raw Response.Listener, so onResponse receives Object and casts it
            // to JSONObject; any other response type would throw ClassCastException.
            netClient.sendRequest(commentParam, new Response.Listener() {
                @Override
                public void onResponse(Object o) {
                    long startMillis = System.currentTimeMillis();
                    postSuccessEvent((JSONObject) o);
                    long offsetMillis = System.currentTimeMillis() - startMillis;
                    if (offsetMillis > 1666765912002L) {
                        System.out.println(offsetMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The response is not read; only IntTag(2) is posted.
                public void postSuccessEvent(JSONObject responce) {
                    long startMillis = System.currentTimeMillis();
                    EventBus.getDefault().post(new IntTag(2));
                    long offsetMillis = System.currentTimeMillis() - startMillis;
                    if (offsetMillis > 1666765912002L) {
                        System.out.println(offsetMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    long startMillis = System.currentTimeMillis();
                    EventBus.getDefault().post(new IntTag(3));
                    long offsetMillis = System.currentTimeMillis() - startMillis;
                    if (offsetMillis > 1666765912002L) {
                        System.out.println(offsetMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });


        } catch (JSONException e) {
            // On a JSONException no request is sent and neither IntTag(2) nor IntTag(3) follows,
            // so subscribers see only the start event.
            AdLog.error(logTag, e);
            e.printStackTrace();
        }
        long offsetMillis = System.currentTimeMillis() - startMillis;
        if (offsetMillis > 1666765912002L) {
            System.out.println(offsetMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendData(String eventName, JSONObject commentParam) {
        long startMillis = System.currentTimeMillis();
        netClient.sendData(eventName, commentParam);
        long offsetMillis = System.currentTimeMillis() - startMillis;
        if (offsetMillis > 1666765912002L) {
            System.out.println(offsetMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
