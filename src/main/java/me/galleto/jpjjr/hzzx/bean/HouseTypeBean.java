/*
 * Plain data holder for a house type: a numeric id, a display name and a checked flag that can be
 * toggled, with only getters and setters.
 */
package me.galleto.jpjjr.hzzx.bean;

public class HouseTypeBean {
    private long id;
    private String typeName;
    /**
     * Defaults to false on a new instance.
     */
    private boolean checked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
