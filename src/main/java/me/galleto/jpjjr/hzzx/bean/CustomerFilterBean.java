/*
 * Serializable filter node with public fields; its list holds child nodes of the same type,
 * forming a tree.
 */
package me.galleto.jpjjr.hzzx.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerFilterBean implements Serializable{
    public int id;
    public String value;
    public String name;
    public String selected;
    public String keyName;
    public List<CustomerFilterBean> list;
}
