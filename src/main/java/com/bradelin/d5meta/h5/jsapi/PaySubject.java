package com.bradelin.d5meta.h5.jsapi;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付状态主题：holds the observers (the page's JsApi) that are told when a payment's state
 * changes.
 */
public abstract class PaySubject {

    private final List<Observer> observers = new ArrayList<>();

    public void attach(Observer observer) {
        observers.add(observer);
    }

    public void detach(Observer observer) {
        observers.remove(observer);
    }

    /**
     * Tells every attached observer, in the order they were attached.
     */
    protected void nodifyObservers(int eventType, String newState) {
        for (Observer observer : new ArrayList<>(observers)) {
            observer.updateStatus(eventType, newState);
        }
    }
}
