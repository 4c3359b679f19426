/*
 * Pins down results of DAO and map helpers on valid input: a batch status update that must touch
 * only the listed row, the pig-hut query with every filter null, a paged list and count that share
 * one filter map, and an in-place descending sort of a map by value. Each database test seeds its
 * own rows first.
 */
package com.evdevex.host;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evdevex.coreboot.base.dao.BaseAlarmDao;
import com.evdevex.coreboot.base.dao.BasePigHutDao;
import com.evdevex.coreboot.base.pojo.BaseAlarm;
import com.evdevex.coreboot.util.MapUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Cases that once gave wrong results on good input.
 */
class FaultsTest extends HostTestBase {

    @Autowired
    private BaseAlarmDao baseAlarmDao;

    @Autowired
    private BasePigHutDao basePigHutDao;

    @Test
    void updateBatchStatusClosesTheAlarmsOfTheirRowIds() {
        clearTables("TB_ODS_ALARM");
        // Two open alarms of system 7; only ROW_ID 1 is in the update, so row 2 must keep status
        // 0, zero seconds and no end time.
        jdbcTemplate.update("INSERT INTO HM_CORE.TB_ODS_ALARM (ROW_ID,SYSTEM_ID,SUB_ALARM_ID,ALARM_STATUS,ALARM_SECOND,"
                + "ACTIVE_FLAG) VALUES (1,7,1,0,0,1),(2,7,2,0,0,1)");
        BaseAlarm alarm = new BaseAlarm();
        alarm.setRowId(1L);
        alarm.setAlarmStatus(BaseAlarm.ALARM_STATUS_OFF);
        alarm.setAlarmSecond(30L);
        alarm.setEndDatetime(new Date());

        baseAlarmDao.updateBatchStatus(List.of(alarm));

        assertEquals(List.of(Map.of("ALARM_STATUS", 1, "ALARM_SECOND", 30L, "ENDED", 1),
                Map.of("ALARM_STATUS", 0, "ALARM_SECOND", 0L, "ENDED", 0)),
                jdbcTemplate.queryForList("SELECT ALARM_STATUS,ALARM_SECOND,END_DATETIME IS NOT NULL AS ENDED "
                        + "FROM HM_CORE.TB_ODS_ALARM ORDER BY ROW_ID"));
    }

    @Test
    void hutTypeQueryWithoutKindAndIdReachesItsBranches() {
        insertOrganTree();
        // With kind, organ id and hut type all null, active huts 1001 to 1003 come back and
        // inactive 1004 does not; hut type 4 alone picks 1002.
        assertEquals(List.of(1001L, 1002L, 1003L), rowIds(basePigHutDao.selectPigHutListByKindAndOrganIdAndHutType(null, null, null)));
        assertEquals(List.of(1002L), rowIds(basePigHutDao.selectPigHutListByKindAndOrganIdAndHutType(null, null, 4)));
    }

    @Test
    void pagedListAndCountShareTheCallersInFilter() {
        insertOrganTree();
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("IS_IN", 1);
        queryMap.put("IN_FIELD", "organId5");
        // A comma list with a space, matched against organId5, so huts 101 and 103 select rows
        // 1001 and 1003.
        queryMap.put("IN_VALUE", "101, 103");
        Map<String, Object> before = new HashMap<>(queryMap);

        assertEquals(List.of(1001L, 1003L), rowIds(basePigHutDao.selectPigHutListByQueryMap(queryMap, 0, 10)));
        // The list call must leave the map as it found it, because the same map then feeds the
        // count, which must also give 2.
        assertEquals(before, queryMap);
        assertEquals(2L, basePigHutDao.selectCountByQueryMap(queryMap));
    }

    @Test
    void sortMap4DescOrdersTheGivenMap() {
        Map<Long, Float> dataMap = new LinkedHashMap<>();
        dataMap.put(1L, 1.5F);
        dataMap.put(2L, 3.0F);
        dataMap.put(3L, 2.0F);
        // Sorted in place by value from high to low: 3.0, 2.0, 1.5 gives keys 2, 3, 1, and each
        // value stays with its key.
        MapUtil.sortMap4Desc(dataMap);
        assertEquals(List.of(2L, 3L, 1L), new ArrayList<>(dataMap.keySet()));
        assertEquals(2.0F, dataMap.get(3L));
    }
}
