/*
 * Holds one file entry as a mutable bean: a numeric dataId, a string id, a path, a name, a cover
 * flag and an explanation text. Each is read and written through a getter and setter pair, and
 * toString prints them all.
 */
package me.galleto.jpjjr.hzzx.view.activity.secondhouse;

public class FileInputModel {
    private static final long serialVersionUID = 5793423833023360797L;
    private Long dataId;
    private String id;
    /**
     * path, name and explained start as empty strings, so reading them before any setter runs
     * gives "" rather than null, though the setters can still store null.
     */
    private String path = "";
    private String name = "";
    /**
     * Boxed and false by default, so setIsCover(null) can leave it null.
     */
    private Boolean isCover = false;
    private String explained = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getIsCover() {
        return isCover;
    }

    public void setIsCover(Boolean isCover) {
        this.isCover = isCover;
    }

    /**
     * Null-tolerant counterpart of getIsCover that avoids unboxing a null flag, e.g. true gives
     * true and null gives false.
     */
    public boolean isCover() {
        boolean b = false;
        if (isCover != null) {
            b = isCover.booleanValue();
        }
        return b;
    }

    public String getExplained() {
        return explained;
    }

    public void setExplained(String explained) {
        this.explained = explained;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getDataId() {
        return dataId;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
    }

    @Override
    public String toString() {
        return "FileInputModel{" +
                "dataId=" + dataId +
                ", id='" + id + '\'' +
                ", path='" + path + '\'' +
                ", name='" + name + '\'' +
                ", isCover=" + isCover +
                ", explained='" + explained + '\'' +
                '}';
    }
}
