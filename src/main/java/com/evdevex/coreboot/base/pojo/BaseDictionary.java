package com.evdevex.coreboot.base.pojo;

import java.io.Serializable;

import org.apache.loong4.base.pojo.BasePojo;

/**
 * 固定数据的名称对应结果
 * 
 */
public class BaseDictionary extends BasePojo implements Serializable {
    // 版本ID
    private static final long serialVersionUID = 1L;

    // 默认的父ID
    public static final long DEFAULT_PARNE_ID = -1;

    // 字典编码:组织类型
    public static final String DC_CODE_ORGAN_KIND = "organKind";
    // 字典编码:单元类型
    public static final String DC_CODE_HUT_KIND = "hutKind";
    // 字典编码:电表类型
    public static final String DC_CODE_EC_DEVICE_KIND = "ecDeviceKind";

    // 字典编码:风机类型
    public static final String DC_CODE_FAN_KIND = "fanKind";
    // 字典编码:风机机型
    public static final String DC_CODE_FAN_TYPE = "fanType";
    // 字典编码:风机位置
    public static final String DC_CODE_FAN_LOCATION = "fanLocation";

    // 字典编码:压力传感器类型
    public static final String DC_CODE_PRESSURE_KIND = "pressureKind";

    // 字典编码:水泵类型
    public static final String DC_CODE_WATER_PUMP_KIND = "waterPumpKind";

    // 字典编码:进料机加料仓类型
    public static final String DC_CODE_FEED_LEVEL_PLUS = "feedLevelPlus";
    // 字典编码:进料机减料仓类型
    public static final String DC_CODE_FEED_LEVEL_MINUS = "feedLevelMinus";

    // 字典编码:网关linux系统版本
    public static final String DC_CODE_LINUX_VER = "linuxVer";
}
