/*
 * Wraps one shared Gson instance for JSON conversion. Every parsing method turns null input or any
 * parse exception into a null result, so callers check for null instead of catching exceptions.
 */
package com.belvavia.buyer.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson 转换工具：JSON 键与字段名相同（区分大小写）
 * <br> 解析失败时返回 null
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    /**
     * 对象转 JSON
     */
    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * JSON 转对象
     */
    public static <T> T toObject(String json, Class<T> cls) {
        // Null input returns null without reaching Gson.
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * JSON 转对象（泛型类型，如 new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType()）
     */
    public static <T> T toObject(String json, Type type) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * JSON 数组转列表
     *
     * @param type 列表类型，如 new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType()
     */
    public static List toList(String json, Type type) {
        // Delegates to toObject(String, Type), so it follows the same null-on-failure rule; the
        // raw List result is unchecked.
        return toObject(json, type);
    }
}
