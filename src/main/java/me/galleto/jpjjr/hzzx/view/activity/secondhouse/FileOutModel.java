/*
 * Holds a single file path string, null until setPath is called.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse;

public class FileOutModel {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
