/*
 * Records alarms in the database and raises a shared Redis flag that tells pollers new alarm data
 * exists. saveBaseAlarm inserts an alarm row and a matching alarm-date row, and updateBaseAlarm
 * changes an existing alarm's status. Both then set the flag to 1, and checkHasNewAlarm reads and
 * clears it. The flag lives under one fixed key, so every instance that shares the Redis store
 * shares one flag.
 */
package com.evdevex.coreboot.util;

import com.evdevex.coreboot.base.config.RedisKeyConfig;
import com.evdevex.coreboot.base.dao.BaseAlarmDao;
import com.evdevex.coreboot.base.dao.BaseAlarmDateDao;
import com.evdevex.coreboot.base.pojo.BaseAlarm;
import com.evdevex.coreboot.base.pojo.BaseAlarmDate;

import java.io.Serializable;
import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.BoundValueOperations;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

@Service("baseAlarmUtil")
public class BaseAlarmUtil implements Serializable {

    private static final Logger log = LoggerFactory.getLogger(BaseAlarmUtil.class);

    private static final long serialVersionUID = 1L;

    @Resource(name = "redisTemplate")
    private RedisTemplate<String, Object> redisTemplate;

    @Autowired
    private BaseAlarmDao baseAlarmDao;

    @Autowired
    private BaseAlarmDateDao baseAlarmDateDao;

    /**
     * Read-and-clear flag: any value whose text is "1" counts. The flag is set to 0 in the same step
     * as the read, so later calls return false until an alarm is saved or updated again.
     */
    public boolean checkHasNewAlarm() {
        BoundValueOperations<String, Object> boundValueOperations = redisTemplate.boundValueOps(RedisKeyConfig.REDIS_KEY_HAS_NEW_ALARM);
        // If two pollers call at once, only the first sees 1; the second gets back the 0 the first
        // one wrote.
        Object object = boundValueOperations.getAndSet(0);
        if (object != null && object.toString().equals("1")) {
            return true;
        }
        return false;
    }

    public void updateBaseAlarm(Long systemId, Long subAlarmId, Long alarmSecond, Date endDatetime) {
        this.baseAlarmDao.updateAlarmStatus(systemId, subAlarmId, alarmSecond, endDatetime);
        // The flag is raised after the database update, however many rows that update changed.
        this.redisTemplate.boundValueOps(RedisKeyConfig.REDIS_KEY_HAS_NEW_ALARM).set(1);
    }

    public void saveBaseAlarm(Long systemId, Integer alarmCode, Long subAlarmId, Long hutId) {
        // One timestamp serves as both the start time and the audit date on both rows, so the rows
        // agree.
        final Date nowDate = new Date();
        final String createBy = "sys";

        BaseAlarm baseAlarm = new BaseAlarm();
        baseAlarm.setSystemId(systemId);
        baseAlarm.setSubAlarmId(subAlarmId);
        baseAlarm.setHutId(hutId);
        baseAlarm.setAlarmStatus(BaseAlarm.ALARM_STATUS_ON);
        baseAlarm.setAlarmSecond(0L);
        baseAlarm.setAlarmCode(alarmCode);
        baseAlarm.setStartDatetime(nowDate);
        baseAlarm.setActiveFlag(1);
        baseAlarm.setCreateBy(createBy);
        baseAlarm.setCreateDate(nowDate);

        // The alarm is inserted first because its returned id is what links the date row to it.
        Long alarmId = this.baseAlarmDao.insert(baseAlarm);

        BaseAlarmDate alarmDate = new BaseAlarmDate();

        alarmDate.setAlarmId(alarmId);
        alarmDate.setDataDate(nowDate);
        alarmDate.setActiveFlag(1);
        alarmDate.setCreateBy(createBy);
        alarmDate.setCreateDate(nowDate);
        alarmDate.setUpdateBy(createBy);
        alarmDate.setUpdateDate(nowDate);

        this.baseAlarmDateDao.insert(alarmDate);

        // Raised only after both inserts, so a poller that sees the flag can already find the new
        // rows.
        this.redisTemplate.boundValueOps(RedisKeyConfig.REDIS_KEY_HAS_NEW_ALARM).set(1);

    }

}
