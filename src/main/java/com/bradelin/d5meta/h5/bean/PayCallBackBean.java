package com.bradelin.d5meta.h5.bean;

/**
 * Payment result handed back to the web page as JSON: {"code":..,"msg":..}.
 */
public class PayCallBackBean {

    private int code;
    private String msg;

    public PayCallBackBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
