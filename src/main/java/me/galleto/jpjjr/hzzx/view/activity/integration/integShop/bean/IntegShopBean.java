/*
 * Holds the integShop item list, each ResultBean with an id, name, picture address, inventory and
 * costIntegral. The numbers are primitives, so a missing inventory or costIntegral reads as 0 and
 * a missing id as 0L; result stays null until set.
 */
package me.galleto.jpjjr.hzzx.view.activity.integration.integShop.bean;

import java.util.List;

public class IntegShopBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private long id;
        private String name;
        private String picUrl;
        private int inventory;
        private int costIntegral;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getInventory() {
            return inventory;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        public int getCostIntegral() {
            return costIntegral;
        }

        public void setCostIntegral(int costIntegral) {
            this.costIntegral = costIntegral;
        }
    }
}
