/*
 * Shared string key constants, implicitly public static final as interface fields. The value is
 * the key text, which for some differs in case from the name: TOKEN holds token, while BASE_URL
 * holds BASE_URL.
 */
package com.bradelin.d5meta.constant;

public interface MMKVConstant {
    String TOKEN = "token";
    String USER_ID = "userID";
    String BASE_URL = "BASE_URL";
    String LOGIN_TYPE = "login_type";
    String LANGUAGE = "language";
    //是否显示隐私政策
    String IS_SHOW_PRIVACY_POLICY = "is_show_privacy_policy";

    //游玩时间
    String PLAY_WAIT_CLOSE_TIME = "PLAY_WAIT_CLOSE_TIME";
    String SUPPLE_TYPE = "SUPPLE_TYPE";
    String SOUD_TYPE = "SOUD_TYPE";

    String BEST_SCORE = "BEST_SCORE";

    String SHOW_ACCOUNT = "SHOW_ACCOUNT";
    String SHOW_PHONE = "SHOW_PHONE";
    String SHOW_PASSWORD = "SHOW_PASSWORD";
    String IS_SHOW_CHECK_ACCOUNT = "IS_SHOW_CHECK_ACCOUNT";
    //登录账号
    String LOGIN_ACCOUNT = "LOGIN_ACCOUNT";
}
