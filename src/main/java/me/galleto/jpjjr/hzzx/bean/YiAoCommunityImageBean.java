/*
 * Holds one community image url string behind a getter and setter.
 */
package me.galleto.jpjjr.hzzx.bean;

public class YiAoCommunityImageBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
