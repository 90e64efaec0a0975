/*
 * One picture of a decoration case: its own ID, the ID of the case it belongs to and the picture
 * link, held in boxed Long fields and a string behind plain accessors.
 */
package me.galleto.jpjjr.hzzx.bean;

/**
 * 装修案例图片bean
 */
public class DecorationImgBean {
    private Long id;

    /**
     * Matches DecorationDetailsBean.id; both are Long objects, so compare them with equals,
     * because == compares references.
     */
    private Long renovationcaseId; // 装修案例ID

    private String picUrl;// 图片链接

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRenovationcaseId() {
        return renovationcaseId;
    }

    public void setRenovationcaseId(Long renovationcaseId) {
        this.renovationcaseId = renovationcaseId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public String toString() {
        return "AreaBean{" +
                "id=" + id +
                ", renovationcaseId=" + renovationcaseId +
                ", picUrl='" + picUrl + '\'' +
                '}';
    }
}
