// Stand-in for the app's backend server (HttpConfig.SERVER_URL): a NanoHTTPD server on 127.0.0.1 that
// answers the app's paths from in-memory state seeded by backend-seed.json.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import fi.iki.elonen.NanoHTTPD;

/**
 * Start: {@code BackendServer s = new BackendServer(); s.start();} then point the app at {@link #baseUrl()};
 * {@code s.stop()} ends it. Every reply is the envelope {status, errorMsg, token, data}.
 */
public class BackendServer extends NanoHTTPD {
    interface Handler {
        Object handle(Req r);
    }

    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    public BackendServer() throws IOException {
        super("127.0.0.1", 0);
        store = new Store("/backend-seed.json");
        AccountApi.register(routes);
        PointsApi.register(routes);
        ContentApi.register(routes);
        HouseApi.register(routes);
        CustomerApi.register(routes);
    }

    @Override
    public void start() throws IOException {
        super.start();
        store.base = baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getListeningPort();
    }

    /** The state, for tests that inspect or prepare it. */
    public Store state() {
        return store;
    }

    /** The SMS code last issued for this phone and not yet used, or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    private final java.util.concurrent.atomic.AtomicInteger active = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastDone;

    /** True when no request is being served and none has ended in the last ms milliseconds. */
    public boolean quietFor(long ms) {
        return active.get() == 0 && System.currentTimeMillis() - lastDone >= ms;
    }

    @Override
    public Response serve(IHTTPSession s) {
        active.incrementAndGet();
        try {
            return answer(s);
        } finally {
            lastDone = System.currentTimeMillis();
            active.decrementAndGet();
        }
    }

    private Response answer(IHTTPSession s) {
        String path = s.getUri();
        try {
            if (path.startsWith("/files/")) return file(path.substring("/files/".length()));
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> parts = new HashMap<>();
            read(s, params, parts);
            String token = s.getHeaders().get("token");
            if (token == null || token.isEmpty()) token = params.get("token");
            synchronized (store) {
                if (path.equals("/upload/v1/img")) return upload(parts);
                Handler h = routes.get(path);
                if (h == null) return json(Response.Status.NOT_FOUND, envelope(404, "接口不存在", null, null));
                Req r = new Req(store, params, token);
                Object data = h.handle(r);
                return json(Response.Status.OK, envelope(200, null, r.newToken, data));
            }
        } catch (Refused e) {
            return json(Response.Status.OK, envelope(e.status, e.getMessage(), null, null));
        } catch (Exception e) {
            return json(Response.Status.OK, envelope(500, String.valueOf(e), null, null));
        }
    }

    private static JSONObject envelope(int status, String errorMsg, String token, Object data) {
        return new JSONObject(true).fluentPut("status", status).fluentPut("errorMsg", errorMsg)
                .fluentPut("token", token).fluentPut("data", data);
    }

    private static Response json(Response.Status status, JSONObject body) {
        return newFixedLengthResponse(status, "application/json;charset=utf-8",
                JSON.toJSONString(body, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect));
    }

    /** Query, form, JSON-body and multipart parameters into one map; multipart files into parts. */
    private static void read(IHTTPSession s, Map<String, String> params, Map<String, byte[]> parts) throws Exception {
        decodeForm(s.getQueryParameterString(), params);
        if (s.getMethod() != Method.POST && s.getMethod() != Method.PUT) return;
        String type = s.getHeaders().getOrDefault("content-type", "");
        if (type.startsWith("multipart/")) {
            Map<String, String> files = new HashMap<>();
            s.parseBody(files);
            for (Map.Entry<String, List<String>> e : s.getParameters().entrySet()) params.put(e.getKey(), e.getValue().get(0));
            for (Map.Entry<String, String> e : files.entrySet()) parts.put(e.getKey(), Files.readAllBytes(Paths.get(e.getValue())));
            return;
        }
        int length = Integer.parseInt(s.getHeaders().getOrDefault("content-length", "0"));
        byte[] body = new byte[length];
        InputStream in = s.getInputStream();
        for (int n = 0, r; n < length && (r = in.read(body, n, length - n)) > 0; n += r) ;
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("json") || text.startsWith("{")) {
            JSONObject o = JSON.parseObject(text);
            if (o != null) for (String k : o.keySet()) params.put(k, o.get(k) == null ? null : o.get(k).toString());
        } else {
            decodeForm(text, params);
        }
    }

    private static void decodeForm(String form, Map<String, String> params) throws Exception {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** /upload/v1/img: the image in part "img"; answers its URL under /files/. */
    private Response upload(Map<String, byte[]> parts) {
        byte[] img = parts.get("img");
        if (img == null || img.length == 0) {
            return json(Response.Status.OK, new JSONObject(true).fluentPut("code", 1).fluentPut("status", 400)
                    .fluentPut("message", "未上传图片").fluentPut("errorMsg", "未上传图片").fluentPut("data", null));
        }
        boolean png = img.length > 3 && img[1] == 'P' && img[2] == 'N' && img[3] == 'G';
        String name = "img" + (store.files.size() + 1) + (png ? ".png" : ".jpg");
        store.files.put(name, img);
        return json(Response.Status.OK, new JSONObject(true).fluentPut("code", 0).fluentPut("status", 200)
                .fluentPut("message", null).fluentPut("errorMsg", null).fluentPut("data", store.base + "/files/" + name));
    }

    private Response file(String name) {
        byte[] b;
        synchronized (store) {
            b = store.files.get(name);
        }
        boolean seed = b == null && name.startsWith("seed/");
        if (seed) b = placeholder(name);
        if (b == null) return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found");
        return newFixedLengthResponse(Response.Status.OK, seed || name.endsWith(".png") ? "image/png" : "image/jpeg",
                new ByteArrayInputStream(b), b.length);
    }

    /** A seed picture: a small PNG of one solid colour, a colour of its own for each name. */
    private static byte[] placeholder(String name) {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 256f, 0.5f, 0.8f);
        for (int y = 0; y < image.getHeight(); y++) for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
