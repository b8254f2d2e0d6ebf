package com.bradelin.d5meta.activity.event;

//支付结果的消息通知
public class PaySuccessMsg {

    /**
     * Result code of the payment (0 is success); desc holds its text.
     */
    private int eventType;
    private String desc;

    public PaySuccessMsg(int eventType, String desc) {
        this.eventType = eventType;
        this.desc = desc;
    }

    public int getEventType() {
        return eventType;
    }

    public String getDesc() {
        return desc;
    }
}
