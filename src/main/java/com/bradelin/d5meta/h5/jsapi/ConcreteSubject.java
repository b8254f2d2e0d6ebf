/*
 * Logs a payment state change, then passes it to the inherited observer notification.
 */
package com.bradelin.d5meta.h5.jsapi;

public class ConcreteSubject extends PaySubject {

    public void change(int eventType, String newState) {
        System.out.println("主题状态为：" + newState);
        //通知所有的观察者
        nodifyObservers(eventType, newState);
    }

}
