/*
 * Models a grouped status filter as a three-level tree. A group has a name and type and holds
 * GroupItemsEntity entries, and each entry pairs one ElementEntity (a name and a key) with a list
 * of ElementItemsEntity name and value pairs. Every class is a plain mutable bean with no
 * validation, and each toString prints its own fields and relies on the nested toString calls to
 * render the children.
 */
package me.galleto.jpjjr.hzzx.bean;

import java.util.List;

public class CustomerStatusBean {
    private String groupName;
    private String groupType;
    private List<GroupItemsEntity> groupItems;

    @Override
    public String toString() {
        // Concatenating groupItems calls the list's toString, which calls
        // GroupItemsEntity.toString for each entry and so on down, so the whole tree prints as one
        // string; a null list prints as "null".
        return "CustomerStatusBean{" +
                "groupName='" + groupName + '\'' +
                ", groupType='" + groupType + '\'' +
                ", groupItems=" + groupItems +
                '}';
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupItems(List<GroupItemsEntity> groupItems) {
        this.groupItems = groupItems;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this bean's
     * contents.
     */
    public List<GroupItemsEntity> getGroupItems() {
        return groupItems;
    }

    /**
     * Static nested, so instances need no enclosing CustomerStatusBean and can be built on their
     * own, as a JSON or bean mapper would need.
     */
    public static class GroupItemsEntity {
        private ElementEntity element;
        /**
         * The pairs under this entry's element; the field stays null until setElementItems is
         * called.
         */
        private List<ElementItemsEntity> elementItems;

        @Override
        public String toString() {
            return "GroupItemsEntity{" +
                    "element=" + element +
                    ", elementItems=" + elementItems +
                    '}';
        }

        public void setElement(ElementEntity element) {
            this.element = element;
        }

        public void setElementItems(List<ElementItemsEntity> elementItems) {
            this.elementItems = elementItems;
        }

        public ElementEntity getElement() {
            return element;
        }

        public List<ElementItemsEntity> getElementItems() {
            return elementItems;
        }

        /**
         * Leaf of the tree: one name and value pair, both strings, with no check on either.
         */
        public static class ElementItemsEntity {
            private String name;
            private String value;

            @Override
            public String toString() {
                return "ElementItemsEntity{" +
                        "name='" + name + '\'' +
                        ", value='" + value + '\'' +
                        '}';
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * Heads a group item with a name string and a key string; both are null until set.
         */
        public static class ElementEntity {
            private String eleName;
            private String eleKey;

            @Override
            public String toString() {
                return "ElementEntity{" +
                        "eleName='" + eleName + '\'' +
                        ", eleKey='" + eleKey + '\'' +
                        '}';
            }

            public void setEleName(String eleName) {
                this.eleName = eleName;
            }

            public void setEleKey(String eleKey) {
                this.eleKey = eleKey;
            }

            public String getEleName() {
                return eleName;
            }

            public String getEleKey() {
                return eleKey;
            }
        }
    }
}
