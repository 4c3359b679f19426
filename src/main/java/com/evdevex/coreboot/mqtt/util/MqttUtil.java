/*
 * Records the latest time data was received and the latest time data was sent, keyed by gateway
 * and topic, in two separate Redis hashes. It also matches MQTT topic strings against fixed
 * patterns. Callers build the hash field with buildGateCodeTopic as gateCode#topic and stamp it
 * with a put method. Later they drain each hash with its build method, which reads all entries,
 * deletes the hash and converts the values to Date. The injected redisTemplate is the only shared
 * state, and after a drain the next one starts from an empty hash.
 */
package com.evdevex.coreboot.mqtt.util;

import com.evdevex.coreboot.base.config.RedisKeyConfig;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.loong4.util.JSONUtil;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/**
 * @desc Mqtt 缓存工具类
 *
 */
@Service("mqttUtil")
public class MqttUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 需要注册：$SYS/brokers/+/clients/#/connected
	 */
	private final static String REGIST_EMQX_CONNECTED = "^\\$SYS/brokers/.+/clients/.+/connected$";
	/**
	 * 需要注册：$SYS/brokers/+/clients/#/disconnected
	 */
	private final static String REGIST_EMQX_DISCONNECTED = "^\\$SYS/brokers/.+/clients/.+/disconnected$";
	/**
	 * 需要注册：taot+
	 */
	private final static String REGIST_TAOT = "^taot\\d+$";

	/**
	 * 分解符 #
	 */
	public final static String KEY_SHAPE = "#";

	/**
	 * Redis连接
	 */
	@Resource(name = "redisTemplate")
	private RedisTemplate<String, Object> redisTemplate;

	/**
	 * 上报数据缓存 <网关编码#主题,最新时间><br>
	 * 功能：记录主题上报数据的最新时间
	 */
	public void putInputGateDataDate2Redis(String device) {
		// put overwrites any earlier stamp for the same field, so the hash keeps one latest time
		// per gateCode#topic.
		this.redisTemplate.boundHashOps(RedisKeyConfig.REDIS_GATECODETOPIC_DATADAE_INPUT_MAP_ALL).put(device, new Date());
	}

	/**
	 * 下发数据缓存 <网关编码#主题,最新时间><br>
	 * 功能：记录主题下发数据的最新时间
	 */
	public void putHoldGateDataDate2Redis(String device) {
		// This works like the input stamp but writes to the separate hold hash, so sent and
		// received times never mix.
		this.redisTemplate.boundHashOps(RedisKeyConfig.REDIS_GATECODETOPIC_DATADAE_HOLD_MAP_ALL).put(device, new Date());
	}

	/**
	 * 根据下发数据缓存 <网关编码#主题,最新时间> 并 移出缓存
	 * 
	 * @return Map 下发数据时间
	 */
	public Map<String, Date> buildGateCodeTopicDateMap4Hold() {
		// Entries are read before the delete; swapping the two steps would always return an empty
		// map.
		Map<Object, Object> dataMap = this.redisTemplate.boundHashOps(RedisKeyConfig.REDIS_GATECODETOPIC_DATADAE_HOLD_MAP_ALL).entries();
		// 移出
		this.redisTemplate.delete(RedisKeyConfig.REDIS_GATECODETOPIC_DATADAE_HOLD_MAP_ALL);
		return buildGateCodeTopicDateMap(dataMap);
	}

	/**
	 * 根据上送数据缓存 <网关编码#主题,最新时间> 并 移出缓存
	 * 
	 * @return Map上送数据时间
	 */
	public Map<String, Date> buildGateCodeTopicDateMap4Input() {
		Map<Object, Object> dataMap = this.redisTemplate.boundHashOps(RedisKeyConfig.REDIS_GATECODETOPIC_DATADAE_INPUT_MAP_ALL).entries();
		// 移出
		this.redisTemplate.delete(RedisKeyConfig.REDIS_GATECODETOPIC_DATADAE_INPUT_MAP_ALL);
		return buildGateCodeTopicDateMap(dataMap);
	}

	/**
	 * 根据缓存 <网关编码#主题,最新时间>
	 * 
	 * @param dataMap(Mqtt缓存)
	 * @return Map<String, Date>
	 */
	private Map<String, Date> buildGateCodeTopicDateMap(Map<Object, Object> dataMap) {
		// Returns an empty map, never null, when the hash was missing or empty.
		Map<String, Date> gateCodeTopicDateMap = new HashMap<String, Date>();
		// 组装数据
		if (dataMap != null && !dataMap.isEmpty()) {
			for (Object key : dataMap.keySet()) {
				// Fields become strings through toString. Each stored value is converted to Date
				// by JSONUtil.object2Object, because the hash operations hand back plain Objects.
				gateCodeTopicDateMap.put(key.toString(),
						JSONUtil.object2Object(dataMap.get(key), Date.class));
			}
		}
		return gateCodeTopicDateMap;
	}

	/**
	 * 判断是否是 EMQX 上线主题
	 * 
	 * @param topic(主题)
	 * @return boolean
	 */
	public boolean checkEmqxConnected(String topic) {
		// matches tests the whole string. For example, $SYS/brokers/n1/clients/gw01/connected
		// matches, while .../gw01/disconnected does not, because the pattern needs a slash right
		// before connected. A null topic throws NullPointerException.
		return topic.matches(REGIST_EMQX_CONNECTED);
	}

	/**
	 * 判断是否是 EMQX 下线主题
	 * 
	 * @param topic(主题)
	 * @return boolean
	 */
	public boolean checkEmqxDisConnected(String topic) {
		// Because .+ may span slashes, a client id containing slashes still matches, e.g.
		// $SYS/brokers/n1/clients/a/b/disconnected.
		return topic.matches(REGIST_EMQX_DISCONNECTED);
	}

	/**
	 * 判断是否 终端上线主题
	 * 
	 * @param topic(主题)
	 * @return boolean
	 */
	public boolean checkSuffixTaot(String topic) {
		// Accepts taot followed only by digits: taot8500 passes, while taot alone or taot8500/x
		// fail.
		return topic.matches(REGIST_TAOT);
	}

	/**
	 * 创建mqtt缓存key
	 * 
	 * @param gateCode(网关编码)
	 * @param topic(上报主题)
	 * @return String
	 */
	public String buildGateCodeTopic(String gateCode, String topic) {
		// For example, gateCode GW01 and topic taot8500 give GW01#taot8500. A null gateCode throws
		// NullPointerException in the StringBuilder constructor, while a null topic is appended as
		// the text null.
		StringBuilder stringBuilder = new StringBuilder(gateCode);
		stringBuilder.append(KEY_SHAPE).append(topic);
		return stringBuilder.toString();
	}
}
