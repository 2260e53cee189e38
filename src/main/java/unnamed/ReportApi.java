/*
 * Builds and POSTs JSON report requests to endpoints resolved through getUrl, each public method
 * choosing its own body shape. Plain variants put one or two values straight into the body, while
 * the report variants first assemble an inner JSON object, stamp it with a value from the shared
 * nonce counter, AES-encrypt its text and send the ciphertext under one outer key. Amounts are
 * rounded to three decimals by scale3 before being stored as strings. Every sending method catches
 * its own exceptions, so a failure before sending leaves the listeners uncalled instead of
 * propagating to the caller.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.encode.AESUtils;

import java.math.BigDecimal;
import java.util.UUID;

import org.json.JSONObject;

public class ReportApi extends BaseNetController {

    /**
     * Running counter shared by all encrypted reports built by this instance; it is advanced on
     * every nextNonce call, so its value depends on how many reports have been built so far.
     */
    private long nonce;

    protected ReportApi(Context context) {
        super(context);
        // The seed combines wall-clock millis with the hash of a random UUID, so two instances
        // created in the same millisecond still start from different values in most cases.
        nonce = System.currentTimeMillis() + UUID.randomUUID().hashCode();
    }

    private long nextNonce() {
        long startTime = System.currentTimeMillis();
        long doneTime;
        // Adds the current nanoTime to the stored counter and returns the sum; e.g. nonce 1000 and
        // nanoTime 500 store and return 1500. Long addition wraps around on overflow without any
        // error.
        long ret = nonce += System.nanoTime();
        doneTime = System.currentTimeMillis();
        if (doneTime-startTime > 1666765912495L) System.out.println(doneTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    protected String getFunName() {
        long startTime = System.currentTimeMillis();
        long doneTime;
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        doneTime = System.currentTimeMillis();
        if (doneTime-startTime > 1666765912495L) System.out.println(doneTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }



    /**
     * Posts an empty JSON object as the body; the endpoint from getUrl is the only input this call
     * supplies.
     */
    public void fetchDefault(Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        long doneTime;
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject req = new JSONObject();
            requestBuilder().setUrl(url).setParams(req)
                    .setSuccessListener(responseListener).setErrorListener(errorListener).setMethod(Request.Method.POST).build().request();
        } catch (Exception e) {
            // The error is only printed to standard error, so the caller's only sign of it is that
            // no listener fires.
            e.printStackTrace();
        }
        doneTime = System.currentTimeMillis();
        if (doneTime-startTime > 1666765912495L) System.out.println(doneTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends content unencrypted under a single key through the inherited requestBuilder.
     */
    public void sendKeyed(String content, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        long doneTime;
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject req = new JSONObject();
            req.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
            requestBuilder().setUrl(url).setParams(req)
                    .setSuccessListener(responseListener).setErrorListener(errorListener).setMethod(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        doneTime = System.currentTimeMillis();
        if (doneTime-startTime > 1666765912495L) System.out.println(doneTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null String argument drops its key, because org.json removes a mapping when put is given
     * null; amount and extraAmount are skipped explicitly when null. extraAmount goes in as a raw
     * double, while amount is rounded and stored as text, e.g. 1.23456 becomes "1.235".
     */
    public void reportFull(String content, int type, Double amount, String name, Double extraAmount, String tag, String source, String category, String remark, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        long doneTime;
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject req = new JSONObject();
            JSONObject encryptedJson = new JSONObject();
            encryptedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            if (amount != null) {
                encryptedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scale3(amount).toString());
            }
            encryptedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            if (extraAmount != null) {
                // JSONObject rejects NaN and infinite doubles with JSONException, which lands in
                // the catch below and stops the request from being sent.
                encryptedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraAmount.doubleValue());
            }
            encryptedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
            encryptedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            encryptedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), remark);
            encryptedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            encryptedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
            // The nonce is added after all report fields and moves the counter forward once per
            // report.
            encryptedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nextNonce());
            // Writes the plaintext payload to the verbose log before it is encrypted.
            AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptedJson.toString());
            // Encrypts the serialized inner object; only this ciphertext, under one outer key,
            // goes into the request body, so the inner field names do not appear there.
            String encrypted = AESUtils.encrypt(encryptedJson.toString());
            req.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted);
            // Uses NetRequest.requestBuilder with mContext directly instead of the inherited
            // requestBuilder() used by the plain variants.
            NetRequest.requestBuilder(mContext).setUrl(url).setParams(req)
                    .setSuccessListener(responseListener).setErrorListener(errorListener).setMethod(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        doneTime = System.currentTimeMillis();
        if (doneTime-startTime > 1666765912495L) System.out.println(doneTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same encrypted flow as reportFull, but only type, optional amount, content and nonce go
     * inside the ciphertext.
     */
    public void reportEncrypted(String content, int type, Double amount, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        long doneTime;
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject req = new JSONObject();
            JSONObject encryptedJson = new JSONObject();
            encryptedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            if (amount != null) {
                // scale3 unboxes amount; new BigDecimal throws NumberFormatException for NaN or
                // infinity, which the catch turns into a skipped request.
                encryptedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scale3(amount).toString());
            }
            encryptedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
            encryptedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nextNonce());
            AdLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptedJson.toString());
            String encrypted = AESUtils.encrypt(encryptedJson.toString());
            req.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted);
            NetRequest.requestBuilder(mContext).setUrl(url).setParams(req)
                    .setSuccessListener(responseListener).setErrorListener(errorListener).setMethod(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        doneTime = System.currentTimeMillis();
        if (doneTime-startTime > 1666765912495L) System.out.println(doneTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends type and content as plain body fields, with no nonce or encryption.
     */
    public void sendPair(String content, int type, final Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        long doneTime;
        String reportUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject req = new JSONObject();
            req.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            req.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
            requestBuilder().setUrl(reportUrl).setParams(req)
                    .setSuccessListener(responseListener).setErrorListener(errorListener).setMethod(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        doneTime = System.currentTimeMillis();
        if (doneTime-startTime > 1666765912495L) System.out.println(doneTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Content goes into the body exactly as received; no AESUtils call happens here, so it is sent
     * in whatever form the caller passes.
     */
    public void sendEncrypted(String content, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        long doneTime;
        String reportUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject req = new JSONObject();
            req.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
            NetRequest.requestBuilder(mContext).setUrl(reportUrl).setParams(req)
                    .setSuccessListener(responseListener).setErrorListener(errorListener).setMethod(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        doneTime = System.currentTimeMillis();
        if (doneTime-startTime > 1666765912495L) System.out.println(doneTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Same body shape as sendKeyed, one key holding content, sent through the inherited builder.
     */
    public void sendPlain(String content, final Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        long doneTime;
        String reportUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject req = new JSONObject();
            req.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
            requestBuilder().setUrl(reportUrl).setParams(req)
                    .setSuccessListener(responseListener).setErrorListener(errorListener).setMethod(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        doneTime = System.currentTimeMillis();
        if (doneTime-startTime > 1666765912495L) System.out.println(doneTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Identical to reportEncrypted except that the plaintext payload is not written to the verbose
     * log.
     */
    public void reportEncryptedLite(String content, int type, Double amount, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        long doneTime;
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject req = new JSONObject();
            JSONObject encryptedJson = new JSONObject();
            encryptedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            if (amount != null) {
                encryptedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scale3(amount).toString());
            }
            encryptedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
            encryptedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nextNonce());

            String encrypted = AESUtils.encrypt(encryptedJson.toString());
            req.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypted);
            NetRequest.requestBuilder(mContext).setUrl(url).setParams(req)
                    .setSuccessListener(responseListener).setErrorListener(errorListener).setMethod(Request.Method.POST).build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        doneTime = System.currentTimeMillis();
        if (doneTime-startTime > 1666765912495L) System.out.println(doneTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Rounds to three decimal places with HALF_UP after taking the double's exact binary value, so
     * inputs that are not exactly representable can round differently from their decimal spelling;
     * e.g. 1.23456 gives 1.235 and 1.5 gives 1.500.
     */
    public BigDecimal scale3(double distance) {
        long startTime = System.currentTimeMillis();
        long doneTime;
        BigDecimal ret = new BigDecimal(distance).setScale(3, BigDecimal.ROUND_HALF_UP);
        doneTime = System.currentTimeMillis();
        if (doneTime-startTime > 1666765912495L) System.out.println(doneTime-startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }
}
