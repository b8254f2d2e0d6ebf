package com.common.lib.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Callback of one HttpClient request, called on the main thread. The response body is parsed
 * into entityClass: given to the constructor, or else read from the type argument of the
 * subclass, e.g. {@code new SimpleHttpListener<UserInfoModel>() {...}} parses into UserInfoModel.
 */
public abstract class SimpleHttpListener<T> {

    public Class<T> entityClass;

    @SuppressWarnings("unchecked")
    public SimpleHttpListener() {
        // Walk up to the class that extends SimpleHttpListener directly; its declaration names T.
        Class<?> cls = getClass();
        while (cls.getSuperclass() != null && cls.getSuperclass() != SimpleHttpListener.class) {
            cls = cls.getSuperclass();
        }
        Type superType = cls.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                entityClass = (Class<T>) arg;
            } else if (arg instanceof ParameterizedType) {
                entityClass = (Class<T>) ((ParameterizedType) arg).getRawType();
            }
        }
        // A type variable (new SimpleHttpListener<T>() in generic code) leaves entityClass null;
        // HttpClient then parses into BaseResultBean.
    }

    public SimpleHttpListener(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * The body was received and parsed. The code in it is not checked here.
     */
    public abstract void onSucceed(T result);

    /**
     * The request failed (no connection, HTTP error, unreadable body). For BaseResultBean types
     * result is an instance whose desc tells the failure and whose code is not 0.
     */
    public void onFailed(T result) {
    }
}
