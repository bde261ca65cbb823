/*
 * Filled by Gson from the JSON reply; fields absent from that reply stay null.
 */
package com.sj33333.wisdomtown.leliu.bean;

/**
 * The reply of WeChat's access token URL; only the ids that the login and binding use.
 */
public class WXauthorization {
    private String openid;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
