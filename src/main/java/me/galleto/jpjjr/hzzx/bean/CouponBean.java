/*
 * Holds one int count, totalCount.
 */
package me.galleto.jpjjr.hzzx.bean;

public class CouponBean {
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
