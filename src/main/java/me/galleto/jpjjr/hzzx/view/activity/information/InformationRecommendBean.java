/*
 * Holds one article with both its synopsis and description, its genre and read count, and two
 * times: uploadTime as text and createTime as a Date. It has no behaviour beyond getters and
 * setters.
 */
package me.galleto.jpjjr.hzzx.view.activity.information;

import java.util.Date;

/**
 * An article in full; flag marks one that earns points for reading.
 */
public class InformationRecommendBean {
    /**
     * id and readNum can be null, while flag, a primitive, reads false when never set.
     */
    private Long id;
    private String title;
    private String genre;
    private String synopsis;
    private String description;
    private boolean flag;
    private Integer readNum;
    /**
     * Kept as the string received, with no parsing, unlike createTime just below.
     */
    private String uploadTime;
    /**
     * The getter and setter pass the same Date object through, so a caller that changes it changes
     * this object's value too.
     */
    private Date createTime;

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

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public Integer getReadNum() {
        return readNum;
    }

    public void setReadNum(Integer readNum) {
        this.readNum = readNum;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
