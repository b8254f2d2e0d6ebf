/*
 * Holds the two web page addresses for the user agreement and privacy policy.
 */
package com.bradelin.d5meta.constant;

public interface API {
    /**
     * 用户协议
     */
    String URL_USER_AGREEMENT = "https://www.app.example/files/user_protocol.html";
    /**
     * 隐私政策
     */
    String URL_PRIVACY_POLICY = "https://www.app.example/files/privacy_policy.html";
}
