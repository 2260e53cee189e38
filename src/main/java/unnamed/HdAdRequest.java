/*
 * Builds and sends the GET request that fetches an ad for one slot, using the URL and request
 * builder of BaseNetController.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

public class HdAdRequest extends BaseNetController {
    protected HdAdRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    protected void requestAd(String slotId, Response.Listener<JSONObject> response, Response.ErrorListener error) {
        // The slot id is appended as is to a decoded path part before getUrl forms the full
        // address, so the id is not URL-encoded here.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
        JSONObject jsonObject = new JSONObject();
        // Sends an empty JSON params object; the caller's listeners receive the success or error
        // result.
        requestBuilder().setUrl(url).setParams(jsonObject).setSuccessListener(response).setErrorListener(error).setMethod(Request.Method.GET).build().request();
    }
}
