/*
 * Shared static client: exec and the method variants turn a path or URL plus a parameter map into
 * a call to send. send checks isReturn, form-encodes the params and snapshots the token on the
 * caller's thread. A pooled worker then runs request, which opens the connection, writes the query
 * or body, reads the reply and turns it into a RequestResultBean through parse. The result is
 * posted back through a main-looper Handler, so listeners may touch views. token and isReturn are
 * plain static fields shared by every caller.
 */
package me.galleto.jpjjr.hzzx.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;
import me.galleto.jpjjr.hzzx.util.LogUtil;

/**
 * Sends the app's requests to HttpConfig.SERVER_URL + path (absolute URLs as they are) with the
 * session token in the "token" header, off the main thread, and hands the parsed reply to the
 * listener on the main thread.
 */
public class HttpUtils {
    public static final String TOKEN = "token";
    private static final String HTTP_METHOD = "HTTP_METHOD";

    public static Context context;
    /**
     * While this is empty no token header is sent.
     */
    private static String token = "";
    /** Set while the current screen is leaving for login: no request is sent then. */
    private static boolean isReturn = false;
    /**
     * A cached pool starts threads as needed, so requests run at the same time and replies may
     * arrive in any order.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void setToken(String token) {
        HttpUtils.token = token;
    }

    public static String getToken() {
        return token;
    }

    public static void setIsReturn(boolean isReturn) {
        HttpUtils.isReturn = isReturn;
    }

    public static void exec(String path, RequestListener listener) {
        // Uses a new empty map, so the request goes out as a POST with an empty form body.
        exec(path, new HashMap<String, String>(), listener);
    }

    public static void exec(String path, Map<String, ?> params, RequestListener listener) {
        send("POST", HttpConfig.SERVER_URL + path, params, listener);
    }

    /** The HTTP verb comes from the HTTP_METHOD entry that the H5 page puts in the params. */
    public static void exec_method(String path, Map<String, String> params, RequestListener listener) {
        exec_h5_method(HttpConfig.SERVER_URL + path, params, listener);
    }

    public static void exec_h5_method(String url, Map<String, String> params, RequestListener listener) {
        // remove takes the entry out of the caller's map, so HTTP_METHOD itself is never sent as a
        // parameter; a lowercase value such as "get" becomes "GET".
        String method = params.remove(HTTP_METHOD);
        send(method == null ? "POST" : method.toUpperCase(), url, params, listener);
    }

    private static void send(final String method, final String url, Map<String, ?> params,
                             final RequestListener listener) {
        // When this is set the request is dropped and the listener is never called.
        if (isReturn) {
            return;
        }
        final String query = encode(params);
        // Captured now, so a setToken call between queuing and sending does not change this
        // request's header.
        final String sessionToken = token;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final RequestResultBean result = request(method, url, query, sessionToken);
                LogUtil.i(method + " " + url + " -> " + result);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // listener must be non-null; it runs on the main thread.
                        listener.requestCallback(result);
                    }
                });
            }
        });
    }

    private static RequestResultBean request(String method, String url, String query, String sessionToken) {
        HttpURLConnection conn = null;
        try {
            // GET and DELETE carry the params in the URL, and every other verb sends them as a
            // form body; url ".../list?x=1" with query "page=2" becomes ".../list?x=1&page=2".
            boolean inUrl = "GET".equals(method) || "DELETE".equals(method);
            if (inUrl && query.length() > 0) {
                url += (url.contains("?") ? "&" : "?") + query;
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            // 15 s to connect and 30 s to read, given in milliseconds.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (sessionToken != null && sessionToken.length() > 0) {
                conn.setRequestProperty(TOKEN, sessionToken);
            }
            if (!inUrl) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(query.getBytes("UTF-8"));
                } finally {
                    out.close();
                }
            }
            int code = conn.getResponseCode();
            // For status 400 and above the body is on the error stream, which may be null; a
            // missing body becomes an empty string.
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            return parse(code, in == null ? "" : readAll(in));
        } catch (IOException e) {
            // A network failure gives status 0 with the exception text as the message.
            RequestResultBean result = new RequestResultBean();
            result.setStatus(0);
            result.setErrorMsg(e.toString());
            return result;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * An empty or non-JSON body gives status = HTTP code and the raw body as errorMsg. In a JSON
     * body, its own status wins over the HTTP code when present, and a data object is kept as its
     * JSON text.
     */
    static RequestResultBean parse(int httpCode, String body) {
        RequestResultBean result = new RequestResultBean();
        JSONObject json = null;
        try {
            json = JSON.parseObject(body);
        } catch (RuntimeException notJson) {
            // the body is not an envelope: the HTTP status stands for it
        }
        if (json == null) {
            result.setStatus(httpCode);
            result.setErrorMsg(body);
            return result;
        }
        result.setJsonObj(json);
        result.setStatus(json.containsKey("status") ? json.getIntValue("status") : httpCode);
        result.setErrorMsg(json.getString("errorMsg"));
        result.setToken(json.getString("token"));
        result.setData(json.getString("data"));
        return result;
    }

    public static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Reads until end of stream, then closes the stream and decodes the bytes as UTF-8.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    /**
     * Null params give an empty string and null values an empty value; spaces become '+', so {q:
     * "a b"} gives "q=a+b".
     */
    private static String encode(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            try {
                for (Map.Entry<String, ?> entry : params.entrySet()) {
                    if (sb.length() > 0) {
                        sb.append('&');
                    }
                    Object value = entry.getValue();
                    sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
                }
            } catch (IOException e) {
                // The Java platform guarantees UTF-8, so this only wraps an
                // UnsupportedEncodingException that cannot occur.
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }
}
