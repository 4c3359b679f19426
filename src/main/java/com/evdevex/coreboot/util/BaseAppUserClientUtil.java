/*
 * Reads the Redis hash that maps user ids to JSON lists of client ids and rebuilds it as a Java
 * map. Returns an empty map when the hash is absent or empty.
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

@Service("baseAppUserClientUtil")
public class BaseAppUserClientUtil implements Serializable {

    private static final long serialVersionUID = 1L;

    @Resource(name = "redisTemplate")
    private RedisTemplate<String, Object> redisTemplate;

    public Map<Long, List<String>> getUserId2ClientIdListMap4Redis() {
        Map<Long, List<String>> userId2ClientIdListMap = new HashMap<Long, List<String>>();
        Map<Object, Object> dataMap = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_CORE_USERID_CLIENTIDS_MAP_ALL).entries();
        if (dataMap != null && !dataMap.isEmpty()) {
            for (Object key : dataMap.keySet()) {
                // Hash keys are parsed as longs, so a non-numeric key throws NumberFormatException
                // and aborts the whole read.
                userId2ClientIdListMap.put(Long.parseLong(key.toString()), JSONUtil.object2List(dataMap.get(key), String.class));
            }
        }
        return userId2ClientIdListMap;
    }
}
