// Stand-in for the app's backend server: cities and areas, news, broker companies and stores, new-home
// projects with their price movement, and decoration cases.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ContentApi {
    private ContentApi() {
    }

    static void register(Map<String, BackendServer.Handler> routes) {
        routes.put("/city/v1/list", r -> {
            JSONObject u = r.optUser();
            return cities(r.st, u == null ? "" : u.getString("tenantCode"));
        });
        routes.put("/loginFrontData/v1/city", r -> cities(r.st, r.need("tenantCode")));
        routes.put("/city/v1/city_name", ContentApi::cityByName);
        routes.put("/loginFrontData/v1/city_name", ContentApi::cityByName);
        routes.put("/city/v1/area_list", r -> {
            long city = r.num("cityId", -1);
            JSONArray list = new JSONArray();
            for (JSONObject a : r.st.where("areas", a -> a.getLongValue("cityId") == city))
                list.add(new JSONObject().fluentPut("id", a.get("id")).fluentPut("name", a.get("name")));
            return list;
        });
        routes.put("/consultation/v1/list", ContentApi::news);
        routes.put("/consultation/v1/recommend", ContentApi::recommended);
        routes.put("/consultation/v1/info", ContentApi::article);
        routes.put("/firm/v1/firm", r -> {
            long city = r.num("cityId", 0);
            String name = r.str("firmName");
            return named(r.st.where("firms", f -> (city <= 0 || f.getLongValue("cityId") == city) && f.getString("name").contains(name)));
        });
        routes.put("/firm/v1/store", r -> {
            long firm = Long.parseLong(r.need("firmId"));
            String name = r.str("shopName");
            return named(r.st.where("stores", s -> s.getLongValue("firmId") == firm && s.getString("name").contains(name)));
        });
        routes.put("/firm/v1/firm_store_binding", ContentApi::attach);
        routes.put("/firm/v1/cancel_attach", ContentApi::cancelAttach);
        routes.put("/project/v1/search_project", r -> {
            long city = Long.parseLong(r.need("cityId"));
            String name = r.str("projectName");
            return named(r.st.where("projects", p -> p.getLongValue("cityId") == city && p.getString("name").contains(name)));
        });
        routes.put("/project/v1/priceMovement", ContentApi::priceMovement);
        routes.put("/renovation/v1/caseinfo", ContentApi::decorationCase);
    }

    /** The tenant's cities, or every city when no tenant is known. */
    private static JSONArray cities(Store st, String tenantCode) {
        List<Object> ids = tenantCode.isEmpty() ? null : st.tenant(tenantCode).getJSONArray("cities");
        JSONArray list = new JSONArray();
        for (JSONObject c : st.list("cities"))
            if (ids == null || ids.contains(c.getIntValue("id"))) list.add(Store.copy(c));
        return list;
    }

    /** The located city: "保定市" and "保定" both find 保定. */
    private static Object cityByName(Req r) {
        String name = r.need("cityName");
        for (Object o : cities(r.st, r.str("tenantCode"))) {
            JSONObject c = (JSONObject) o;
            if (name.equals(c.getString("name")) || name.equals(c.getString("name") + "市")) return c;
        }
        throw new Refused(400, "当前城市暂未开通服务");
    }

    private static JSONArray named(List<JSONObject> items) {
        JSONArray list = new JSONArray();
        for (JSONObject x : items)
            list.add(new JSONObject().fluentPut("id", x.get("id")).fluentPut("name", x.get("name")).fluentPut("firstChar", x.get("firstChar")));
        return list;
    }

    private static Object news(Req r) {
        List<JSONObject> all = r.st.list("articles");
        all.sort(Comparator.comparing((JSONObject a) -> !a.getBooleanValue("topFlag")).thenComparing(Store.newest("createTime")));
        JSONArray result = new JSONArray();
        for (JSONObject a : r.page(all, "pageNumber", "pageSize", 10)) result.add(articleBean(r.st, a, false));
        return new JSONObject().fluentPut("result", result).fluentPut("totalCount", all.size());
    }

    /** flag: the signed-in reader can still earn a point by reading it. */
    private static Object recommended(Req r) {
        List<JSONObject> l = r.st.where("articles", a -> a.getBooleanValue("recommend"));
        if (l.isEmpty()) return null;
        JSONObject u = r.optUser();
        return articleBean(r.st, l.get(0), u != null && !readBy(u).contains(l.get(0).getLongValue("id")));
    }

    /** Counts the read; the first read of an article by a user earns one point (flag true). */
    private static Object article(Req r) {
        JSONObject a = r.st.get("articles", r.num("id", -1));
        if (a == null) throw new Refused(400, "资讯不存在");
        a.put("readNum", a.getIntValue("readNum") + 1);
        JSONObject u = r.num("uid", 0) > 0 ? r.st.get("users", r.num("uid", 0)) : r.optUser();
        boolean earned = u != null && !readBy(u).contains(a.getLongValue("id"));
        if (earned) {
            readBy(u).add(a.getLongValue("id"));
            r.st.addPoints(u, 1, "阅读资讯", null);
        }
        return articleBean(r.st, a, earned);
    }

    private static JSONArray readBy(JSONObject u) {
        if (u.getJSONArray("readArticles") == null) u.put("readArticles", new JSONArray());
        return u.getJSONArray("readArticles");
    }

    private static JSONObject articleBean(Store st, JSONObject a, boolean flag) {
        long created = Store.time(a.get("createTime"));
        long minutes = (Store.now() - created) / 60000;
        String ago = minutes < 60 ? minutes + "分钟前" : minutes < 24 * 60 ? minutes / 60 + "小时前" : minutes / (24 * 60) + "天前";
        return new JSONObject(true).fluentPut("id", a.get("id")).fluentPut("title", a.get("title")).fluentPut("genre", a.get("genre"))
                .fluentPut("synopsis", a.get("synopsis")).fluentPut("description", a.get("description"))
                .fluentPut("topFlag", a.getBooleanValue("topFlag")).fluentPut("coverImg", st.url(a.getString("coverImg")))
                .fluentPut("readNum", a.getIntValue("readNum")).fluentPut("createTime", created).fluentPut("uploadTime", ago)
                .fluentPut("flag", flag);
    }

    /** Applies to attach to a store: status 2 (审核中). */
    private static Object attach(Req r) {
        JSONObject u = r.user();
        JSONObject firm = r.st.get("firms", r.num("firmId", -1));
        JSONObject store = r.st.get("stores", r.num("storeId", -1));
        if (firm == null || store == null || store.getLongValue("firmId") != firm.getLongValue("id"))
            throw new Refused(400, "请选择公司及其门店");
        int status = u.getIntValue("status");
        if (status == 2 || status == 3 || status == 4) throw new Refused(400, "已有挂靠或挂靠申请");
        u.fluentPut("status", 2).fluentPut("firmId", firm.get("id")).fluentPut("storeId", store.get("id"));
        r.st.message(u.getLongValue("id"), 1, "挂靠申请", "您申请挂靠" + firm.get("name") + store.get("name") + "，请等待审核。", null, null);
        return null;
    }

    /** Withdraws the application or the attachment: status 1 (未挂靠). */
    private static Object cancelAttach(Req r) {
        JSONObject u = r.user();
        int status = u.getIntValue("status");
        if (status != 2 && status != 3 && status != 4) throw new Refused(400, "当前没有挂靠");
        u.put("status", 1);
        u.remove("firmId");
        u.remove("storeId");
        r.st.message(u.getLongValue("id"), 1, "取消挂靠", "您已取消挂靠。", null, null);
        return null;
    }

    /** Average price records of a project (or community) by name, newest first. */
    private static Object priceMovement(Req r) {
        String name = r.need("projectName");
        JSONArray out = new JSONArray();
        for (String kind : new String[]{"projects", "communities"})
            for (JSONObject p : r.st.where(kind, p -> name.equals(p.getString("name")))) {
                List<JSONObject> prices = p.getJSONArray("prices").toJavaList(JSONObject.class);
                prices.sort(Store.newest("date"));
                for (JSONObject x : prices)
                    out.add(new JSONObject().fluentPut("id", p.get("id")).fluentPut("district", p.containsKey("district") ? p.get("district") : p.get("areaName"))
                            .fluentPut("projectName", name).fluentPut("recodingTime", x.getString("date"))
                            .fluentPut("avgPrice", x.getIntValue("avg") + "元/㎡").fluentPut("mapList", null));
            }
        return out;
    }

    private static Object decorationCase(Req r) {
        JSONObject c = r.st.get("cases", r.num("id", -1));
        if (c == null || (!r.str("renovationId").isEmpty() && r.num("renovationId", -1) != c.getLongValue("renovationId")))
            throw new Refused(400, "装修案例不存在");
        JSONObject company = r.st.get("renovations", c.getLongValue("renovationId"));
        JSONArray pics = new JSONArray();
        int i = 1;
        for (Object p : c.getJSONArray("pics"))
            pics.add(new JSONObject().fluentPut("id", i++).fluentPut("renovationcaseId", c.get("id")).fluentPut("picUrl", r.st.url((String) p)));
        JSONObject bean = Store.copy(c).fluentPut("imgUrl", r.st.url(c.getString("imgUrl"))).fluentPut("createTime", Store.time(c.get("createTime")))
                .fluentPut("renovationcasePiclist", pics).fluentPut("renovation", company);
        bean.remove("pics");
        return bean;
    }
}
