/*
 * Flattens the group items of a list of CustomerStatusBean into one list at construction, then
 * answers lookups against it by element key. getValue maps a numeric id to the display name of the
 * matching option, and getValues returns every option name for a key. A null input list yields an
 * empty flat list, so every lookup then misses.
 */
package me.galleto.jpjjr.hzzx.view.activity.customer;

import java.util.ArrayList;
import java.util.List;

import me.galleto.jpjjr.hzzx.bean.CustomerStatusBean;

public class CustomerItemsHelper {

    private List<CustomerStatusBean> list;
    private List<CustomerStatusBean.GroupItemsEntity> itemsList;

    public CustomerItemsHelper(List<CustomerStatusBean> list) {
        this.list = list;
        initData();
    }

    private void initData() {

        itemsList = new ArrayList<>();

        // A null list is treated as empty, leaving itemsList empty but not null.
        int size = list == null ? 0 : list.size();
        for (int i = 0; i < size; i++) {
            CustomerStatusBean bean = list.get(i);
            List<CustomerStatusBean.GroupItemsEntity> groupItems = bean.getGroupItems();
            // Bean and group order is kept, so items from earlier beans are searched first by both
            // lookups.
            itemsList.addAll(groupItems);
        }
    }

    public String getValue(String key, Integer id) {
        int size = itemsList.size();
        for (int i = 0; i < size; i++) {
            CustomerStatusBean.GroupItemsEntity groupItemsEntity = itemsList.get(i);
            CustomerStatusBean.GroupItemsEntity.ElementEntity element = groupItemsEntity.getElement();
            if (element.getEleKey().equals(key)) {
                List<CustomerStatusBean.GroupItemsEntity.ElementItemsEntity> elementItems = groupItemsEntity.getElementItems();
                int elementsSize = elementItems.size();
                for (int j = 0; j < elementsSize; j++) {
                    CustomerStatusBean.GroupItemsEntity.ElementItemsEntity entity = elementItems.get(j);
                    // The id is compared as text with each option's value, so id 2 matches value
                    // "2". The first group with the key that holds a match returns its name, and
                    // later groups are searched only when earlier ones have none.
                    if (entity.getValue().equals(String.valueOf(id))) {
                        return entity.getName();
                    }
                }
            }
        }
        // Returns an empty string, not null, when no group with the key has an option with that
        // value.
        return "";
    }

    public String[] getValues(String key) {
        String[] values = null;
        int size = itemsList.size();
        for (int i = 0; i < size; i++) {
            CustomerStatusBean.GroupItemsEntity groupItemsEntity = itemsList.get(i);
            CustomerStatusBean.GroupItemsEntity.ElementEntity element = groupItemsEntity.getElement();
            if (element.getEleKey().equals(key)) {
                List<CustomerStatusBean.GroupItemsEntity.ElementItemsEntity> elementItems = groupItemsEntity.getElementItems();
                int elementsSize = elementItems.size();
                // values is replaced for each group with the key, so the last matching group wins.
                // It stays null when no group matches, and it is an empty array when that group
                // has no options.
                values = new String[elementsSize];
                for (int j = 0; j < elementsSize; j++) {
                    CustomerStatusBean.GroupItemsEntity.ElementItemsEntity entity = elementItems.get(j);
                    values[j] = entity.getName();
                }
            }
        }
        return values;
    }

}
