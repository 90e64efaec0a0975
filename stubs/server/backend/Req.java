// Stand-in for the app's backend server: one request as the handlers see it.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

final class Req {
    final Store st;
    final Map<String, String> params;
    final String token;
    /** A session issued by this request; it goes into the envelope's "token". */
    String newToken;

    Req(Store st, Map<String, String> params, String token) {
        this.st = st;
        this.params = params;
        this.token = token;
    }

    /** The value, trimmed; "" when absent or the text "null" (what the app sends for a null). */
    String str(String key) {
        String v = params.get(key);
        return v == null || v.trim().equals("null") ? "" : v.trim();
    }

    String need(String key) {
        String v = str(key);
        if (v.isEmpty()) throw new Refused(400, "缺少参数" + key);
        return v;
    }

    long num(String key, long def) {
        try {
            return Long.parseLong(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    JSONObject user() {
        JSONObject u = optUser();
        if (u == null) throw new Refused(401, "身份已失效，需重新登录");
        return u;
    }

    JSONObject optUser() {
        Long id = token == null ? null : st.tokens.get(token);
        return id == null ? null : st.get("users", id);
    }

    /** One page of the list; pages count from 1 (0 also means the first page). */
    <T> List<T> page(List<T> all, String pageKey, String sizeKey, int defSize) {
        long size = num(sizeKey, defSize);
        if (size <= 0) size = defSize;
        long from = (Math.max(1, num(pageKey, 1)) - 1) * size;
        if (from >= all.size()) return all.subList(0, 0);
        return all.subList((int) from, (int) Math.min(all.size(), from + size));
    }
}
