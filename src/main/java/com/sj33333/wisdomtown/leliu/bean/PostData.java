/*
 * Chainable builder of form fields for ApiService's @FieldMap calls; adding a key again replaces
 * its value.
 */
package com.sj33333.wisdomtown.leliu.bean;

import java.util.HashMap;
import java.util.Map;

public class PostData {
    private Map<String, String> map = new HashMap<>();

    public PostData add(String key, String value) {
        map.put(key, value);
        return this;
    }

    public Map<String, String> getMap() {
        return map;
    }
}
