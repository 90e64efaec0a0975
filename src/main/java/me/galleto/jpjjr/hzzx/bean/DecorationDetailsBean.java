/*
 * Describes one decoration case as a mutable bean: numeric specs such as price, work time, room
 * counts and area, text fields, an online flag, a creation Date, a list of DecorationImgBean
 * pictures and a related DecorationCompanyBean. The accessors store and return values as given,
 * with no checks and no copies. toString joins every field, including the nested list and company,
 * into one string.
 */
package me.galleto.jpjjr.hzzx.bean;

import java.util.Date;
import java.util.List;

/**
 * 装修案例bean类
 */

public class DecorationDetailsBean {
    private Long id; // 装修案例ID

    private Long renovationId; // 公司ID

    private String title;// 标题

    private String style;// 装修风格

    /**
     * Boxed Integer fields stay null when no value is set, so a caller that unboxes them into int
     * must check for null first.
     */
    private Integer price;// 价格

    private Integer workTime;// 工期

    private Integer bedroom;// 卧室

    private Integer parlour;// 客厅

    private Integer bathroom;// 卫生间

    private Integer acreage;// 面积

    private String imgUrl;// 封面图片链接

    private String huxing;//  户型

    /**
     * A primitive boolean, so it reads false until set, unlike the nullable boxed fields around
     * it.
     */
    private boolean onLine;// 是否上线

    /**
     * Date is mutable and the getter returns the stored object itself, so changing the returned
     * Date changes this bean.
     */
    private Date createTime;// 创建时间

    /**
     * Each DecorationImgBean in this list carries a renovationcaseId that names the case it
     * belongs to.
     */
    private List<DecorationImgBean> renovationcasePiclist;
    private DecorationCompanyBean renovation;

    public DecorationCompanyBean getRenovation() {
        return renovation;
    }
    public void setRenovation(DecorationCompanyBean renovation) {
        this.renovation = renovation;
    }
    public List<DecorationImgBean> getRenovationcasePiclist() {
        return renovationcasePiclist;
    }

    public void setRenovationcasePiclist(List<DecorationImgBean> renovationcasePiclist) {
        this.renovationcasePiclist = renovationcasePiclist;
    }
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    public String getHuxing() {
        return huxing;
    }

    public void setHuxing(String huxing) {
        this.huxing = huxing;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRenovationId() {
        return renovationId;
    }

    public void setRenovationId(Long renovationId) {
        this.renovationId = renovationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getWorkTime() {
        return workTime;
    }

    public void setWorkTime(Integer workTime) {
        this.workTime = workTime;
    }

    public Integer getBedroom() {
        return bedroom;
    }

    public void setBedroom(Integer bedroom) {
        this.bedroom = bedroom;
    }

    public Integer getParlour() {
        return parlour;
    }

    public void setParlour(Integer parlour) {
        this.parlour = parlour;
    }

    public Integer getBathroom() {
        return bathroom;
    }

    public void setBathroom(Integer bathroom) {
        this.bathroom = bathroom;
    }

    public Integer getAcreage() {
        return acreage;
    }

    public void setAcreage(Integer acreage) {
        this.acreage = acreage;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String toString() {
        // Printing the list and renovation calls their own toString methods, and any null field
        // appears as the text null.
        return "DecorationCompanyBean{" +
                "id=" + id +
                ", renovationId=" + renovationId +
                ", title='" + title + '\'' +
                ", style=" + style +
                ", price='" + price + '\'' +
                ", workTime='" + workTime + '\'' +
                "bedroom=" + bedroom +
                ", parlour=" + parlour +
                ", bathroom='" + bathroom + '\'' +
                ", acreage=" + acreage +
                ", imgUrl='" + imgUrl + '\'' +
                ", huxing='" + huxing + '\'' +
                "onLine=" + onLine +
                ", createTime=" + createTime +
                ", renovationcasePiclist='" + renovationcasePiclist + '\'' +
                ", renovation='" + renovation + '\'' +
                '}';
    }
}
