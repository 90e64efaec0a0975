/*
 * Public-field node of a nested selectable tree, where list holds child nodes of the same type and
 * isChecked starts false.
 */
package me.galleto.jpjjr.hzzx.bean;

import java.util.List;

public class CustomerAreaBean {

    public int id;
    public String keyName;
    public int selectedId;
    public String name;
    public String selectValue;
    public List<CustomerAreaBean> list;
    public int value;
    public List<Integer> selectedIds = null;
    public boolean isChecked = false;

    @Override
    public String toString() {
        // Delegates to Object, so it prints the class name and hash code, not the fields.
        return super.toString();
    }
}
