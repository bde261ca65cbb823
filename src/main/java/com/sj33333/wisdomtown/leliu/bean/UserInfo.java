/*
 * Holds the user fields that Gson fills from a login reply or from the stored JSON; a missing
 * auth_wechat stays 0.
 */
package com.sj33333.wisdomtown.leliu.bean;

public class UserInfo {
    private String nickname;
    private String avatar;
    private int auth_wechat;
    private String openuuid;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getAuth_wechat() {
        return auth_wechat;
    }

    /**
     * The only setter; the other fields change only through Gson.
     */
    public void setAuth_wechat(int auth_wechat) {
        this.auth_wechat = auth_wechat;
    }

    public String getOpenuuid() {
        return openuuid;
    }
}
