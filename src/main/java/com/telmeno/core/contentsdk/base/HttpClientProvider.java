/*
 * Lazily builds one shared OkHttpClient with 15-second write, read and connect timeouts, and sends
 * its requests through RequestLogInterceptor. Every call after the first returns the same
 * instance.
 */
package com.telmeno.core.contentsdk.base;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import com.syvetor.vipgift.StringDecoder;

public final class HttpClientProvider {

    private static OkHttpClient httpClient;

    public static OkHttpClient getHttpClient() {
        long startTime = System.currentTimeMillis();
        try {
            // The lock and the second null check stop two threads that pass the first check at the
            // same moment from each building a client.
            if (httpClient == null) {
                synchronized (HttpClientProvider.class) {
                    if (httpClient == null) {
                        httpClient = new OkHttpClient.Builder()
                                .writeTimeout(15000L, TimeUnit.MILLISECONDS)
                                .readTimeout(15000L, TimeUnit.MILLISECONDS)
                                .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                                .addInterceptor(new RequestLogInterceptor())
                                .build();
                    }
                }
            }
            return httpClient;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765913595L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
