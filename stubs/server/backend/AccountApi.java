// Stand-in for the app's backend server: accounts, sessions, SMS codes, profile, feedback and invitations.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class AccountApi {
    private AccountApi() {
    }

    static void register(Map<String, BackendServer.Handler> routes) {
        routes.put("/c_login/v1/get_login_captcha", r -> captcha(r, false));
        routes.put("/c_reg/v1/get_reg_captcha", r -> captcha(r, true));
        routes.put("/project/v1/get_entrust_captcha", r -> r.st.newCode(r.need("phone")));
        routes.put("/c_login/v1/login_password", AccountApi::loginPassword);
        routes.put("/c_login/v1/login", AccountApi::loginCode);
        routes.put("/c_reg/v1/register", AccountApi::registerUser);
        routes.put("/c_login/v1/wei_xin_login", AccountApi::thirdPartyLogin);
        routes.put("/c_login/v1/auto_login", r -> session(r, r.user()));
        routes.put("/c_login/v1/config", r -> {
            JSONObject t = r.st.tenant(r.need("tenantCode"));
            return new JSONObject().fluentPut("agentAppRole", t.get("agentAppRole")).fluentPut("agentAppPriorityRole", t.get("agentAppPriorityRole"));
        });
        routes.put("/c_login/v1/tenant/list", AccountApi::tenantList);
        routes.put("/c_login/v1/addPhone", AccountApi::addPhone);
        routes.put("/reg/v1/wei_xin_invite", AccountApi::invitedBy);
        routes.put("/c_cust/v1/nick_password", AccountApi::nickPassword);
        routes.put("/c_cust/v1/password_reset", AccountApi::passwordReset);
        routes.put("/c_cust/v1/personal_details", r -> userBean(r.st, r.user()));
        routes.put("/c_cust/v1/card_status", r -> {
            JSONObject u = r.user();
            String card = str(u, "bankCard");
            return userBean(r.st, u).fluentPut("bankCard", card).fluentPut("cardStatus", card.isEmpty() ? 0 : 1);
        });
        routes.put("/c_cust/v1/personal_details_edit", AccountApi::editDetails);
        routes.put("/c_cust/v1/personal_demand", AccountApi::demand);
        routes.put("/c_cust/v1/change_head_image", r -> set(r.user(), "headImg", r.need("headImage")));
        routes.put("/c_cust/v1/nick_name_change", r -> set(r.user(), "nickName", r.need("nickName")));
        routes.put("/c_cust/v1/sex_change", AccountApi::sexChange);
        routes.put("/feedback/v1/append", AccountApi::feedback);
        routes.put("/c_cust/v1/friends_list", AccountApi::friends);
        routes.put("/c_cust/v1/invite_register", r -> {
            JSONObject u = r.user();
            return "/weishop/invite.html?id=" + u.get("id") + "&code=" + u.getString("inviteCode");
        });
        routes.put("/c_cust/v1/invite", AccountApi::invite);
        routes.put("/c_cust/v1/to_invite", AccountApi::toInvite);
    }

    private static Object captcha(Req r, boolean forRegister) {
        String phone = r.need("phone");
        JSONObject t = r.st.tenant(r.need("tenantCode"));
        if (forRegister && r.st.user(t.getString("code"), phone) != null) throw new Refused(400, "该手机号已注册");
        return r.st.newCode(phone);
    }

    private static Object loginPassword(Req r) {
        String phone = r.need("phone");
        String password = r.need("password");
        JSONObject u = r.st.user(r.st.tenant(r.need("tenantCode")).getString("code"), phone);
        String country = r.str("countryCode").replace("+", "");
        // a number is registered under one country code; the domestic build sends none
        if (u == null || !country.isEmpty() && !country.equals(u.getString("countryCode"))) throw new Refused(400, "该手机号未注册");
        if (u.getString("password") == null || u.getString("password").isEmpty()) throw new Refused(400, "尚未设置密码，请使用验证码登录");
        if (!password.equals(u.getString("password"))) throw new Refused(400, "密码错误");
        return session(r, u);
    }

    /** SMS login; an unknown phone gets a new account without password (the app then asks for one). */
    private static Object loginCode(Req r) {
        String phone = r.need("phone");
        String tenant = r.st.tenant(r.need("tenantCode")).getString("code");
        r.st.checkCode(phone, r.str("msgcode"));
        JSONObject u = r.st.user(tenant, phone);
        if (u == null) u = newUser(r.st, tenant, phone, r.str("countryCode"), 1, false);
        return session(r, u);
    }

    private static Object registerUser(Req r) {
        String phone = r.need("phone");
        String tenant = r.st.tenant(r.need("tenantCode")).getString("code");
        if (r.st.user(tenant, phone) != null) throw new Refused(400, "该手机号已注册");
        r.st.checkCode(phone, r.str("msgcode"));
        long role = r.num("roleType", -1);
        JSONObject u = newUser(r.st, tenant, phone, r.str("countryCode"), role == 2 ? 2 : 1, role == 1 || role == 2);
        r.st.message(u.getLongValue("id"), 1, "注册成功", "欢迎注册，完善信息后即可使用全部功能。", null, null);
        return session(r, u);
    }

    /** WeChat/QQ/Weibo login: the account is found or made by openid; its phone stays empty until addPhone. */
    private static Object thirdPartyLogin(Req r) {
        String openid = r.need("openid");
        String tenant = r.st.tenant(r.need("tenantCode")).getString("code");
        List<JSONObject> found = r.st.where("users", u -> openid.equals(u.getString("openid")) && tenant.equals(u.getString("tenantCode")));
        JSONObject u = found.isEmpty() ? newUser(r.st, tenant, "", "86", 1, false) : found.get(0);
        if (found.isEmpty()) {
            String sex = r.str("sex");
            u.fluentPut("openid", openid).fluentPut("nickName", r.str("nickname")).fluentPut("headImg", r.str("headimgurl"))
                    .fluentPut("sex", Arrays.asList("女", "f", "2").contains(sex) ? 1 : 2);
        }
        return session(r, u);
    }

    private static Object tenantList(Req r) {
        String phone = r.need("phone");
        JSONArray list = new JSONArray();
        for (JSONObject u : r.st.where("users", u -> phone.equals(u.getString("phone")))) {
            JSONObject t = r.st.tenant(u.getString("tenantCode"));
            list.add(new JSONObject().fluentPut("code", t.getString("code")).fluentPut("shortName", t.getString("shortName")));
        }
        return list;
    }

    private static Object addPhone(Req r) {
        JSONObject u = r.user();
        String phone = r.need("phone");
        JSONObject other = r.st.user(u.getString("tenantCode"), phone);
        if (other != null && other != u) throw new Refused(400, "该手机号已绑定其他账号");
        r.st.checkCode(phone, r.str("msgcode"));
        boolean first = u.getString("phone").isEmpty();
        u.fluentPut("phone", phone).fluentPut("countryCode", r.str("countryCode").replace("+", ""));
        if (!r.str("password").isEmpty()) u.put("password", r.str("password"));
        if (first) r.st.addPoints(u, 100, "绑定手机", null);
        return loginBean(r.st, u, r.token);
    }

    private static Object invitedBy(Req r) {
        String phone = r.need("phone");
        String tenant = r.st.tenant(r.need("tenantCode")).getString("code");
        List<JSONObject> inv = r.st.where("invitations", i -> phone.equals(i.getString("phone")) && tenant.equals(i.getString("tenantCode")));
        if (inv.isEmpty()) return null;
        JSONObject inviter = r.st.get("users", inv.get(inv.size() - 1).getLongValue("inviterId"));
        return new JSONObject().fluentPut("code", inviter.getString("inviteCode"));
    }

    /** Step 2 of registration: nickname, password, optional invite code; points on first completion. */
    private static Object nickPassword(Req r) {
        JSONObject u = r.user();
        String nick = r.need("nickName");
        String password = r.need("password");
        if (!password.equals(r.str("confirmPassword"))) throw new Refused(400, "两次输入的密码不一致");
        JSONObject inviter = null;
        if (!r.str("inviteCode").isEmpty() && !u.getBooleanValue("registered")) {
            List<JSONObject> l = r.st.where("users", x -> r.str("inviteCode").equals(x.getString("inviteCode"))
                    && u.getString("tenantCode").equals(x.getString("tenantCode")) && x != u);
            if (l.isEmpty()) throw new Refused(400, "邀请码不存在");
            inviter = l.get(0);
        }
        u.fluentPut("nickName", nick).fluentPut("password", password).fluentPut("agentTypeFlag", true);
        if (!u.getBooleanValue("registered")) {
            u.put("registered", true);
            r.st.addPoints(u, 100, "注册", null);
            if (inviter != null) {
                u.put("inviterId", inviter.getLongValue("id"));
                r.st.addPoints(inviter, 20, "邀请", u);
            }
        }
        return null;
    }

    private static Object passwordReset(Req r) {
        JSONObject u = r.user();
        if (!r.str("phone").isEmpty() && !r.str("phone").equals(u.getString("phone"))) throw new Refused(400, "手机号与当前账号不符");
        String password = r.need("password");
        if (!password.equals(r.str("confirmPassword"))) throw new Refused(400, "两次输入的密码不一致");
        u.put("password", password);
        return null;
    }

    private static Object editDetails(Req r) {
        JSONObject u = r.user();
        for (String k : new String[]{"birthday", "email", "occupation", "qq"}) if (r.params.containsKey(k)) u.put(k, r.str(k));
        for (String k : new String[]{"WeChat", "weChat"}) if (r.params.containsKey(k)) u.put("weChat", r.str(k));
        return null;
    }

    /** The app sends its placeholders (城市/价格/户型) for an unset need; they clear it. */
    private static Object demand(Req r) {
        JSONObject u = r.user();
        String[][] fields = {{"city", "城市"}, {"totalPrice", "价格"}, {"houseRoom", "户型"}};
        for (String[] f : fields) u.put(f[0], r.str(f[0]).equals(f[1]) ? "" : r.str(f[0]));
        return null;
    }

    private static Object sexChange(Req r) {
        String sex = r.need("sex");
        if (!sex.equals("1") && !sex.equals("2")) throw new Refused(400, "性别参数错误");
        r.user().put("sex", Integer.parseInt(sex));
        return sex;
    }

    private static Object feedback(Req r) {
        JSONObject u = r.optUser();
        String content = r.need("content");
        if (content.length() > 200) throw new Refused(400, "反馈内容不能超过200字");
        r.st.add("feedback", new JSONObject().fluentPut("userId", u == null ? null : u.get("id")).fluentPut("content", content)
                .fluentPut("appFlag", r.str("appFlag")).fluentPut("phone", r.str("phone"))
                .fluentPut("problemType", r.num("problemType", 3)).fluentPut("createTime", Store.now()));
        return null;
    }

    private static Object friends(Req r) {
        JSONObject me = r.user();
        List<JSONObject> invitees = r.st.where("users", u -> u.getLongValue("inviterId") == me.getLongValue("id"));
        JSONArray list = new JSONArray();
        for (JSONObject f : r.page(invitees, "pageNumber", "pageSize", 10)) {
            long deals = r.st.where("filings", x -> x.getLongValue("userId") == f.getLongValue("id")).size();
            list.add(new JSONObject().fluentPut("headImg", r.st.url(f.getString("headImg"))).fluentPut("name", f.getString("nickName"))
                    .fluentPut("nickName", f.getString("nickName")).fluentPut("phone", f.getString("phone"))
                    .fluentPut("countryCode", f.getString("countryCode"))
                    .fluentPut("friends", r.st.where("users", u -> u.getLongValue("inviterId") == f.getLongValue("id")).size())
                    .fluentPut("renGouNum", deals).fluentPut("directProfit", "0.00").fluentPut("totalProfit", "0.00"));
        }
        return list;
    }

    /** Invites phones (comma-separated "phones" or one "phone"); registration then offers the inviter's code. */
    private static Object invite(Req r) {
        JSONObject u = r.user();
        String phones = r.str("phones").isEmpty() ? r.need("phone") : r.str("phones");
        int n = 0;
        for (String p : phones.split(",")) {
            if (p.trim().isEmpty()) continue;
            r.st.add("invitations", new JSONObject().fluentPut("phone", p.trim()).fluentPut("tenantCode", u.getString("tenantCode"))
                    .fluentPut("inviterId", u.getLongValue("id")).fluentPut("createTime", Store.now()));
            n++;
        }
        return String.valueOf(n);
    }

    /** Contact invitation screen: how many this user invited, and which of the given phones are registered. */
    private static Object toInvite(Req r) {
        JSONObject u = r.user();
        List<String> asked = Arrays.asList(r.str("phones").split(","));
        JSONArray registered = new JSONArray();
        for (JSONObject x : r.st.where("users", x -> u.getString("tenantCode").equals(x.getString("tenantCode"))))
            if (!x.getString("phone").isEmpty() && (r.str("phones").isEmpty() || asked.contains(x.getString("phone"))))
                registered.add(x.getString("phone"));
        int invited = r.st.where("invitations", i -> i.getLongValue("inviterId") == u.getLongValue("id")).size();
        return new JSONObject().fluentPut("invitedCount", invited).fluentPut("registerStaff", registered);
    }

    private static Object set(JSONObject u, String key, String value) {
        u.put(key, value);
        return value;
    }

    static JSONObject newUser(Store st, String tenant, String phone, String countryCode, int agentType, boolean typeChosen) {
        JSONObject u = new JSONObject().fluentPut("tenantCode", tenant).fluentPut("phone", phone)
                .fluentPut("countryCode", countryCode.isEmpty() ? "86" : countryCode.replace("+", "")).fluentPut("password", "")
                .fluentPut("nickName", "").fluentPut("headImg", "").fluentPut("sex", 0).fluentPut("agentType", agentType)
                .fluentPut("agentTypeFlag", typeChosen).fluentPut("registered", false).fluentPut("status", 1).fluentPut("points", 0)
                .fluentPut("createTime", Store.now());
        st.add("users", u);
        u.put("inviteCode", String.format("%s%05d", tenant.equals("82296") ? "A" : "B", u.getLongValue("id")));
        return u;
    }

    /** Issues a new session for the user and answers the LoginBean. */
    private static Object session(Req r, JSONObject u) {
        r.newToken = r.st.issueToken(u);
        return loginBean(r.st, u, r.newToken);
    }

    static JSONObject loginBean(Store st, JSONObject u, String token) {
        JSONObject t = st.tenant(u.getString("tenantCode"));
        int type = u.getIntValue("agentType") == 2 ? 2 : 1;
        int role = type == 2 ? 3 : 2;
        String password = u.getString("password");
        return new JSONObject(true).fluentPut("id", u.getIntValue("id")).fluentPut("alias", "u" + u.get("id"))
                .fluentPut("tags", t.getString("code")).fluentPut("agentTypeFlag", u.getBooleanValue("agentTypeFlag"))
                .fluentPut("agentType", type).fluentPut("appRole", role).fluentPut("appPriorityRole", role)
                .fluentPut("passwordFlag", password != null && !password.isEmpty()).fluentPut("token", token)
                .fluentPut("isAbroad", 0).fluentPut("adviserFlag", 0).fluentPut("mapType", t.getString("mapType"))
                .fluentPut("currencyType", t.getString("currencyType")).fluentPut("timeZone", t.getString("timeZone"))
                .fluentPut("versionCopyRight", t.getString("versionCopyRight")).fluentPut("userTenantCode", t.getString("code"))
                .fluentPut("countryCode", u.getString("countryCode")).fluentPut("phone", u.getString("phone"));
    }

    static JSONObject userBean(Store st, JSONObject u) {
        long id = u.getLongValue("id");
        List<JSONObject> follows = st.where("follows", f -> f.getLongValue("userId") == id);
        JSONObject firm = st.get("firms", u.getLongValue("firmId"));
        JSONObject store = st.get("stores", u.getLongValue("storeId"));
        JSONArray cards = u.getJSONArray("houseCards");
        return new JSONObject(true).fluentPut("id", id).fluentPut("phone", u.getString("phone")).fluentPut("nickName", u.getString("nickName"))
                .fluentPut("headImg", st.url(u.getString("headImg"))).fluentPut("countryCode", u.getString("countryCode"))
                .fluentPut("sex", u.getIntValue("sex")).fluentPut("status", u.getIntValue("status"))
                .fluentPut("isSign", u.getLongValue("lastSign") == Store.today())
                .fluentPut("isHouseCard", cards != null && !cards.isEmpty())
                .fluentPut("city", str(u, "city")).fluentPut("totalPrice", str(u, "totalPrice")).fluentPut("houseRoom", str(u, "houseRoom"))
                .fluentPut("sumIntegral", u.getIntValue("points"))
                .fluentPut("favoriteSellHouseCount", follows.stream().filter(f -> "出售".equals(f.getString("type"))).count())
                .fluentPut("favoriteRentHouseCount", follows.stream().filter(f -> "出租".equals(f.getString("type"))).count())
                .fluentPut("favoriteNewProjectCount", follows.stream().filter(f -> !"出售".equals(f.getString("type")) && !"出租".equals(f.getString("type"))).count())
                .fluentPut("entrustCount", st.where("entrusts", e -> e.getLongValue("userId") == id).size())
                .fluentPut("birthday", str(u, "birthday")).fluentPut("email", str(u, "email")).fluentPut("occupation", str(u, "occupation"))
                .fluentPut("QQ", str(u, "qq")).fluentPut("weChat", str(u, "weChat")).fluentPut("inviteCode", u.getString("inviteCode"))
                .fluentPut("agentType", u.getIntValue("agentType")).fluentPut("tenantCode", u.getString("tenantCode"))
                .fluentPut("firmId", firm == null ? null : firm.get("id")).fluentPut("firmName", firm == null ? "" : firm.getString("name"))
                .fluentPut("storeId", store == null ? null : store.get("id")).fluentPut("storeName", store == null ? "" : store.getString("name"));
    }

    static String str(JSONObject o, String key) {
        String v = o.getString(key);
        return v == null ? "" : v;
    }
}
