package me.galleto.jpjjr.hzzx.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import me.galleto.jpjjr.hzzx.http.HttpUtils;
import me.galleto.jpjjr.hzzx.http.RequestListener;
import me.galleto.jpjjr.hzzx.http.bean.RequestResultBean;

/**
 * Base of the managers that hand a server reply to a BaseManagerCallback: the reply's data as a
 * JSONObject on success (null otherwise) and its error message.
 */
public class BaseManager {

    protected void exec(String url, Map<String, String> paramMap, final BaseManagerCallback callback) {
        HttpUtils.exec(url, paramMap, new RequestListener() {
            @Override
            public void requestCallback(RequestResultBean resultInfo) {
                JSONObject result = null;
                if (resultInfo.getStatus() == 200) {
                    result = JSON.parseObject(resultInfo.getData());
                }
                callback.onResult(result, resultInfo.getErrorMsg());
            }
        });
    }

    public interface BaseManagerCallback {
        void onResult(JSONObject result, String errorMsg);
    }
}
