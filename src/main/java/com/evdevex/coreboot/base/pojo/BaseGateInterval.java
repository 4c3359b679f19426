/*
 * Stores the sending intervals for one gateway device: the source system id, a device code, a
 * topic and two intervals in seconds. All fields are nullable wrappers, so an unset interval reads
 * as null rather than 0, and unboxing getInputInterval or getHoldInterval into an int then throws
 * NullPointerException.
 */
package com.evdevex.coreboot.base.pojo;

import java.io.Serializable;

import org.apache.loong4.base.pojo.BasePojo;

/**
 * 网关发送策略表POJO类
 * 
 */
public class BaseGateInterval extends BasePojo implements Serializable {
    // 版本ID
    private static final long serialVersionUID = 1L;

    /** 原子系统ID_ */
    private Long systemId;

    /** 设备编号_ */
    private String deviceCode;

    /** 主题号_ */
    private String topic;

    /** 输入间隔(秒)_ */
    private Integer inputInterval;

    /** 通断间隔(秒)_ */
    private Integer holdInterval;

    public void setSystemId(final Long systemId) {
        this.systemId = systemId;
    }

    public void setDeviceCode(final String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setTopic(final String topic) {
        this.topic = topic;
    }

    /**
     * The value is taken as seconds, per the field comment; zero and negative numbers are accepted
     * unchanged.
     */
    public void setInputInterval(final Integer inputInterval) {
        this.inputInterval = inputInterval;
    }

    public void setHoldInterval(final Integer holdInterval) {
        this.holdInterval = holdInterval;
    }

    public Long getSystemId() {
        return systemId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getTopic() {
        return topic;
    }

    public Integer getInputInterval() {
        return inputInterval;
    }

    public Integer getHoldInterval() {
        return holdInterval;
    }
}
