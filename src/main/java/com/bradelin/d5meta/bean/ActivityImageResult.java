/*
 * Wraps a list of ResultDTO image entries, each exposing one image string, in a reply type built
 * on BaseResultBean.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class ActivityImageResult extends BaseResultBean {
    private List<ResultDTO> result;

    public List<ResultDTO> getResult() {
        return result;
    }

    public static class ResultDTO {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
