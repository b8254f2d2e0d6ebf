package com.common.lib.http.bean;

import java.io.Serializable;

/**
 * Envelope every response shares: {"code":0,"desc":"...","serverTime":ms,...}. Subclasses add the
 * "result" payload. code 0 means success; serverTime is the server clock in ms.
 */
public class BaseResultBean implements Serializable {

    private int code;
    private String desc;
    private long serverTime;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
}
