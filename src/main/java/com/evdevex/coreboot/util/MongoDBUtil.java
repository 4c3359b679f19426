/*
 * Builds Spring Data MongoDB queries and updates. It covers criteria that always require
 * activeFlag equal to 1 plus exact matches from a map, a lookup by rowId, and an Update filled by
 * reflection from an object's public getters.
 */
package com.evdevex.coreboot.util;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bson.types.ObjectId;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;

/**
 * MongoDB 查询与更新构建工具类
 */
public class MongoDBUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final String REGEX_GET_METHOD = "^get.*";

	private static final String ROW_ID = "rowId";

	private static final String ACTIVE_FLAG = "activeFlag";

	private static List<String> EXCLUDE_METHOD = new ArrayList<>();
	static {
		EXCLUDE_METHOD.add("getRowId");
		EXCLUDE_METHOD.add("getClass");
	}

	private MongoDBUtil() {

	}

	public static Criteria buildCriteriaByEntityMap(Map<String, Object> entityMap) {
		// Every criteria starts from activeFlag = 1, so other documents never match. Each map
		// entry is then ANDed as an equality test, and a null or empty map leaves only that
		// condition.
		Criteria criteria = Criteria.where(ACTIVE_FLAG).is(1);
		if (entityMap != null) {
			for (String key : entityMap.keySet()) {
				Object value = entityMap.get(key);
				criteria.and(key).is(value);
			}
		}
		return criteria;
	}

	public static Query buildQueryByRowId(ObjectId rowId) {
		return Query.query(new Criteria(ROW_ID).is(rowId));
	}

	public static Query buildQueryByEntityMap(Map<String, Object> entityMap) {
		return Query.query(buildCriteriaByEntityMap(entityMap));
	}

	public static <T> Update buildUpdate(T t) {
		Update update = new Update();
		if (t != null) {
			Class<?> clazz = t.getClass();
			Method[] methods = clazz.getMethods();
			for (Method method : methods) {
				String methodName = method.getName();
				// Each public getter, inherited ones included, whose name starts with get becomes
				// a set on the matching field, so getUserName sets userName. Null results are set
				// too.
				if (methodName.matches(REGEX_GET_METHOD)) {
					// getRowId is skipped so the update never rewrites the key, and getClass is
					// skipped because every object has it.
					if (!EXCLUDE_METHOD.contains(methodName)) {
						try {
							String filedName = methodName.substring(3);
							// A public method starting with get that takes parameters makes invoke
							// throw IllegalArgumentException, which is rethrown unchecked like the
							// other reflection errors.
							update.set(first2Lower(filedName), method.invoke(t));
						} catch (IllegalArgumentException e) {
							throw new RuntimeException(e);
						} catch (IllegalAccessException e) {
							throw new RuntimeException(e);
						} catch (InvocationTargetException e) {
							throw new RuntimeException(e);
						}
					}
				}
			}
		}
		return update;
	}

	private static String first2Lower(String value) {
		StringBuffer buffer = new StringBuffer();
		return buffer.append(value.substring(0, 1).toLowerCase()).append(value.substring(1)).toString();
	}
}
