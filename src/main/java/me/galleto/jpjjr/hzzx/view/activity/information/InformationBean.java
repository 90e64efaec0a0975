/*
 * Holds one article summary of the kind listed in a PageBean: id, title, description, genre, cover
 * image address, read count and topFlag. It has no behaviour beyond getters and setters.
 */
package me.galleto.jpjjr.hzzx.view.activity.information;

public class InformationBean {
    /**
     * id and readNum are wrapper types, so either can be null when absent, while topFlag, a
     * primitive, reads false when never set.
     */
    private Long id;
    private String title;
    private String description;
    private boolean topFlag;
    private String genre;
    private String coverImg;
    private Integer readNum;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isTopFlag() {
        return topFlag;
    }

    public void setTopFlag(boolean topFlag) {
        this.topFlag = topFlag;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public Integer getReadNum() {
        return readNum;
    }

    public void setReadNum(Integer readNum) {
        this.readNum = readNum;
    }
}
