package com.evdevex.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.evdevex.coreboot.base.dao.BasePigHutDao;
import com.evdevex.coreboot.base.pojo.BasePigHut;
import com.evdevex.coreboot.util.PigHutUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Pig huts in the database.
 */
class PigHutDaoTest extends HostTestBase {

    @Autowired
    private BasePigHutDao basePigHutDao;

    @Autowired
    private PigHutUtil pigHutUtil;

    @BeforeEach
    void huts() {
        insertOrganTree();
    }

    /**
     * Reads one hut row as a column-to-value map, which Spring's queryForMap makes
     * case-insensitive, so asserts see what was written rather than a mapped entity.
     */
    private Map<String, Object> hut(long organId5) {
        return jdbcTemplate.queryForMap("SELECT * FROM HM_CORE.TB_ODS_PIG_HUT WHERE ORGAN_ID5=?", organId5);
    }

    /**
     * Entity for the batch updates, identified only by organId5; each batch method writes its own
     * subset of these fields.
     */
    private BasePigHut batchHut(long organId5) {
        BasePigHut basePigHut = new BasePigHut();
        basePigHut.setOrganId5(organId5);
        basePigHut.setIsUse(1);
        basePigHut.setPigCount(80);
        basePigHut.setDaysAge(21);
        basePigHut.setHasCeil(1);
        basePigHut.setWidth(12.5F);
        basePigHut.setHeight1(3F);
        basePigHut.setHeight2(2.5F);
        basePigHut.setUpdateDate(new Date());
        return basePigHut;
    }

    @Test
    void hutsUnderAnOrganizationOfEachKind() {
        // The kind names the level the id belongs to: kind 1 id 1 covers all three huts, kind 2 id
        // 2 covers 1001 and 1002, and kind 5 matches the hut's own organId5.
        assertEquals(List.of(1001L, 1002L, 1003L), rowIds(basePigHutDao.selectPigHutListByKindAndOrganId(1, 1L)));
        assertEquals(List.of(1001L, 1002L), rowIds(basePigHutDao.selectPigHutListByKindAndOrganId(2, 2L)));
        assertEquals(List.of(1003L), rowIds(basePigHutDao.selectPigHutListByKindAndOrganId(3, 5L)));
        assertEquals(List.of(1001L, 1002L), rowIds(basePigHutDao.selectPigHutListByKindAndOrganId(4, 6L)));
        BasePigHut hut = basePigHutDao.selectPigHutListByKindAndOrganId(5, 103L).get(0);
        assertEquals("Hut103", hut.getHutName());
        assertEquals(103L, hut.getOrganId5());
        assertEquals("CV03", hut.getCvGateCode());
        // A null hut type applies no type filter; type 4 with device 2 matches 1002, but device 1
        // matches nothing.
        assertEquals(List.of(1002L), rowIds(basePigHutDao.selectPigHutListByKindAndOrganIdAndHutType(2, 2L, 4)));
        assertEquals(List.of(1001L, 1002L), rowIds(basePigHutDao.selectPigHutListByKindAndOrganIdAndHutType(3, 4L, null)));
        assertEquals(List.of(1002L), rowIds(basePigHutDao.selectPigHutListByKindAndOrganIdAndHutTypeAndPpDevice(1, 1L, 4, 2)));
        assertEquals(List.of(), rowIds(basePigHutDao.selectPigHutListByKindAndOrganIdAndHutTypeAndPpDevice(1, 1L, 4, 1)));

        assertEquals(List.of(1001L), rowIds(pigHutUtil.selectPigHutListByKindAndOrganIdAndHutType(4, 6L, 1)));
        assertEquals(List.of(1003L), rowIds(pigHutUtil.selectPigHutListByKindAndOrganId(4, 7L)));
        assertEquals(List.of(1001L), rowIds(pigHutUtil.selectPigHutListByKindAndOrganIdAndHutTypeAndRelayType(2, 2L, 1, 1)));
        // findAllHutidList returns organId5 values, not hut row ids.
        assertEquals(List.of(101L, 102L, 103L), pigHutUtil.findAllHutidList());
        assertEquals(List.of(101L, 102L), pigHutUtil.findHutidListByOrganKindAndOrganId(3, 4L));
        assertEquals(2, basePigHutDao.selectCountByOrganKindAndId(2, 2L));
    }

    @Test
    void pagedQueryMapWithItsFiltersAndCount() {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("HUT_TYPE", 1);
        // A null value is treated as no filter, so HUT_TYPE 1 alone picks 1001 and the count
        // agrees.
        queryMap.put("PP_DEVICE", null);
        assertEquals(List.of(1001L), rowIds(basePigHutDao.selectPigHutListByQueryMap(queryMap, 0, 10)));
        assertEquals(1L, basePigHutDao.selectCountByQueryMap(queryMap));

        // With a null map, paging arguments 1 and 1 give the second of the three huts, and the
        // count covers all three.
        assertEquals(List.of(1002L), rowIds(basePigHutDao.selectPigHutListByQueryMap(null, 1, 1)));
        assertEquals(3L, basePigHutDao.selectCountByQueryMap(null));

        // The IN filter combines with HUT_TYPE: type 1 and huts 102, 103 share no row, while type
        // 2 leaves 1003.
        queryMap.put("IS_IN", 1);
        queryMap.put("IN_FIELD", "organId5");
        queryMap.put("IN_VALUE", "102,103");
        assertEquals(List.of(), rowIds(basePigHutDao.selectPigHutListByQueryMap(queryMap, 0, 10)));
        queryMap.put("HUT_TYPE", 2);
        assertEquals(List.of(1003L), rowIds(basePigHutDao.selectPigHutListByQueryMap(queryMap, 0, 10)));
    }

    @Test
    void gateCodesAndHutsOfASystem() {
        // System 7 has one gate code and system 10 covers 1001 and 1003; system 15 has neither,
        // and both queries give null rather than an empty list.
        assertEquals(List.of("EC01"), basePigHutDao.selectGateCodeListBySystemId(7));
        assertEquals(List.of(1001L, 1003L), rowIds(basePigHutDao.selectListBySystemId(10)));
        assertNull(basePigHutDao.selectGateCodeListBySystemId(15));
        assertNull(basePigHutDao.selectListBySystemId(15));
    }

    @Test
    void updatesByIdByBatchAndGateCode() {
        // updateById writes the changed name, count and EC gate code back; both the affected-row
        // count and the raw row are checked.
        BasePigHut basePigHut = basePigHutDao.selectByOrganId5(101L);
        basePigHut.setHutName("Renamed");
        basePigHut.setPigCount(55);
        basePigHut.setEcGateCode("EC05");
        assertEquals(1, basePigHutDao.updateById(basePigHut));
        assertEquals("Renamed", hut(101L).get("HUT_NAME"));
        assertEquals("EC05", hut(101L).get("EC_GATE_CODE"));

        // Each batch update reports two rows and touches only the listed huts, so hut 103's width
        // stays null; changing the first entry between calls shows each call sends the entity's
        // current values.
        List<BasePigHut> batch = List.of(batchHut(101L), batchHut(102L));
        assertEquals(2, basePigHutDao.updateBatchIsUse(batch));
        assertEquals(1, hut(102L).get("IS_USE"));
        assertEquals(2, basePigHutDao.updateBatchPigCountAndAges(batch));
        assertEquals(80, hut(102L).get("PIG_COUNT"));
        batch.get(0).setDaysAge(30);
        assertEquals(2, basePigHutDao.updateBatchIsUseAndPigCountAndDaysAge(batch));
        assertEquals(30, hut(101L).get("DAYS_AGE"));
        assertEquals(2, basePigHutDao.updateBatch9900WidthHeight(batch));
        assertEquals(12.5F, hut(102L).get("WIDTH"));
        assertEquals(null, hut(103L).get("WIDTH"));

        // Sets the CV gate code of the hut with organId5 101 and reports one changed row.
        assertEquals(1, basePigHutDao.updateGateCode4Cvts("CV09", 101L));
        assertEquals("CV09", hut(101L).get("CV_GATE_CODE"));
    }
}
