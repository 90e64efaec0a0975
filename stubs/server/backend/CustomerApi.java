// Stand-in for the app's backend server: a broker's customers (reports, filings to projects, details,
// reminders), messages, and owners' entrusted houses.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class CustomerApi {
    private static final String[] CUSTOMER_FIELDS = {"custName", "custPhone", "sex", "countryCode", "cityId", "cityName", "areaId",
            "houseTypeName", "priceRange", "remark", "projectId", "projectName"};
    /** Detail fields the customer "more info" screen reads without a null check. */
    private static final String[] DETAIL_REQUIRED = {"visitsWay", "custType", "intendedLevel", "receptionSites", "ageSection", "familyStructure",
            "motivation", "vehicle", "intentionalProduct", "intentionalArea", "intentionalHouseType", "cognitiveChannel"};
    private static final String[] ENTRUST_FIELDS = {"cityName", "houseName", "addRess", "building", "area", "houseType", "price", "ownerName",
            "sex", "ownerPhone", "totalFloors", "storey", "decoration", "orientations", "describeText", "picImg"};

    private CustomerApi() {
    }

    static void register(Map<String, BackendServer.Handler> routes) {
        routes.put("/customer/v1/report_customer", CustomerApi::report);
        routes.put("/customer/v1/modifyCustInfo", r -> bean(fill(r, customer(r, "id"))));
        routes.put("/customer/v1/already_filing_customer", CustomerApi::customers);
        routes.put("/customer/v1/batch_filing_customer", CustomerApi::batch);
        routes.put("/customer/v1/custintentDetail", r -> {
            JSONObject details = customer(r, "custintentId").getJSONObject("details");
            return details == null ? null : Store.copy(details);
        });
        routes.put("/customer/v1/saveOrUpdateCustDetailInfo", r -> {
            JSONObject c = customer(r, "custintentId");
            JSONObject d = new JSONObject(true);
            for (String k : DETAIL_REQUIRED) d.put(k, "");
            for (String k : r.params.keySet()) if (!k.equals("token")) d.put(k, r.str(k));
            c.put("details", d.fluentPut("custintentId", c.getLongValue("id")));
            return null;
        });
        routes.put("/customer/v1/remind_list", r -> {
            JSONObject u = r.user();
            long after = r.num("remindTime", 0);
            return reminders(r.st, x -> x.getLongValue("userId") == u.getLongValue("id") && Long.parseLong(x.getString("remindTime")) > after);
        });
        routes.put("/customer/v1/remind_custintent_agent_list", r -> {
            long id = customer(r, "custintentAgentId").getLongValue("id");
            return reminders(r.st, x -> x.getLongValue("customerId") == id);
        });
        routes.put("/customer/v1/remind_add", r -> {
            JSONObject c = customer(r, "custAgentId");
            JSONObject x = setRemind(r, new JSONObject().fluentPut("userId", c.getLongValue("userId")).fluentPut("customerId", c.getLongValue("id")));
            return remindBean(r.st, r.st.add("reminders", x));
        });
        routes.put("/customer/v1/remind_update", r -> remindBean(r.st, setRemind(r, reminder(r))));
        routes.put("/customer/v1/remind_delete", r -> {
            r.st.list("reminders").remove(reminder(r));
            return null;
        });
        routes.put("/message/v1/message_page_list", CustomerApi::messages);
        routes.put("/message/v1/read", r -> {
            JSONObject u = r.user();
            JSONObject m = r.st.get("messages", r.num("id", -1));
            if (m == null || m.getLongValue("userId") != u.getLongValue("id")) throw new Refused(400, "消息不存在");
            m.put("readFlag", true);
            return null;
        });
        routes.put("/message/v1/read_all", r -> {
            for (JSONObject m : myMessages(r)) m.put("readFlag", true);
            return null;
        });
        routes.put("/message/v1/c_message", r -> String.valueOf(myMessages(r).stream().filter(m -> !m.getBooleanValue("readFlag")).count()));
        routes.put("/message/v1/not_read_count", r -> {
            long me = r.user().getLongValue("id");
            JSONArray counts = new JSONArray();
            for (int type = 1; type <= 2; type++) {
                int t = type;
                counts.add(new JSONObject().fluentPut("messageType", t).fluentPut("notReadCount", r.st.where("messages", m ->
                        m.getLongValue("userId") == me && m.getIntValue("messageType") == t && !m.getBooleanValue("readFlag")).size()));
            }
            return counts;
        });
        routes.put("/entrust/v1/addSave", CustomerApi::entrust);
        routes.put("/entrust/v1/list", r -> {
            JSONObject u = r.user();
            List<JSONObject> mine = r.st.where("entrusts", e -> e.getLongValue("userId") == u.getLongValue("id"));
            mine.sort(Store.newest("createTime"));
            return Store.array(r.page(mine, "pageNumber", "pageSize", 100));
        });
        routes.put("/entrust/v1/update", r -> {
            JSONObject u = r.user();
            JSONObject e = r.st.get("entrusts", r.num("id", -1));
            if (e == null || e.getLongValue("userId") != u.getLongValue("id")) throw new Refused(400, "委托不存在");
            for (String k : ENTRUST_FIELDS) if (r.params.containsKey(k)) e.put(k, r.params.get(k) == null ? null : r.str(k));
            e.put("state", 3);
            return null;
        });
    }

    /** Reports a customer (new or known by phone); with a projectId it is also filed to that project. */
    private static Object report(Req r) {
        JSONObject u = r.user();
        String phone = r.need("custPhone");
        r.need("custName");
        List<JSONObject> known = r.st.where("customers", c -> c.getLongValue("userId") == u.getLongValue("id") && phone.equals(c.getString("custPhone")));
        long project = r.num("projectId", 0);
        if (project > 0 && !known.isEmpty() && filed(r.st, known.get(0), project)) throw new Refused(400, "该客户已报备过此楼盘");
        JSONObject c = known.isEmpty() ? r.st.add("customers", new JSONObject().fluentPut("userId", u.getLongValue("id")).fluentPut("createTime", Store.now()))
                : known.get(0);
        fill(r, c);
        if (project > 0) file(r.st, c, project, r.str("projectName"));
        return bean(c);
    }

    private static JSONObject fill(Req r, JSONObject c) {
        for (String k : CUSTOMER_FIELDS) if (r.params.containsKey(k)) c.put(k, r.str(k));
        return c;
    }

    private static boolean filed(Store st, JSONObject c, long project) {
        return !st.where("filings", f -> f.getLongValue("customerId") == c.getLongValue("id") && f.getLongValue("projectId") == project).isEmpty();
    }

    private static void file(Store st, JSONObject c, long project, String projectName) {
        JSONObject p = st.get("projects", project);
        String name = p != null ? p.getString("name") : projectName;
        st.add("filings", new JSONObject().fluentPut("userId", c.getLongValue("userId")).fluentPut("customerId", c.getLongValue("id"))
                .fluentPut("projectId", project).fluentPut("projectName", name).fluentPut("createTime", Store.now()));
        c.fluentPut("projectId", String.valueOf(project)).fluentPut("projectName", name);
        // a project-supermarket project is not one of ours and comes with an empty name, or none
        st.message(c.getLongValue("userId"), 2, "报备成功", "客户" + c.getString("custName") + (name == null || name.isEmpty() ? "已报备。" : "已报备到" + name + "。"), 2, c.getLongValue("id"));
    }

    /** The user's customers not yet filed to projectId, optionally matching nameOrPhone. */
    private static Object customers(Req r) {
        JSONObject u = r.user();
        long project = r.num("projectId", 0);
        String q = r.str("nameOrPhone");
        List<JSONObject> mine = r.st.where("customers", c -> c.getLongValue("userId") == u.getLongValue("id")
                && (project <= 0 || !filed(r.st, c, project)) && (c.getString("custName").contains(q) || c.getString("custPhone").contains(q)));
        mine.sort(Store.newest("createTime"));
        JSONArray list = new JSONArray();
        for (JSONObject c : r.page(mine, "pageNumber", "pageSize", 10)) list.add(bean(c));
        return list;
    }

    /** Files several customers ("customers": JSON array of {custName, custPhone}) to one project. */
    private static Object batch(Req r) {
        JSONObject u = r.user();
        long project = Long.parseLong(r.need("projectId"));
        JSONArray filedNow = new JSONArray();
        for (JSONObject x : JSON.parseArray(r.need("customers"), JSONObject.class)) {
            String phone = AccountApi.str(x, "custPhone");
            List<JSONObject> known = r.st.where("customers", c -> c.getLongValue("userId") == u.getLongValue("id") && phone.equals(c.getString("custPhone")));
            JSONObject c = known.isEmpty() ? r.st.add("customers", new JSONObject().fluentPut("userId", u.getLongValue("id")).fluentPut("custName", x.getString("custName"))
                    .fluentPut("custPhone", phone).fluentPut("createTime", Store.now())) : known.get(0);
            if (filed(r.st, c, project)) continue;
            file(r.st, c, project, r.str("projectName"));
            filedNow.add(phone);
        }
        if (filedNow.isEmpty()) throw new Refused(400, "所选客户均已报备过此楼盘");
        return filedNow;
    }

    private static JSONObject bean(JSONObject c) {
        JSONObject b = Store.copy(c);
        b.remove("details");
        b.put("createTime", Store.time(c.get("createTime")));
        return b;
    }

    private static JSONObject customer(Req r, String key) {
        JSONObject u = r.user();
        JSONObject c = r.st.get("customers", r.num(key, -1));
        if (c == null || c.getLongValue("userId") != u.getLongValue("id")) throw new Refused(400, "客户不存在");
        return c;
    }

    private static JSONObject reminder(Req r) {
        JSONObject u = r.user();
        JSONObject x = r.st.get("reminders", r.num("id", -1));
        if (x == null || x.getLongValue("userId") != u.getLongValue("id")) throw new Refused(400, "提醒不存在");
        return x;
    }

    private static JSONObject setRemind(Req r, JSONObject x) {
        String content = r.need("content");
        long time = Long.parseLong(r.need("remindTime"));
        return x.fluentPut("content", content).fluentPut("remindTime", String.valueOf(time)).fluentPut("lastTime", Store.now());
    }

    private static JSONArray reminders(Store st, java.util.function.Predicate<JSONObject> p) {
        List<JSONObject> l = st.where("reminders", p);
        l.sort(Comparator.comparingLong(x -> Long.parseLong(x.getString("remindTime"))));
        JSONArray out = new JSONArray();
        for (JSONObject x : l) out.add(remindBean(st, x));
        return out;
    }

    private static JSONObject remindBean(Store st, JSONObject x) {
        JSONObject c = st.get("customers", x.getLongValue("customerId"));
        return new JSONObject(true).fluentPut("id", x.getLongValue("id")).fluentPut("content", x.get("content"))
                .fluentPut("remindTime", x.getString("remindTime")).fluentPut("lastTime", Store.time(x.get("lastTime")))
                .fluentPut("custId", x.getLongValue("customerId")).fluentPut("custName", c == null ? "" : c.getString("custName"));
    }

    private static List<JSONObject> myMessages(Req r) {
        JSONObject u = r.user();
        long type = r.num("messageType", 0);
        return r.st.where("messages", m -> m.getLongValue("userId") == u.getLongValue("id") && (type <= 0 || m.getLongValue("messageType") == type));
    }

    private static Object messages(Req r) {
        List<JSONObject> mine = myMessages(r);
        mine.sort(Store.newest("sendTime"));
        JSONArray list = new JSONArray();
        for (JSONObject m : r.page(mine, "pageNumber", "pageSize", 20))
            list.add(new JSONObject(true).fluentPut("id", m.getLongValue("id")).fluentPut("title", m.get("title")).fluentPut("content", m.get("content"))
                    .fluentPut("sendTime", Store.time(m.get("sendTime"))).fluentPut("readFlag", m.getBooleanValue("readFlag"))
                    .fluentPut("shareFlag", false).fluentPut("shareRewardStraw", 0).fluentPut("shareRewardGrain", 0).fluentPut("sharedFlag", false)
                    .fluentPut("shareTime", 0).fluentPut("messageType", m.get("messageType")).fluentPut("param", m.get("param")));
        return list;
    }

    /** An owner entrusts a house; the SMS code sent to ownerPhone must match. New entrusts wait for review (state 3). */
    private static Object entrust(Req r) {
        JSONObject u = r.user();
        for (String k : new String[]{"cityName", "houseName", "addRess", "building", "area", "houseType", "price", "ownerName", "ownerPhone"}) r.need(k);
        r.st.checkCode(r.str("ownerPhone"), r.str("msgcode"));
        JSONObject e = new JSONObject().fluentPut("userId", u.getLongValue("id")).fluentPut("state", 3).fluentPut("createTime", Store.now());
        for (String k : ENTRUST_FIELDS) if (r.params.containsKey(k)) e.put(k, r.str(k));
        r.st.add("entrusts", e);
        r.st.message(u.getLongValue("id"), 1, "委托已提交", "您委托的" + e.getString("houseName") + "已提交，请等待审核。", null, null);
        return null;
    }
}
