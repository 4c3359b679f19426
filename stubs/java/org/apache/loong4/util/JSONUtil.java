/*
 * Stand-in for the maker's base library (org.apache.loong4), which no registry serves: only the
 * members that coreboot calls, handing on to Jackson.
 */
package org.apache.loong4.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JSONUtil {

    /**
     * Unknown properties are ignored; date text is read as yyyyMMddHHmmss, numbers as epoch
     * milliseconds.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .setDateFormat(new SimpleDateFormat("yyyyMMddHHmmss"));

    private JSONUtil() {
    }

    /**
     * 将对象(对象本身、Map或JSON文本)转换为指定类型
     */
    public static <T> T object2Object(Object value, Class<T> clazz) {
        if (value == null || clazz.isInstance(value)) {
            return clazz.cast(value);
        }
        if (value instanceof String) {
            return json2Object((String) value, clazz);
        }
        return MAPPER.convertValue(value, clazz);
    }

    /**
     * 将集合或JSON数组转换为指定类型的List
     */
    public static <T> List<T> object2List(Object value, Class<T> clazz) {
        if (value == null) {
            return null;
        }
        if (value instanceof String) {
            try {
                return MAPPER.readValue((String) value, MAPPER.getTypeFactory().constructCollectionType(List.class, clazz));
            } catch (JsonProcessingException e) {
                throw new IllegalArgumentException(e);
            }
        }
        List<T> list = new ArrayList<>();
        for (Object item : (Collection<?>) value) {
            list.add(object2Object(item, clazz));
        }
        return list;
    }

    /**
     * 解析JSON文本, 文本不是该类型的JSON时返回null
     */
    public static <T> T json2Object(String json, Class<T> clazz) {
        try {
            return MAPPER.readValue(json, clazz);
        } catch (JsonProcessingException e) {
            return null;
        }
    }

    public static String toJSONString(Object value) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
