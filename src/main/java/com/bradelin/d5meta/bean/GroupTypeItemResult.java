/*
 * Holds a list of GroupTypeInfo entries, each an int type paired with a String id, read through
 * getReslult; the list is null when never assigned.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class GroupTypeItemResult extends BaseResultBean {
    private List<GroupTypeInfo> reslult;

    public List<GroupTypeInfo> getReslult() {
        return reslult;
    }

    public static class GroupTypeInfo {
        private int type;
        private String id;

        public int getType() {
            return type;
        }

        public String getId() {
            return id;
        }
    }
}
