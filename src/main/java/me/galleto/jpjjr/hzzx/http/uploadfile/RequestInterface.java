/*
 * Turns a Bitmap into JPEG bytes and takes a token snapshot on the caller's thread. A new thread
 * then builds the multipart body by hand, sends it and parses the JSON reply into a
 * RequestResultInfo, which is posted to the main looper for the listener. An IO or JSON failure
 * becomes code -1 rather than an exception.
 */
package me.galleto.jpjjr.hzzx.http.uploadfile;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import me.galleto.jpjjr.hzzx.config.HttpConfig;
import me.galleto.jpjjr.hzzx.http.HttpUtils;

/**
 * Uploads one image as multipart/form-data to HttpConfig.SERVER_URL + path, with the session token,
 * and hands the reply to the listener on the main thread.
 */
public class RequestInterface {
    /**
     * Must not occur inside any part; each part starts with "--" plus this value, and the body
     * ends with it followed by "--".
     */
    private static final String BOUNDARY = "----hzzx-upload-boundary";

    public interface RequestResultListener {
        void requestCallback(RequestResultInfo resultInfo);
    }

    public void requestServer(Context context, final String path, final Map<String, String> params,
                              final String fileKey, Bitmap bitmap, final RequestResultListener listener) {
        // Compressed on the calling thread at quality 90, so a large bitmap delays the caller; the
        // worker only sees the bytes.
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, image);
        final byte[] bytes = image.toByteArray();
        // Read before the thread starts, as in HttpUtils.send, so the header carries the token
        // current at call time.
        final String token = HttpUtils.getToken();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final RequestResultInfo info = upload(path, params, fileKey, bytes, token);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.requestCallback(info);
                    }
                });
            }
        }).start();
    }

    private RequestResultInfo upload(String path, Map<String, String> params, String fileKey,
                                     byte[] bytes, String token) {
        RequestResultInfo info = new RequestResultInfo();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(HttpConfig.SERVER_URL + path).openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            if (token != null && token.length() > 0) {
                conn.setRequestProperty(HttpUtils.TOKEN, token);
            }
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Each text field becomes its own part; keys and values are written as they
                    // are, UTF-8 encoded.
                    out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\""
                            + entry.getKey() + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
                }
            }
            // The file part's name and filename both come from fileKey: "avatar" gives filename
            // "avatar.jpg".
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + fileKey
                    + "\"; filename=\"" + fileKey + ".jpg\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
            out.write(bytes);
            // The CRLF ends the image data before the closing boundary.
            out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
            out.close();
            int code = conn.getResponseCode();
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            // An empty or non-JSON body makes the JSONObject constructor throw, which the catch
            // below turns into code -1.
            JSONObject json = new JSONObject(in == null ? "" : HttpUtils.readAll(in));
            info.setJsonObj(json);
            // The reply's own code wins; without one the HTTP status, such as 200, is used.
            info.setCode(json.has("code") ? json.getInt("code") : code);
            // isNull is true for a missing key and for a JSON null, so either gives a null
            // message.
            info.setMessage(json.isNull("message") ? null : json.getString("message"));
        } catch (IOException | JSONException e) {
            info.setCode(-1);
            info.setMessage(e.toString());
        }
        return info;
    }
}
