package me.galleto.jpjjr.hzzx.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Builds the answers the native side gives to the H5 pages: {"data": …, "errorMsg": …}.
 */
public class JsonUtils {
    private static final JsonUtils instance = new JsonUtils();

    public static JsonUtils getInstance() {
        return instance;
    }

    public String generateResult(String data) {
        return generateResult(data, null);
    }

    public String generateResult(String data, String errorMsg) {
        JSONObject obj = new JSONObject();
        obj.put("data", data);
        obj.put("errorMsg", errorMsg);
        return JSON.toJSONString(obj, com.alibaba.fastjson.serializer.SerializerFeature.WriteMapNullValue);
    }

    /** data is JSON text and goes in as a JSON value. */
    public String generateJsonResult(String json) {
        JSONObject obj = new JSONObject();
        obj.put("data", JSON.parse(json));
        obj.put("errorMsg", null);
        return JSON.toJSONString(obj, com.alibaba.fastjson.serializer.SerializerFeature.WriteMapNullValue);
    }
}
