/*
 * Names the Redis keys that the program's subsystems share, as string constants with one constant
 * per cached structure. The Javadoc on each constant records the shape stored under that key (hash
 * map, list, set or sorted set) and, for maps, how the field key is composed. The values are
 * grouped by a leading tag: key_core, key_phcs, key_twgs, key_stas, key_wpms, key_mlcs, key_cvts,
 * key_iecs, key_sp, key_sfos and key_pgfs. Because these tags differ, keys from different groups
 * cannot land on the same Redis entry. No state or behavior is held here, so any writer and reader
 * of one cache must refer to the same constant to meet on one Redis entry.
 */
package com.evdevex.coreboot.base.config;

/**
 * Every field of an interface is implicitly public static final, and each one here is initialized
 * with a string literal, which makes it a compile-time constant. The compiler copies such a
 * constant's value into each class that reads it. If a value changes, every class that reads it
 * must be recompiled, or that class keeps using the old string. Changing a value also points the
 * code at a different Redis entry. Data already stored under the old key stays in Redis until it
 * is deleted or expires, so a rename behaves like starting that cache empty.
 */
public interface RedisKeyConfig {
    /**
     * 用户对应的客户端ID集合 按userid存储可能用到的所有的clientid
     */
    String REDIS_KEY_CORE_USERID_CLIENTIDS_MAP_ALL = "key_core_userid_clientlist_map_all";
    /**
     * Map<组织id, AlBaseOrgan>
     */
    String REDIS_KEY_BASE_ORGAN_MAP_ALL = "key_core_base_organ_map_all";
    /**
     * Redis does not tie a key to a structure type, but a command for one type fails with a
     * WRONGTYPE error on a key that already holds another type. Every use of a key must therefore
     * match the shape given in its Javadoc; this key and the four kind keys after it carry no such
     * note. For map fields built by concatenation, the writer and the reader must use the same
     * separator. For example, gateCode "G1" and topic "t" joined with "," give the field "G1,t",
     * and a lookup for "G1-t" would miss it.
     */
    String REDIS_KEY_ORGAN_INFO_KIND1_MAP_ALL = "key_core_organ_info_kind1_map_all";
    /**
     * This value matches the kind1 key except for the digit after "kind". That makes it a separate
     * Redis entry, which is written, read, deleted and expired on its own. Clearing kind1
     * therefore leaves this entry untouched.
     */
    String REDIS_KEY_ORGAN_INFO_KIND2_MAP_ALL = "key_core_organ_info_kind2_map_all";
    /**
     * This third organ-info key follows the same pattern, "key_core_organ_info_kind" plus a digit
     * plus "_map_all". The ending "_map_all" is shared with most other hash-map keys in the core
     * group.
     */
    String REDIS_KEY_ORGAN_INFO_KIND3_MAP_ALL = "key_core_organ_info_kind3_map_all";
    /**
     * This fourth organ-info key also differs from its neighbours only in the digit. A caller that
     * picks among the five keys must pass the exact constant, because the interface provides no
     * lookup from a number to a key.
     */
    String REDIS_KEY_ORGAN_INFO_KIND4_MAP_ALL = "key_core_organ_info_kind4_map_all";
    /**
     * This is the last of the five parallel organ-info keys. Supporting another kind would need a
     * new constant with its own value, such as one ending in "kind6_map_all", because nothing in
     * this interface builds these names from a number. Some other constants, such as the timeout
     * prefix and the feed-intake map prefix, instead end in an underscore and serve as prefixes.
     * Appending "123" to the timeout prefix, for example, gives
     * "key_iecs_onle_gatecode_set_timeout_123".
     */
    String REDIS_KEY_ORGAN_INFO_KIND5_MAP_ALL = "key_core_organ_info_kind5_map_all";

    /**
     * Map<gateCode + "," + topic, gatestatus>
     */
    String REDIS_GATECODETOPIC_GATESTATUS_MAP_ALL = "key_core_gatecodetopic_gatestatus_map_all";
    /**
     * Map<topic, Integer>
     */
    String REDIS_TOPIC_GATEINTERVAL_MAP_ALL = "key_core_topic_gateinterval_map_all";
    /**
     * Map<gateCode + "," + topic, 数据时间>
     */
    String REDIS_GATECODETOPIC_DATADAE_INPUT_MAP_ALL = "key_core_gatecodetopic_datadate_input_map_all";

    /**
     * Map<gateCode + "," + topic, 数据时间>
     */
    String REDIS_GATECODETOPIC_DATADAE_HOLD_MAP_ALL = "key_core_gatecodetopic_datadate_hold_map_all";

    /**
     * Map<systemId, userIdlist>
     */
    String REDIS_KEY_SYSTEMID_USERIDLIST_MAP_ALL = "key_core_systemid_useidlist_map_all";


    /**
     * Map<phGateCode phCode,phDeviceId>
     */
    String REDIS_KEY_PH_GATECODEPHCODE_DEVICEID_MAP_ALL = "key_phcs_phgatecodephcode_phdeviceid_map_all";

    /**
     * list<phDeviceId>
     */
    String REDIS_KEY_PH_OFFDEVICEID_LIST = "key_phcs_off_deviceid_list";


    /**
     * List<phMQTTAlarmData>
     */
    String REDIS_KEY_PH_MQTT_ALAMR_DATA_LIST = "key_phcs_mqtt_alarm_data_list";
    /**
     * List<phMQTTInputData>
     */
    String REDIS_KEY_PH_MQTT_INPUT_DATA_LIST = "key_phcs_mqtt_input_data_list";
    /**
     * List<phMQTTHoldData>
     */
    String REDIS_KEY_PH_MQTT_HOLD_DATA_LIST = "key_phcs_mqtt_hold_data_list";
    /**
     * Map<deviceid, phRealinputData>
     */
    String REDIS_KEY_PH_DEVICEID_REALINPUTDATA_MAP_ALL = "key_phcs_deviceid_realinputdata_map_all";
    /**
     * Map<deviceid, phRealHoldData>
     */
    String REDIS_KEY_PH_DEVICEID_REALHOLDDATA_MAP_ALL = "key_phcs_deviceid_realholddata_map_all";

    /**
     * Map<deviceid, 昨天的累加>
     */
    String REDIS_KEY_PH_YESTER_DEVCIEID_ENERGY_MAP_ALL = "key_phcs_yester_deviceid_energy_map_all";
    /**
     * Map<deviceid, 当天的累加>
     */
    String REDIS_KEY_PH_CURRENT_DEVCIEID_ENERGY_MAP_ALL = "key_phcs_current_deviceid_energy_map_all";

    /**
     * Map<deviceid, List<播水短信用户id>>
     */
    String REDIS_KEY_PH_DEVICEID_ALARMS_MAP_ALL = "key_phcs_deviceid_alarms_map_all";
    /**
     * Set<drinkerId>
     */
    String REDIS_KEY_PH_TODO_DISTID_SET = "key_phcs_todo_distid_set";


    /**
     * list<pdDevicetgHoldData>
     */
    String REDIS_KEY_TW_DEVCIE_STG_HOLD_DATA_LIST = "key_twgs_feed_device_stg_hold_data_list";

    /**
     * Map<gatecode + "," + twRelayCode, relayid>
     */
    String REDIS_KEY_TW_GATECODE_RELAYCODE_RELAYID_MAP_ALL = "key_twgs_gatecoderelaycode_relayid_map_all";
    /**
     * Map<relayId, twrelayer>
     */
    String REDIS_KEY_TW_RELAYERID_TWRELAYER_MAP_ALL = "key_twgs_relayid_twrelayer_map_all";

    /**
     * Map<relayid+"-"+twIndex, towerrowid>
     */
    String REDIS_KEY_TW_RELAYIDTWINDEX_TOWERROWID_MAP_ALL = "key_twgs_relayidtwindex_towerrowid_map_all";

    /**
     * Map<relayid+"-"+twIndex, TwTower>
     */
    String REDIS_KEY_TW_RELAYERID_TWINDEX_TOWER_MAP_ALL = "key_twgs_relayid_twindex_tower_map_all";
    /**
     * list<twInputData>
     */
    String REDIS_KEY_TW_TOWER_INPUT_LIST = "key_twgs_feed_tower_input_list";

    /**
     * Map<towerid+"_"+alarmcode, 上次报警时间>
     */
    String REDIS_KEY_TW_TOWERID_ALARMCODE_ALARM_MAP_ALL = "key_twgs_towerid_alarmcode_alarm_map_all";

    /**
     * Map<foddCode,foddName>
     */
    String REDIS_KEY_TW_FODDCODE_FODDNAME_MAP_ALL = "key_twgs_foddcode2foddname_map_all";


    /**
     * list<deviceid> 登陆控制器后从所有设备中找出控制器下面的听过rpc调用查询在线状态
     */
    String REDIS_KEY_SL_OFFLINEID_LIST = "key_stas_offlineid_list";


    /**
     * Map<gateCode+"."+alCode,deviceid>
     */
    String REDIS_KEY_SL_GATECODEALCODE_DEVICEID_MAP_ALL = "key_stas_gatecodealcode_deviceid_map_all";
    /**
     * Map<deviceidconfi, List<设备id>>
     */
    String REDIS_KEY_SL_PARENTID_SLAVE_DEVICES_MAP_ALL = "key_stas_parentid_slavedevics_map_all";

    /**
     * Map<设备id，slDevice>
     */
    String REDIS_KEY_SL_DEVICEID_ALDEVICE_MAP_ALL = "key_stas_deviceid_aldevice_map_all";
    /**
     * Map<设备id，list<slDevciehold>>
     */
    String REDIS_KEY_SL_DEVCIEID_ALDEVCIEHOLDS_MAP_ALL = "key_stas_deviceid_aldeviceholds_map_all";
    /**
     * list<slDeviceHold>
     */
    String REDIS_KEY_SL_DEVICE_ALDEVICE_HOLD_LIST = "key_stas_aldevice_hold_list";
    /**
     * list<slOrgan>
     */
    String REDIS_KEY_SL_ALBASE_ORGAN_LIST = "key_stas_albase_organ_list";

    /**
     * Map<设备di,List<huid>>
     */
    String REDIS_KEY_SL_DEIVCEID_ALDEVCIEHUTLIST_MAP_ALL = "key_stas_deviceid_aldevicehutlist_map_all";
    /**
     * list<slDeviceInput>
     */
    String REDIS_KEY_SL_ALDEVICE_INPUT_SMART_LIST = "key_stas_device_input_smart_list";
    /**
     * list<slDeviceInput>
     */
    String REDIS_KEY_SL_ALDEVICE_INPUT_GROUP_LIST = "key_stas_device_input_group_list";

    /**
     * Map<huid+"_"+alarmcode,alarm time>
     */
    String REDIS_KEY_SL_HUTID_ALARMCODE_ALARM_MAP_ALL = "key_stas_hutid_alarmcode_alarm_map_all";


    /**
     * Map<slDeviceId+"_"+alarmcode,模拟量专用>
     */
    String REDIS_KEY_SL_DEVICEID_DEVICE_ALARM_CODE_MAP_ALL = "key_stas_deviceid_alarmcode_map_all";

    /**
     * zset [distId]
     */
    String REDIS_KEY_SL_TODO_DISTID_SET = "key_stas_todo_distid_set";


    /**
     * set<Long>
     */
    String REDIS_KEY_WP_WATER_ORGANID_ALL_SET = "key_wpms_water_organid_all_set";
    /**
     * set<Long>
     */
    String REDIS_KEY_WP_POWER_ORGANID_ALL_SET = "key_wpms_power_organid_all_set";
    /**
     * set<Long>
     */
    String REDIS_KEY_WP_HUTID_ALL_SET = "key_wpms_hutid_all_set";

    /**
     * Map<hutId, List<WpDevice>>
     */
    String REDIS_KEY_WP_HUTID_WPDEVICELIST_MAP_ALL = "key_wpms_hutid_wpdevicelist_map_all";
    /**
     * Map<wpcode , hutid>
     */
    String REDIS_KEY_WP_GATEWPCODE_HUTID_MAP_ALL = "key_wpms_gatewpcode_hutid_map_all";
    /**
     * Map<wpcode , deviceid_wpindex>
     */
    String REDIS_KEY_WP_GATEWPCODE_DEVICEID_MAP_ALL = "key_wpms_gatewpcode_deviceid_map_all";

    /**
     * 离线设备
     */
    String REDIS_KEY_WP_OFFLINE_DEVICEID_SET = "key_wpms_offline_deviceid_set";
    /**
     * List<String>
     * 需要更新提示的系统id
     */
    String REDIS_KEY_WP_DEVICE_REGISTER_INPUT_PARAM_LIST = "key_wpms_device_regsiter_input_param_list";

    /**
     * Map<hutID_YYYYMM_couttype,结果>
     */
    String REDIS_KEY_WP_HUTID_COUNTDATA_MONTH_MAP_ALL = "key_wpms_hutid_countdata_month_map_all";
    /**
     * Map<yyyymmddhh_hutid_counttype_wptype, 结果>
     */
    String REDIS_KEY_WP_HUTID_COUNTDATA_HOUR_MAP_ALL = "key_wpms_hutid_countdata_hour_map_all";
    /**
     * Map<yyyymmdd_hutid_wptype, 结果>
     */
    String REDIS_KEY_WP_HUTID_COUNTDATA_YESTERDAY_MAP_ALL = "key_wpms_hutid_countdata_yesterday_map_all";
    /**
     * Map<hutid_wptype_couttype_YYYYMMDD, 结果>
     */
    String REDIS_KEY_WP_HUTID_COUNTDATA_DAY_MAP_ALL = "key_wpms_hutid_countdata_day_map_all";
    /**
     * 当日用水总量
     * Map<hutid,累计的用水总量>
     */
    String REDIS_KEY_WP_HUTID_WATER_RUNDATA_MAP_ALL = "key_wpms_hutid_water_rundata_map_all";
    /**
     * 当日用电总量
     * Map<hutid,累计的用电总量>
     */
    String REDIS_KEY_WP_HUTID_POWER_RUNDATA_MAP_ALL = "key_wpms_hutid_power_rundata_map_all";
    /**
     * 上一次的实时数据
     */
    String REDIS_KEY_LAST_WP_HUTID_WATER_RUNDATA_MAP_ALL = "key_wpms_last_hutid_water_rundata_map_all";
    /**
     * 上一次的实时数据
     */
    String REDIS_KEY_LAST_WP_HUTID_POWER_RUNDATA_MAP_ALL = "key_wpms_last_hutid_power_rundata_map_all";

    /**
     * 当日落库的水总量
     */
    String REDIS_KEY_WP_HUTID_LASTWATERTOTAL_MAP_ALL = "key_wpms_hutid_lastwatertotal_map_all";
    /**
     * 当日落库的电总量
     */
    String REDIS_KEY_WP_HUTID_LASTPOWERTOTAL_MAP_ALL = "key_wpms_hutid_lastpowertotal_map_all";

    /**
     * map<hutidwp-wptyep,WpWarning>
     */
    String REDIS_KEY_WP_HUTIDWPTYPE_WPWARNING_MAP_ALL = "key_wpms_hutidwptype_wpwarning_map_all";

    /**
     * list<AlOrgan>
     * 首页显示page=0,pageSize=10的结果
     */
    String REDIS_KEY_ORGAN_ID5_LIST10 = "key_core_organid5_list10";


    /**
     * list<AlOrgan>
     * 首页显示page=0,pageSize=10的结果
     */
    String REDIS_KEY_ORGAN_ID5_LIST11 = "key_core_organid5_list11";
    /**
     * Map<organId,List organize>
     */
    String REDIS_KEY_PARENTID_ORGANIZELIST_MAP_ALL = "key_core_parentid_organizelist_map_all";

    /**
     * list<OrganObj>
     */
    String REDIS_KEY_ORGANIZE_DEFAULT_ROWID = "key_core_organize_default_rowid";


    /**
     * Map<userid_organid, boolean>
     * isall表示用户是否具有大区查看的权限
     */
    String REDIS_KEY_USER_ORGANID_ISALL_MAP_ALL = "key_core_user_organid_isall_map_all";

    /**
     * Map<userid,searchinparamlist>
     */
    String REDIS_KEY_USERID_SEARCHINPARAMLIST_MAP_ALL = "key_core_userid_searchinparamlist_map_all";


    /**
     * Map<userid,hutareaidlist>
     */
    String REDIS_KEY_USERID_HUTAREAIDLIST_MAP_ALL = "key_core_userid_hutareaidlist_map_all";

    /**
     * Map<userid,organidlist>
     */
    String REDIS_KEY_USERID_ORGNA5IDLIST_MAP_ALL = "key_core_userid_organ5idlist_map_all";


    /**
     * map<organid,huts>
     */
    String REDIS_KEY_ORGANID_HUTIDLIST_MAP_ALL = "key_core_organid_pighutlist_map_all";
    /**
     * map<organid5,huts>
     */
    String REDIS_KEY_ORGANID5_PIGHUT_MAP_ALL = "key_core_organid5_pighut_map_all";

    /**
     * Map<systemId_alarmcode, AlarmInfo>
     */
    String REDIS_KEY_SYSTEMID_ALARMCODE_ALARMINFO_MAP_ALL = "key_core_systemid_alarmcode_alarminfo_map_all";

    /**
     * set<gateCode>
     * 最新入库的数据来源的gateCode
     */
    String REDIS_KEY_DATA_GATE_CODE_SET = "key_core_data_gatecode_set";

    /**
     * list<String>
     * 在线的所有gatecode列表，不分gatetype
     */
    String REDIS_KEY_ONLINE_GATECODE_LIST = "key_core_online_gatecode_list";

    /**
     * list<String>
     * 离线的所有gatecode列表，不区分gatetype
     */
    String REDIS_KEY_OFFLINE_GATECODE_LIST = "key_core_offline_gatecode_list";

    /**
     * map<String, AlBaseOrgan>
     * key是gatecode
     * 不同网关对应的基地中需要读取网关最新状态的网关list
     */
    String REDIS_KEY_GATECODE_BASEORGAN_MAP = "key_core_gatecode_baseorgan_map_all";

    /**
     * List<gatecode>
     * 不同网关对应的基地中需要读取网关最新状态关联的基地状态列表
     */
    String REDIS_KEY_GATEWAY_BASEORGAN_LIST = "key_core_gateway_baseorgan_list";

    /**
     * Map<systemId, organIds>
     */
    String REDIS_KEY_SYSTEMID_ORGANIDS_MAP_ALL = "key_core_systemid_organids_map_all";
    /**
     * boolean 是否有报警需要更新
     */
    String REDIS_KEY_HAS_NEW_ALARM = "key_core_has_new_alarm";

    /**
     * Map<lineId,List<Subdata>>
     * 输送线子流程数据
     */
    String REDIS_KEY_ML_LINEID_SUBDATA_MAP_ALL = "key_mlcs_lineid_subdata_map_all";
    /**
     * Map<lineId,List<Subdatadetail>>
     * 输送线子流程详细数据
     */
    String REIDS_KEY_ML_LINEID_SUBDATA_DETAILS_MAP_ALL = "key_mlcs_lineid_subdatadetails_map_all";

    /**
     * List<MlMateLineHoldMain>
     */
    String REDIS_KEY_ML_MATELINE_HOLD_MAIN_LIST = "key_mlcs_mateline_hold_main_list";
    /**
     * List<MlMateLineHoldSub>
     */
    String REDIS_KEY_ML_MATELINE_HOLD_SUB_LIST = "key_mlcs_mateline_hold_sub_list";
    /**
     * Map<lineId, List<主流程点位>> 若有数据代表当前线正在执行饲喂
     */
    String REDIS_KEY_ML_LINEID_LINEMAINDATAS_MAP_ALL = "key_mlcs_lineid_linemaindatas_map_all";
    /**
     * Map<lineId, List<主流程点位>> 若有数据代表当前线正在执行饲喂,包含跟随上一条饲喂的
     */
    String REDIS_KEY_ML_LINEID_LINEMAINRUNS_MAP_ALL = "key_mlcs_lineid_linemainruns_map_all";
    /**
     * Map<String,MlMateLine>
     * key为网关号+_+设备号
     */
    String REDIS_KEY_ML_GATECODE_LINECODE_MATELINE_MAP_ALL = "key_mlcs_gatecode_linecode_mateline_map_all";

    /**
     * Map<String,Long>
     * key为lineId + "-" + datacode+"-"+alarmcode <上次报警反馈时间>
     */
    String REDIS_KEY_ML_LINEID_ALARMS_MAP_ALL = "key_mlcs_lineid_alarms_map_all";

    /**
     * Map<String,Set<Long>>
     * key为userid+-+organkind<organid>
     */
    String REDIS_KEY_ML_USERID_ORGANKIND_ORGANIDS_MAP_ALL = "key_mlcs_userid_organkind_organidset_map_all";
    /**
     * 设备离线的的lineid
     */
    String REDIS_KEY_ML_OFFLINEID_LIST = "key_mlcs_offlineid_list";


    /**
     * Map<String,CvDevice>
     * key为eccode
     */
    String REDIS_KEY_CV_DEVICE_ECCODE_DEVICE_MAP_ALL = "key_cvts_cv_device_eccode_device_map_all";
    /**
     * Map<String,Long>
     * key为eccode
     */
    String REDIS_KEY_CV_DEVICE_ECCODE_ORGANID5_MAP_ALL = "key_cvts_cv_device_eccode_organid5_map_all";
    /**
     * Map<deviceId,InputCowECData>
     */
    String REDIS_KEY_CV_DEVICEID_ECREALDATA_MAP_ALL = "key_cvts_deviceid_ecrealdata_map_all";

    /**
     * List<CvRunDataHold>
     */
    String REDIS_KEY_CV_RUNDATA_HOLD_LIST = "key_cvts_cv_rundata_hold_list";
    /**
     * List<CvFangroup>
     */
    String REDIS_KEY_CV_FANGROUP_HOLD_LIST = "key_cvts_cv_fangroup_hold_list";
    /**
     * List<CvMateDataHold>
     */
    String REDIS_KEY_CV_MATEDATA_HOLD_LIST = "key_cvts_cv_matedata_hold_list";


    /**
     * Map<gatecode,AppCvConf>
     */
    String REDIS_KEY_CV_GATECODE_APPCVCONF_MAP_ALL = "key_cvts_gatecode_appcvconf_map_all";
    /**
     * Map<gatecode,List<cvFang>>
     */
    String REDIS_KEY_CV_GATECODE_FANGROUPS_MAP_ALL = "key_cvts_gatecode_fangroups_map_all";
    /**
     * Map<gatecode,List AppFanData>
     */
    String REDIS_KEY_CV_GATECODE_FANDATAS_MAP_ALL = "key_cvts_gatecode_fandatas_map_all";

    /**
     * Map<confId_alarmcode,上次报警接恢复的时间>
     */
    String REDIS_KEY_CV_CONFIG_ALARMCODE_ALARMS_MAP_ALL = "key_cvts_confid_alarmcode_alarms_map_all";


    /**
     * Map<areacode, WeatherInfo>
     */
    String REDIS_KEY_EC_AREACODE_WEATHER_MAP_ALL = "key_iecs_areacode_weather_map_all";

    /**
     * List<AlPig>
     */
    String REDIS_KEY_EC_BASE_PIGHUT_LIST = "key_iecs_base_pighut_list";

    /**
     * boolean
     * 超时
     */
    String REIDS_KEY_EC_ONLENE_GATECODE_SET_TIMEOUT_PREFIX = "key_iecs_onle_gatecode_set_timeout_";


    /**
     * Map<hutid, Set<Long>>
     */
    String REDIS_KEY_EC_HUTID_LEVELAIR_FANNUMS_MAP_ALL = "key_iecs_hutid_levelair_fannums_map_all";

    /**
     * Map<hutid, Set<Long>>
     */
    String REDID_KEY_EC_HUTID_LEVELAIR_FANAOS_MAP_ALL = "key_iecs_hutid_levelair_fanaos_map_all";

    /**
     * set<Long>
     */
    String REDIS_KEY_EC_HUTID_ALL_SET = "key_iecs_hutid_all_set";

    /**
     * List<IECMainLineStatus>
     * 需要更新的线状态
     */
    String REDIS_KEY_EC_LINE_STATUS_LIST = "key_iecs_line_status_list";

    /**
     * Set<String>
     */
    String REDIS_KEY_EC_GATECODE_LIST = "key_iecs_gatecode_list";

    /**
     * Set<Long>
     */
    String REDIS_KEY_EC_OFFLINE_HUTID_SET = "key_iecs_offline_hutid_set";

    /**
     * Set<Long>
     */
    String REDIS_KEY_EC_FAILLINE_HUTID_SET = "key_iecs_failline_hutid_set";

    /**
     * Map<String, Integer>
     */
    String REDIS_KEY_EC_HUTID_FAILCOUNT_MAP_ALL = "key_iecs_hutid_failcount_map_all";

    /**
     * Map<String, Long>
     */
    String REDIS_KEY_EC_GATE_CODE_LAST_DATADATE_MAP_ALL = "key_iecs_gatecode_last_datadate_map_all";

    /**
     * Map<getecode,List<organid5>>
     */
    String REDIS_KEY_EC_DEVICE_GATECODE_ORGANID5_LIST_MAP_ALL = "key_iecs_ec_device_getecode_organid5list_map_all";

    /**
     * Map<gatecode_eccode,organid5>
     */
    String REDIS_KEY_EC_GATEECCODE_ORGANID5_MAP_ALL = "key_iecs_ec_gateeccode_organid5_map_all";

    /**
     * Map<hutid_devicetypeview,当前的airview最大值>
     */
    String REDIS_KEY_EC_DEVICE_HUTID_DEVICEVIEW_MAP_ALL = "key_iecs_ec_device_hutid_deviceview_map_all";

    /**
     * Map<hutid_alarmcode, 上次执行时间>
     */
    String REDIS_KEY_EC_DEVICE_HUTID_ALARMCODE_MAP_ALL = "key_iecs_ec_device_hutid_alarmcode_map_all";

    /**
     * Set<String>
     * 需要更新控制器心跳的gatecode
     */
    String REDIS_KEY_EC_GATECODE_SET = "key_iecs_ec_gatecode_set";





    /**
     * Map<hutid, List<8600Device>>
     */
    String REDIS_KEY_EC_HUTID_DEVICE_MAP_ALL = "key_iecs_hutid_ecdevice_map_all";

    /**
     * Map<hutid, Map<airlevel,pressure>>
     */
    String REDIS_KEY_EC_AIR_LEVEL_PRESSURE_MAP_ALL = "key_iecs_ec_air_level_pressure_map_all";

    /**
     * Map<hutid,Ec8600Fan>
     */
    String REDIS_KEY_EC_FAN_MAP_ALL = "key_iecs_ec_fan_map_all";
    /**
     * Map<hutid, ec9900fandetail>
     */
    String REDIS_KEY_EC_FAN_DETAIL_MAP_ALL = "key_iecs_ec_fan_detail_map_all";

    /**
     * Map<hutid,List<水泵>>
     */
    String REDIS_KEY_WATER_PUMP_ALL = "key_iecs_water_pump_all";

    /**
     * 提示哪个饲喂
     * Map<hutid,List<风机>>
     */
    String REDIS_KEY_HUTID_ECDEVICERELAYLIST_MAP = "key_iecs_hutid_ecdevicerelaylist_map_all";
    /**
     * Map<hutid,List<风机>>
     */
    String REDIS_KEY_HUTID_ECDEVICAOLIST_MAP = "key_iecs_hutid_ecdeviceaolist_map_all";
    /**
     * Map<hutid,List<风机9900继电器>>
     */
    String REDIS_KEY_HUTID_ECDEVIC9900LIST_MAP = "key_iecs_hutid_ecdevice9900list_map_all";
    /**
     * Map<relayid,List<风机>>
     */
    String REDIS_KEY_ECRELAYID_ECDRELAYFANLIST_MAP = "key_iecs_ecrelayid_ecrelayfanlist_map_all";
    /**
     * Map<relayid,List<水泵>>
     */
    String REDIS_KEY_ECRELAYID_ECLAYWATERPUMPLIST_MAP = "key_iecs_ecrelayid_ecrelaywaterpumplist_map_all";
    /**
     * Map<relayid,List<加热器>>
     */
    String REDIS_KEY_ECRELAYID_ECLAYHEATERLIST_MAP = "key_iecs_ecrelayid_ecrelayheaterlist_map_all";
    /**
     * Map<hutid, List<Ec9900Fan>>
     */
    String REDIS_KEY_EC_HUTID_FAN9900LIST_MAP_ALL = "key_iecs_hutid_fan9900list_map_all";
    /**
     * List<Ec9900Fan>
     */
    String REDIS_KEY_FAN9900_WORK_LIST = "key_iecs_ec_device_fan9900_work_list";

    /**
     * Map<hutid, 最新附加数据>
     */
    String REDIS_KEY_HUTID_ECREALDATA_MAP_ALL = "key_iecs_hutid_ecrealdata_map_all";
    /**
     * Map<hutid, 最新附加数据>
     */
    String REDIS_KEY_HUTID_ECREALDATA_4WRITE_MAP_ALL = "key_iecs_hutid_ecrealdata_4write_map_all";
    /**
     * set<hutid>
     */
    String REDIS_KEY_NEED_UPDATE_ALARM_ANALYSE_HUTID_SET = "key_iecs_need_update_alarm_analyse_hutid_set";
    /**
     * Map<hutid,Map<alarmcode,创建时间>>
     */
    String REDIS_KEY_HUTID_ECDEVICE_ALARM_CODE_MAP_ALL = "key_iecs_ecdevice_alarm_code_map_all";

    /**
     * 1499878873521,6,50002_2017070613
     */
    String REDIS_KEY_RELAYID_ECRELAYRUN_MAP_YYYYMMDD_HUTID_MAP_ALL = "key_iecs_ecrelayrun_map_yyyymmdd_hutid_map_all";
    /**
     * 记录当前组合继电器运行的饲喂关联信息
     */
    String REDSI_KEY_HUTID_RELAYRUNID_ECRELAYRUNDETAIL_ON_MAP_ALL = "key_iecs_hutid_ecrelayrundetail_map_all";
    /**
     * List<IecEc8600Hold>
     */
    String REDIS_KEY_EC_DEVCIE_HOLD_STG_LIST = "key_iecs_ec_device_hold_stg_list";
    /**
     * List<String>
     * 需要更新提示的系统id
     */
    String REDIS_KEY_EC_DEVICE_REGISTER_INPUT_PARAM_LIST = "key_iecs_ec_device_regsiter_input_param_list";
    /**
     * map<hutid,后台实时数据>
     */
    String REDIS_KEY_EC_HUTID_DEVCIEINPUT_MAP = "key_iecs_hutid_deviceinput_map_all";

    /**
     * List<IecEc8600AlarmForm>
     */
    String REDIS_KEY_EC_DEVICE_ALARM_INPUT_LIST = "key_iecs_ec_device_alarm_input_list";

    /**
     * Map<hutid, InputHutDevice9900>
     */
    String REDIS_KEY_EC9900_HUTID_LASTINPUT_DATA_MAP_ALL = "key_iecs_ec9900_hutid_lastinputdata_map_all";
    /**
     * Map<String, TbECRegisterData>
     * 接收数据时对应的注册 key 为 deviceid + datatypeen
     */
    String REDIS_KEY_EC_REGISTERID_ECPARAMREGISTER_MAP = "key_iecs_ec_register_ecparamrigister_map_all";

    /**
     * Map<Integer, Integer>
     * 8600 获取实时数据时，需要用的数据holdindex和数据类型的关联map
     * key为 index
     */
    String REDIS_KEY_EC8600_HOLDINDEX_REGISTERID_MAP = "key_iecs_ec8600_holdindex_register_map_all";

    /**
     * Map<Integer, Integer>
     * 9900 获取实时数据时，需要用的数据holdindex和数据类型的关联map
     * key为 index
     */
    String REDIS_KEY_EC9900_HOLDINDEX_REGISTERID_MAP = "key_iecs_ec9900_holdindex_register_map_all";

    /**
     * zset [caseId]
     */
    String REDIS_KEY_IESC_TODO_DISTID_SET = "key_iecs_todo_distid_set";

    /**
     * list<EcRelayRunDetail>
     * 继电器组合循环运行的饲喂等执行信息
     */
    String REDIS_KEY_IECS_RELAY_RUN_DETAIL_ADD_LIST = "key_iecs_relay_run_detail_add_list";

    /**
     * list<EcRelayRunDetail>
     * 继电器组合循环运行的饲喂等执行信息
     */
    String REDIS_KEY_IECS_RELAY_RUN_DETAIL_UPDATE_LIST = "key_iecs_relay_run_detail_update_list";

    /**
     * Map<Integer, 1>
     */
    String REDIS_KEY_IECS_8600_HUTID_RELAYRUN_MAP = "key_iecs_8600_hutid_relayrun_map_all";

    /**
     * Map<Integer, 1>
     */
    String REDIS_KEY_IECS_9900_HUTID_RELAYRUN_MAP = "key_iecs_9900_hutid_relayrun_map_all";

    /**
     * Map<createdate,List<watedata>>
     */
    String REDIS_KEY_IECS_HUTID_WATERDATA_MAP_ALL = "key_iecs_hutid_waterdata_map_all_";

    /**
     * Map<gatecode,hutid>
     */
    String REDIS_KEY_SP_GATE_CODE_HUTID_MAP_ALL = "key_sp_gate_code_hutid_map_all";

    /**
     * Map<gatecode,hutid>
     */
    String REDIS_KEY_SFOS_GATE_CODE_HUTID_MAP_ALL = "key_sfos_gate_code_hutid_map_all";

    /**
     * list<sfosAlarmData>
     */
    String REDIS_KEY_SFOS_ALARM_REGISTER_INPUT_LIST = "key_sfos_feed_alarm_regsiter_input_list";

    /**
     * Map<"spfandeviceId" + "_" + "spfanindex",List<alarmcode>>
     */
    String REDIS_KEY_SFOS_SPLKEY_ALARMLIST_MAP_ALL = "key_sfos_splkey_alarmlist_map_all";

    /**
     * Map<gateCode,hutInfo> 空饲槽
     */
    String REDIS_KEY_PP_GATE_CODE_HUTID_MAP_ALL = "key_pgfs_gate_code_hutid_map_all";

    /**
     * Map<gatecode + "," + relayCode, relay>
     */
    String REDIS_KEY_PP_GATECODE_RELAYCODE_RELAYOBJ_MAP_ALL = "key_pgfs_gatecoderelaycode_relayobj_map_all";

    /**
     * piglist<pdDevicetgHoldData>
     */
    String REDIS_KEY_PP_DEVCIE_STG_HOLD_DATA_LIST = "key_pgfs_feed_device_stg_hold_data_list";

    /**
     * list<pgAlarmData>
     */
    String REDIS_KEY_PP_ALARM_REGISTER_INPUT_LIST = "key_pgfs_feed_alarm_regsiter_input_list";

    /**
     * set<pgAlarmData>
     */
    String REDIS_KEY_PP_DEVICE_REGISTER_INPUT_LIST = "key_pgfs_feed_device_regsiter_input_list";

    /**
     * zset [organid]
     */
    String REDIS_KEY_PP_PGFS_TODO_DISTID_SET = "key_pgfs_todo_distid_set";

    /**
     * Map<organId+"-"+aim,List[feedcurveid]>
     */
    String REDIS_KEY_PP_ORGANID_FEEDCURVES_MAP_ALL = "key_pgfs_organid_feedcurves_map_all";

    /**
     * Map<relayId, Feeder>
     */
    String REDIS_KEY_PP_RELAYID_FEEDERS_MAP_ALL = "key_pgfs_relayid_feeders_map_all";

    /**
     * Map<feederId, Feeder>
     */
    String REDIS_KEY_PP_FEEDERID_FEEDER_MAP_ALL = "key_pgfs_feederid_feeder_map_all";

    /**
     * Map<feederId, LocalFeederData>
     */
    String REDIS_KEY_PP_TMP_FEEDERD_FEEDERDATA_MAP_ALL = "key_pgfs_tmp_feederid_feederdata_map_all";

    /**
     * Map<feederId, LocalPigData>
     */
    String REDIS_KEY_PP_FEEDERD_PIGDATA_MAP_ALL = "key_pgfs_feederid_pigdata_map_all";

    /**
     * Map<feederId, feedintake>
     */
    String REDIS_KEY_PP_FEEDERD_FEEDINTAKE_MAP_PRIEFIX = "key_pgfs_feederid_feedintake_map_";
    /**
     * Map<feederId, FeedData>
     */
    String REDIS_KEY_PP_FEEDERID_FEEDDATA_MAP_ALL = "key_pgfs_feederid_feederdata_map_all";

    /**
     * String (feederId)
     */
    String REDIS_KEY_PP_GATECODERELAYCODE_INPUTINDEX_FEEDERID_MAP_ALL = "key_pgfs_gatecoderelaycode_inputindex_feederid_map_all";

    /**
     * Map<feedId, alarmcode>
     */
    String REDIS_KEY_PP_FEEDERID_ALARM_CODE_MAP_ALL = "key_pgfs_feederid_alarm_code_map_all";

    /**
     * Map<feedlevelid, levelinfo>
     */
    String REIDS_KEY_PP_FEEDLVERLID_LEVELINFO_MAP_ALL = "key_pgfs_feedlevelid_levelinfo_map_all";


}
