/*
 * Data holder for the sign-in state: a streak count, seven per-day values, a today flag and two
 * point totals. It has only getters and setters, with no logic tying the fields together.
 */
package me.galleto.jpjjr.hzzx.bean;

/**
 * Sign-in state: days signed in a row, dayN the reward of day N, flag whether today is signed,
 * straw and grain the user's two point counts.
 */
public class SignBean {
    /**
     * days is neither limited nor linked to day1 to day7 here, so any mapping from a streak to one
     * of the day fields is left to the caller.
     */
    private int days;
    private int day1;
    private int day2;
    private int day3;
    private int day4;
    private int day5;
    private int day6;
    private int day7;
    /**
     * flag is false on a new instance, and every int field starts at 0.
     */
    private boolean flag;
    private int straw;
    private int grain;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getDay1() {
        return day1;
    }

    public void setDay1(int day1) {
        this.day1 = day1;
    }

    public int getDay2() {
        return day2;
    }

    public void setDay2(int day2) {
        this.day2 = day2;
    }

    public int getDay3() {
        return day3;
    }

    public void setDay3(int day3) {
        this.day3 = day3;
    }

    public int getDay4() {
        return day4;
    }

    public void setDay4(int day4) {
        this.day4 = day4;
    }

    public int getDay5() {
        return day5;
    }

    public void setDay5(int day5) {
        this.day5 = day5;
    }

    public int getDay6() {
        return day6;
    }

    public void setDay6(int day6) {
        this.day6 = day6;
    }

    public int getDay7() {
        return day7;
    }

    public void setDay7(int day7) {
        this.day7 = day7;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getStraw() {
        return straw;
    }

    public void setStraw(int straw) {
        this.straw = straw;
    }

    public int getGrain() {
        return grain;
    }

    public void setGrain(int grain) {
        this.grain = grain;
    }
}
