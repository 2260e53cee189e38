/*
 * A singleton network controller whose single call issues a GET for a JSON object. The URL is
 * built from decoded parts followed by AppConstants.mapSecret. The request goes onto the inherited
 * requestQueue, a handle to it is returned, and results reach only the listeners passed in.
 */
package unnamed;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvetor.basis.net.BaseNetController;
import com.syvetor.basis.net.RequestHandle;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;

public class GiftApi extends BaseNetController {

    private static final GiftApi INSTANCE = new GiftApi();

    public static GiftApi getInstance() {
        return INSTANCE;
    }

    /**
     * INSTANCE is built once, eagerly at class load, using the application context.
     */
    protected GiftApi() {
        super(AppContext.getContext());
    }

    public RequestHandle fetchData(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(AppConstants.mapSecret);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, sb.toString(), null, listener, errorListener);

        requestQueue.add(request);
        return RequestHandle.of(request);
    }

    @Override
    protected String getApiPath() {
        // fetchData builds its full URL itself and does not use this path.
        return null;
    }
}
