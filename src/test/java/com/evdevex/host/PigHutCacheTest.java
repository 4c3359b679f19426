/*
 * Checks PigHutUtil's Redis caches of hut data. initPigHutMapData2Redis builds three structures
 * from the shared tree: a hut map keyed by organId5, per-gate hut lists under SP, SFOS and PP gate
 * codes, and organization id lists per system. The test reads these back directly or through the
 * util's getters. The IECS hut list is written twice to show that a second write replaces it, and
 * the user hut-id readers are checked before and after the user's list is cached.
 */
package com.evdevex.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.evdevex.coreboot.base.param.GatePigHut;
import com.evdevex.coreboot.base.pojo.BasePigHut;
import com.evdevex.coreboot.util.PigHutUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.loong4.base.util.BaseContextUtil;
import org.apache.loong4.util.JSONUtil;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The pig hut cache.
 */
class PigHutCacheTest extends HostTestBase {

    @Autowired
    private PigHutUtil pigHutUtil;

    /**
     * Reduces gate entries to their hut ids so lists can be compared in order.
     */
    private static List<Long> hutIds(List<GatePigHut> gatePigHuts) {
        return gatePigHuts.stream().map(GatePigHut::getHutId).collect(Collectors.toList());
    }

    /**
     * Reads one gate's entry straight from the hash and converts it to GatePigHut objects with
     * JSONUtil, bypassing the util's getters.
     */
    private List<Long> gateHutIds(String key, String gateCode) {
        return hutIds(JSONUtil.object2List(redisTemplate.boundHashOps(key).get(gateCode), GatePigHut.class));
    }

    @Test
    void initFillsTheHutAndGateCodeMaps() {
        insertOrganTree();
        pigHutUtil.initPigHutMapData2Redis();

        // Only the active huts 101 to 103 are mapped; 104 is absent.
        assertEquals(Set.of(101L, 102L, 103L), pigHutUtil.getOrganId5PigHutMap().keySet());
        assertEquals("Hut102", pigHutUtil.getOrganId5PigHutMap().get(102L).getHutName());
        assertEquals(List.of(101L), gateHutIds("key_sp_gate_code_hutid_map_all", "SP01"));
        assertEquals(List.of(103L), gateHutIds("key_sp_gate_code_hutid_map_all", "SP02"));
        assertEquals(List.of(102L), gateHutIds("key_sfos_gate_code_hutid_map_all", "SS01"));
        List<GatePigHut> ppHuts = pigHutUtil.getPPGatePigHutListByGateCode4Redis("PP01");
        assertEquals(List.of(101L, 102L), hutIds(ppHuts));
        assertEquals(2, ppHuts.get(1).getPpDevice());
        assertNull(pigHutUtil.getPPGatePigHutListByGateCode4Redis("PP09"));
        assertEquals(Set.of(1, 2), pigHutUtil.getHutCode2GatePigHutMapByGateCode4Redis("PP01").keySet());
        assertEquals(102L, pigHutUtil.getHutCode2GatePigHutMapByGateCode4Redis("PP01").get(2).getHutId());
        // Each system list holds the system's huts plus every ancestor up to root 1: system 17
        // covers only hut 102, so 101 is absent, and system 9 gives null.
        assertEquals(Set.of(1L, 2L, 4L, 6L, 101L, 102L), new HashSet<>(pigHutUtil.getOrganIdListBySystemId4Redis(7)));
        assertEquals(Set.of(1L, 2L, 4L, 6L, 102L), new HashSet<>(pigHutUtil.getOrganIdListBySystemId4Redis(17)));
        assertEquals(Set.of(1L, 3L, 5L, 7L, 103L), new HashSet<>(pigHutUtil.getOrganIdListBySystemId4Redis(14)));
        assertEquals(Set.of(1L, 3L, 5L, 7L, 103L), new HashSet<>(pigHutUtil.getOrganIdListBySystemId4Redis(16)));
        assertNull(pigHutUtil.getOrganIdListBySystemId4Redis(9));
    }

    @Test
    void iecsHutListIsRebuiltNotAppended() {
        insertOrganTree();
        // Two puts still yield only huts 1001 and 1002, so the list is rebuilt each time rather
        // than appended to.
        pigHutUtil.putIESCBasePigHutList2Redis();
        pigHutUtil.putIESCBasePigHutList2Redis();
        List<BasePigHut> huts = pigHutUtil.getIESCBasePighHutList4Redis();
        assertEquals(List.of(1001L, 1002L), rowIds(huts));
        assertEquals("EC01", huts.get(0).getEcGateCode());
    }

    @Test
    void hutIdsOfAUser() {
        // With no cached entry the list reader gives null but the joined form gives an empty
        // string; once cached, each variant returns the ids, the string forms joined by commas.
        clearKeys("key_core_userid_organ5idlist_map_all");
        assertNull(pigHutUtil.findHutIdsByUserId(50L));
        assertEquals("", pigHutUtil.findHutIdsValByUser(user(50L, 0, 1)));
        redisTemplate.boundHashOps("key_core_userid_organ5idlist_map_all").put(50L, List.of(1L, 2L, 3L));

        assertEquals(List.of(1L, 2L, 3L), pigHutUtil.findHutIdsByUserId(50L));
        assertEquals(List.of(1L, 2L, 3L), pigHutUtil.findHutIdsByUser(user(50L, 0, 1)));
        assertEquals("1,2,3", pigHutUtil.findHutIdsValByUser(user(50L, 0, 1)));
        BaseContextUtil.setLoginUser(user(50L, 0, 1));
        assertEquals(List.of(1L, 2L, 3L), pigHutUtil.findHutIdsByUser());
        assertEquals("1,2,3", pigHutUtil.findHutIdsValByUser());
    }
}
