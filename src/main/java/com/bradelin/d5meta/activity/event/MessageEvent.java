package com.bradelin.d5meta.activity.event;

//组局详情页与其子页面之间的消息通知
public class MessageEvent {

    /**
     * Type code of this notification; message is its payload (an ActivtyModel, a Boolean or null,
     * depending on the type).
     */
    private int eventType;
    private Object message;

    public MessageEvent(int eventType, Object message) {
        this.eventType = eventType;
        this.message = message;
    }

    public int getEventType() {
        return eventType;
    }

    public Object getMessage() {
        return message;
    }
}
