/*
 * Rewrites one JSON-valued request header before the request is sent, and logs each exchange when
 * DebugLog is enabled. intercept parses that header, or a fallback string when the header is
 * absent or empty. If the parsed object has a given field, it drops the field and sends a copy of
 * the request with the trimmed header; otherwise the request goes out unchanged. The request is
 * logged before proceeding and logged again with its response afterwards. Both logs use the
 * original request, so they still show the removed field. Body text comes from requestBodyToString
 * and responseBodyToString, which turn a null body into an empty string.
 */
package com.telmeno.core.contentsdk.base;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import com.syvetor.vipgift.StringDecoder;

public final class RequestLogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        long startTime = System.currentTimeMillis();
        Request origin = chain.request();
        // Stays null unless the header is rewritten; otherwise it falls back to origin below.
        Request reqOrigin = null;
        Headers headers = origin.headers();
        String userHeader = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (userHeader == null || userHeader.isEmpty()) {
            userHeader = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // A header value that is not valid JSON throws JSONException, which is logged and leaves
        // the request unchanged.
        try {
            JSONObject jsonObject = new JSONObject(userHeader);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // set replaces every existing value of that header with the trimmed JSON. A new
                // Request has to be built because OkHttp requests are immutable.
                Headers reqHeaders = headers.newBuilder()
                        .set(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                jsonObject.toString()).build();
                reqOrigin = origin.newBuilder().headers(reqHeaders).build();
            }
        } catch (JSONException e) {
            DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        if (reqOrigin == null) {
            reqOrigin = origin;
        }

        // Logging uses origin rather than reqOrigin, so the logged headers are the ones the caller
        // built.
        logRequest(origin);
        // An exception thrown by proceed propagates straight out, so the exchange is not logged
        // for that call.
        Response possibleResponse = chain.proceed(reqOrigin);
        logExchange(origin, possibleResponse);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return possibleResponse;
    }

    private void logRequest(Request request) {
        long startTime = System.currentTimeMillis();
        // Returns before touching the body, so nothing is serialized for logging while DebugLog is
        // disabled.
        if (!DebugLog.isEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913587L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        HttpUrl url = request.url();
        String userAgent = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        // The body is written out here and again in logExchange, separately from the write made
        // for the network call.
        String reqParam = requestBodyToString(request.body());
        StringBuilder reqInfoBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(method)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(url)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(userAgent)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(reqParam)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), reqInfoBuilder.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String requestBodyToString(RequestBody requestBody) {
        long startTime = System.currentTimeMillis();
        if (requestBody == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913587L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        Buffer buffer = new Buffer();
        try {
            // If writeTo fails partway, the error is logged and whatever bytes reached the buffer
            // are still returned as text.
            requestBody.writeTo(buffer);
        } catch (IOException e) {
            DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        MediaType contentType = requestBody.contentType();
        Charset charset = UTF_8;
        if (contentType != null) {
            // charset(UTF_8) gives the charset named in the content type, or UTF-8 when none is
            // named; the following check still guards against null.
            charset = contentType.charset(UTF_8);
        }
        charset = charset == null ? UTF_8 : charset;
        String body = buffer.readString(charset);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    private void logExchange(Request request, Response response) {
        long startTime = System.currentTimeMillis();
        if (!DebugLog.isEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913587L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        HttpUrl url = request.url();
        String userAgent = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String reqParam = requestBodyToString(request.body());
        // Reads the response through a cloned buffer, so the caller can still consume the body
        // after the interceptor returns.
        String rsp = responseBodyToString(response.body());
        StringBuilder builder = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(method)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(url)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(userAgent)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(reqParam)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(rsp)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), builder.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String responseBodyToString(ResponseBody responseBody) {
        long startTime = System.currentTimeMillis();
        if (responseBody == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913587L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // contentLength is read before buffering; OkHttp reports -1 when the length is unknown,
        // and -1 still counts as non-zero below.
        BufferedSource source = responseBody.source();
        long contentLength = responseBody.contentLength();
        try {
            // Asks for up to Long.MAX_VALUE bytes so the source buffers the whole body. A read
            // IOException is ignored, and whatever was buffered so far is used.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            // ignore
        }

        Buffer buffer = source.getBuffer();
        MediaType contentType = responseBody.contentType();
        Charset charset = UTF_8;
        if (contentType != null) {
            charset = contentType.charset(UTF_8);
        }
        // Cloning leaves the source buffer intact, so the bytes read for the log are not taken
        // from the response the caller receives. For example, a chunked reply with contentLength
        // -1 is logged, while one declaring length 0 returns "" without reading.
        if (contentLength != 0) {
            String body = buffer.clone().readString(charset == null ? UTF_8 : charset);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913587L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return body;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765913587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }
}
