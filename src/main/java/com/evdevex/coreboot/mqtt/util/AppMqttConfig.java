/*
 * Holds fixed MQTT lookup tables and topic and payload constants, filled once when the class
 * loads. A static initializer links each upload topic to its downlink topic and to a system name.
 * It also links system ids to the alarm topic tail used for that system. The remaining constants
 * are four-character function codes carried in payloads and slash-wrapped topic tails such as
 * /alarm8600/. Nothing needs calling first, because class loading fills the maps before any static
 * read can see them.
 */
package com.evdevex.coreboot.mqtt.util;

import com.evdevex.coreboot.base.config.AppSystem;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc mqtt相关配置类
 * 
 */
public class AppMqttConfig {

	/**
	 * 上报主题与对应下发主题映射
	 */
	public final static Map<String, String> IN_OUT_TOPIC_MAP = new HashMap<String, String>();

	/**
	 * 上报主题与系统名称映射
	 */
	public final static Map<String, String> IN_TOPIC_SYSTEM_MAP;

	/**
	 * 告警主体尾
	 */
	public final static Map<Long, String> systemIdAlarmSuffixMap;

	static {
		// 转码上线上送
		IN_OUT_TOPIC_MAP.put("taot8500", "taot0500");
		// Each upload key taot85xx pairs with a downlink taot05xx ending in the same three digits,
		// e.g. taot8501 to taot0501. Every key and value here has the ^taot\d+$ form that
		// MqttUtil.checkSuffixTaot accepts.
		IN_OUT_TOPIC_MAP.put("taot8501", "taot0501");
		IN_OUT_TOPIC_MAP.put("taot8502", "taot0502");
		IN_OUT_TOPIC_MAP.put("taot8503", "taot0503");
		IN_OUT_TOPIC_MAP.put("taot8509", "taot0509");
		IN_OUT_TOPIC_MAP.put("taot8511", "taot0511");
		IN_OUT_TOPIC_MAP.put("taot8512", "taot0512");
		IN_OUT_TOPIC_MAP.put("taot8513", "taot0513");
		IN_OUT_TOPIC_MAP.put("taot8514", "taot0514");
		IN_OUT_TOPIC_MAP.put("taot8515", "taot0515");
		IN_OUT_TOPIC_MAP.put("taot8516", "taot0516");
		IN_OUT_TOPIC_MAP.put("taot8517", "taot0517");
		// Keep this map in step with IN_TOPIC_SYSTEM_MAP. Both hold the same thirteen keys, so a
		// topic added to only one of them returns null from the other.
		IN_OUT_TOPIC_MAP.put("taot8518", "taot0518");

		// 主题对应系统名称
		IN_TOPIC_SYSTEM_MAP = new HashMap<String, String>();
		// Display names are keyed by the same upload topics as IN_OUT_TOPIC_MAP. get returns null
		// for any topic not listed.
		IN_TOPIC_SYSTEM_MAP.put("taot8500", "环控8600");
		IN_TOPIC_SYSTEM_MAP.put("taot8501", "生猪粥料器");
		IN_TOPIC_SYSTEM_MAP.put("taot8502", "生猪WF10");
		IN_TOPIC_SYSTEM_MAP.put("taot8503", "环控9900");
		IN_TOPIC_SYSTEM_MAP.put("taot8509", "水电计量");
		IN_TOPIC_SYSTEM_MAP.put("taot8511", "集中通风主控");
		IN_TOPIC_SYSTEM_MAP.put("taot8512", "集中通风分控");
		IN_TOPIC_SYSTEM_MAP.put("taot8513", "集中料线");
		IN_TOPIC_SYSTEM_MAP.put("taot8514", "舍内料线");
		IN_TOPIC_SYSTEM_MAP.put("taot8515", "智能报警");
		IN_TOPIC_SYSTEM_MAP.put("taot8516", "集中报警");
		IN_TOPIC_SYSTEM_MAP.put("taot8517", "料塔称重1710");
		IN_TOPIC_SYSTEM_MAP.put("taot8518", "料塔称重1800");

		// 告警主体TAIL
		systemIdAlarmSuffixMap = new HashMap<Long, String>();
		// The suffix constants used here are declared further down. Because they are compile-time
		// String constants they are inlined, so their values are already present when this block
		// runs; a non-constant initializer would still be null at this point.
		systemIdAlarmSuffixMap.put(AppSystem.IECS, AppMqttConfig.TOPIC_ECDEVCIE_ALARM_SUFFIX);
		// Ids 8 and 13 are written as plain long literals. Like the other empty-string entries
		// they still count as known ids: get returns "" for them and returns null only for ids
		// absent from the map.
		systemIdAlarmSuffixMap.put(8l, "");
		systemIdAlarmSuffixMap.put(AppSystem.WPMS, "");
		systemIdAlarmSuffixMap.put(AppSystem.SPSF, "");
		systemIdAlarmSuffixMap.put(AppSystem.PGFS, AppMqttConfig.TOPIC_PPDEVCIE_ALARM_SUFFIX);
		systemIdAlarmSuffixMap.put(AppSystem.TWGS, "");
		systemIdAlarmSuffixMap.put(13l, "");
		systemIdAlarmSuffixMap.put(AppSystem.CVTS, AppMqttConfig.TOPIC_CVDEVCIE_ALARM_SUFFIX);
		// Only IECS, PGFS, CVTS and MLCS receive a non-empty alarm tail; the other five ids map to
		// the empty string.
		systemIdAlarmSuffixMap.put(AppSystem.MLCS, AppMqttConfig.TOPIC_MLDEVCIE_ALARM_SUFFIX);
	}

	/**
	 * 功能码-[设备上线]
	 */
	public final static String PAYLOAD_CODE_DEVICE_ONLINE = "0000";
	/**
	 * 功能码-[手机端列表]
	 */
	@Deprecated
	public final static String PAYLOAD_CODE_SYS_PHONELIST = "0100";
	/**
	 * 功能码-[手机端列表]
	 */
	public final static String PAYLOAD_CODE_SYS_PHONE_INFOLIST = "0110";
	/**
	 * 功能码-[设备代码列表]
	 */
	public final static String PAYLOAD_CODE_DEVICE_CODELIST = "1100";
	/**
	 * 功能码-[设备数据上传]
	 */
	public final static String PAYLOAD_CODE_DEVICE_DATA_IN = "1001";
	/**
	 * 功能码-[设备下线]
	 */
	public final static String PAYLOAD_CODE_DEVICE_OFF = "1002";
	/**
	 * 功能码-[设备告警数据]
	 */
	public final static String PAYLOAD_CODE_ALARM_DATA = "1003";
	/**
	 * 功能码-[手机请求参数]
	 */
	public final static String PAYLOAD_CODE_GET_DATA = "1101";
	/**
	 * 功能码-[参数设定]
	 */
	public final static String PAYLOAD_CODE_SET_DATA = "1102";

	/**
	 * 接收设备上下线 固定主题尾巴 taogateway
	 */
	public static final String TOPIC_GATEWAY_ONOFFLINE_SUFFIX = "/taogateway/";
	/**
	 * 接收网关日志 固定主题尾巴 taotlog
	 */
	public static final String TOPIC_GATEWAY_LOG_SUFFIX = "/taotlog/";

	/**
	 * 接收环控-8550-评分告警 固定主题尾巴 alarm1510
	 */
	public static final String TOPIC_PHDEVCIE_ALARM_SUFFIX = "/alarm1510/";

	/**
	 * 接收环控-8550-属性信息 固定主题尾巴 control1510
	 */
	public static final String TOPIC_PHDEVCIE_PARAMDIST_SUFFIX = "/control1510/";
	
	/**
	 * 接收环控-工程态 固定主题尾巴 control1664
	 */
	public static final String TOPIC_ALDEVCIE_PARAMDIST_SUFFIX = "/control1664/";

	/**
	 * 接收环控-8600-告警信息 固定主题尾巴 alarm8600
	 */
	public static final String TOPIC_ECDEVCIE_ALARM_SUFFIX = "/alarm8600/";

	/**
	 * 接收环控-8600-属性信息 固定主题尾巴 control8600
	 */
	public static final String TOPIC_ECDEVCIE_PARAMDIST_SUFFIX = "/control8600/";

	/**
	 * 接收料塔-1710-告警信息 固定主题尾巴 alarm1710
	 */
	public static final String TOPIC_TOWER_ALARM_SUFFIX = "/alarm1710/";

	/**
	 * 接收料塔-1200-告警信息 固定主题尾巴 alarm1203
	 */
	public static final String TOPIC_PPDEVCIE_ALARM_SUFFIX = "/alarm1203/";

	/**
	 * 接收料塔-1200-属性信息 固定主题尾巴 control1203
	 */
	public static final String TOPIC_PPDEVCIE_PARAMDIST_SUFFIX = "/control1203/";

	/**
	 * 接收集中通风-9600-告警信息 固定主题尾巴 alarm9600
	 */
	public static final String TOPIC_CVDEVCIE_ALARM_SUFFIX = "/alarm9600/";

	/**
	 * 接收集中料线-7500-告警信息 固定主题尾巴 alarm7500
	 */
	public static final String TOPIC_MLDEVCIE_ALARM_SUFFIX = "/alarm7500/";

}
