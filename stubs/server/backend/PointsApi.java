// Stand-in for the app's backend server: daily sign-in, points, the points mall, prize orders and house cards.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

final class PointsApi {
    /** Points for day 1..7 of a sign-in streak: 2 more each day, at most 10. */
    private static final int[] DAY_POINTS = {2, 4, 6, 8, 10, 10, 10};
    private static final long PRIZE_VALID_MS = 30L * 24 * 3600 * 1000;

    private PointsApi() {
    }

    static void register(Map<String, BackendServer.Handler> routes) {
        routes.put("/c_cust/v1/sign_read", r -> signBean(r.user()));
        routes.put("/c_cust/v1/sign_write", PointsApi::signWrite);
        routes.put("/c_cust/v1/addIntegral", PointsApi::profilePoints);
        routes.put("/integral/v1/integralSum", r -> {
            JSONObject u = r.user();
            return new JSONObject().fluentPut("user_id", u.getLongValue("id")).fluentPut("integral", u.getIntValue("points"))
                    .fluentPut("isPrize", u.getBooleanValue("newPrize")).fluentPut("isIntegral", u.getBooleanValue("newIntegral"));
        });
        routes.put("/integral/v1/integralShopList", r -> {
            List<JSONObject> prizes = r.st.list("prizes");
            JSONArray result = new JSONArray();
            for (JSONObject p : r.page(prizes, "page_num", "page_size", 10))
                result.add(new JSONObject().fluentPut("id", p.get("id")).fluentPut("name", p.get("name")).fluentPut("picUrl", r.st.url(p.getString("picUrl")))
                        .fluentPut("inventory", p.getIntValue("inventory")).fluentPut("costIntegral", p.getIntValue("costIntegral")));
            return new JSONObject().fluentPut("result", result).fluentPut("totalCount", prizes.size());
        });
        routes.put("/integral/v1/exchangePrizes", PointsApi::exchange);
        routes.put("/integral/v1/IntegralMinute", PointsApi::history);
        routes.put("/integral/v1/IntegralOrder", PointsApi::orders);
        routes.put("/c_cust/v1/myHouseCard", r -> {
            JSONArray cards = r.user().getJSONArray("houseCards");
            List<Object> all = cards == null ? new JSONArray() : cards;
            return new JSONObject().fluentPut("totalCount", all.size()).fluentPut("result", Store.array(r.page(all, "pageNumber", "pageSize", 8)));
        });
    }

    /** days: the current streak (still counting if the last sign-in was yesterday); flag: signed today. */
    private static JSONObject signBean(JSONObject u) {
        long last = u.getLongValue("lastSign");
        int days = last >= Store.today() - 1 ? u.getIntValue("signDays") : 0;
        JSONObject b = new JSONObject().fluentPut("days", days).fluentPut("flag", last == Store.today());
        for (int i = 0; i < DAY_POINTS.length; i++) b.put("day" + (i + 1), DAY_POINTS[i]);
        return b;
    }

    private static Object signWrite(Req r) {
        JSONObject u = r.user();
        long today = Store.today();
        if (u.getLongValue("lastSign") == today) throw new Refused(400, "今天已经签到过了");
        int days = u.getLongValue("lastSign") == today - 1 ? u.getIntValue("signDays") + 1 : 1;
        u.fluentPut("lastSign", today).fluentPut("signDays", days);
        r.st.addPoints(u, DAY_POINTS[Math.min(days, DAY_POINTS.length) - 1], "签到", null);
        return signBean(u);
    }

    /** The one-time reward for a complete profile (birthday, e-mail, occupation, QQ, WeChat). */
    private static Object profilePoints(Req r) {
        JSONObject u = r.user();
        if (u.getBooleanValue("profileAwarded")) throw new Refused(400, "已领取过完善资料积分");
        for (String k : new String[]{"birthday", "email", "occupation", "qq", "weChat"})
            if (AccountApi.str(u, k).isEmpty()) throw new Refused(400, "请先完善个人资料");
        u.put("profileAwarded", true);
        r.st.addPoints(u, 20, "完善资料", null);
        return null;
    }

    private static Object exchange(Req r) {
        JSONObject u = r.user();
        JSONObject prize = r.st.get("prizes", r.num("id", -1));
        if (prize == null) throw new Refused(400, "奖品不存在");
        if (prize.getIntValue("inventory") <= 0) throw new Refused(400, "奖品已兑完");
        if (u.getIntValue("points") < prize.getIntValue("costIntegral")) throw new Refused(400, "所需积分不足");
        prize.put("inventory", prize.getIntValue("inventory") - 1);
        r.st.addPoints(u, -prize.getIntValue("costIntegral"), "礼品兑换", null);
        long now = Store.now();
        r.st.add("orders", new JSONObject().fluentPut("userId", u.getLongValue("id")).fluentPut("prizeId", prize.get("id"))
                .fluentPut("prizeName", prize.get("name")).fluentPut("picUrl", prize.get("picUrl"))
                .fluentPut("createTime", now).fluentPut("endTime", now + PRIZE_VALID_MS));
        u.put("newPrize", true);
        r.st.message(u.getLongValue("id"), 1, "兑换成功", "您已成功兑换" + prize.get("name") + "，请在30天内到店领取。", null, null);
        return null;
    }

    private static Object history(Req r) {
        JSONObject u = r.user();
        u.put("newIntegral", false);
        List<JSONObject> records = r.st.where("ledger", x -> x.getLongValue("user_id") == u.getLongValue("id"));
        records.sort(Store.newest("create_time").thenComparing(x -> -x.getLongValue("id")));
        JSONArray list = new JSONArray();
        for (JSONObject x : r.page(records, "page_num", "page_size", 10)) {
            JSONObject row = Store.copy(x).fluentPut("create_time", Store.time(x.get("create_time")));
            JSONObject invitee = r.st.get("users", x.getLongValue("invite_user_id"));
            if (invitee != null)
                row.fluentPut("invite_user_name", invitee.getString("nickName")).fluentPut("invite_user_phone", invitee.getString("phone"))
                        .fluentPut("invite_user_pic_url", r.st.url(invitee.getString("headImg")));
            list.add(row);
        }
        return list;
    }

    private static Object orders(Req r) {
        JSONObject u = r.user();
        u.put("newPrize", false);
        List<JSONObject> mine = r.st.where("orders", o -> o.getLongValue("userId") == u.getLongValue("id"));
        mine.sort(Store.newest("createTime"));
        JSONArray result = new JSONArray();
        for (JSONObject o : r.page(mine, "page_num", "page_size", 10)) {
            String state = o.getLongValue("endTime") < Store.now() ? "已过期" : "待兑奖";
            result.add(new JSONObject().fluentPut("picUrl", r.st.url(o.getString("picUrl"))).fluentPut("prizeName", o.get("prizeName"))
                    .fluentPut("state", state).fluentPut("end_time", new SimpleDateFormat("yyyy-MM-dd").format(o.getLongValue("endTime"))));
        }
        return new JSONObject().fluentPut("result", result).fluentPut("totalCount", mine.size());
    }
}
