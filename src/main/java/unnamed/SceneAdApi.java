/*
 * Sends a POST for one page id to the URL that the base controller's getUrl builds from path, with
 * the product id from the registered IModuleSceneAdService as the other parameter.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;

import org.json.JSONObject;

public class SceneAdApi extends BaseNetController {
    String path = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    protected String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    protected SceneAdApi(Context context) {
        super(context);
    }

    protected void requestSceneAd(final int pageId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(this.path);
        try {
            JSONObject params = new JSONObject();
            IModuleSceneAdService service = ServiceLocator.get(IModuleSceneAdService.class);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), service.getPrdId());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageId);
            requestBuilder().setUrl(url).setParams(params).setSuccessListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
