/*
 * Holds one AppVersion object as the result of a BaseResultBean reply; it is read through getters
 * only, as no setters exist.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

public class AppVersionResult extends BaseResultBean {
    private AppVersion result;

    /**
     * Returns null if result was never assigned, so check it before reading the version, notes or
     * link.
     */
    public AppVersion getResult() {
        return result;
    }

    /**
     * Latest app release: version name (e.g. "1.1.3"), update notes and download link.
     */
    public static class AppVersion {
        private String version;
        private String content;
        private String url;

        public String getVersion() {
            return version;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
