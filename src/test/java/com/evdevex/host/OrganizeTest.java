/*
 * Checks the organize and user-organ DAOs, and the OrganUtil methods built on them, against the
 * shared organization tree. The @BeforeEach hook inserts that tree before each test and deletes
 * the Redis keys the filtering tests seed. The assertions fix the tree's shape: root 1, companies
 * 2 and 3, rows 4 to 7 below them, active huts 101 to 103, closed hut 104, and row 8, which is
 * never returned. Visibility tests compare user 50, whose user-organ rows mark some subtrees as
 * all, with user 1, who sees all ten active ids.
 */
package com.evdevex.host;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.evdevex.coreboot.base.dao.BaseAppUserOrganDao;
import com.evdevex.coreboot.base.dao.BaseOrganzieDao;
import com.evdevex.coreboot.base.pojo.BaseOrganize;
import com.evdevex.coreboot.util.OrganUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.loong4.base.util.BaseContextUtil;
import org.apache.loong4.sys.user.pojo.BaseUser;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The organization tree in the database; what a user may see of it.
 */
class OrganizeTest extends HostTestBase {

    @Autowired
    private BaseOrganzieDao baseOrganzieDao;

    @Autowired
    private BaseAppUserOrganDao baseAppUserOrganDao;

    @Autowired
    private OrganUtil organUtil;

    /**
     * Two users built by the base-class helper: id 1, which sees every active organization, and id
     * 50, whose view follows its user-organ rows.
     */
    private final BaseUser admin = user(1L, 1, 1);

    private final BaseUser farmer = user(50L, 0, 1);

    @BeforeEach
    void tree() {
        insertOrganTree();
        // Deleting these keys lets each test seed only the cache entries it relies on.
        clearKeys("key_core_organ_info_kind2_map_all", "key_core_userid_organ5idlist_map_all",
                "key_core_user_organid_isall_map_all");
    }

    @Test
    void organizeQueriesKeepActiveRows() {
        // Inactive rows stay out: row 8 is not found, hut 104 shows up only in
        // selectCloseHutIdList, and selectAllList returns the ten active rows in id order.
        assertEquals("CompanyA", baseOrganzieDao.selectById(2L).getOrganName());
        assertNull(baseOrganzieDao.selectById(8L));
        assertEquals(1L, baseOrganzieDao.select4Default().getRowId());
        assertEquals(List.of(2L, 3L), rowIds(baseOrganzieDao.selectListByKind(2)));
        assertEquals(List.of(2L, 3L), rowIds(baseOrganzieDao.selectListByParent(1L)));
        List<Long> active = List.of(1L, 2L, 3L, 4L, 5L, 6L, 7L, 101L, 102L, 103L);
        assertEquals(active, rowIds(baseOrganzieDao.selectAllList()));
        // selectIdAllList is sorted before comparing, since only its content is checked, not its
        // order.
        assertEquals(active, baseOrganzieDao.selectIdAllList().stream().sorted().collect(Collectors.toList()));
        assertEquals(List.of(104L), baseOrganzieDao.selectCloseHutIdList());
        assertEquals(2, baseOrganzieDao.selectCountByParentId(1L));
        // selectListByHasHut returns the kind-4 rows 6 and 7, the parents of the huts.
        assertEquals(List.of(6L, 7L), rowIds(baseOrganzieDao.selectListByHasHut()));
        assertEquals(5, baseOrganzieDao.selectById(6L).getChildLevel());

        assertEquals(List.of(6L, 7L), rowIds(organUtil.findOrganizeListByKind(4)));
        assertEquals(List.of(101L, 102L), rowIds(organUtil.findOrganizeListByParentId(6L)));
        assertEquals("FarmB", organUtil.selectOneByRowId(5L).getOrganName());
    }

    @Test
    void organizesWithHutsOfASystemComeThroughTheView() {
        assertEquals(List.of(6L, 7L), rowIds(baseOrganzieDao.selectListByHasHut(10)));
        assertEquals(List.of(7L), rowIds(baseOrganzieDao.selectListByHasHut(14)));
        assertEquals(List.of(7L), rowIds(baseOrganzieDao.selectListByHasHut(16)));
        assertNull(baseOrganzieDao.selectListByHasHut(8));

        assertEquals(List.of(101L), rowIds(baseOrganzieDao.selectListByParent(6L, 10)));
        assertEquals(List.of(102L), rowIds(baseOrganzieDao.selectListByParent(6L, 11)));
        assertEquals(List.of(), rowIds(baseOrganzieDao.selectListByParent(7L, 11)));
        assertEquals("H103", baseOrganzieDao.selectListByParent(7L, 14).get(0).getOrganName());
        assertEquals(List.of(103L), rowIds(baseOrganzieDao.selectListByParent(7L, 16)));
    }

    @Test
    void userSeesAssignedOrganizationsAndSubtreesMarkedAll() {
        // User 50 sees 1, 2, 3, 4, 6, 101 and 102 but not 5, 7 or 103; both overloads and the
        // login-user form agree, the second taking an organize list fetched by the caller.
        Set<Long> expected = Set.of(1L, 2L, 3L, 4L, 6L, 101L, 102L);
        assertEquals(expected, new HashSet<>(organUtil.findOrganIdByUser(farmer)));
        assertEquals(expected, new HashSet<>(organUtil.findOrganIdByUser(farmer, baseOrganzieDao.selectAllList())));
        assertEquals(10, organUtil.findOrganIdByUser(admin).size());
        assertEquals(10, organUtil.findOrganIdByUser(admin, baseOrganzieDao.selectAllList()).size());
        BaseContextUtil.setLoginUser(farmer);
        assertEquals(expected, new HashSet<>(organUtil.findOrganIdByUser()));

        // User 50's organization ids grouped by kind: kind 1 holds root 1, kind 2 holds companies
        // 2 and 3.
        assertEquals(Map.of(1, Set.of(1L), 2, Set.of(2L, 3L)), organUtil.buildUserOrganKindMap(50L));
    }

    @Test
    void organizeListsAreFilteredByTheUsersCache() {
        // User 50's cached huts, only 101, and its is-all flag on company 2 restrict the lists
        // below, while display text comes from the kind2 hash.
        redisTemplate.boundHashOps("key_core_organ_info_kind2_map_all").put(6L, "Root/CompanyA/FarmA/LineA");
        redisTemplate.boundHashOps("key_core_userid_organ5idlist_map_all").put(50L, List.of(101L));
        redisTemplate.boundHashOps("key_core_user_organid_isall_map_all").put(50L, Map.of(2L, 1));

        List<BaseOrganize> hasHut = organUtil.findOrganList4HasHut(farmer, 10);
        assertEquals(List.of(6L), rowIds(hasHut));
        assertEquals("Root/CompanyA/FarmA/LineA", hasHut.get(0).getOrganInfo());
        assertEquals("LineB", organUtil.findOrganList4HasHut(admin, 10).get(1).getOrganInfo());

        List<BaseOrganize> huts = organUtil.findHutOrganList(farmer, 6L);
        assertEquals(List.of(101L), rowIds(huts));
        // Hut rows carry an online flag, 1 for hut 101 here.
        assertEquals(1, huts.get(0).getIsOnline());
        assertEquals(List.of(101L, 102L), rowIds(organUtil.findHutOrganList(admin, 6L)));
        assertEquals(List.of(), rowIds(organUtil.findHutOrganList(user(51L, 0, 1), 6L)));

        // The form list keeps company rows the user may see and copies the cached is-all flag onto
        // them, 1 for company 2.
        List<BaseOrganize> form = organUtil.findOrganizeListByUser4Form(farmer);
        assertEquals(List.of(2L), rowIds(form));
        assertEquals(1, form.get(0).getIsAll());
        assertEquals(List.of(2L, 3L), rowIds(organUtil.findOrganizeListByUser4Form(admin)));

        // Huts of organization 4 at kind 3, narrowed to the user's cached huts: 101 for user 50,
        // none for user 51.
        assertEquals(List.of(101L), organUtil.buildHutIdListByOrganId(50L, 4L, 3));
        assertEquals(List.of(), organUtil.buildHutIdListByOrganId(51L, 4L, 3));
    }

    @Test
    void userOrganQueries() {
        // User 50 has two user-organ rows, both kind 2, for companies 2 and 3; the row for company
        // 3 has isAll 0. An organization with no row gives an empty list, while kind 6 gives null.
        assertEquals(2, baseAppUserOrganDao.selectAllByUser(50L).size());
        assertEquals(2, baseAppUserOrganDao.selectList().size());
        assertEquals(List.of(2L, 3L), baseAppUserOrganDao.selectIdListByUser(50L, 2).stream().sorted().collect(Collectors.toList()));
        assertEquals(0, baseAppUserOrganDao.selectByUserAndOrganKindAndOrganId(50L, 3L, 2).get(0).getIsAll());
        assertEquals(List.of(), baseAppUserOrganDao.selectByUserAndOrganKindAndOrganId(50L, 5L, 2));
        assertNull(baseAppUserOrganDao.selectByUserAndOrganKindAndOrganId(50L, 3L, 6));
    }
}
