/*
 * Checks gateway lookups in two stores: the DAOs read gateways and gate intervals from MariaDB,
 * and the gateway utility reads the gate-code map and the online and offline lists from Redis and
 * keeps a per-code timeout key. Each test clears what it reads, seeds rows or keys directly, then
 * compares the view the DAO or utility gives with what was seeded.
 */
package com.evdevex.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evdevex.coreboot.base.dao.BaseGateIntervalDao;
import com.evdevex.coreboot.base.dao.BaseGatewayDao;
import com.evdevex.coreboot.base.pojo.BaseGateInterval;
import com.evdevex.coreboot.base.pojo.BaseGateway;
import com.evdevex.coreboot.base.pojo.BaseOrgan;
import com.evdevex.coreboot.util.BaseGatewayUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Gateways in the database and in the cache; gate intervals.
 */
class GatewayTest extends HostTestBase {

    @Autowired
    private BaseGatewayDao baseGatewayDao;

    @Autowired
    private BaseGateIntervalDao baseGateIntervalDao;

    @Autowired
    private BaseGatewayUtil baseGatewayUtil;

    @Test
    void gatewaysOfAnOrganization() {
        clearTables("TB_ODS_GATEWAY");
        // Gate 2 is inactive and Gate 3 belongs to organ 5, so kind 3 with id 4 must return G1
        // alone, which shows that kind 3 selects the ORGAN_ID3 column.
        jdbcTemplate.update("INSERT INTO HM_CORE.TB_ODS_GATEWAY (GATE_NAME,GATE_CODE,ORGAN_ID3,ACTIVE_FLAG) VALUES "
                + "('Gate 1','G1',4,1),('Gate 2','G2',4,0),('Gate 3','G3',5,1)");
        List<BaseGateway> gateways = baseGatewayDao.selectListByOrganKindAndOrganId(3, 4L);
        assertEquals(1, gateways.size());
        assertEquals("G1", gateways.get(0).getGateCode());
        assertEquals("Gate 1", gateways.get(0).getGateName());
    }

    @Test
    void gateIntervalsOfASystem() {
        clearTables("TB_ODS_GATE_INTERVAL");
        // Only the active row of system 7 should come back; the system 11 row and the inactive
        // 9900 row are there to be filtered out.
        jdbcTemplate.update("INSERT INTO HM_CORE.TB_ODS_GATE_INTERVAL (SYSTEM_ID,DEVICE_CODE,TOPIC,INPUT_INTERVAL,"
                + "HOLD_INTERVAL,ACTIVE_FLAG) VALUES (7,'8600','taot8500',30,300,1),(7,'9900','taot8503',60,600,0),"
                + "(11,'1203','taot8502',10,100,1)");
        List<BaseGateInterval> intervals = baseGateIntervalDao.selectListBySystemId(7L);
        assertEquals(1, intervals.size());
        BaseGateInterval interval = intervals.get(0);
        // Comparing one list checks every mapped column at once: system id, device code, topic and
        // both intervals.
        assertEquals(List.of(7L, "8600", "taot8500", 30, 300), List.of(interval.getSystemId(), interval.getDeviceCode(),
                interval.getTopic(), interval.getInputInterval(), interval.getHoldInterval()));
    }

    @Test
    void gatewayCacheAndOnlineState() {
        clearKeys("key_core_gatecode_baseorgan_map_all", "key_core_online_gatecode_list", "key_core_offline_gatecode_list",
                "key_core_gateway_baseorgan_list", "key_iecs_onle_gatecode_set_timeout_G1", "key_iecs_onle_gatecode_set_timeout_G2");
        BaseOrgan organ = new BaseOrgan();
        organ.setOrganId3(4L);
        // Each key is seeded directly, so the utility is exercised here only as a reader.
        redisTemplate.boundHashOps("key_core_gatecode_baseorgan_map_all").put("G1", organ);
        redisTemplate.boundListOps("key_core_online_gatecode_list").rightPushAll("G1", "G3");
        redisTemplate.boundListOps("key_core_offline_gatecode_list").rightPush("G2");
        redisTemplate.boundListOps("key_core_gateway_baseorgan_list").rightPush(organ);

        assertEquals(4L, baseGatewayUtil.getGateCodeBaseOrganMap4Redis().get("G1").getOrganId3());
        // Returns only G1 even though the online list also holds G3.
        assertEquals(List.of("G1"), baseGatewayUtil.getGateCodeList4Redis());
        // G3 is in the online list, while G2 is only in the offline list.
        assertTrue(baseGatewayUtil.checkOnline("G3"));
        assertFalse(baseGatewayUtil.checkOnline("G2"));
        assertEquals(List.of("G2"), baseGatewayUtil.getOffLineGateCodeList4Redis());
        assertEquals(4L, baseGatewayUtil.findGateWayBaseOrganList4Redis().get(0).getOrganId3());

        // Writes the per-code key for G1 only; G2 has no such key, so its check is false.
        baseGatewayUtil.setOnlineGateCodeTimeOut2Redis("G1");
        assertTrue(baseGatewayUtil.checkOnlineGateCode4Redis("G1"));
        assertFalse(baseGatewayUtil.checkOnlineGateCode4Redis("G2"));
        long ttl = redisTemplate.getExpire("key_iecs_onle_gatecode_set_timeout_G1", TimeUnit.SECONDS);
        // The key must carry an expiry of at most 180 seconds; a key without one would report a
        // negative value and fail.
        assertTrue(ttl > 0 && ttl <= 180);
    }
}
