/*
 * Holds a list of prizes, each ResultBean with a picture address, prizeName, state and end_time,
 * all kept as strings just as received. So state is not checked against any set of values and
 * end_time is not parsed as a date.
 */
package me.galleto.jpjjr.hzzx.view.activity.integration.myprize.bean;

import java.util.List;

public class MyPrizeBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String picUrl;
        private String prizeName;
        private String state;
        private String end_time;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
