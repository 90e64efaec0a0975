package fi.iki.elonen;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import me.galleto.jpjjr.hzzx.util.LogUtil;

/**
 * The app's local H5 server: serves the app's assets on 127.0.0.1:PORT for the WebView screens.
 * A path that names no asset gets index.html, where the H5 front end routes by the URL's fragment.
 */
public class HttpServer extends NanoHTTPD {
    public static final int PORT = 18086;
    private static HttpServer server;
    private Context context;

    private HttpServer(Context context) {
        super("127.0.0.1", PORT);
        this.context = context;
    }

    /** Started once per process; a later application only takes over the asset source. */
    public static synchronized void startServer(Context context) {
        if (server != null) {
            server.context = context.getApplicationContext();
            return;
        }
        server = new HttpServer(context.getApplicationContext());
        try {
            server.start();
        } catch (IOException e) {
            LogUtil.e("H5 server did not start: " + e);
        }
    }

    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri().replaceFirst("^/+", "");
        if (path.length() == 0) {
            path = "index.html";
        }
        InputStream in;
        try {
            in = context.getAssets().open(path);
        } catch (IOException notAnAsset) {
            path = "index.html";
            try {
                in = context.getAssets().open(path);
            } catch (IOException e) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
            }
        }
        String mime = URLConnection.guessContentTypeFromName(path);
        return newChunkedResponse(Response.Status.OK, mime == null ? "application/octet-stream" : mime, in);
    }
}
