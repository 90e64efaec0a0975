// Stand-in for the app's backend server: its in-memory state, seeded from backend-seed.json.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Records are fastjson objects kept in lists by kind ("users", "houses", ...). */
public final class Store {
    final Map<String, List<JSONObject>> kinds = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new SecureRandom();
    String base = "";

    Store(String seedResource) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream(seedResource)) {
            if (in == null) throw new IOException("missing " + seedResource);
            JSONObject seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (String kind : seed.keySet()) {
                if (kind.startsWith("_")) continue;
                List<JSONObject> list = list(kind);
                for (Object o : seed.getJSONArray(kind)) list.add((JSONObject) o);
            }
        }
    }

    public List<JSONObject> list(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    public JSONObject get(String kind, long id) {
        for (JSONObject o : list(kind)) if (o.getLongValue("id") == id) return o;
        return null;
    }

    public List<JSONObject> where(String kind, Predicate<JSONObject> p) {
        return list(kind).stream().filter(p).collect(Collectors.toList());
    }

    JSONObject add(String kind, JSONObject o) {
        long max = 0;
        for (JSONObject x : list(kind)) max = Math.max(max, x.getLongValue("id"));
        o.put("id", max + 1);
        list(kind).add(o);
        return o;
    }

    /** The user with this phone in this tenant, or null. */
    public JSONObject user(String tenantCode, String phone) {
        for (JSONObject u : list("users"))
            if (phone.equals(u.getString("phone")) && tenantCode.equals(u.getString("tenantCode"))) return u;
        return null;
    }

    JSONObject tenant(String code) {
        for (JSONObject t : list("tenants")) if (t.getString("code").equals(code)) return t;
        throw new Refused(400, "运营商编码不存在");
    }

    String issueToken(JSONObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, user.getLongValue("id"));
        return t;
    }

    String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        return code;
    }

    void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw new Refused(400, "验证码错误");
        codes.remove(phone);
    }

    /** Changes the user's points and writes the history record the points screens list. */
    void addPoints(JSONObject user, int delta, String type, JSONObject invitee) {
        int balance = user.getIntValue("points") + delta;
        user.put("points", balance);
        user.put("newIntegral", true);
        JSONObject r = new JSONObject().fluentPut("user_id", user.getLongValue("id")).fluentPut("integral_minute", Math.abs(delta))
                .fluentPut("integral_num", balance).fluentPut("type", type).fluentPut("create_time", now())
                .fluentPut("sum_id", user.getLongValue("id"));
        if (invitee != null) r.put("invite_user_id", invitee.getLongValue("id"));
        add("ledger", r);
    }

    void message(long userId, int messageType, String title, String content, Integer paramType, Long paramId) {
        JSONObject m = new JSONObject().fluentPut("userId", userId).fluentPut("messageType", messageType).fluentPut("title", title)
                .fluentPut("content", content).fluentPut("sendTime", now()).fluentPut("readFlag", false);
        if (paramType != null) m.put("param", new JSONObject().fluentPut("type", paramType).fluentPut("id", paramId));
        add("messages", m);
    }

    /** A seed path starting with "/" is served by this server; anything else is left as it is. */
    String url(String path) {
        return path == null || !path.startsWith("/") ? path : base + path;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static long today() {
        return LocalDate.now().toEpochDay();
    }

    /** Epoch millis of a seed time ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or millis). */
    static long time(Object v) {
        if (v == null) return 0;
        if (v instanceof Number) return ((Number) v).longValue();
        String s = v.toString();
        try {
            if (s.matches("\\d+")) return Long.parseLong(s);
            return new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(s).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException("bad time " + s);
        }
    }

    static Comparator<JSONObject> newest(String key) {
        return Comparator.comparingLong((JSONObject o) -> time(o.get(key))).reversed();
    }

    /** A shallow copy (fastjson's JSONObject(Map) would share the map). */
    static JSONObject copy(JSONObject o) {
        return new JSONObject(new LinkedHashMap<>(o));
    }

    static JSONArray array(List<?> l) {
        return new JSONArray(new ArrayList<>(l));
    }
}
