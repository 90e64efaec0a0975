package me.galleto.jpjjr.hzzx.bean;

import java.io.Serializable;

/**
 * One sort option of the customer list: the server's order field code and its sort state.
 */
public class CustomerOrderBean implements Serializable {

    public enum OrderStatus {
        NORMAL
    }

    public OrderStatus orderStatus;
    public String orderFiled;
}
