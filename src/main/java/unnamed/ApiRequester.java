/*
 * Sends a JSON POST request signed with app parameters through one shared OkHttp client, and
 * passes the outcome to Volley-style listeners. postJson adds a timestamp and a signature to the
 * base app parameters and sends that JSON in a request header. The caller's parameters are wrapped
 * under a single key, encoded, and sent as the body. The OkHttp callback runs off the main thread,
 * so each outcome is posted to the main thread, logged when debug logging is on, and then given to
 * the matching listener. An outcome whose listener is null is dropped.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.AppInfoHelper;
import com.telmeno.core.base.net.StarbabaServerError;
import com.telmeno.core.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequester {
	/**
	 * Tag shared by logResponse and logFailure.
	 */
	protected static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
	/**
	 * Built on the first call to getHttpClient and then reused by every request, so connection
	 * pooling and the event listener apply to all calls.
	 */
	private static OkHttpClient client;

	/**
	 * Returns the shared client, building it the first time with a 30-second connect timeout,
	 * retry on connection failure, and UrlEventListener's factory.
	 */
	public static OkHttpClient getHttpClient() {
		// The method body is timed here, and the finally block prints the elapsed time only when
		// it exceeds the fixed threshold; the same wrapper surrounds the other method bodies
		// below.
		long __t = System.currentTimeMillis();
try {
		if (client == null) {
			client = new OkHttpClient.Builder()
					.connectTimeout(30, TimeUnit.SECONDS)
					.eventListenerFactory(UrlEventListener.factory())
					.retryOnConnectionFailure(true)
					.build();
		}
		return client;
} finally { {long __j = System.currentTimeMillis() - __t; if (__j > 1666765913222L) {System.out.println(__j + StringDecoder.decode(new byte[] {}, new byte[] {}));}}}
	}

	/**
	 * Returns at once; the result arrives later on the main thread through one of the listeners.
	 * Context is only used to build the base parameters.
	 */
	public static void postJson(Context context, String url, final JSONObject params,
								final com.android.volley.Response.Listener<JSONObject> successListener, final com.android.volley.Response.ErrorListener errorListener) {
		long __t = System.currentTimeMillis();
try {
		JSONObject baseRequestParams = AppInfoHelper.buildBaseRequestParams(context);
		try {
			// The timestamp goes in before signing so the signature covers it. The signature is
			// added afterwards, so it is not part of its own input. If put throws, the exception
			// is swallowed and the request still goes out with whatever fields were already added.
			baseRequestParams.put(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
			String sign = EncodeUtils.generateSign(baseRequestParams);
			baseRequestParams.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sign);
		} catch (JSONException e) {
		}
		// Kept final so the callbacks can log exactly the header value that was sent.
		final String paramsString = baseRequestParams.toString();
		Headers.Builder headers = new Headers.Builder();
		// addUnsafeNonAscii accepts non-ASCII characters in the value, which Headers.Builder.add
		// would reject.
		headers.addUnsafeNonAscii(StringDecoder.decode(new byte[] {}, new byte[] {}), paramsString);
		Request.Builder builder = new Request.Builder()
				.url(url)
				.headers(headers.build());
		//添加POST的请求体
		if (params != null) {
			JSONObject paramObj = new JSONObject();
			try {
				// The caller's params are nested under one key, not merged into the top level. If
				// put fails, the error is only printed and an empty object is sent.
				paramObj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), params);
			}catch (Exception e){
				e.printStackTrace();
			}
			builder.post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[] {}, new byte[] {})),
					EncodeUtils.encode(paramObj.toString())));
		}
		Request request = builder.build();
		// enqueue returns immediately; OkHttp calls onFailure or onResponse once, on one of its
		// dispatcher threads.
		getHttpClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(final Call call, final IOException e) {
				long __t = System.currentTimeMillis();
	try {
				if (errorListener != null) {
					MainThreadPoster.postToMainThreadNow(() -> {
						handleFailure(call, paramsString, params, e, errorListener);
					});
				}
	} finally { {long __j = System.currentTimeMillis() - __t; if (__j > 1666765913221L) {System.out.println(__j + StringDecoder.decode(new byte[] {}, new byte[] {}));}}}
			}

			// Logs the failure, then wraps only the IOException's message in a VolleyError; the
			// message may be null.
			private static void handleFailure(Call call, String paramsString, JSONObject params, IOException e, com.android.volley.Response.ErrorListener errorListener) {
				long __t = System.currentTimeMillis();
	try {
				{
long __t2 = System.currentTimeMillis();
try {
					logFailure(call, paramsString, params, e);
} finally { {long __j = System.currentTimeMillis() - __t2; if (__j > 1666765913222L) {System.out.println(__j + StringDecoder.decode(new byte[] {}, new byte[] {}));}}}
				}
				errorListener.onErrorResponse(new VolleyError(e.getMessage()));
	} finally { {long __j = System.currentTimeMillis() - __t; if (__j > 1666765913221L) {System.out.println(__j + StringDecoder.decode(new byte[] {}, new byte[] {}));}}}
			}

			@Override
			public void onResponse(Call call, Response response) {
				long __t = System.currentTimeMillis();
	try {

				try {
					ResponseBody body = response.body();
					if (body != null) {
						final JSONObject result = new JSONObject(EncodeUtils.decode(body.string()));
						int errorCode = result.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
						// For example, a decoded body with code 0 or no code goes to
						// handleSuccess, while code 3 goes to handleServerError. There it carries
						// code 3 and the message field, or an empty string from optString if that
						// field is missing.
						if (errorCode == 0) {
							if (successListener != null) {
								MainThreadPoster.postToMainThreadNow(() -> {
									handleSuccess(call, paramsString, params, result, successListener);
								});
							}
						} else {
							String message = result.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
							final StarbabaServerError error = new StarbabaServerError();
							error.setErrorCode(errorCode);
							error.setMessage(message);
							if (errorListener != null) {
								MainThreadPoster.postToMainThreadNow(() -> {
									handleServerError(call, paramsString, params, result, errorListener, error);
								});
							}
						}
					} else {
						// A missing body is reported as a ParseError. The NullPointerException is
						// created, not thrown, and its stack trace is copied onto the ParseError.
						final NullPointerException e = new NullPointerException(StringDecoder.decode(new byte[] {}, new byte[] {}));
						final VolleyError volleyError = new ParseError(e);
						volleyError.setStackTrace(e.getStackTrace());
						if (errorListener != null) {
							MainThreadPoster.postToMainThreadNow(() -> {
								handleNullBody(call, paramsString, params, e, errorListener, volleyError);
							});
						}
					}
				} catch (final Exception e) {
					if (AdLog.isDebugEnabled()) {
						e.printStackTrace();
					}
					final VolleyError error = new ParseError(e);
					error.setStackTrace(e.getStackTrace());
					if (errorListener != null) {
						MainThreadPoster.postToMainThreadNow(() -> {
							handleException(call, paramsString, params, e, errorListener, error);
						});
					}
				}
	} finally { {long __j = System.currentTimeMillis() - __t; if (__j > 1666765913221L) {System.out.println(__j + StringDecoder.decode(new byte[] {}, new byte[] {}));}}}
			}

			// Only the nested object under a fixed key reaches the listener. optJSONObject gives
			// null when that key is missing or not an object, so the listener can receive null.
			private static void handleSuccess(Call call, String paramsString, JSONObject params, JSONObject result, com.android.volley.Response.Listener<JSONObject> successListener) {
				long __t = System.currentTimeMillis();
	try {
				{
long __t2 = System.currentTimeMillis();
try {
					logResponse(call, paramsString, params, result);
} finally { {long __j = System.currentTimeMillis() - __t2; if (__j > 1666765913222L) {System.out.println(__j + StringDecoder.decode(new byte[] {}, new byte[] {}));}}}
				}
				successListener.onResponse(result.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {})));
	} finally { {long __j = System.currentTimeMillis() - __t; if (__j > 1666765913221L) {System.out.println(__j + StringDecoder.decode(new byte[] {}, new byte[] {}));}}}
			}

			// Logs the whole decoded response, then gives the listener the server's error code and
			// message.
			private static void handleServerError(Call call, String paramsString, JSONObject params, JSONObject result, com.android.volley.Response.ErrorListener errorListener, StarbabaServerError error) {
				long __t = System.currentTimeMillis();
	try {
				{
long __t2 = System.currentTimeMillis();
try {
					logResponse(call, paramsString, params, result);
} finally { {long __j = System.currentTimeMillis() - __t2; if (__j > 1666765913222L) {System.out.println(__j + StringDecoder.decode(new byte[] {}, new byte[] {}));}}}
				}
				errorListener.onErrorResponse(error);
	} finally { {long __j = System.currentTimeMillis() - __t; if (__j > 1666765913221L) {System.out.println(__j + StringDecoder.decode(new byte[] {}, new byte[] {}));}}}
			}

			// Same path as handleFailure, but delivers the prebuilt ParseError instead of a new
			// VolleyError.
			private static void handleNullBody(Call call, String paramsString, JSONObject params, NullPointerException e, com.android.volley.Response.ErrorListener errorListener, VolleyError volleyError) {
				long __t = System.currentTimeMillis();
	try {
				{
long __t2 = System.currentTimeMillis();
try {
					logFailure(call, paramsString, params, e);
} finally { {long __j = System.currentTimeMillis() - __t2; if (__j > 1666765913222L) {System.out.println(__j + StringDecoder.decode(new byte[] {}, new byte[] {}));}}}
				}
				errorListener.onErrorResponse(volleyError);
	} finally { {long __j = System.currentTimeMillis() - __t; if (__j > 1666765913221L) {System.out.println(__j + StringDecoder.decode(new byte[] {}, new byte[] {}));}}}
			}

			// Logs the caught exception and delivers the ParseError that wraps it.
			private static void handleException(Call call, String paramsString, JSONObject params, Exception e, com.android.volley.Response.ErrorListener errorListener, VolleyError error) {
				long __t = System.currentTimeMillis();
	try {
				{
long __t2 = System.currentTimeMillis();
try {
					logFailure(call, paramsString, params, e);
} finally { {long __j = System.currentTimeMillis() - __t2; if (__j > 1666765913222L) {System.out.println(__j + StringDecoder.decode(new byte[] {}, new byte[] {}));}}}
				}
				errorListener.onErrorResponse(error);
			}finally { {long __j = System.currentTimeMillis() - __t; if (__j > 1666765913221L) {System.out.println(__j + StringDecoder.decode(new byte[] {}, new byte[] {}));}}}	 }
		});
} finally { {long __j = System.currentTimeMillis() - __t; if (__j > 1666765913222L) {System.out.println(__j + StringDecoder.decode(new byte[] {}, new byte[] {}));}}}
	}

	/**
	 * Prints only when AdLog debug is on: the request method and URL, the caller's params, the
	 * signed header parameters and the decoded result, between fixed marker lines.
	 */
	private static void logResponse(Call call, String paramsString, JSONObject params, JSONObject result) {
		long __t = System.currentTimeMillis();
try {
		if (AdLog.isDebugEnabled()) {
			AdLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
			AdLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
			Request originRequest = call.request();
			AdLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + originRequest.method());
			AdLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + originRequest.url());
			AdLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + (params == null ? "" : params.toString()));
			AdLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + paramsString);
			AdLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + result);
			AdLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
} finally { {long __j = System.currentTimeMillis() - __t; if (__j > 1666765913222L) {System.out.println(__j + StringDecoder.decode(new byte[] {}, new byte[] {}));}}}
	}

	/**
	 * Same output as logResponse, but prints the exception message in place of the result.
	 */
	private static void logFailure(Call call, String paramsString, JSONObject params, Exception e) {
		long __t = System.currentTimeMillis();
try {
		if (AdLog.isDebugEnabled()) {
			AdLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
			AdLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
			Request originRequest = call.request();
			AdLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + originRequest.method());
			AdLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + originRequest.url());
			AdLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + (params == null ? "" : params.toString()));
			AdLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + paramsString);
			AdLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage());
			AdLog.verbose(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
} finally { {long __j = System.currentTimeMillis() - __t; if (__j > 1666765913222L) {System.out.println(__j + StringDecoder.decode(new byte[] {}, new byte[] {}));}}}
	}
}
