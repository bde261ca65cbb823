/*
 * Retrofit endpoints whose relative paths resolve under App's base URL; String replies arrive as
 * the raw body for callers to parse. getWeiXinAccessToken takes a full URL, yet still passes
 * through App's interceptor. Calls that need the token take their header map from
 * AppUtil.getHeaderMap.
 */
package com.sj33333.wisdomtown.leliu.network;

import com.sj33333.wisdomtown.leliu.bean.WXauthorization;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {
    @GET
    Observable<WXauthorization> getWeiXinAccessToken(@Url String url);

    @FormUrlEncoded
    @POST("user/bindWeChat")
    Observable<String> bindWeChat(@HeaderMap Map<String, String> header, @FieldMap Map<String, String> map);

    @GET("user/profile")
    Observable<String> getProfile(@HeaderMap Map<String, String> header);

    @FormUrlEncoded
    @POST("user/login")
    Observable<String> login(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("sms/send")
    Observable<String> sendCode(@FieldMap Map<String, String> map);
}
