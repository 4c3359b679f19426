/*
 * Reads one system's alarm-code table from a Redis hash and returns it as a map from integer alarm
 * code to alarm text. The result is always a new HashMap, which is empty when the system has no
 * entry or its entry is empty.
 */
package com.evdevex.coreboot.util.param;

import com.evdevex.coreboot.base.config.RedisKeyConfig;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/**
 * 报警基础信息工具类
 * 
 *
 */
@Service("baseAlarmConfUtil")
public class BaseAlarmConfUtil implements Serializable {
    private static final long serialVersionUID = 1L;
    
    @Resource(name = "redisTemplate")
    private RedisTemplate<String, Object> redisTemplate;
        
    /**
     * 从Redis中获取 报警代码与名称之间的信息的组装对象
     * 
     * @param systemId 予以处理的系统id
     * @return Map 报警代码：报警信息
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public Map<Integer, String> getAlarmCodeAlarmInfoMap4Redis(Long systemId) {
        Map<Integer, String> alarmCodeAlarmInfoMap = new HashMap<>();
        // The top-level hash is keyed by systemId, and each value in it is itself a map of alarm
        // code to alarm info.
        Object object =
            redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_SYSTEMID_ALARMCODE_ALARMINFO_MAP_ALL).get(systemId);
        if (null != object) {
            // A stored value that is not a Map fails here with a ClassCastException.
            Map<Object, Object> dataChildMap = (Map)object;
            if (!dataChildMap.isEmpty()) {
                Set<Object> dataChildKeys = dataChildMap.keySet();
                for (Object dataChildKey : dataChildKeys) {
                    // Keys are parsed from their string form, so a stored key "12" with value "x"
                    // becomes 12 → "x". A non-numeric key throws NumberFormatException, and a null
                    // value throws NullPointerException on toString.
                    alarmCodeAlarmInfoMap.put(Integer.parseInt(dataChildKey.toString()), dataChildMap.get(dataChildKey).toString());
                }
            }
        }
        return alarmCodeAlarmInfoMap;
    }
}
