/*
 * Holds one entry of the points history, filled from the JSON array the presenter parses. Besides
 * ids and times, each entry carries the current and changed point values and a type text. For
 * friend invites it also carries the invited user's id, name, picture address and phone. The
 * string getters return an empty string instead of null, while the numeric and date getters return
 * exactly what was stored.
 */
package me.galleto.jpjjr.hzzx.view.activity.integration.integdetail.bean;

import java.sql.Date;

public class IntegDetailBean {

    /**
     * id : 用户积分明细id
     * user_id :  用户id
     * integral_minute :  当前积分值
     * integral_num :  变化积分值
     * type :  类型（签到 好友 商品兑换）
     * create_time :  创建时间
     * end_time :  结算时间
     * invite_user_id :  邀请的好友用户id
     * invite_user_name :  邀请的好友名称
     * invite_user_pic_url : 好友图像地址
     * invite_user_phone :  邀请的好友联系方式
     * sum_id :  用户积分统计id
     */

    private long id;
    private long user_id;
    /**
     * Boxed like integral_num, so a missing value stays null; unboxing it without a check would
     * throw.
     */
    private Integer integral_minute;
    private Integer integral_num;
    private String type;
    /**
     * Both time fields use java.sql.Date, a subclass of java.util.Date.
     */
    private Date create_time;
    private Date end_time;
    /**
     * Primitive ids default to 0 when never set, so 0 cannot be told apart from an absent value.
     */
    private long invite_user_id;
    private String invite_user_name;
    private String invite_user_pic_url;
    private String invite_user_phone;
    private long sum_id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public Integer getIntegral_minute() {
        return integral_minute;
    }

    public void setIntegral_minute(Integer integral_minute) {
        this.integral_minute = integral_minute;
    }

    public Integer getIntegral_num() {
        return integral_num;
    }

    public void setIntegral_num(Integer integral_num) {
        this.integral_num = integral_num;
    }

    public String getType() {
        // Null becomes an empty string; the three invite string getters below follow the same
        // rule.
        return type==null?"":type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }

    public Date getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Date end_time) {
        this.end_time = end_time;
    }

    public long getInvite_user_id() {
        return invite_user_id;
    }

    public void setInvite_user_id(long invite_user_id) {
        this.invite_user_id = invite_user_id;
    }

    public String getInvite_user_name() {
        return invite_user_name==null?"":invite_user_name;
    }

    public void setInvite_user_name(String invite_user_name) {
        this.invite_user_name = invite_user_name;
    }

    public String getInvite_user_pic_url() {
        return invite_user_pic_url==null?"":invite_user_pic_url;
    }

    public void setInvite_user_pic_url(String invite_user_pic_url) {
        this.invite_user_pic_url = invite_user_pic_url;
    }

    public String getInvite_user_phone() {
        return invite_user_phone == null ? "" : invite_user_phone;
    }

    public void setInvite_user_phone(String invite_user_phone) {
        this.invite_user_phone = invite_user_phone;
    }

    public long getSum_id() {
        return sum_id;
    }

    public void setSum_id(long sum_id) {
        this.sum_id = sum_id;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so null strings print as null
        // here, not as empty text.
        return "IntegDetailBean{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", integral_minute=" + integral_minute +
                ", integral_num=" + integral_num +
                ", type='" + type + '\'' +
                ", create_time=" + create_time +
                ", end_time=" + end_time +
                ", invite_user_id=" + invite_user_id +
                ", invite_user_name='" + invite_user_name + '\'' +
                ", invite_user_pic_url='" + invite_user_pic_url + '\'' +
                ", invite_user_phone='" + invite_user_phone + '\'' +
                ", sum_id=" + sum_id +
                '}';
    }
}
