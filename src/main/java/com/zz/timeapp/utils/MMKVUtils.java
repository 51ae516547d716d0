package com.zz.timeapp.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores values in MMKV as gson JSON.
 */
public class MMKVUtils {

    private static final Gson GSON = new Gson();

    public static void put(String key, Object value) {
        MMKV.defaultMMKV().encode(key, GSON.toJson(value));
    }

    /**
     * The stored list, or a new empty list when nothing is stored under the key.
     */
    public static <T> List<T> getList(String key, Class<T> clazz) {
        String json = MMKV.defaultMMKV().decodeString(key);
        List<T> list = GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        return list != null ? list : new ArrayList<>();
    }
}
