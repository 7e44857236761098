package cn.ralrobex.mooc.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * JSON to objects with Gson.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * @return the object, or null when json is empty or not valid for the class
     */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
