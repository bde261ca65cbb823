/*
 * Process start-up: loads the stored user into AppUtil's static field, then builds the single
 * ApiService that every screen reaches through the static apiService. Each request passes an
 * interceptor that can send it to another server chosen at run time by a system property. Retrofit
 * then turns the reply into a raw String or a Gson-parsed bean and hands it on as an RxJava
 * Observable.
 */
package com.sj33333.wisdomtown.leliu;

import android.app.Application;

import com.sj33333.wisdomtown.leliu.Util.AppUtil;
import com.sj33333.wisdomtown.leliu.network.ApiService;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class App extends Application {
    public static ApiService apiService;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity, so AppUtil.user is already filled, or null, when the first
        // screen reads it.
        AppUtil.getUserInfo(this);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            /**
             * When the system property leliu.server is set (for example http://127.0.0.1:8089),
             * every request goes to that server instead, with the same path and query.
             */
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Read on every request, so setting or clearing the property takes effect without
                // rebuilding the client.
                String server = System.getProperty("leliu.server");
                if (server != null) {
                    // HttpUrl.get throws on a malformed value. When the value names no port,
                    // to.port() is the scheme's default, e.g. 80 for http.
                    HttpUrl to = HttpUrl.get(server);
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
                }
                return chain.proceed(request);
            }
        }).build();
        // Scalars is registered first so that methods returning String get the raw body. Types it
        // cannot handle, such as WXauthorization, fall through to Gson. Relative paths in
        // ApiService resolve under this base, e.g. "user/login" becomes
        // .../index.php/api/user/login.
        apiService = new Retrofit.Builder()
                .baseUrl("https://smartcity.town.example/index.php/api/")
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
