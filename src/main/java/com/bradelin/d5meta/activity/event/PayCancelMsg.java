/*
 * Carries an event type code and a text description for a payment-cancellation message.
 */
package com.bradelin.d5meta.activity.event;

//支付取消的消息通知
public class PayCancelMsg {

    private int eventType;
    private String desc;
}
