/*
 * Reads the Redis hash that maps system ids to JSON lists of user ids and rebuilds it as a map of
 * longs to lists of longs. Returns an empty map when the hash is absent or empty.
 */
package com.evdevex.coreboot.util;

import com.evdevex.coreboot.base.config.RedisKeyConfig;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.loong4.util.JSONUtil;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

@Service("baseRoleSystemUtil")
public class BaseRoleSystemUtil implements Serializable {

    private static final long serialVersionUID = 1L;
    @Resource(name = "redisTemplate")
    private RedisTemplate<String, Object> redisTemplate;

    public Map<Long, List<Long>> getSystemId2UserIdListMap4Redis() {
        Map<Object, Object> dataMap = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_SYSTEMID_USERIDLIST_MAP_ALL).entries();
        Map<Long, List<Long>> systemId2UserIdListMap = new HashMap<Long, List<Long>>();
        if (dataMap != null && !dataMap.isEmpty()) {
            for (Object key : dataMap.keySet()) {
                // A non-numeric hash key makes parseLong throw NumberFormatException, which ends
                // the whole read.
                systemId2UserIdListMap.put(Long.parseLong(key.toString()), JSONUtil.object2List(dataMap.get(key), Long.class));
            }
        }
        return systemId2UserIdListMap;
    }
}
