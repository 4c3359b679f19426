/*
 * Checks OrganUtil against Redis and the shared organization tree: each test writes known values
 * under the cache keys the util reads, then asserts what the readers, entity decorators,
 * last-level helpers, login-user IN filter, annotation helpers and select-option builders return.
 * KEYS lists every cache key these tests write, and the @BeforeEach hook deletes them all. As a
 * result no test sees entries left by another, and the empty-cache assertions at the start of the
 * reader test hold in any run order. The organize and organ helpers build entities in memory
 * without touching the database.
 */
package com.evdevex.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evdevex.coreboot.base.dao.BasePigHutDao;
import com.evdevex.coreboot.base.param.OrganSelect;
import com.evdevex.coreboot.base.pojo.BaseOrgan;
import com.evdevex.coreboot.base.pojo.BaseOrganize;
import com.evdevex.coreboot.base.pojo.BasePigHut;
import com.evdevex.coreboot.util.OrganUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.loong4.base.param.LayResult;
import org.apache.loong4.base.param.SearchInParam;
import org.apache.loong4.base.util.BaseContextUtil;
import org.apache.loong4.commons.annotation.HutIdData;
import org.apache.loong4.commons.annotation.OrganInfoData;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * OrganUtil's Redis readers; organization text and ids on entities; select options.
 */
class OrganCacheTest extends HostTestBase {

    /**
     * Keys deleted before each test; a key written by a test but missing here would survive into
     * later tests and could break the null and empty assertions of readersGiveBackWhatWasCached.
     */
    private static final String[] KEYS = { "key_core_organize_default_rowid", "key_core_parentid_organizelist_map_all",
            "key_core_base_organ_map_all", "key_core_organid_pighutlist_map_all", "key_core_user_organid_isall_map_all",
            "key_core_userid_organ5idlist_map_all", "key_core_userid_hutareaidlist_map_all", "key_iecs_offline_hutid_set",
            "key_core_organid5_list10", "key_core_organid5_list11", "key_core_organid5_list17",
            "key_core_userid_searchinparamlist_map_all",
            "key_core_organ_info_kind2_map_all", "key_core_organ_info_kind3_map_all", "key_core_organ_info_kind5_map_all" };

    @Autowired
    private OrganUtil organUtil;

    @Autowired
    private BasePigHutDao basePigHutDao;

    @BeforeEach
    void clear() {
        clearKeys(KEYS);
    }

    /**
     * Builds an unsaved organize row whose childLevel is kind + 1, so kind 4 gives childLevel 5,
     * the same value OrganizeTest reads back for line row 6.
     */
    private static BaseOrganize organize(long rowId, String name, int kind) {
        BaseOrganize organize = new BaseOrganize();
        organize.setRowId(rowId);
        organize.setOrganName(name);
        organize.setOrganKind(kind);
        organize.setChildLevel(kind + 1);
        return organize;
    }

    /**
     * Takes the five level ids in order, level 1 first; callers must pass exactly five values,
     * nulls allowed for empty levels, since fewer would throw ArrayIndexOutOfBoundsException.
     */
    private static BaseOrgan organ(Long... ids) {
        BaseOrgan organ = new BaseOrgan();
        organ.setOrganId1(ids[0]);
        organ.setOrganId2(ids[1]);
        organ.setOrganId3(ids[2]);
        organ.setOrganId4(ids[3]);
        organ.setOrganId5(ids[4]);
        return organ;
    }

    static class Report {
        @OrganInfoData
        private String organText;

        @HutIdData
        private Long firstHut;

        @HutIdData
        private Long secondHut;
    }

    @Test
    void readersGiveBackWhatWasCached() {
        // With the keys cleared, the single-value and search-param readers return null while the
        // is-all map and list-10 readers return empty collections, so callers meet both shapes.
        assertNull(organUtil.findOranizeListByDefaultParentId4Redis());
        assertNull(organUtil.findSearchInParamByUserId(50L));
        assertTrue(organUtil.getOrganIdIsAllMap4Redis(50L).isEmpty());
        assertTrue(organUtil.getHutId10List4Redis().isEmpty());

        // Seeds each key with the Redis type its reader expects: a plain value, hashes keyed by
        // ids, a set of offline huts and three pushed lists of hut ids.
        redisTemplate.boundValueOps("key_core_organize_default_rowid").set(1L);
        redisTemplate.boundHashOps("key_core_parentid_organizelist_map_all").put(1L,
                new ArrayList<>(List.of(organize(2, "CompanyA", 2))));
        redisTemplate.boundHashOps("key_core_base_organ_map_all").put(101L, organ(1L, 2L, 4L, 6L, 101L));
        redisTemplate.boundHashOps("key_core_organid_pighutlist_map_all").put(6L, List.of(101L, 102L));
        redisTemplate.boundHashOps("key_core_user_organid_isall_map_all").put(50L, Map.of(2L, 1));
        redisTemplate.boundHashOps("key_core_userid_organ5idlist_map_all").put(50L, List.of(101L));
        redisTemplate.boundHashOps("key_core_userid_hutareaidlist_map_all").put(50L, List.of(9L));
        redisTemplate.boundSetOps("key_iecs_offline_hutid_set").add(103L);
        redisTemplate.boundListOps("key_core_organid5_list10").rightPushAll(101L, 102L);
        redisTemplate.boundListOps("key_core_organid5_list11").rightPush(103L);
        redisTemplate.boundListOps("key_core_organid5_list17").rightPush(104L);
        SearchInParam searchInParam = new SearchInParam();
        searchInParam.setInField("organId5");
        searchInParam.setInValue("101");
        redisTemplate.boundHashOps("key_core_userid_searchinparamlist_map_all").put(50L, List.of(searchInParam));

        // The default-parent reader follows the stored row id 1 into the parent-list hash, so it
        // returns the list stored under parent 1.
        assertEquals("CompanyA", organUtil.findOranizeListByDefaultParentId4Redis().get(0).getOrganName());
        assertEquals(List.of(2L), rowIds(organUtil.findOranizeListByParentId4Redis(1L)));
        assertEquals(6L, organUtil.getBaseOrganMap().get(101L).getOrganId4());
        assertEquals(4L, organUtil.getBaseOrganByOragnId4Redis(101L).getOrganId3());
        // 102 has no entry in the organ hash, so the single-organ lookup gives null rather than an
        // empty organ.
        assertNull(organUtil.getBaseOrganByOragnId4Redis(102L));
        assertEquals(Map.of(6L, List.of(101L, 102L)), organUtil.getOrganIdHutIdsMap4Redis());
        assertEquals(Map.of(2L, 1), organUtil.getOrganIdIsAllMap4Redis(50L));
        assertEquals(Map.of(50L, List.of(101L)), organUtil.findUserIdHutIdsMap4Redis());
        assertEquals(Map.of(50L, List.of(9L)), organUtil.findUserIdHutAreaIdsMap4Redis());
        // The offline set comes back as a list; with a single member its order cannot affect the
        // comparison.
        assertEquals(List.of(103L), organUtil.getOffLineHutIdList4IECS());
        // List 10 keeps the order the ids were pushed in.
        assertEquals(List.of(101L, 102L), organUtil.getHutId10List4Redis());
        assertEquals(List.of(103L), organUtil.getHutId11List4Redis());
        assertEquals(List.of(104L), organUtil.getHutId17List4Redis());
        assertEquals("101", organUtil.findSearchInParamByUserId(50L).get(0).getInValue());
    }

    @Test
    void organTextAndIdsOnEntities() {
        insertOrganTree();
        // getOrganInfoMap(2) returns the kind3 hash and getOrganInfoMap(5) the kind5 hash, as the
        // next two assertions show; the kind2 hash holds the full paths that the other text
        // lookups read.
        redisTemplate.boundHashOps("key_core_organ_info_kind3_map_all").put(4L, "CompanyA/FarmA");
        redisTemplate.boundHashOps("key_core_organ_info_kind2_map_all").putAll(Map.of(4L, "Root/CompanyA/FarmA", 102L, "A/H102"));
        redisTemplate.boundHashOps("key_core_organ_info_kind5_map_all").put(101L, "H101");
        redisTemplate.boundHashOps("key_core_base_organ_map_all").put(101L, organ(1L, 2L, 4L, 6L, 101L));

        assertEquals(Map.of(4L, "CompanyA/FarmA"), organUtil.getOrganInfoMap(2));
        assertEquals(Map.of(101L, "H101"), organUtil.getOrganInfoMap(5));

        // An empty map still yields "Hut101", a value no hash seeded in this test holds; once the
        // map has an entry for organId5 101, that entry wins.
        BasePigHut hut = new BasePigHut();
        hut.setOrganId5(101L);
        organUtil.setOrganInfo(hut, Map.of());
        assertEquals("Hut101", hut.getOrganInfo());
        organUtil.setOrganInfo(hut, Map.of(101L, "cached"));
        assertEquals("cached", hut.getOrganInfo());
        // An organize with no map entry falls back to its own name; an entry keyed by its row id
        // replaces it.
        BaseOrganize line = organize(6, "LineA", 4);
        organUtil.setOrganInfo(line, Map.of());
        assertEquals("LineA", line.getOrganInfo());
        organUtil.setOrganInfo(line, Map.of(6L, "A/LineA"));
        assertEquals("A/LineA", line.getOrganInfo());

        // Gives the kind2 path of organ 4, the deepest id before the empty level 4, even though
        // level 5 holds 101, which has no kind2 entry.
        assertEquals("Root/CompanyA/FarmA", organUtil.getOrganInfo(1, organ(1L, 2L, 4L, null, 101L)));

        // A login user is set before the LayResult is built; each row then gets the kind2 path of
        // its deepest set id, 4 for the first row and 102 for the second.
        BaseContextUtil.setLoginUser(user(50L, 0, 1));
        LayResult layResult = new LayResult();
        layResult.setData(List.of(organ(1L, 2L, 4L, null, null), organ(1L, 2L, 4L, 6L, 102L)));
        List<?> rows = organUtil.buildOrganInfo2LayResult(layResult).getData();
        assertEquals("Root/CompanyA/FarmA", ((BaseOrgan) rows.get(0)).getOrganInfo());
        assertEquals("A/H102", ((BaseOrgan) rows.get(1)).getOrganInfo());

        // Only level 5 is given; the cached BaseOrgan for 101 supplies levels 1 to 4.
        BaseOrgan entity = organ(null, null, null, null, 101L);
        organUtil.buildEntityOrganData(entity);
        assertEquals(List.of(1L, 2L, 4L, 6L, 101L), List.of(entity.getOrganId1(), entity.getOrganId2(),
                entity.getOrganId3(), entity.getOrganId4(), entity.getOrganId5()));
        // With no level 5 there is no cache entry to draw from, so the given level 2 is left as it
        // was.
        BaseOrgan notCached = organ(null, 3L, null, null, null);
        organUtil.buildEntityOrganData(notCached);
        assertEquals(3L, notCached.getOrganId2());

        // buildOrganData sets only the level named by the kind: kind 3 writes organId3, and kind 9
        // matches no level and changes nothing.
        BaseOrgan levels = new BaseOrgan();
        organUtil.buildOrganData(levels, 3, 4L);
        organUtil.buildOrganData(levels, 9, 5L);
        assertEquals(Arrays.asList(null, null, 4L, null, null), Arrays.asList(levels.getOrganId1(),
                levels.getOrganId2(), levels.getOrganId3(), levels.getOrganId4(), levels.getOrganId5()));
    }

    @Test
    void lastLevelHelpers() {
        // The helpers pick the deepest set level: with all five set, getLastBaseOrganize gives
        // kind 5 row 101 and the Exclude5 variant stops at kind 4; with levels 3 and 4 empty, the
        // Exclude5 variant gives row 2.
        BaseOrgan full = organ(1L, 2L, 4L, 6L, 101L);
        BaseOrgan none = new BaseOrgan();
        assertEquals(5, organUtil.getLastBaseOrganize(full).getOrganKind());
        assertEquals(101L, organUtil.getLastBaseOrganize(full).getRowId());
        assertNull(organUtil.getLastBaseOrganize(none));
        assertEquals(4, organUtil.getLastBaseOrganizeExclude5(full).getOrganKind());
        assertEquals(2L, organUtil.getLastBaseOrganizeExclude5(organ(1L, 2L, null, null, 101L)).getRowId());
        assertNull(organUtil.getLastBaseOrganizeExclude5(none));
        assertEquals(6L, organUtil.getLastOrganIdExclude5(full));
        // An organ with no ids gives null from the organize helpers but 1 from both id helpers,
        // the same id select4Default returns in OrganizeTest.
        assertEquals(1L, organUtil.getLastOrganIdExclude5(none));
        assertEquals(101L, organUtil.getLastOrganId(full));
        assertEquals(1L, organUtil.getLastOrganId(none));
    }

    @Test
    void inFilterOfTheLoginUserReachesThePagedQuery() {
        insertOrganTree();
        // User 50's cached hut list becomes the IN filter: isIn 1, field organId5 and the ids
        // joined by commas, so 101 and 103 give "101,103".
        redisTemplate.boundHashOps("key_core_userid_organ5idlist_map_all").put(50L, List.of(101L, 103L));
        BasePigHut search = new BasePigHut();
        organUtil.buildOrganId5InSearchDataByLoginUser(user(50L, 0, 1), search);
        assertEquals(List.of(1, "organId5", "101,103"), List.of(search.getIsIn(), search.getInField(), search.getInValue()));

        // The DAO reads the filter under upper-case map keys; the huts with organId5 101 and 103
        // have row ids 1001 and 1003.
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("IS_IN", search.getIsIn());
        queryMap.put("IN_FIELD", search.getInField());
        queryMap.put("IN_VALUE", search.getInValue());
        assertEquals(List.of(1001L, 1003L), rowIds(basePigHutDao.selectPigHutListByQueryMap(queryMap, 0, 20)));

        // No filter is set when the search already names organId3, nor for the user built as
        // user(1L, 1, 1); both leave isIn null.
        BasePigHut chosen = new BasePigHut();
        chosen.setOrganId3(4L);
        organUtil.buildOrganId5InSearchDataByLoginUser(user(50L, 0, 1), chosen);
        BasePigHut admin = new BasePigHut();
        organUtil.buildOrganId5InSearchDataByLoginUser(user(1L, 1, 1), admin);
        assertNull(chosen.getIsIn());
        assertNull(admin.getIsIn());
    }

    @Test
    void annotatedFields() {
        // With both hut fields null the helper gives 1; a set secondHut gives 102, and once
        // firstHut is set it takes precedence with 101.
        Report report = new Report();
        organUtil.setOrganInfoByAnnotation(report, "Root/CompanyA");
        assertEquals("Root/CompanyA", report.organText);
        assertEquals(1L, organUtil.getHutIdByAnnotation(report));
        report.secondHut = 102L;
        assertEquals(102L, organUtil.getHutIdByAnnotation(report));
        report.firstHut = 101L;
        assertEquals(101L, organUtil.getHutIdByAnnotation(report));
    }

    @Test
    void selectOptions() {
        // The organize whose row id matches the organ's level-2 id, 3 for CompanyB, gets selected
        // 1 and the others stay null. Kind 2 and childLevel 3 come from the list entries, inValue
        // joins their row ids, and one named entry is put before them.
        List<BaseOrganize> companies = new ArrayList<>(List.of(organize(2, "CompanyA", 2), organize(3, "CompanyB", 2)));
        OrganSelect select = organUtil.buildOrganInfoData(companies, organ(1L, 3L, null, null, null));
        assertEquals(List.of(2, 3, "2,3"), List.of(select.getOrganKind(), select.getChildLevel(), select.getInValue()));
        List<? extends BaseOrganize> options = select.getOrganDataList();
        assertEquals(List.of("公司机构", "CompanyA", "CompanyB"), List.of(options.get(0).getOrganName(),
                options.get(1).getOrganName(), options.get(2).getOrganName()));
        assertEquals(Arrays.asList(null, null, 1), Arrays.asList(options.get(0).getSelected(),
                options.get(1).getSelected(), options.get(2).getSelected()));

        // The kind-5 builder joins the given hut ids for inValue, giving "101,102", and also puts
        // one entry before the two huts, making three.
        List<BaseOrganize> huts = new ArrayList<>(List.of(organize(101, "H101", 5), organize(102, "H102", 5)));
        OrganSelect hutSelect = organUtil.buildOrganInfoData4Kind5(huts, List.of(101L, 102L));
        assertEquals("101,102", hutSelect.getInValue());
        assertEquals("舍级机构", hutSelect.getOrganDataList().get(0).getOrganName());
        assertEquals(3, hutSelect.getOrganDataList().size());

        // An empty list gives no kind and no options, not even the leading entry, and an empty id
        // list gives a null inValue rather than an empty string.
        List<BaseOrganize> empty = new ArrayList<>();
        OrganSelect emptySelect = organUtil.buildOrganInfoData(empty, null);
        assertNull(emptySelect.getOrganKind());
        assertTrue(emptySelect.getOrganDataList().isEmpty());
        assertNull(organUtil.buildOrganInfoData4Kind5(empty, List.of()).getInValue());
    }
}
