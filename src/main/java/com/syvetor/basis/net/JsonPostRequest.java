package com.syvetor.basis.net;

import android.util.Base64;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.syvetor.basis.utils.CipherUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A POST with a JSON body whose reply is a JSON object.
 * <p>
 * With {@link #setShouldEncrypt(boolean)} on, a reply whose {@code data} is text is read as encrypted: the
 * text is Base64 of {@code CipherUtils.encrypt(json, version)} and is replaced by the JSON object it holds.
 */
public class JsonPostRequest extends JsonRequest<JSONObject> {

    private boolean shouldEncrypt;

    public JsonPostRequest(String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, body == null ? null : body.toString(), listener, errorListener);
    }

    public void setShouldEncrypt(boolean shouldEncrypt) {
        this.shouldEncrypt = shouldEncrypt;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            JSONObject json = new JSONObject(text);
            Object data = json.opt(RequestUtils.KEY_DATA);
            if (shouldEncrypt && data instanceof String && !((String) data).isEmpty()) {
                byte[] plain = CipherUtils.decrypt(Base64.decode((String) data, Base64.NO_WRAP));
                json.put(RequestUtils.KEY_DATA, new JSONObject(new String(plain, StandardCharsets.UTF_8)));
            }
            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
