/*
 * Carries one response of the followed sale houses list: a total count plus the rows, each a
 * ResultBean with plain getters and setters. A row matches the rental row field for field, except
 * that it carries totalPricce where that one has unitPrice. The one field with a default is
 * follow, which starts true and changes only when a value is set.
 */
package me.galleto.jpjjr.hzzx.view.activity.followsecond.bean;

import java.util.List;

public class FollowSecListBean {
    /**
     * Independent of result, so it can differ from the number of rows held; it reads 0 when never
     * set.
     */
    private int totalCount;
    /**
     * Null until set, so a reader must check before iterating.
     */
    private List<ResultBean> result;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * A followed house for sale. follow starts true: every row of this list is followed until
     * unfollowed.
     */
    public static class ResultBean {
        private String projectId;
        private String type;
        /**
         * A primitive int, so a missing value reads as 0, not null.
         */
        private int cityId;
        private String communityId;
        private String community;
        private String communityPic;
        private String houseType;
        private String area;
        private String orientation;
        /**
         * Held as text rather than a boolean; its value is passed through as received.
         */
        private String onLine;
        /**
         * The total price stays a string; no number parsing or formatting happens here.
         */
        private String totalPricce;
        /**
         * Set in the field initialiser, so a row built with the no-argument constructor reports
         * followed until setFollow(false) or a parsed value changes it.
         */
        private boolean follow = true;

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public String getCommunity() {
            return community;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public String getCommunityPic() {
            return communityPic;
        }

        public void setCommunityPic(String communityPic) {
            this.communityPic = communityPic;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getOrientation() {
            return orientation;
        }

        public void setOrientation(String orientation) {
            this.orientation = orientation;
        }

        public String getOnLine() {
            return onLine;
        }

        public void setOnLine(String onLine) {
            this.onLine = onLine;
        }

        public String getTotalPricce() {
            return totalPricce;
        }

        public void setTotalPricce(String totalPricce) {
            this.totalPricce = totalPricce;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }
    }
}
