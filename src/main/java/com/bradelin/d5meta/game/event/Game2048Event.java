/*
 * An immutable holder of one int event type, set in the constructor.
 */
package com.bradelin.d5meta.game.event;

//2048排行榜的消息通知
public class Game2048Event {

    private int eventType;

    public Game2048Event(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
