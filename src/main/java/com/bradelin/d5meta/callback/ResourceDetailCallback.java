/*
 * Click callback passing a type string plus an untyped payload object.
 */
package com.bradelin.d5meta.callback;

public interface ResourceDetailCallback {
    void onAdapterClick(String type, Object object);
}
