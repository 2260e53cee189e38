/*
 * Forwards OkHttp call events to TimingRegistry so that each phase of a request is stamped on the
 * tracker for its URL. factory gives OkHttp a new listener for every call. callStart stores the
 * request URL string in that listener, and every later event reuses the stored string as the
 * registry key. The URL must already be registered through TimingRegistry.start; otherwise the
 * registry ignores every event. Each override first calls the superclass method, then forwards the
 * event, then times itself and prints the time only when it is above a fixed limit.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import com.syvetor.vipgift.StringDecoder;

public class UrlEventListener extends EventListener {
    /**
     * Null until callStart runs, then read by every other forwarding override. A lookup with a
     * null key finds nothing in the HashMap, so the registry would skip such an event.
     */
    private String urlString;

    /**
     * The factory's create builds a new listener for every Call, so urlString is never shared
     * between concurrent calls. A single shared instance would have its key overwritten by each
     * callStart.
     */
    public static EventListener.Factory factory(){
        long currentTimeMillis = System.currentTimeMillis();
        EventListener.Factory factory = new EventListener.Factory() {
            @Override
            public EventListener create(Call call) {
                long currentTimeMillis = System.currentTimeMillis();
                UrlEventListener listener = new UrlEventListener();
                long treatTime = System.currentTimeMillis() - currentTimeMillis;
                if (treatTime > 1666765913221L)
                    System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                return listener;
            }
        };
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913221L)
            System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return factory;
    }

    @Override
    public void callStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.callStart(call);
        // The key is the full text form of the request's HttpUrl, including any query. A URL
        // registered with start in a differently normalised form will not match, and every event
        // for this call is then dropped.
        urlString = call.request().url().toString();
        TimingRegistry.callStart(urlString);
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913221L)
            System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        long currentTimeMillis = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        // domainName is not passed on; only the stored URL identifies the tracker.
        TimingRegistry.dnsStart(urlString);
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913221L)
            System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long currentTimeMillis = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        TimingRegistry.dnsEnd(urlString);
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913221L)
            System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        // OkHttp can report connectStart more than once per call when it tries several routes, and
        // each report is forwarded to the registry.
        TimingRegistry.connectStart(urlString);
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913221L)
            System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void secureConnectStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.secureConnectStart(call);
        // Reported only for HTTPS connections, so plain HTTP calls never mark the third pair.
        TimingRegistry.secureConnectStart(urlString);
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913221L)
            System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long currentTimeMillis = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        TimingRegistry.secureConnectEnd(urlString);
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913221L)
            System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // Closes the connect interval opened by connectStart; the protocol and address are not
        // recorded.
        TimingRegistry.connectEnd(urlString);
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913221L)
            System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Nothing is forwarded to the registry here, so a failed route attempt sends no finish mark
     * for the connect pair.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException e) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, e);
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913221L)
            System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Connection acquisition and release only call the superclass and record no timing.
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectionAcquired(call, connection);
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913221L)
            System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long currentTimeMillis = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913221L)
            System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void requestHeadersStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestHeadersStart(call);
        // Opens the request-headers interval. requestHeadersEnd closes it once the headers have
        // been written.
        TimingRegistry.requestHeadersStart(urlString);
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913221L)
            System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        TimingRegistry.requestHeadersEnd(urlString);
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913221L)
            System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void requestBodyStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestBodyStart(call);
        // OkHttp fires the request-body events only when the request carries a body, so the fifth
        // pair stays unmarked for a bodyless GET.
        TimingRegistry.requestBodyStart(urlString);
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913221L)
            System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long currentTimeMillis = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        // byteCount is dropped; the registry receives only the moment the body finished.
        TimingRegistry.requestBodyEnd(urlString);
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913221L)
            System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void responseHeadersStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseHeadersStart(call);
        // Opens the response-headers interval, which runs until responseHeadersEnd delivers the
        // parsed response.
        TimingRegistry.responseHeadersStart(urlString);
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913221L)
            System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        TimingRegistry.responseHeadersEnd(urlString);
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913221L)
            System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void responseBodyStart(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseBodyStart(call);
        // Opens the response-body interval. Its end, in responseBodyEnd, comes only once the body
        // has been consumed.
        TimingRegistry.responseBodyStart(urlString);
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913221L)
            System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long currentTimeMillis = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        // byteCount is ignored here as well; only the end mark is forwarded.
        TimingRegistry.responseBodyEnd(urlString);
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913221L)
            System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void callEnd(Call call) {
        long currentTimeMillis = System.currentTimeMillis();
        super.callEnd(call);
        // Final event for a successful call; it marks the end time for this URL.
        TimingRegistry.callEnd(urlString);
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913221L)
            System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void callFailed(Call call, IOException e) {
        long currentTimeMillis = System.currentTimeMillis();
        super.callFailed(call, e);
        // The exception is not passed on; only the failure mark is recorded.
        TimingRegistry.callFailed(urlString);
        long treatTime = System.currentTimeMillis() - currentTimeMillis;
        if (treatTime > 1666765913221L)
            System.out.println(treatTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
