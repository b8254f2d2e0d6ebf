package com.bradelin.d5meta.bean;

/**
 * A user in a sign-up or reward list.
 */
public class SignListDTO {
    private int uid;
    private String nickName;
    private String headImg;

    public int getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
