/*
 * Holds a response whose result is a list of filter entries, each with an id, a display label, a
 * value, a level and a sort key. Entries are filled either through the no-argument constructor and
 * reflection or through the five-argument constructor, which lets callers build entries locally.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class ResourceFilterResult extends BaseResultBean {
    /**
     * Null until set; no method here creates or replaces the list.
     */
    private List<ResourceFilterModel> result;

    public List<ResourceFilterModel> getResult() {
        return result;
    }

    public static class ResourceFilterModel {
        private int id;
        private String label;
        private String value;
        private int level;
        /**
         * sort is set by the constructor but has no getter, so only reflection can read it back.
         */
        private int sort;

        public ResourceFilterModel() {
        }

        public ResourceFilterModel(int id, String label, String value, int level, int sort) {
            this.id = id;
            this.label = label;
            this.value = value;
            this.level = level;
            this.sort = sort;
        }

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public int getLevel() {
            return level;
        }
    }
}
