/*
 * Callback contract through which payment events reach JsApi's pending JavaScript handler.
 */
package com.bradelin.d5meta.h5.jsapi;

/**
 * 观察者（在js支付完成后更改支付状态）
 */
public interface Observer {
    void updateStatus(int eventType, String msg);
}
