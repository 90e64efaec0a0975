// Stand-in for the app's backend server: second-hand houses for sale and rent from both sources (/yiAo/*
// for city 219, /secdHouse/* for the others), communities, "just-need" houses and follows.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class HouseApi {
    private HouseApi() {
    }

    static void register(Map<String, BackendServer.Handler> routes) {
        routes.put("/yiAo/yiAoHouseList", r -> listBeans(r, filtered(r), "pageNumber"));
        routes.put("/homePage/v1/justNeedSecondHouseList", r -> listBeans(r,
                r.st.where("houses", h -> h.getLongValue("cityId") == 219 && "出售".equals(h.getString("saleWay"))
                        && h.getDoubleValue("salePrice") <= 100), "pageNumber"));
        routes.put("/yiAo/findRecommendCommunityHouse", HouseApi::sameCommunity);
        routes.put("/yiAo/yiAoHouseDetail", r -> yiAoDetail(r, house(r, "id")));
        routes.put("/secdHouse/list", r -> {
            long city = Long.parseLong(r.need("cityId"));
            return secondBeans(r, r.st.where("houses", common(r).and(h -> h.getLongValue("cityId") == city)));
        });
        routes.put("/secdHouse/listByCommunity", r -> {
            String name = r.need("communityName");
            long city = r.num("cityId", 0);
            return secondBeans(r, r.st.where("houses", common(r).and(h -> name.equals(community(r.st, h).getString("name"))
                    && (city <= 0 || h.getLongValue("cityId") == city))));
        });
        routes.put("/secdHouse/baseInfo", r -> secondBean(r, house(r, "id"), true));
        routes.put("/secdHouse/findCommunityByName", HouseApi::communityBean);
        routes.put("/c_cust/v1/like_project", HouseApi::follow);
        routes.put("/c_cust/v1/cancel_project", r -> {
            JSONObject u = r.user();
            String id = r.need("projectId"), type = r.need("type");
            if (!r.st.list("follows").removeIf(f -> f.getLongValue("userId") == u.getLongValue("id") && id.equals(f.getString("projectId"))
                    && type.equals(f.getString("type")))) throw new Refused(400, "尚未关注该房源");
            return null;
        });
        routes.put("/c_cust/v1/list", HouseApi::follows);
    }

    /** Filters shared by the list paths: sale way, state and use, when sent. */
    private static Predicate<JSONObject> common(Req r) {
        String saleWay = r.str("saleWay").isEmpty() ? r.str("type") : r.str("saleWay");
        String state = r.str("houseState").isEmpty() ? r.str("status") : r.str("houseState");
        String use = r.str("resourcesType").isEmpty() ? r.str("purpose") : r.str("resourcesType");
        return h -> (saleWay.isEmpty() || saleWay.equals(h.getString("saleWay"))) && (state.isEmpty() || state.equals(h.getString("status")))
                && (use.isEmpty() || use.equals(use(h)));
    }

    private static String use(JSONObject h) {
        return h.containsKey("purpose") ? h.getString("purpose") : "住宅";
    }

    /** /yiAo/yiAoHouseList: city 219 with the screen's filters (商圈, rooms, "min,max" area and price). */
    private static List<JSONObject> filtered(Req r) {
        String district = r.str("areaName");
        long rooms = r.num("roomCount", 0);
        return r.st.where("houses", common(r).and(h -> h.getLongValue("cityId") == 219
                && (district.isEmpty() || district.equals(community(r.st, h).getString("areaName")))
                && (rooms <= 0 || h.getLongValue("room") == rooms)
                && inRange(h.getDoubleValue("area"), r.str("area"))
                && inRange(price(h), r.str("price"))));
    }

    private static boolean inRange(double v, String range) {
        if (range.isEmpty()) return true;
        String[] p = range.split(",", -1);
        double lo = p[0].trim().isEmpty() ? Double.NEGATIVE_INFINITY : Double.parseDouble(p[0].trim());
        double hi = p.length < 2 || p[1].trim().isEmpty() ? Double.POSITIVE_INFINITY : Double.parseDouble(p[1].trim());
        return v >= lo && v < hi;
    }

    /** Sale price in 万, rent in 元 a month. */
    private static double price(JSONObject h) {
        return isSale(h) ? h.getDoubleValue("salePrice") : h.getDoubleValue("rentPrice");
    }

    private static boolean isSale(JSONObject h) {
        return "出售".equals(h.getString("saleWay"));
    }

    private static long unitPrice(JSONObject h) {
        return Math.round(isSale(h) ? h.getDoubleValue("salePrice") * 10000 / h.getDoubleValue("area") : h.getDoubleValue("rentPrice") / h.getDoubleValue("area"));
    }

    private static JSONObject house(Req r, String key) {
        JSONObject h = r.st.get("houses", r.num(key, -1));
        if (h == null) throw new Refused(400, "房源不存在");
        return h;
    }

    private static JSONObject community(Store st, JSONObject h) {
        return st.get("communities", h.getLongValue("communityId"));
    }

    private static String firstImage(JSONObject h) {
        JSONArray imgs = h.getJSONArray("images");
        return imgs == null || imgs.isEmpty() ? null : imgs.getString(0);
    }

    /** Whether the viewer (the uid the app sends, else the session's user) follows the house. */
    private static boolean liked(Req r, JSONObject h) {
        JSONObject u = r.num("uid", 0) > 0 ? r.st.get("users", r.num("uid", 0)) : r.optUser();
        return u != null && !r.st.where("follows", f -> f.getLongValue("userId") == u.getLongValue("id")
                && h.getString("id").equals(f.getString("projectId")) && h.getString("saleWay").equals(f.getString("type"))).isEmpty();
    }

    private static String houseType(JSONObject h) {
        return h.get("room") + "室" + h.get("livingRoom") + "厅" + h.get("washroom") + "卫";
    }

    /** Newest first, one page, in the list shape of the /yiAo/* and just-need paths (times in epoch seconds). */
    private static JSONArray listBeans(Req r, List<JSONObject> houses, String pageKey) {
        houses.sort(Store.newest("createTime"));
        JSONArray list = new JSONArray();
        for (JSONObject h : r.page(houses, pageKey, "pageSize", 10)) {
            JSONObject c = community(r.st, h);
            list.add(new JSONObject(true).fluentPut("id", h.get("id")).fluentPut("communityId", h.get("communityId"))
                    .fluentPut("community", c.get("name")).fluentPut("district", c.get("areaName")).fluentPut("room", h.get("room"))
                    .fluentPut("livingRoom", h.get("livingRoom")).fluentPut("washroom", h.get("washroom")).fluentPut("area", h.get("area"))
                    .fluentPut("direction", h.get("direction")).fluentPut("salePrice", isSale(h) ? h.get("salePrice") : 0)
                    .fluentPut("rentPrice", isSale(h) ? 0 : h.get("rentPrice")).fluentPut("unitPrice", unitPrice(h))
                    .fluentPut("createTime", Store.time(h.get("createTime")) / 1000).fluentPut("headImage", firstImage(h))
                    .fluentPut("coverImageUrl", firstImage(h)));
        }
        return list;
    }

    private static Object sameCommunity(Req r) {
        JSONObject h = house(r, "houseId");
        long community = r.num(r.str("conmmunityId").isEmpty() ? "communityId" : "conmmunityId", h.getLongValue("communityId"));
        return listBeans(r, r.st.where("houses", x -> x.getLongValue("communityId") == community && x != h
                && x.getString("saleWay").equals(h.getString("saleWay"))), "pageNumber");
    }

    private static Object yiAoDetail(Req r, JSONObject h) {
        JSONObject c = community(r.st, h);
        JSONArray houseImgs = new JSONArray(), communityImgs = new JSONArray();
        for (Object p : h.getJSONArray("images")) houseImgs.add(new JSONObject().fluentPut("url", p));
        for (Object p : c.getJSONArray("images")) communityImgs.add(new JSONObject().fluentPut("url", p));
        JSONObject broker = h.getJSONObject("broker");
        return new JSONObject(true).fluentPut("id", h.get("id")).fluentPut("community", c.get("name"))
                .fluentPut("salePrice", isSale(h) ? h.getString("salePrice") : null).fluentPut("rentPrice", isSale(h) ? null : h.getDouble("rentPrice"))
                .fluentPut("room", h.getString("room")).fluentPut("livingRoom", h.getString("livingRoom")).fluentPut("washRoome", h.getString("washroom"))
                .fluentPut("area", h.getString("area")).fluentPut("unitPrice", unitPrice(h)).fluentPut("direction", h.get("direction"))
                .fluentPut("fitment", h.get("fitment")).fluentPut("buildingType", h.get("buildingType")).fluentPut("topFloor", h.getString("topFloor"))
                .fluentPut("floor", h.getString("floor")).fluentPut("buildingAge", h.getString("buildingAge")).fluentPut("elevator", h.get("elevator"))
                .fluentPut("ladder", h.getString("ladder")).fluentPut("family", h.getString("family")).fluentPut("remark", h.get("coreSellingPoint"))
                .fluentPut("coverImageUrl", firstImage(h)).fluentPut("headImage", firstImage(h)).fluentPut("createTime", Store.time(h.get("createTime")) / 1000)
                .fluentPut("isLike", liked(r, h))
                .fluentPut("yiAoUser", new JSONObject().fluentPut("tel", broker.get("tel")).fluentPut("username", broker.get("name")))
                .fluentPut("yiAoHouseImage", houseImgs)
                .fluentPut("yiAoCommunityBo", new JSONObject().fluentPut("name", c.get("name")).fluentPut("avgPrice", c.get("avgPrice"))
                        .fluentPut("builtYear", c.getString("builtYear")).fluentPut("latitude", c.get("latitude")).fluentPut("longitude", c.get("longitude"))
                        .fluentPut("yiAoCommunityImageList", communityImgs));
    }

    /** One page, newest first; pageNo counts from 0 (the lists start at 0 and add 1 a load). */
    private static JSONArray secondBeans(Req r, List<JSONObject> houses) {
        houses.sort(Store.newest("createTime"));
        int from = (int) Math.min(houses.size(), Math.max(0, r.num("pageNo", 0)) * 10);
        JSONArray list = new JSONArray();
        for (JSONObject h : houses.subList(from, Math.min(houses.size(), from + 10))) list.add(secondBean(r, h, false));
        return list;
    }

    /** The /secdHouse/* shape; prices in 元 (a month for rent); characteristics as JSON array text, as the lists cut it. */
    private static JSONObject secondBean(Req r, JSONObject h, boolean details) {
        JSONObject c = community(r.st, h);
        JSONArray pics = new JSONArray(), out = new JSONArray(), keys = new JSONArray();
        for (Object p : h.getJSONArray("images")) {
            pics.add(r.st.url((String) p));
            out.add(new JSONObject().fluentPut("path", r.st.url((String) p)));
        }
        for (Object p : c.getJSONArray("images")) keys.add(new JSONObject().fluentPut("url", r.st.url((String) p)));
        JSONObject broker = h.getJSONObject("broker");
        JSONObject b = new JSONObject(true).fluentPut("id", h.get("id")).fluentPut("saleWay", h.get("saleWay")).fluentPut("resourcesType", "住宅")
                .fluentPut("houseState", h.get("status")).fluentPut("houseName", c.get("name") + " " + h.get("room") + "室" + h.get("livingRoom") + "厅")
                .fluentPut("communityName", c.get("name")).fluentPut("communityId", h.getString("communityId")).fluentPut("areaName", c.get("areaName"))
                .fluentPut("address", c.get("address")).fluentPut("latitude", c.getString("latitude")).fluentPut("longitude", c.getString("longitude"))
                .fluentPut("floorArea", h.getDouble("area")).fluentPut("houseType", houseType(h)).fluentPut("houseRoom", h.get("room"))
                .fluentPut("livingRoom", h.get("livingRoom")).fluentPut("bathRoom", h.get("washroom"))
                .fluentPut("totlePrice", isSale(h) ? h.getDoubleValue("salePrice") * 10000 : h.getDoubleValue("rentPrice"))
                .fluentPut("price", (double) unitPrice(h)).fluentPut("characteristics", JSON.toJSONString(AccountApi.str(h, "characteristics").split(",")))
                .fluentPut("createDate", h.getString("createTime")).fluentPut("orientations", h.get("direction"))
                .fluentPut("decoration", h.get("fitment")).fluentPut("elevator", h.get("elevator"))
                .fluentPut("storey", h.get("floor") + "/" + h.get("topFloor")).fluentPut("totalFloors", h.getString("topFloor"))
                .fluentPut("buildingAge", h.getString("buildingAge")).fluentPut("buildingType", h.get("buildingType"))
                .fluentPut("heatingType", h.get("heatingType")).fluentPut("mortgage", AccountApi.str(h, "mortgage"))
                .fluentPut("rentType", AccountApi.str(h, "rentType")).fluentPut("paymentMethod", AccountApi.str(h, "paymentMethod"))
                .fluentPut("houseStructure", h.get("houseStructure")).fluentPut("coreSellingPoint", h.get("coreSellingPoint"))
                .fluentPut("brokerName", broker.get("name")).fluentPut("brokerPhone", broker.get("tel")).fluentPut("picList", pics)
                .fluentPut("outPictures", out);
        if (details) {
            b.fluentPut("isLike", liked(r, h)).fluentPut("community", new JSONObject().fluentPut("id", c.getString("id")).fluentPut("name", c.get("name"))
                    .fluentPut("latitude", c.getString("latitude")).fluentPut("longitude", c.getString("longitude"))
                    .fluentPut("constructionTime", c.get("builtYear")).fluentPut("numberOfBuilding", c.get("numberOfBuilding"))
                    .fluentPut("AveragePrice", c.getDouble("avgPrice")).fluentPut("keys", keys));
        }
        return b;
    }

    private static Object communityBean(Req r) {
        JSONObject c = r.st.get("communities", r.num("id", -1));
        if (c == null) throw new Refused(400, "小区不存在");
        JSONArray keys = new JSONArray();
        for (Object p : c.getJSONArray("images")) keys.add(new JSONObject().fluentPut("url", r.st.url((String) p)));
        // counted as CommunityList asks for them: published homes of the community
        List<JSONObject> houses = r.st.where("houses", h -> h.getLongValue("communityId") == c.getLongValue("id")
                && "已发布".equals(h.getString("status")) && "住宅".equals(use(h)));
        return new JSONObject(true).fluentPut("id", c.getString("id")).fluentPut("name", c.get("name")).fluentPut("areaName", c.get("areaName"))
                .fluentPut("address", c.get("address")).fluentPut("latitude", c.getString("latitude")).fluentPut("longitude", c.getString("longitude"))
                .fluentPut("constructionTime", c.get("builtYear")).fluentPut("numberOfBuilding", c.get("numberOfBuilding"))
                .fluentPut("greeningRate", c.get("greeningRate")).fluentPut("estateCompany", c.get("estateCompany"))
                .fluentPut("propertyCosts", c.getDouble("propertyCosts")).fluentPut("waterSupply", c.get("waterSupply"))
                .fluentPut("powerSupply", c.get("powerSupply")).fluentPut("heatingSupply", c.get("heatingSupply"))
                .fluentPut("AveragePrice", c.getDouble("avgPrice")).fluentPut("keys", keys)
                .fluentPut("onsell", houses.stream().filter(HouseApi::isSale).count())
                .fluentPut("inRent", houses.stream().filter(h -> !isSale(h)).count());
    }

    /** Follows a house ("出售"/"出租") or a new-home project (any other type). */
    private static Object follow(Req r) {
        JSONObject u = r.user();
        String id = r.need("projectId"), type = r.need("type");
        boolean house = type.equals("出售") || type.equals("出租");
        if (r.st.get(house ? "houses" : "projects", r.num("projectId", -1)) == null) throw new Refused(400, "房源不存在");
        boolean known = !r.st.where("follows", f -> f.getLongValue("userId") == u.getLongValue("id") && id.equals(f.getString("projectId"))
                && type.equals(f.getString("type"))).isEmpty();
        if (!known)
            r.st.add("follows", new JSONObject().fluentPut("userId", u.getLongValue("id")).fluentPut("projectId", id).fluentPut("type", type)
                    .fluentPut("cityId", r.num("cityId", 0)).fluentPut("img", r.str("img")).fluentPut("createTime", Store.now()));
        return null;
    }

    private static Object follows(Req r) {
        JSONObject u = r.user();
        String type = r.need("type");
        List<JSONObject> mine = r.st.where("follows", f -> f.getLongValue("userId") == u.getLongValue("id") && type.equals(f.getString("type")));
        mine.sort(Store.newest("createTime"));
        JSONArray result = new JSONArray();
        for (JSONObject f : r.page(mine, "pageNumber", "pageSize", 10)) {
            JSONObject h = r.st.get("houses", f.getLongValue("projectId"));
            JSONObject row = new JSONObject(true).fluentPut("projectId", f.getString("projectId")).fluentPut("type", type)
                    .fluentPut("cityId", f.getIntValue("cityId")).fluentPut("follow", true);
            if (h != null) {
                String pic = f.getString("img").isEmpty() ? r.st.url(firstImage(h)) : f.getString("img");
                row.fluentPut("cityId", h.getIntValue("cityId")).fluentPut("communityId", h.get("communityId"))
                        .fluentPut("community", community(r.st, h).get("name")).fluentPut("communityPic", pic)
                        .fluentPut("houseType", h.get("room") + "室" + h.get("livingRoom") + "厅").fluentPut("area", h.getString("area"))
                        .fluentPut("orientation", h.get("direction")).fluentPut("onLine", h.get("status"))
                        .fluentPut("totalPricce", isSale(h) ? h.get("salePrice") + "万" : null).fluentPut("unitPrice", isSale(h) ? unitPrice(h) + "元/㎡" : h.get("rentPrice") + "元");
            } else {
                JSONObject p = r.st.get("projects", f.getLongValue("projectId"));
                row.fluentPut("community", p == null ? "" : p.get("name")).fluentPut("communityPic", f.getString("img")).fluentPut("onLine", "有效");
            }
            result.add(row);
        }
        return new JSONObject().fluentPut("totalCount", mine.size()).fluentPut("result", result);
    }
}
