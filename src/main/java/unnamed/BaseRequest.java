/*
 * Sends JSON payloads as POST requests to a host chosen by a subclass and routes stats calls
 * through a shared DelayedStatsSink. log and flush forward to that sink, and it is built with this
 * object, which is both a StatsSink and a JsonConsumer. accept builds a request with
 * createRequestBuilder, which already carries a cache listener that feeds cached responses into
 * the sink. Both the live response and any error are only logged.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

abstract class BaseRequest extends BaseNetController implements StatsSink, JsonConsumer {

	/**
	 * Shared by log, flush and the cache listener in createRequestBuilder, so all three act on one
	 * queue for the lifetime of this request object.
	 */
	private final DelayedStatsSink requestData = new DelayedStatsSink(this);

	protected BaseRequest(Context context) {
		super(context);
	}
	
	/**
	 * Final, so no subclass can change the function name handed to BaseNetController.
	 * StringDecoder recomputes it on every call and nothing is cached.
	 */
	@Override
	protected final String getFunName() {
		final long now = System.currentTimeMillis();
		final String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
		final long cost = System.currentTimeMillis() - now;
		if (cost > 1666765913157L) {
		System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

	/**
	 * Each call sends one POST whose URL comes from getHost and whose body is the given object.
	 * Nothing from the reply is returned or put back into the sink.
	 */
	@Override
	public void accept(JSONObject jsonObject) {
		final long now = System.currentTimeMillis();
		// build() must come after every setter and request() after build(), because only the built
		// request is sent.
		createRequestBuilder()
				.setUrl(getHost())
				.setParams(jsonObject)
				.setMethod(Request.Method.POST)
				.setResponseListener(
						new Response.Listener() {
							@Override
							public void onResponse(Object o) {
								final long now = System.currentTimeMillis();
								// The cast assumes the request delivers a JSONObject; any other
								// type throws ClassCastException here.
								handleResponse((JSONObject) o);
								final long cost = System.currentTimeMillis() - now;
								if (cost > 1666765913157L) {
								System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
								}
							}

							public void handleResponse(JSONObject response) {
								final long now = System.currentTimeMillis();
								LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
										StringDecoder.decode(new byte[]{}, new byte[]{}));
								final long cost = System.currentTimeMillis() - now;
								if (cost > 1666765913157L) {
								System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
								}
							}
						}).setErrorListener(new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						final long now = System.currentTimeMillis();
						// If getMessage() returns null, string concatenation logs the text "null"
						// rather than failing. The error is not retried here.
						LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
						final long cost = System.currentTimeMillis() - now;
						if (cost > 1666765913157L) {
						System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}
				}).build()
				.request();
		final long cost = System.currentTimeMillis() - now;
		if (cost > 1666765913157L) {
		System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void flush() {
		final long now = System.currentTimeMillis();
		requestData.flush();
		final long cost = System.currentTimeMillis() - now;
		if (cost > 1666765913157L) {
		System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Final, so subclasses cannot route stats around the delayed sink.
	 */
	@Override
	public final void log(String tag, JSONObject jsonObject) {
		final long now = System.currentTimeMillis();
		requestData.log(tag, jsonObject);
		final long cost = System.currentTimeMillis() - now;
		if (cost > 1666765913157L) {
		System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Called once per accept, before the request is built.
	 */
	protected abstract String getHost();

	/**
	 * The returned builder already has its cache listener; callers still set URL, params, method
	 * and the response listeners.
	 */
	protected final JsonRequest.Builder createRequestBuilder() {
		final long now = System.currentTimeMillis();
		final JsonRequest.Builder ret = new JsonRequest.Builder(mContext).setCacheListener(
				new Response.Listener() {
					@Override
					public void onResponse(Object o) {
						final long now = System.currentTimeMillis();
						// The cast has the same JSONObject requirement as the live response
						// listener.
						handleResponse((JSONObject) o);
						final long cost = System.currentTimeMillis() - now;
						if (cost > 1666765913157L) {
						System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}

					public void handleResponse(JSONObject response) {
						final long now = System.currentTimeMillis();
						// Cached responses re-enter the delayed sink instead of being logged, so
						// they are queued like any other entry.
						requestData.enqueueObject(response);
						final long cost = System.currentTimeMillis() - now;
						if (cost > 1666765913157L) {
						System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
						}
					}
				});
		final long cost = System.currentTimeMillis() - now;
		if (cost > 1666765913157L) {
		System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

}
