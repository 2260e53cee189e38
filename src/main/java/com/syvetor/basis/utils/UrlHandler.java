package com.syvetor.basis.utils;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.syvetor.basis.net.BaseNetController;

import java.nio.charset.StandardCharsets;

public class UrlHandler {

    /**
     * Replaces the cached reply of the URL (GET and POST) with the given text, or drops it when the text is null.
     */
    public static void handle(String url, String cachedReply) {
        Cache cache = BaseNetController.getSharedQueue(AppContext.getContext()).getCache();
        String[] keys = {url, Request.Method.POST + "-" + url};
        for (String key : keys) {
            if (cachedReply == null) {
                cache.remove(key);
            } else {
                Cache.Entry entry = new Cache.Entry();
                entry.data = cachedReply.getBytes(StandardCharsets.UTF_8);
                entry.serverDate = System.currentTimeMillis();
                entry.ttl = Long.MAX_VALUE;
                entry.softTtl = Long.MAX_VALUE;
                cache.put(key, entry);
            }
        }
    }
}
