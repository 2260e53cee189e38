// Stand-in for the app's own backend (coins, steps, config, statistics, login), which cannot be had:
// a small HTTP server on this machine's loopback address. It keeps what each path is sent and answers
// every request with what it holds for that path (or an answer a test holds there), in the {code, data, msg} form the app parses
// (code 0 is success). The app's hosts are pointed at it through the settings `basis.net.host` and
// `telmeno.host` (system properties), so no run or test calls a fixed address.
package com.step.antstep.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendServer {
    private final HttpServer server;
    private final Map<String, Object> held = new ConcurrentHashMap<>();
    private final List<String> received = new ArrayList<>();
    private final Set<String> fixed = ConcurrentHashMap.newKeySet();

    private BackendServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on a free loopback port and points the app's host settings at it. */
    public static BackendServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackendServer backend = new BackendServer(http);
        http.createContext("/", backend::handle);
        http.start();
        System.setProperty("basis.net.host", backend.baseUrl());
        System.setProperty("telmeno.host", backend.baseUrl());
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Each request received, as "METHOD path body", in order. */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    /** Holds this answer for the path; what requests to it send no longer replaces it. */
    public void hold(String path, JSONObject data) {
        held.put(path, data);
        fixed.add(path);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        synchronized (this) {
            received.add(exchange.getRequestMethod() + " " + path + " " + body);
        }
        if (!body.isEmpty() && !fixed.contains(path)) {
            held.put(path, parse(body));
        }
        byte[] answer;
        try {
            answer = new JSONObject().put("code", 0).put("data", held.getOrDefault(path, new JSONObject()))
                    .put("msg", "").toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** A JSON body is held as the object it is; any other body (form, encrypted) as its text. */
    private static Object parse(String body) {
        try {
            Object value = new JSONTokener(body).nextValue();
            return value instanceof JSONObject ? value : body;
        } catch (JSONException e) {
            return body;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
