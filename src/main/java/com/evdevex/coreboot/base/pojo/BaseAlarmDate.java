/*
 * Pairs an alarm id with a date for per-day alarm statistics; both fields are nullable references
 * set and read as given.
 */
package com.evdevex.coreboot.base.pojo;

import java.io.Serializable;
import java.util.Date;

import org.apache.loong4.base.pojo.BasePojo;

/**
 * 报警按日统计
 * 
 */
public class BaseAlarmDate extends BasePojo implements Serializable {
    // 版本ID
    private static final long serialVersionUID = 1L;

    private Long alarmId;

    private Date dataDate;

    public void setAlarmId(final Long alarmId) {
        this.alarmId = alarmId;
    }

    /**
     * The Date is stored by reference, so mutating the caller's object also changes this record.
     */
    public void setDataDate(final Date dataDate) {
        this.dataDate = dataDate;
    }

    public Long getAlarmId() {
        return alarmId;
    }

    public Date getDataDate() {
        return dataDate;
    }
}
