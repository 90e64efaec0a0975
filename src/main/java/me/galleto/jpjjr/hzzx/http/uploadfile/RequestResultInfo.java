package me.galleto.jpjjr.hzzx.http.uploadfile;

import org.json.JSONObject;

/** The reply to a file upload: code 0 is success, the stored file's URL is in the reply's data. */
public class RequestResultInfo {
    private int code;
    private String message;
    private JSONObject jsonObj;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public JSONObject getJsonObj() {
        return jsonObj;
    }

    public void setJsonObj(JSONObject jsonObj) {
        this.jsonObj = jsonObj;
    }

    @Override
    public String toString() {
        return "RequestResultInfo{code=" + code + ", message=" + message + ", jsonObj=" + jsonObj + "}";
    }
}
