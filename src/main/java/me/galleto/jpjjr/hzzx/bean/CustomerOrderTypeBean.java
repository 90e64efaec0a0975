/*
 * Builds three sort options, each starting at NORMAL status with orderFiled values "1", "2" and
 * "3", and selects alert as the current one.
 */
package me.galleto.jpjjr.hzzx.bean;

import java.io.Serializable;

/**
 * 自定义顾客 排序
 */
public class CustomerOrderTypeBean implements Serializable{

    public CustomerOrderBean alert;
    public CustomerOrderBean visit;
    public CustomerOrderBean totalmoney;

    public CustomerOrderBean curOrder;

    public CustomerOrderTypeBean(){
        this.alert = new CustomerOrderBean();
        this.alert.orderStatus = CustomerOrderBean.OrderStatus.NORMAL;
        this.alert.orderFiled = "1";

        this.visit = new CustomerOrderBean();
        this.visit.orderStatus = CustomerOrderBean.OrderStatus.NORMAL;
        this.visit.orderFiled = "2";

        this.totalmoney = new CustomerOrderBean();
        this.totalmoney.orderStatus = CustomerOrderBean.OrderStatus.NORMAL;
        this.totalmoney.orderFiled = "3";

        // curOrder refers to the alert object itself rather than a copy, so a change made through
        // curOrder also changes alert.
        this.curOrder = this.alert;
    }
}
