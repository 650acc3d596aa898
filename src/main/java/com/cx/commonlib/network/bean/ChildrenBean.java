/*
 * Tree node holding an id, a name and a list of child nodes of the same type, so nesting can go to
 * any depth; the fields have no setters, so they keep whatever values were put there by
 * reflection, or stay null.
 */
package com.cx.commonlib.network.bean;

import java.util.List;

public class ChildrenBean {
    private String id;
    private String name;
    /**
     * The getter hands back this same list, so callers must check for null before walking down a
     * level.
     */
    private List<ChildrenBean> children;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }
}
