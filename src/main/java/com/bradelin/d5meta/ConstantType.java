/*
 * Integer codes for the two login methods, mobile and account.
 */
package com.bradelin.d5meta;

public interface ConstantType {
    interface LoginType {
        int MOBILE  = 1;   //手机号登录
        int ACOUNT  = 2;   //账号登录
    }
}
