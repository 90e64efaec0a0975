package me.galleto.jpjjr.hzzx.http.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * One server reply: the envelope {"status","errorMsg","token","data"}. data is kept as JSON text
 * (or the plain value of a scalar); jsonObj is the whole envelope. Status 0 means the server
 * could not be reached.
 */
public class RequestResultBean {
    private int status;
    private String errorMsg;
    private String token;
    private String data;
    private JSONObject jsonObj;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getMsg() {
        return errorMsg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public JSONObject getJsonObj() {
        return jsonObj;
    }

    public void setJsonObj(JSONObject jsonObj) {
        this.jsonObj = jsonObj;
    }

    @Override
    public String toString() {
        return "RequestResultBean{status=" + status + ", errorMsg=" + errorMsg + ", token=" + token
                + ", data=" + data + "}";
    }
}
