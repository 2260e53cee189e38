/*
 * Builds and sends one-shot POST requests for withdrawal calls. init or newRequest creates a fresh
 * request builder and an empty JSON parameter object, addParam and the success and fail setters
 * fill them, and withdraw, withdrawTasks or customizeWithdrawApply fires the request. Each send
 * path first checks that the builder exists, then builds the URL from the host, this controller's
 * function name and a per-call path, and posts the collected params. After sending, both fields
 * are cleared, so the next request needs init again or checkNotNull throws.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.AppInfoHelper;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.encode.AESUtils;
import com.telmeno.core.support.functions.withdraw.ResultListener;
import com.telmeno.core.support.functions.withdraw.data.WithdrawError;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawRequest extends BaseNetController implements WithdrawApi {
    /**
     * Set by init and cleared by send; while it is null, no request is being assembled and any
     * method that checks it throws.
     */
    private NetRequest.Builder builder;
    /**
     * Parameters posted with the next request. They are created and cleared together with builder,
     * so the send paths check only builder.
     */
    private JSONObject params;

    public WithdrawRequest(Context context) {
        super(context);
    }

    @Override
    protected String getNewUrl(String path) {
        long startTime = System.currentTimeMillis();
        // AppInfoHelper joins the host, function name and path. getFunName is the override below,
        // so every URL from this class shares the same function segment.
        String url = AppInfoHelper.buildUrl(AppInfoHelper.getHost(), getFunName(), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public WithdrawRequest addParam(String key, Object value) {
        long startTime = System.currentTimeMillis();
        // Throws NullPointerException if init has not run or if the last send already cleared
        // params.
        checkNotNull(this.params);
        try {
            // org.json rejects a null key or a NaN or infinite number. Such a pair is logged and
            // skipped, and the chain still returns this.
            this.params.put(key, value);
        } catch (JSONException e) {
            AdLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public WithdrawRequest init() {
        long startTime = System.currentTimeMillis();
        // Each call replaces any half-built request, discarding params and listeners set earlier.
        this.builder = requestBuilder();
        this.params = new JSONObject();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public WithdrawRequest setSuccessListener(ResultListener<JSONObject> resultListener) {
        long startTime = System.currentTimeMillis();
        // A null listener leaves the builder untouched, so a listener set earlier stays in place.
        // This path also skips the null check, so it does not throw before init.
        if (resultListener == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912509L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        checkNotNull(this.builder);
        // Volley calls this listener with the parsed JSON response, which reaches the caller's
        // listener unchanged.
        this.builder.setSuccessListener(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                deliver(response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666765912508L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void deliver(JSONObject response) {
                long startTime = System.currentTimeMillis();
                if (resultListener != null) {
                    resultListener.onResult(response);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666765912508L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public WithdrawRequest setFailListener(ResultListener<WithdrawError> resultListener) {
        long startTime = System.currentTimeMillis();
        if (resultListener == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912509L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        checkNotNull(this.builder);
        this.builder.setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long startTime = System.currentTimeMillis();
                if (resultListener != null) {
                    // Every network or server error is reported with the fixed code 11 and
                    // Volley's message, which may be null.
                    resultListener.onResult(new WithdrawError(11, volleyError.getMessage()));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1666765912508L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    @Override
    public WithdrawApi newRequest() {
        long startTime = System.currentTimeMillis();
        WithdrawRequest request = init();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    @Override
    public WithdrawApi fail(ResultListener resultListener) {
        long startTime = System.currentTimeMillis();
        WithdrawRequest request = setFailListener(resultListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    @Override
    public WithdrawApi success(ResultListener resultListener) {
        long startTime = System.currentTimeMillis();
        WithdrawRequest request = setSuccessListener(resultListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    @Override
    public void withdrawTasks() {
        long startTime = System.currentTimeMillis();
        checkNotNull(this.builder);
        // Posts the params collected so far to this call's own path. send then clears the builder,
        // so another request needs init first.
        send(getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void withdraw() {
        long startTime = System.currentTimeMillis();
        checkNotNull(this.builder);
        // Same flow as withdrawTasks with a different path: only the params added through addParam
        // are sent.
        send(getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void customizeWithdrawApply(int type, double amount, int count) {
        long startTime = System.currentTimeMillis();
        // Passes null as the extra value, so the encrypted body carries only type, amount and
        // count.
        customizeWithdrawApply(null, type, amount, count);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void customizeWithdrawApply(String extra, int type, double amount, int count) {
        long startTime = System.currentTimeMillis();
        checkNotNull(this.builder);
        String newUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The values go into a separate JSON object. Its string form is encrypted and stored
            // as a single params entry, so they never appear in plain form in params.
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), amount);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            // TextUtils.isEmpty treats null and "" alike, so the overload above adds no extra key.
            if (!TextUtils.isEmpty(extra)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            }
            this.params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AESUtils.encrypt(body.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        send(newUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Guard used by every method that needs an initialised request; a null value throws
     * NullPointerException with a fixed message.
     */
    private void checkNotNull(Object value) {
        long startTime = System.currentTimeMillis();
        if (value == null) {
            NullPointerException e = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912509L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    private void send(String url) {
        long startTime = System.currentTimeMillis();
        // Every request goes out as POST carrying the whole params object. build().request() hands
        // it to the network layer, and results return through the listeners set on the builder.
        this.builder.setMethod(Request.Method.POST).setUrl(url).setParams(this.params).build().request();
        // Clearing both fields makes each builder one-shot. A second send without init fails
        // checkNotNull instead of reposting the same params.
        this.builder = null;
        this.params = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
