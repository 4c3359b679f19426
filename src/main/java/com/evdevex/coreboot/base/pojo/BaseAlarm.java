/*
 * Carries one alarm record: its source system and sub-record ids, the unit, a code, a status,
 * accumulated seconds and start and end times, plus three display-only values. Fields marked exist
 * = false (alarmInfo, alarmCount, organInfo) are left out of the MyBatis-Plus column mapping, so
 * other code must fill them and they are never written back. Accessors store and return values
 * unchanged, with no checks.
 */
package com.evdevex.coreboot.base.pojo;

import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;
import java.util.Date;

import org.apache.loong4.base.pojo.BasePojo;

/**
 * 报警POJO类
 * 
 */
public class BaseAlarm extends BasePojo implements Serializable {
    // 版本ID
    private static final long serialVersionUID = 1L;

    /**
     * Values for alarmStatus: 0 means the alarm is on and 1 that it is off, the reverse of the
     * 0=No/1=Yes flags used in the other records.
     */
    public static final int ALARM_STATUS_ON = 0;
    public static final int ALARM_STATUS_OFF = 1;

    /** 原系统ID_ */
    private Long systemId;

    /** 原子系统主键ID_ */
    private Long subAlarmId;

    /** 单元ID_ */
    private Long hutId;

    /** 报警原因_ */
    private Integer alarmCode;

    /** 报警状态_ */
    private Integer alarmStatus;

    /** 报警累计秒数_ */
    private Long alarmSecond;

    /** 开始报警时间_ */
    private Date startDatetime;

    /** 结束报警时间_ */
    private Date endDatetime;

    /** 报警描述_ */
    @TableField(exist = false)
    private String alarmInfo;

    /**
     * 报警次数_ 不映射到数据库中
     */
    @TableField(exist = false)
    private Integer alarmCount;

    /**
     * BaseAlarm extends BasePojo, not BaseOrgan, so this organInfo is its own field, unrelated to
     * BaseOrgan.organInfo, and likewise not a column.
     */
    @TableField(exist = false)
    private String organInfo;

    public void setSystemId(final Long systemId) {
        this.systemId = systemId;
    }

    public void setSubAlarmId(final Long subAlarmId) {
        this.subAlarmId = subAlarmId;
    }

    public void setHutId(final Long hutId) {
        this.hutId = hutId;
    }

    public void setAlarmCode(final Integer alarmCode) {
        this.alarmCode = alarmCode;
    }

    /**
     * Nothing ties the value to ALARM_STATUS_ON or ALARM_STATUS_OFF; any Integer, including null,
     * is stored.
     */
    public void setAlarmStatus(final Integer alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    /**
     * alarmSecond is a separate field and is not derived here from startDatetime and endDatetime.
     */
    public void setAlarmSecond(final Long alarmSecond) {
        this.alarmSecond = alarmSecond;
    }

    /**
     * The Date is stored by reference, so later changes to the caller's Date object show up in
     * this record.
     */
    public void setStartDatetime(final Date startDatetime) {
        this.startDatetime = startDatetime;
    }

    public void setEndDatetime(final Date endDatetime) {
        this.endDatetime = endDatetime;
    }

    public void setAlarmInfo(final String alarmInfo) {
        this.alarmInfo = alarmInfo;
    }

    public void setAlarmCount(final Integer alarmCount) {
        this.alarmCount = alarmCount;
    }

    public void setOrganInfo(final String organInfo) {
        this.organInfo = organInfo;
    }

    public Long getSystemId() {
        return systemId;
    }

    public Long getSubAlarmId() {
        return subAlarmId;
    }

    public Long getHutId() {
        return hutId;
    }

    public Integer getAlarmCode() {
        return alarmCode;
    }

    public Integer getAlarmStatus() {
        return alarmStatus;
    }

    public Long getAlarmSecond() {
        return alarmSecond;
    }

    public Date getStartDatetime() {
        return startDatetime;
    }

    public Date getEndDatetime() {
        return endDatetime;
    }

    public String getAlarmInfo() {
        return alarmInfo;
    }

    public Integer getAlarmCount() {
        return alarmCount;
    }

    public String getOrganInfo() {
        return organInfo;
    }
}
