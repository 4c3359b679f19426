/*
 * Reads gateway data kept in Redis: a hash of gate code to BaseOrgan, lists of gateway organs and
 * of online and offline gate codes, and a per-gate key with an expiry. There are two separate
 * notions of online. checkOnlineGateCode4Redis tests the expiring key that
 * setOnlineGateCodeTimeOut2Redis refreshes, while checkOnline searches the online list, which
 * nothing here writes. Each read method returns an empty collection rather than null when Redis
 * gives nothing back.
 */
package com.evdevex.coreboot.util;

import com.evdevex.coreboot.base.config.RedisKeyConfig;
import com.evdevex.coreboot.base.pojo.BaseOrgan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.loong4.util.JSONUtil;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

@Service("baseGatewayUtil")
public class BaseGatewayUtil implements Serializable {

    private static final long serialVersionUID = 1L;

    @Resource(name = "redisTemplate")
    private RedisTemplate<String, Object> redisTemplate;

    /**
     * Each hash value is converted to a BaseOrgan through JSONUtil and keyed by the gate code
     * text.
     */
    public Map<String, BaseOrgan> getGateCodeBaseOrganMap4Redis() {
        Map<String, BaseOrgan> gateCodeBaseOrganMap = new HashMap<String, BaseOrgan>();
        Map<Object, Object> dataMap = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_GATECODE_BASEORGAN_MAP).entries();
        if (dataMap != null) {
            for (Object key : dataMap.keySet()) {
                gateCodeBaseOrganMap.put(key.toString(), JSONUtil.object2Object(dataMap.get(key), BaseOrgan.class));
            }
        }
        return gateCodeBaseOrganMap;
    }

    /**
     * Reads the whole hash only to collect its keys, which are the gate codes.
     */
    public List<String> getGateCodeList4Redis() {
        List<String> gateCodeList = new ArrayList<String>();
        Map<Object, Object> dataMap = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_GATECODE_BASEORGAN_MAP).entries();
        if (dataMap != null) {
            for (Object key : dataMap.keySet()) {
                gateCodeList.add(key.toString());
            }
        }
        return gateCodeList;
    }

    public void setOnlineGateCodeTimeOut2Redis(String gateCode) {
        // The key lives for three minutes, so a gateway counts as online only while this is called
        // again within three minutes of the previous call.
        redisTemplate.opsForValue().set(RedisKeyConfig.REIDS_KEY_EC_ONLENE_GATECODE_SET_TIMEOUT_PREFIX + gateCode, gateCode, 3, java.util.concurrent.TimeUnit.MINUTES);
    }

    public boolean checkOnlineGateCode4Redis(String gateCode) {

        // Any stored value counts; only the key's existence decides, not its content.
        Object object = redisTemplate.opsForValue().get(RedisKeyConfig.REIDS_KEY_EC_ONLENE_GATECODE_SET_TIMEOUT_PREFIX + gateCode);
        if (object != null) {
            return true;
        }
        return false;
    }

    public boolean checkOnline(String gateCode) {

        // A linear search of the full online list, which is fetched from Redis on every call.
        List<String> onlineGateList = getOnlineGateList4Redis();
        if (onlineGateList != null) {
            if (onlineGateList.contains(gateCode)) {
                return true;
            }
        }
        return false;
    }

    public List<BaseOrgan> findGateWayBaseOrganList4Redis() {
        // The range 0 to -1 returns the whole list in its stored order.
        List<Object> objectList = redisTemplate.boundListOps(RedisKeyConfig.REDIS_KEY_GATEWAY_BASEORGAN_LIST).range(0, -1);
        List<BaseOrgan> gateWayBaseOrganList = new ArrayList<BaseOrgan>();
        if (objectList != null) {
            for (Object object : objectList) {
                gateWayBaseOrganList.add(JSONUtil.object2Object(object, BaseOrgan.class));
            }
        }
        return gateWayBaseOrganList;
    }

    public List<String> getOnlineGateList4Redis() {
        List<Object> objectList = redisTemplate.boundListOps(RedisKeyConfig.REDIS_KEY_ONLINE_GATECODE_LIST).range(0, -1);
        List<String> onlineGateList = new ArrayList<String>();
        if (objectList != null) {
            for (Object object : objectList) {
                // Elements are taken by their text form, so non-string entries become their
                // toString value.
                onlineGateList.add(object.toString());
            }
        }
        return onlineGateList;
    }
    
    public List<String> getOffLineGateCodeList4Redis() {
        List<Object> objectList = redisTemplate.boundListOps(RedisKeyConfig.REDIS_KEY_OFFLINE_GATECODE_LIST).range(0, -1);
        List<String> offlineGateList = new ArrayList<String>();
        if (objectList != null) {
            for (Object object : objectList) {
                offlineGateList.add(object.toString());
            }
        }
        return offlineGateList;
    }
}
