/*
 * Data holder for an update offer: a numeric versionCode, a display versionName, a description and
 * a download url, read and written through plain getters and setters.
 */
package me.galleto.jpjjr.hzzx.bean;

/**
 * The app-update offer from the remote configuration (its "update_config" value), handed on to the
 * update check.
 */
public class UpdateConfigBean {
    /**
     * versionCode is an int and reads as 0 when it is never set; no comparison with the installed
     * version happens in this class.
     */
    private int versionCode;
    private String versionName;
    private String description;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
