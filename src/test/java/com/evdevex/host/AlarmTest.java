/*
 * Checks the alarm utility and DAO against the real alarm tables and Redis: each test clears the
 * rows and flag key it reads, drives the code, then reads the results back with plain SQL. The
 * flows covered are save, reading the new-alarm flag, closing, batch insert and batch status
 * update of whole rows, and a failure path in which the alarm table is renamed away so every call
 * against it fails.
 */
package com.evdevex.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evdevex.coreboot.base.dao.BaseAlarmDao;
import com.evdevex.coreboot.base.pojo.BaseAlarm;
import com.evdevex.coreboot.util.BaseAlarmUtil;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Alarms are written, closed and flagged to the other subsystems.
 */
class AlarmTest extends HostTestBase {

    @Autowired
    private BaseAlarmUtil baseAlarmUtil;

    @Autowired
    private BaseAlarmDao baseAlarmDao;

    /**
     * Parses an ISO local date-time and fixes it to the JVM's default zone, giving the Date the
     * DAO will store.
     */
    private static Date at(String localDateTime) {
        return Date.from(LocalDateTime.parse(localDateTime).atZone(ZoneId.systemDefault()).toInstant());
    }

    /**
     * Formats system 7's column as hours:minutes:seconds, so a stored value that lost its time
     * part would read 00:00:00.
     */
    private String timeOfDay(String column) {
        return jdbcTemplate.queryForObject("SELECT DATE_FORMAT(" + column + ",'%H:%i:%s') FROM HM_CORE.TB_ODS_ALARM "
                + "WHERE SYSTEM_ID =7", String.class);
    }

    @Test
    void saveAndUpdateAlarmRaiseTheNewAlarmFlag() {
        clearTables("TB_ODS_ALARM", "TB_ODS_ALARM_DATE");
        clearKeys("key_core_has_new_alarm");

        // Writes an open alarm for system 7 with alarm code 12; the asserts show it starts at
        // status 0 with zero seconds, and that a date row points at it with the same start time.
        baseAlarmUtil.saveBaseAlarm(7L, 12, 300L, 101L);

        Map<String, Object> alarm = jdbcTemplate.queryForMap("SELECT * FROM HM_CORE.TB_ODS_ALARM");
        assertEquals(0, alarm.get("ALARM_STATUS"));
        assertEquals(0L, alarm.get("ALARM_SECOND"));
        assertEquals(12, alarm.get("ALARM_CODE"));
        assertNotNull(alarm.get("START_DATETIME"));
        Map<String, Object> alarmDate = jdbcTemplate.queryForMap("SELECT * FROM HM_CORE.TB_ODS_ALARM_DATE");
        assertEquals(alarm.get("ROW_ID"), alarmDate.get("ALARM_ID"));
        assertEquals(alarmDate.get("DATA_DATE"), alarm.get("START_DATETIME"));
        // The first read reports the flag raised by the save and the second reports false, so
        // reading the flag also clears it.
        assertTrue(baseAlarmUtil.checkHasNewAlarm());
        assertFalse(baseAlarmUtil.checkHasNewAlarm());

        // Given system 7 and the same 300 as the save, the update closes that row: status 1, 45
        // seconds, an end time, and the flag raised again.
        baseAlarmUtil.updateBaseAlarm(7L, 300L, 45L, new Date());

        alarm = jdbcTemplate.queryForMap("SELECT * FROM HM_CORE.TB_ODS_ALARM");
        assertEquals(1, alarm.get("ALARM_STATUS"));
        assertEquals(45L, alarm.get("ALARM_SECOND"));
        assertNotNull(alarm.get("END_DATETIME"));
        assertTrue(baseAlarmUtil.checkHasNewAlarm());
    }

    @Test
    void insertBatchAndUpdateBatchStatusKeepTheTimeOfDay() {
        clearTables("TB_ODS_ALARM");
        BaseAlarm first = new BaseAlarm();
        first.setSystemId(7L);
        first.setSubAlarmId(1L);
        first.setStartDatetime(at("2026-12-18T08:15:30"));
        BaseAlarm second = new BaseAlarm();
        second.setSystemId(11L);
        second.setSubAlarmId(2L);

        // The second alarm has no start time, yet both rows must insert, with one result per
        // element.
        assertEquals(2, baseAlarmDao.insertBatch(List.of(first, second)).length);
        assertEquals(List.of(7L, 11L), jdbcTemplate.queryForList(
                "SELECT SYSTEM_ID FROM HM_CORE.TB_ODS_ALARM ORDER BY SYSTEM_ID", Long.class));
        assertEquals("08:15:30", timeOfDay("START_DATETIME"));

        // The batch status update matches rows by ROW_ID, so the generated key is read back into
        // the object first.
        first.setRowId(jdbcTemplate.queryForObject("SELECT ROW_ID FROM HM_CORE.TB_ODS_ALARM WHERE SYSTEM_ID =7", Long.class));
        first.setAlarmStatus(BaseAlarm.ALARM_STATUS_OFF);
        first.setAlarmSecond(3880L);
        first.setEndDatetime(at("2026-12-18T09:20:10"));
        baseAlarmDao.updateBatchStatus(List.of(first));
        assertEquals("09:20:10", timeOfDay("END_DATETIME"));
    }

    @Test
    void databaseErrorsReachTheCaller() {
        clearTables("TB_ODS_ALARM_DATE");
        clearKeys("key_core_has_new_alarm");
        BaseAlarm alarm = new BaseAlarm();
        alarm.setSystemId(7L);
        // Renaming makes every statement against the table fail while keeping its rows and schema;
        // the rename in finally must run so later tests find the table.
        jdbcTemplate.execute("RENAME TABLE HM_CORE.TB_ODS_ALARM TO HM_CORE.TB_ODS_ALARM_AWAY");
        try {
            assertThrows(RuntimeException.class, () -> baseAlarmUtil.saveBaseAlarm(7L, 12, 300L, 101L));
            assertThrows(RuntimeException.class, () -> baseAlarmDao.insertBatch(List.of(alarm)));
            assertThrows(RuntimeException.class, () -> baseAlarmDao.updateBatchStatus(List.of(alarm)));
        } finally {
            jdbcTemplate.execute("RENAME TABLE HM_CORE.TB_ODS_ALARM_AWAY TO HM_CORE.TB_ODS_ALARM");
        }
        // No date row and no raised flag after the failed save show that nothing after the failing
        // insert took effect.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM HM_CORE.TB_ODS_ALARM_DATE", Integer.class));
        assertFalse(baseAlarmUtil.checkHasNewAlarm());
    }
}
