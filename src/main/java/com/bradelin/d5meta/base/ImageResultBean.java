package com.bradelin.d5meta.base;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

/**
 * Upload response: the URLs of the uploaded files, in the order the files were sent.
 */
public class ImageResultBean extends BaseResultBean {
    private List<String> result;

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
