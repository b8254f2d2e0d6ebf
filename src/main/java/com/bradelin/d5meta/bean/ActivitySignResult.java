/*
 * Response model that pairs the BaseResultBean fields with a list of SignListDTO entries held in
 * result.
 */
package com.bradelin.d5meta.bean;

import com.common.lib.http.bean.BaseResultBean;

import java.util.List;

public class ActivitySignResult extends BaseResultBean {
    private List<SignListDTO> result;

    public List<SignListDTO> getResult() {
        return result;
    }

    public void setResult(List<SignListDTO> result) {
        this.result = result;
    }
}
