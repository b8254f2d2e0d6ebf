package com.bradelin.d5meta.bean;

/**
 * Sign-up state of an activity, sent to its detail tabs in a MessageEvent.
 */
public class ActivtyModel {
    private boolean hasSign;
    private int state;

    public ActivtyModel(boolean hasSign, int state) {
        this.hasSign = hasSign;
        this.state = state;
    }

    public boolean isHasSign() {
        return hasSign;
    }

    public int getState() {
        return state;
    }
}
