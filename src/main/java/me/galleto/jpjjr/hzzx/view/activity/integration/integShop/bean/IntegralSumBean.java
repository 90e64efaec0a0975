/*
 * Plain data holder for one user's points summary with no logic of its own, so every getter
 * returns exactly what its setter last stored.
 */
package me.galleto.jpjjr.hzzx.view.activity.integration.integShop.bean;

import java.sql.Date;

public class IntegralSumBean {

    /**
     * user_id :  用户id
     * integral :  总积分值
     * end_integral : 最终剩余积分值
     * end_time :  结算时间
     * isPrize :  是否领奖（是-true  否-false）
     * isIntegral:  是否结算（是-true  否-false）
     */

    private int user_id;
    /**
     * Boxed Integer, unlike the int fields around it, so it stays null until set; callers that
     * unbox it must check for null first.
     */
    private Integer integral;
    private int end_integral;
    /**
     * Written fully qualified, but it is the same java.sql.Date type that the import brings in and
     * that the accessors below use.
     */
    private java.sql.Date end_time;

    public Date getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Date end_time) {
        this.end_time = end_time;
    }

    private boolean isPrize;
    private boolean isIntegral;

    public Integer getIntegral() {
        return integral;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    public boolean isIsPrize() {
        return isPrize;
    }

    public void setIsPrize(boolean isPrize) {
        this.isPrize = isPrize;
    }

    public boolean isIsIntegral() {
        return isIntegral;
    }

    public void setIsIntegral(boolean isIntegral) {
        this.isIntegral = isIntegral;
    }

    public int getEnd_integral() {
        return end_integral;
    }

    public void setEnd_integral(int end_integral) {
        this.end_integral = end_integral;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
