/*
 * Keeps the app's local state in the private preferences file "leliu": the user as Gson JSON under
 * "user", the login token under "token" and the favourites as a JSON map under "favors". Login
 * code calls saveLogin, and screens read the state back through getUserInfo, checkUserLoginState
 * and getHeaderMap. Logout calls setUser with null. The static user mirrors the stored JSON and is
 * refreshed by every getUserInfo and setUser call.
 */
package com.sj33333.wisdomtown.leliu.Util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sj33333.wisdomtown.leliu.bean.UserInfo;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppUtil {
    /**
     * The stored user, or null when nobody is logged in. App loads it at start.
     */
    public static UserInfo user;

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("leliu", Context.MODE_PRIVATE);
    }

    public static String read(Context context, String key) {
        // A missing key reads as an empty string, never null.
        return preferences(context).getString(key, "");
    }

    public static void save(Context context, String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next read already sees the value.
        preferences(context).edit().putString(key, value).apply();
    }

    public static void toast(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stores the user; null logs out, clearing the user and the token.
     */
    public static void setUser(Context context, UserInfo info) {
        user = info;
        save(context, "user", info == null ? "" : new Gson().toJson(info));
        if (info == null) {
            save(context, "token", "");
        }
    }

    public static UserInfo getUserInfo(Context context) {
        // Parses afresh on every call and replaces the static user, so getOpenUUID and
        // checkUserLoginState refresh it too.
        user = new Gson().fromJson(read(context, "user"), UserInfo.class);
        return user;
    }

    /**
     * Stores the token and the user of a login reply whose status is "1", and says whether it was.
     */
    public static boolean saveLogin(Context context, JSONObject reply) {
        // optString gives an empty string for a missing status, so a reply without one is refused
        // like any other status.
        if (!"1".equals(reply.optString("status"))) {
            return false;
        }
        // The whole reply is parsed as UserInfo, so the user fields must sit at its top level. For
        // example, {"status":"1","token":"t","nickname":"n"} stores nickname n and token t and
        // returns true.
        setUser(context, new Gson().fromJson(reply.toString(), UserInfo.class));
        save(context, "token", reply.optString("token"));
        return true;
    }

    public static boolean checkUserLoginState(Context context) {
        // Both parts are required: a token with no parseable user, or a user with no token, counts
        // as logged out.
        return !TextUtils.isEmpty(read(context, "token")) && getUserInfo(context) != null;
    }

    public static Map<String, String> getHeaderMap(Context context) {
        Map<String, String> map = new HashMap<>();
        // When logged out, the header is still sent, with an empty value.
        map.put("token", read(context, "token"));
        return map;
    }

    public static String getOpenUUID(Context context) {
        return getUserInfo(context).getOpenuuid();
    }

    /**
     * The favourite pages, URL to title, in the order they were added.
     */
    public static Map<String, String> getFavors(Context context) {
        Map<String, String> favors = new Gson().fromJson(read(context, "favors"),
                new TypeToken<LinkedHashMap<String, String>>() {
                }.getType());
        return favors == null ? new LinkedHashMap<String, String>() : favors;
    }

    /**
     * Adds the page to the favourites, or removes it when it is one; returns whether it is one now.
     */
    public static boolean toggleFavor(Context context, String url, String title) {
        Map<String, String> favors = getFavors(context);
        // remove returns the old title, so null means the page was not a favourite and is now
        // added at the end of the order. Starting from {a: A}, toggling a leaves {} and returns
        // false; toggling b then gives {b: B} and returns true.
        boolean added = favors.remove(url) == null;
        if (added) {
            favors.put(url, title);
        }
        save(context, "favors", new Gson().toJson(favors));
        return added;
    }

    public static void share(Context context, String title, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + " " + url);
        // The chooser lets the user pick the target app each time; the text carries the title and
        // the URL separated by a space.
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
