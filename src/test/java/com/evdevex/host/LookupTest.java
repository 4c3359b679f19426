/*
 * Checks the cache readers for dictionaries, role-to-system users, app-user clients and alarm
 * texts. Each test clears the Redis hashes it needs, seeds entries with the test's RedisTemplate,
 * and compares what the utility builds. The second test also covers the empty case by reading
 * before anything is seeded.
 */
package com.evdevex.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evdevex.coreboot.util.BaseAppUserClientUtil;
import com.evdevex.coreboot.util.BaseRoleSystemUtil;
import com.evdevex.coreboot.util.DictionaryUtil;
import com.evdevex.coreboot.util.param.BaseAlarmConfUtil;

import java.util.List;
import java.util.Map;

import org.apache.loong4.base.param.DictionData;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Dictionary, role-system, app-client and alarm-text lookups from the cache.
 */
class LookupTest extends HostTestBase {

    @Autowired
    private DictionaryUtil dictionaryUtil;

    @Autowired
    private BaseRoleSystemUtil baseRoleSystemUtil;

    @Autowired
    private BaseAppUserClientUtil baseAppUserClientUtil;

    @Autowired
    private BaseAlarmConfUtil baseAlarmConfUtil;

    /**
     * Builds one dictionary entry with its code, its Chinese value and its English value, the
     * three fields the lookups read.
     */
    private static DictionData diction(String code, String value, String english) {
        DictionData dictionData = new DictionData();
        dictionData.setDicCode(code);
        dictionData.setDicValue(value);
        dictionData.setDicEnge(english);
        return dictionData;
    }

    @Test
    void dictionaryMapsByLocale() {
        clearKeys("key_diction_data_map_all");
        // One hash field per dictionary, holding that dictionary's entries as a list.
        redisTemplate.boundHashOps("key_diction_data_map_all").put("organKind",
                List.of(diction("1", "集团", "Group"), diction("2", "公司", "Company")));

        // Codes become Integer keys; with no locale the value text is used, the same as with
        // zh_CN, while en_US uses the English field.
        assertEquals(Map.of(1, "集团", 2, "公司"), dictionaryUtil.buildDictionMapByDic("organKind"));
        assertEquals(Map.of(1, "Group", 2, "Company"), dictionaryUtil.buildDictionMapByDic("organKind", "en_US"));
        assertEquals(Map.of(1, "集团", 2, "公司"), dictionaryUtil.buildDictionMapByDic("organKind", "zh_CN"));
        assertEquals("Company", dictionaryUtil.findDictionDataByParent("organKind").get(1).getDicEnge());
        // A missing dictionary gives null from findDictionDataByParent but an empty map from
        // buildDictionMapByDic, so callers of the map form need no null test.
        assertNull(dictionaryUtil.findDictionDataByParent("hutKind"));
        assertTrue(dictionaryUtil.buildDictionMapByDic("hutKind").isEmpty());
    }

    @Test
    void userSystemClientAndAlarmTextMaps() {
        clearKeys("key_core_systemid_useidlist_map_all", "key_core_userid_clientlist_map_all",
                "key_core_systemid_alarmcode_alarminfo_map_all");
        // Read before any seeding, each reader gives an empty map rather than null.
        assertTrue(baseRoleSystemUtil.getSystemId2UserIdListMap4Redis().isEmpty());
        assertTrue(baseAppUserClientUtil.getUserId2ClientIdListMap4Redis().isEmpty());
        assertTrue(baseAlarmConfUtil.getAlarmCodeAlarmInfoMap4Redis(7L).isEmpty());

        // Field keys are Long system and user ids and Integer alarm codes; the equality checks
        // show the readers return them with those same types.
        redisTemplate.boundHashOps("key_core_systemid_useidlist_map_all").put(7L, List.of(50L, 51L));
        redisTemplate.boundHashOps("key_core_userid_clientlist_map_all").put(50L, List.of("c1", "c2"));
        redisTemplate.boundHashOps("key_core_systemid_alarmcode_alarminfo_map_all").put(7L, Map.of(12, "High temperature"));

        assertEquals(Map.of(7L, List.of(50L, 51L)), baseRoleSystemUtil.getSystemId2UserIdListMap4Redis());
        assertEquals(Map.of(50L, List.of("c1", "c2")), baseAppUserClientUtil.getUserId2ClientIdListMap4Redis());
        assertEquals(Map.of(12, "High temperature"), baseAlarmConfUtil.getAlarmCodeAlarmInfoMap4Redis(7L));
        // System 11 has no entry, which gives an empty map.
        assertTrue(baseAlarmConfUtil.getAlarmCodeAlarmInfoMap4Redis(11L).isEmpty());
    }
}
