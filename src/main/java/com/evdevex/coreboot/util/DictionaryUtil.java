/*
 * Reads dictionary entries cached in one Redis hash, where each hash field is a dictionary code
 * and its value is a serialized list of DictionData. It turns a code's list into an int-keyed
 * lookup map or returns the raw list.
 */
package com.evdevex.coreboot.util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.loong4.base.param.DictionData;
import org.apache.loong4.util.JSONUtil;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

@Service("dictionaryUtil")
public class DictionaryUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	@Resource(name = "redisTemplate")
	private RedisTemplate<String, Object> redisTemplate;

	public Map<Integer, String> buildDictionMapByDic(String dicCode) {
		Map<Integer, String> dataMap = new HashMap<>();
		// A missing hash field yields an empty map rather than null.
		Object object = redisTemplate.boundHashOps("key_diction_data_map_all").get(dicCode);
		if (object != null) {
			List<DictionData> dataList = JSONUtil.object2List(object, DictionData.class);
			if (dataList != null) {
				for (DictionData dictionData : dataList) {
					String dicCodeVal = dictionData.getDicCode();
					String dicValue = dictionData.getDicValue();
					// Each entry's code must parse as an int, or NumberFormatException escapes; if
					// two entries share a code, the later one wins.
					dataMap.put(Integer.parseInt(dicCodeVal), dicValue);
				}
			}
		}
		return dataMap;
	}

	public Map<Integer, String> buildDictionMapByDic(String dicCode, String locale) {
		Map<Integer, String> dataMap = new HashMap<>();
		Object object = redisTemplate.boundHashOps("key_diction_data_map_all").get(dicCode);
		if (object != null) {
			List<DictionData> dataList = JSONUtil.object2List(object, DictionData.class);
			if (dataList != null) {
				for (DictionData dictionData : dataList) {
					String dicCodeVal = dictionData.getDicCode();
					String dicValue = dictionData.getDicValue();
					// Only the exact string en_US switches to the English text; null or any other
					// locale keeps the default value.
					if (locale != null) {
						if ("en_US".equals(locale)) {
							dicValue = dictionData.getDicEnge();
						}
					}
					dataMap.put(Integer.parseInt(dicCodeVal), dicValue);
				}
			}
		}
		return dataMap;
	}

	public List<DictionData> findDictionDataByParent(String dicCode) {
		Object object = redisTemplate.boundHashOps("key_diction_data_map_all").get(dicCode);
		if (object != null) {
			return JSONUtil.object2List(object, DictionData.class);
		}
		// Unlike the map builders, a missing code returns null here, so callers must check for it.
		return null;
	}
}
