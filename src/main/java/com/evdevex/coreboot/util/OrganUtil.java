/*
 * Resolves a five-level organization hierarchy for login users, where entities carry the ids
 * organId1 to organId5 and helpers pick the deepest non-null level. Most lookups read Redis
 * hashes, lists and sets through the shared redisTemplate, and the DAOs are used for organize
 * rows, user-organ grants and hut rows. Access follows userKind: 1 sees every organ, while 0 is
 * narrowed either by AppUserOrgan grants, expanded through a parent-to-children map, or by
 * per-user hut id lists read from Redis. Label maps keyed by organ id fill organInfo, and the
 * select builders put a placeholder row at the head of option lists.
 */
package com.evdevex.coreboot.util;

import com.evdevex.coreboot.base.config.RedisKeyConfig;
import com.evdevex.coreboot.base.dao.BaseAppUserOrganDao;
import com.evdevex.coreboot.base.dao.BaseOrganzieDao;
import com.evdevex.coreboot.base.dao.BasePigHutDao;
import com.evdevex.coreboot.base.param.OrganSelect;
import com.evdevex.coreboot.base.pojo.BaseAppUserOrgan;
import com.evdevex.coreboot.base.pojo.BaseOrgan;
import com.evdevex.coreboot.base.pojo.BaseOrganize;
import com.evdevex.coreboot.base.pojo.BasePigHut;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.loong4.base.param.LayResult;
import org.apache.loong4.base.param.SearchInParam;
import org.apache.loong4.base.util.BaseContextUtil;
import org.apache.loong4.commons.annotation.HutIdData;
import org.apache.loong4.commons.annotation.OrganInfoData;
import org.apache.loong4.sys.user.pojo.BaseUser;
import org.apache.loong4.util.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/**
 * 机构工具类
 */
@Service("organUtil")
public class OrganUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	@Autowired
	private BasePigHutDao basePigHutDao;

	@Autowired
	private BaseOrganzieDao baseOrganzieDao;

	@Autowired
	private BaseAppUserOrganDao baseAppUserOrganDao;

	@Resource(name = "redisTemplate")
	private RedisTemplate<String, Object> redisTemplate;

	/**
	 * Label for each organ kind from 1 to 5, filled once in the constructor. The two select
	 * builders use it as the name of the placeholder row they prepend. A kind outside 1 to 5
	 * yields a null name.
	 */
	private Map<Integer, String> organKindMap = new HashMap<>();

	public OrganUtil() {
		organKindMap.put(1, "集团机构");
		organKindMap.put(2, "公司机构");
		organKindMap.put(3, "场级机构");
		organKindMap.put(4, "产线机构");
		organKindMap.put(5, "舍级机构");
	}

	/**
	 * The default root row id is stored as a plain Redis value and must parse as a long. When it
	 * is absent, null is returned rather than an empty list.
	 */
	public List<BaseOrganize> findOranizeListByDefaultParentId4Redis() {
		Object object = redisTemplate.boundValueOps(RedisKeyConfig.REDIS_KEY_ORGANIZE_DEFAULT_ROWID).get();
		if (object != null) {
			return findOranizeListByParentId4Redis(Long.parseLong(object.toString()));
		}
		return null;
	}

	public List<BaseOrganize> findOranizeListByParentId4Redis(Long parentId) {
		// The hash field is keyed by the Long parentId itself. A miss returns null, so callers
		// must handle null as well as an empty list.
		Object object = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_PARENTID_ORGANIZELIST_MAP_ALL).get(parentId);
		if (object != null) {
			return JSONUtil.object2List(object, BaseOrganize.class);
		}
		return null;
	}

	/**
	 * 根据user查询可用的部门列表
	 */
	public List<BaseOrganize> findOrganList4HasHut(BaseUser baseUser, Integer systemId) {

		// The DAO list is narrowed only for userKind 0, then every remaining row is labelled.
		// userKind must be non-null, since the == 0 test unboxes it.
		List<BaseOrganize> hasHutOrganList = baseOrganzieDao.selectListByHasHut(systemId);

		if (hasHutOrganList != null) {
			Integer userKind = baseUser.getUserKind();
			if (userKind == 0) {
				List<Long> organIdList;
				organIdList = findOrganIdByUser(baseUser);
				Long currentId;
				if (hasHutOrganList != null) {
					// Removal happens in place through the iterator, and List.contains is linear.
					// The cost is therefore about rows times granted ids.
					for (Iterator<BaseOrganize> iterator = hasHutOrganList.iterator(); iterator.hasNext();) {
						currentId = iterator.next().getRowId();
						if (!organIdList.contains(currentId)) {
							iterator.remove();
						}
					}
				}
			}

			if (hasHutOrganList != null) {
				// getOrganInfoMap shifts the user's kind down one level. When a row has no label
				// there, setOrganInfo falls back to the row's own organ name.
				Map<Long, String> organInfoMap = getOrganInfoMap(baseUser.getOrganKind());

				for (BaseOrganize baseOrganize : hasHutOrganList) {
					setOrganInfo(baseOrganize, organInfoMap);
				}
			}
		}
		return hasHutOrganList;
	}

	public List<BaseOrganize> findHutOrganList(BaseUser baseUser, Long parentId) {
		List<BaseOrganize> hutOrganList = baseOrganzieDao.selectListByParent(parentId);
		if (hutOrganList != null) {
			Integer userKind = baseUser.getUserKind();
			// 子系统登陆用户
			List<Long> organId5List;
			Long currentId;
			if (userKind == 0) {
				// Only userKind 0 is filtered, by the hut ids cached in Redis; with none cached it
				// keeps no hut. Other users get every child of parentId.
				organId5List = findHutIdsByUserId(baseUser.getRowId());
				for (Iterator<BaseOrganize> iterator = hutOrganList.iterator(); iterator.hasNext();) {
					BaseOrganize baseOrganize = iterator.next();
					// isOnline is set before the membership test, so it is stamped even on rows
					// then removed. Lists for other user kinds never get it.
					baseOrganize.setIsOnline(1);
					currentId = baseOrganize.getRowId();
					if (organId5List == null || !organId5List.contains(currentId)) {
						iterator.remove();
					}
				}
			}
		}
		return hutOrganList;
	}

	/**
	 * Reads one user's hut id list from a Redis hash keyed by userId and returns null when nothing
	 * is stored. findHutOrganList then keeps no hut, while buildOrganId5InSearchDataByLoginUser
	 * leaves inValue untouched.
	 */
	private List<Long> findHutIdsByUserId(Long userId) {
		Object object = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_USERID_ORGNA5IDLIST_MAP_ALL).get(userId);
		if (object != null) {
			return JSONUtil.object2List(object, Long.class);
		}
		return null;
	}

	/**
	 * Same lookup pattern as findHutIdsByUserId, but deserializing SearchInParam items. A miss
	 * returns null.
	 */
	public List<SearchInParam> findSearchInParamByUserId(Long userId) {
		Object object = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_USERID_SEARCHINPARAMLIST_MAP_ALL).get(userId);
		if (object != null) {
			return JSONUtil.object2List(object, SearchInParam.class);
		}
		return null;
	}

	/**
	 * Narrows a search object to the user's huts only when the user is userKind 0 and no upper
	 * level id is given.
	 */
	public <T extends BaseOrgan> void buildOrganId5InSearchDataByLoginUser(BaseUser baseUser, T t) {
		if (baseUser != null) {
			Integer userKind = baseUser.getUserKind();
			// 子系统登陆用户
			if (userKind == 0) {
				Long organId4 = t.getOrganId4();
				Long organId3 = t.getOrganId3();
				Long organId2 = t.getOrganId2();
				Long organId1 = t.getOrganId1();
				// 当公司、场级、产线都未有查询内容时针对用户可查询猪舍进行查询
				if (organId4 == null && organId3 == null && organId2 == null && organId1 == null) {
					List<Long> organId5List = findHutIdsByUserId(baseUser.getRowId());
					// isIn and inField are set even when no hut list is cached. In that case
					// inValue keeps whatever it held before.
					t.setIsIn(1);
					t.setInField("organId5");
					if (organId5List != null) {
						// Ids are joined with commas, for example [7, 9] becomes "7,9".
						t.setInValue(StringUtils.join(organId5List, ","));
					}
				}
			}
		}
	}

	/**
	 * Loads the whole hash in one call and parses each field name as a Long user id. The result is
	 * an empty map, never null, when nothing is stored.
	 */
	public Map<Long, List<Long>> findUserIdHutIdsMap4Redis() {
		Map<Long, List<Long>> userIdHutIdsMap = new HashMap<>();
		Map<Object, Object> dataMap = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_USERID_ORGNA5IDLIST_MAP_ALL)
				.entries();
		if (dataMap != null && !dataMap.isEmpty()) {
			for (Object key : dataMap.keySet()) {
				userIdHutIdsMap.put(Long.parseLong(key.toString()),
						JSONUtil.object2List(dataMap.get(key), Long.class));
			}
		}
		return userIdHutIdsMap;
	}

	/**
	 * Same shape as findUserIdHutIdsMap4Redis, but for hut area id lists.
	 */
	public Map<Long, List<Long>> findUserIdHutAreaIdsMap4Redis() {
		Map<Long, List<Long>> userIdHutAreaIdsMap = new HashMap<>();
		Map<Object, Object> dataMap = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_USERID_HUTAREAIDLIST_MAP_ALL)
				.entries();
		if (dataMap != null && !dataMap.isEmpty()) {
			for (Object key : dataMap.keySet()) {
				userIdHutAreaIdsMap.put(Long.parseLong(key.toString()),
						JSONUtil.object2List(dataMap.get(key), Long.class));
			}
		}
		return userIdHutAreaIdsMap;
	}

	/**
	 * Set members come back in no defined order, and each member is parsed from its string form. A
	 * missing key yields an empty list.
	 */
	public List<Long> getOffLineHutIdList4IECS() {
		List<Long> offLineHutidList = new ArrayList<>();
		Set<Object> dataSet = redisTemplate.boundSetOps(RedisKeyConfig.REDIS_KEY_EC_OFFLINE_HUTID_SET).members();
		if (dataSet != null) {
			for (Object object : dataSet) {
				offLineHutidList.add(Long.valueOf(object.toString()));
			}
		}
		return offLineHutidList;
	}

	public List<Long> getHutId10List4Redis() {
		List<Long> hutIdList = new ArrayList<>();
		// range(0, -1) returns the whole Redis list in its stored order.
		List<Object> objectList = redisTemplate.boundListOps(RedisKeyConfig.REDIS_KEY_ORGAN_ID5_LIST10).range(0, -1);
		if (objectList != null) {
			for (Object object : objectList) {
				hutIdList.add(Long.parseLong(object.toString()));
			}
		}
		return hutIdList;
	}

	public List<Long> getHutId17List4Redis() {
		List<Long> hutIdList = new ArrayList<>();
		List<Object> objectList = redisTemplate.boundListOps("key_core_organid5_list17").range(0, -1);
		if (objectList != null) {
			for (Object object : objectList) {
				hutIdList.add(Long.parseLong(object.toString()));
			}
		}
		return hutIdList;
	}

	public List<Long> getHutId11List4Redis() {
		List<Long> hutIdList = new ArrayList<>();
		List<Object> objectList = redisTemplate.boundListOps(RedisKeyConfig.REDIS_KEY_ORGAN_ID5_LIST11).range(0, -1);
		if (objectList != null) {
			for (Object object : objectList) {
				hutIdList.add(Long.parseLong(object.toString()));
			}
		}
		return hutIdList;
	}

	/**
	 * userKind 1 gets the children of the default organ unfiltered. userKind 0 gets the same
	 * children filtered by its isAll map, and any other kind gets null. select4Default must return
	 * a row, because getRowId is called on it directly.
	 */
	public List<BaseOrganize> findOrganizeListByUser4Form(BaseUser appUser) {

		List<BaseOrganize> organDataList = null;
		Map<Long, Integer> organIdIsAllMap;
		Set<Long> organIdSet;
		Long currentOrganId;
		Integer userKind = appUser.getUserKind();
		// 后台登陆用户
		if (userKind == 1) {
			organDataList = baseOrganzieDao.selectListByParent(baseOrganzieDao.select4Default().getRowId());
		} else if (userKind == 0) {
			organDataList = baseOrganzieDao.selectListByParent(baseOrganzieDao.select4Default().getRowId());

			organIdIsAllMap = getOrganIdIsAllMap4Redis(appUser.getRowId());
			organIdSet = organIdIsAllMap.keySet();
			// Kept rows are tagged with their isAll flag from Redis, so the form can tell full
			// grants (1) from partial ones (0).
			for (Iterator<BaseOrganize> itertator = organDataList.iterator(); itertator.hasNext();) {
				final BaseOrganize currentOrgan = itertator.next();
				currentOrganId = currentOrgan.getRowId();
				if (!organIdSet.contains(currentOrganId)) {
					itertator.remove();
				} else {
					currentOrgan.setIsAll(organIdIsAllMap.get(currentOrganId));
				}
			}
		}
		return organDataList;
	}

	public List<BaseOrganize> findOrganizeListByParentId(Long parentId) {
		return baseOrganzieDao.selectListByParent(parentId);
	}

	public List<BaseOrganize> findOrganizeListByKind(Integer organKind) {
		return baseOrganzieDao.selectListByKind(organKind);
	}

	public BaseOrganize selectOneByRowId(Long rowId) {
		return baseOrganzieDao.selectById(rowId);
	}

	public void setOrganInfoByAnnotation(Object object, String value) {
		Class<?> clazz = object.getClass();
		Field[] fields = clazz.getDeclaredFields();
		Annotation organInfoAnnotaion;
		for (Field field : fields) {
			organInfoAnnotaion = field.getAnnotation(OrganInfoData.class);
			if (organInfoAnnotaion != null) {
				field.setAccessible(true);
				try {
					field.set(object, value);
				} catch (IllegalArgumentException | IllegalAccessException e) {
					e.printStackTrace();
				} finally {
					// Accessibility is reset in finally, so it is restored whether or not the set
					// succeeds.
					field.setAccessible(false);
				}
			}
		}
	}

	public Long getHutIdByAnnotation(Object object) {
		Class<?> clazz = object.getClass();
		Field[] fields = clazz.getDeclaredFields();
		Object value;
		Annotation hutIdAnnotaion;
		for (Field field : fields) {
			hutIdAnnotaion = field.getAnnotation(HutIdData.class);
			if (hutIdAnnotaion != null) {
				field.setAccessible(true);
				try {
					value = field.get(object);
					if (value == null) {
						// continue still runs the finally block, so the field's accessibility is
						// reset before the next field is checked.
						continue;
					}
					return (Long) value;
				} catch (IllegalArgumentException | IllegalAccessException e) {
					e.printStackTrace();
				} finally {
					field.setAccessible(false);
				}
			}
		}
		return 1l;
	}

	/**
	 * Labels every row with the entry for its deepest organ id, using the label map for the login
	 * user's organ kind. layResult data must be a List of BaseOrgan subtypes, as the cast is
	 * unchecked.
	 */
	public <T extends BaseOrgan> LayResult buildOrganInfo2LayResult(LayResult layResult) {
		Integer organKind = BaseContextUtil.getLoginUser().getOrganKind();
		List<T> dataList = (List<T>) layResult.getData();
		Map<Long, String> organInfoMap = getOrganInfoMap(organKind);

		for (T t : dataList) {
			t.setOrganInfo(organInfoMap.get(getLastOrganId(t)));
		}
		layResult.setData(dataList);
		return layResult;
	}

	/**
	 * 查询猪舍机构信息Map
	 */
	public Map<Long, List<Long>> getOrganIdHutIdsMap4Redis() {
		Map<Long, List<Long>> organIdHutIdsMap = new HashMap<>();
		Map<Object, Object> objectMap = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_ORGANID_HUTIDLIST_MAP_ALL)
				.entries();
		Object object;
		for (Object key : objectMap.keySet()) {
			object = objectMap.get(key);
			if (object != null) {
				organIdHutIdsMap.put(Long.valueOf(key.toString()), JSONUtil.object2List(object, Long.class));
			}
		}
		return organIdHutIdsMap;
	}

	/**
	 * Level 5 is ignored here. t must carry at least one of organId1 to organId4, otherwise
	 * getLastBaseOrganizeExclude5 returns null and getRowId throws.
	 */
	public <T extends BaseOrgan> String getOrganInfo(Integer organKind, T t) {

		Map<Long, String> organInfoMap = getOrganInfoMap(organKind);
		BaseOrganize baseOrganize = getLastBaseOrganizeExclude5(t);

		return organInfoMap.get(baseOrganize.getRowId());

	}

	/**
	 * Looks up the hut's label by organId5 and, when it is missing or empty, falls back to the hut
	 * name from the DAO. organInfo stays null if neither source has a value.
	 */
	public <T extends BaseOrgan> void setOrganInfo(T t, Map<Long, String> organInfoMap) {
		Long organId5 = t.getOrganId5();

		String organInfo = organInfoMap.get(organId5);
		if (organInfo == null || StringUtils.isEmpty(organInfo)) {
			BasePigHut basePigHut = this.basePigHutDao.selectByOrganId5(organId5);
			if (basePigHut != null) {
				organInfo = basePigHut.getHutName();
			}
		}
		t.setOrganInfo(organInfo);
	}

	public void setOrganInfo(BaseOrganize baseOrganize, Map<Long, String> organInfoMap) {
		String organInfo = organInfoMap.get(baseOrganize.getRowId());

		if (organInfo == null || "".equals(organInfo)) {
			baseOrganize.setOrganInfo(baseOrganize.getOrganName());
		} else {
			baseOrganize.setOrganInfo(organInfo);
		}

	}

	/**
	 * 查询从猪舍开始的name信息
	 * 
	 * @return organInfo
	 */
	public Map<Long, String> getOrganInfoMap(Integer organKind) {
		// 从猪舍开始查起
		Map<Long, String> organInfoMap = new HashMap<>();
		Map<Object, Object> objectMap = null;
		if (organKind < 5) {
			organKind = organKind + 1;
		}
		Object object;
		switch (organKind) {
		case 1:
			objectMap = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_ORGAN_INFO_KIND1_MAP_ALL).entries();
			break;
		case 2:
			objectMap = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_ORGAN_INFO_KIND2_MAP_ALL).entries();
			break;
		case 3:
			objectMap = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_ORGAN_INFO_KIND3_MAP_ALL).entries();
			break;
		case 4:
			objectMap = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_ORGAN_INFO_KIND4_MAP_ALL).entries();
			break;
		case 5:
			objectMap = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_ORGAN_INFO_KIND5_MAP_ALL).entries();
			break;
		default:
			objectMap = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_ORGAN_INFO_KIND1_MAP_ALL).entries();
			break;
		}
		for (Object key : objectMap.keySet()) {
			object = objectMap.get(key);
			if (object != null) {
				// Field names become Long ids and values are kept in their toString form. Null
				// values are dropped.
				organInfoMap.put(Long.valueOf(key.toString()), object.toString());
			}
		}
		return organInfoMap;
	}

	public Map<Long, BaseOrgan> getBaseOrganMap() {
		Map<Long, BaseOrgan> baseOrganMap = new HashMap<>();
		// Deserializes the entire hash on each call. getBaseOrganByOragnId4Redis fetches a single
		// entry instead.
		Map<Object, Object> objectMap = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_BASE_ORGAN_MAP_ALL).entries();
		Object object;
		for (Object key : objectMap.keySet()) {
			object = objectMap.get(key);
			if (object != null) {
				baseOrganMap.put(Long.valueOf(key.toString()), JSONUtil.object2Object(object, BaseOrgan.class));
			}
		}
		return baseOrganMap;
	}

	/**
	 * The deepest non-null level wins. For example, organId5 and organId4 null with organId3 = 30
	 * gives kind 3 and rowId 30. Returns null when all five ids are null.
	 */
	public <T extends BaseOrgan> BaseOrganize getLastBaseOrganize(T t) {

		Integer organKind = null;
		Long organId = null;

		Long organId5 = t.getOrganId5();
		Long organId4 = t.getOrganId4();
		Long organId3 = t.getOrganId3();
		Long organId2 = t.getOrganId2();
		Long organId1 = t.getOrganId1();
		if (organId5 != null) {
			organId = organId5;
			organKind = 5;
		} else if (organId4 != null) {
			organId = organId4;
			organKind = 4;
		} else if (organId3 != null) {
			organId = organId3;
			organKind = 3;
		} else if (organId2 != null) {
			organId = organId2;
			organKind = 2;
		} else if (organId1 != null) {
			organId = organId1;
			organKind = 1;
		}

		if (organId != null && organKind != null) {
			BaseOrganize baseOrganize = new BaseOrganize();
			baseOrganize.setOrganKind(organKind);
			baseOrganize.setRowId(organId);
			return baseOrganize;
		}

		return null;
	}

	/**
	 * Same as getLastBaseOrganize but never looks at organId5. A row with only organId5 set
	 * therefore yields null.
	 */
	public <T extends BaseOrgan> BaseOrganize getLastBaseOrganizeExclude5(T t) {

		Integer organKind = null;
		Long organId = null;

		Long organId4 = t.getOrganId4();
		Long organId3 = t.getOrganId3();
		Long organId2 = t.getOrganId2();
		Long organId1 = t.getOrganId1();
		if (organId4 != null) {
			organId = organId4;
			organKind = 4;
		} else if (organId3 != null) {
			organId = organId3;
			organKind = 3;
		} else if (organId2 != null) {
			organId = organId2;
			organKind = 2;
		} else if (organId1 != null) {
			organId = organId1;
			organKind = 1;
		}

		if (organId != null && organKind != null) {
			BaseOrganize baseOrganize = new BaseOrganize();
			baseOrganize.setOrganKind(organKind);
			baseOrganize.setRowId(organId);
			return baseOrganize;
		}

		return null;
	}

	/**
	 * Returns 1L, not null, when organId1 to organId4 are all null.
	 */
	public <T extends BaseOrgan> Long getLastOrganIdExclude5(T t) {

		Long organId4 = t.getOrganId4();
		Long organId3 = t.getOrganId3();
		Long organId2 = t.getOrganId2();
		Long organId1 = t.getOrganId1();
		if (organId4 != null) {
			return organId4;
		} else if (organId3 != null) {
			return organId3;
		} else if (organId2 != null) {
			return organId2;
		} else if (organId1 != null) {
			return organId1;
		}

		return 1l;
	}

	/**
	 * Deepest non-null id from level 5 up to level 1, with 1L when all are null.
	 * buildOrganInfo2LayResult and buildEntityOrganData rely on this default.
	 */
	public <T extends BaseOrgan> Long getLastOrganId(T t) {

		Long organId5 = t.getOrganId5();
		Long organId4 = t.getOrganId4();
		Long organId3 = t.getOrganId3();
		Long organId2 = t.getOrganId2();
		Long organId1 = t.getOrganId1();
		if (organId5 != null) {
			return organId5;
		} else if (organId4 != null) {
			return organId4;
		} else if (organId3 != null) {
			return organId3;
		} else if (organId2 != null) {
			return organId2;
		} else if (organId1 != null) {
			return organId1;
		}

		return 1l;
	}

	/**
	 * Takes the full chain cached for the entity's deepest id and overwrites all five level ids
	 * with it. Levels that are null in the cached record become null on t. On a cache miss t is
	 * unchanged, and with no ids at all the lookup uses id 1.
	 */
	public <T extends BaseOrgan> void buildEntityOrganData(T t) {
		Long currentOrganId = getLastOrganId(t);
		Object object = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_BASE_ORGAN_MAP_ALL).get(currentOrganId);
		BaseOrgan baseOrgan;
		if (object != null) {
			baseOrgan = JSONUtil.object2Object(object, BaseOrgan.class);
			if (baseOrgan != null) {
				t.setOrganId1(baseOrgan.getOrganId1());
				t.setOrganId2(baseOrgan.getOrganId2());
				t.setOrganId3(baseOrgan.getOrganId3());
				t.setOrganId4(baseOrgan.getOrganId4());
				t.setOrganId5(baseOrgan.getOrganId5());
			}
		}

	}

	/**
	 * Sets only the one level named by organKind and leaves the other levels untouched. A null
	 * argument, or a kind outside 1 to 5, changes nothing.
	 */
	public <T extends BaseOrgan> void buildOrganData(T t, Integer organKind, Long organId) {

		if (organKind != null && organId != null) {

			switch (organKind) {
			case 1:
				t.setOrganId1(organId);
				break;
			case 2:
				t.setOrganId2(organId);
				break;
			case 3:
				t.setOrganId3(organId);
				break;
			case 4:
				t.setOrganId4(organId);
				break;
			case 5:
				t.setOrganId5(organId);
				break;
			default:
				break;
			}
		}
	}

	public BaseOrgan getBaseOrganByOragnId4Redis(Long currentOrganId) {
		Object object = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_BASE_ORGAN_MAP_ALL).get(currentOrganId);
		if (object != null) {
			return JSONUtil.object2Object(object, BaseOrgan.class);
		}
		return null;
	}

	/**
	 * 为查询数据添加headInfoData，并构建选择项数据
	 * 
	 * @param organDataList
	 * @param organId5List
	 * @return
	 */
	public <T extends BaseOrganize> OrganSelect buildOrganInfoData4Kind5(List<T> organDataList, List<Long> organId5List) {
		if (organDataList == null || organDataList.isEmpty()) {
			return new OrganSelect(null, null, organDataList, null);
		}

		Integer organKind;
		Integer childLevel;

		BaseOrganize checkOrgan = organDataList.get(0);
		organKind = checkOrgan.getOrganKind();

		childLevel = checkOrgan.getChildLevel();
		StringBuilder inValBuilder = new StringBuilder();
		Long organId;
		int length = organId5List.size();
		for (int i = 0; i < length; i++) {
			organId = organId5List.get(i);
			if (i > 0) {
				inValBuilder.append(",");
			}
			inValBuilder.append(organId);
		}
		BaseOrganize emptyOrgan = new BaseOrganize();
		emptyOrgan.setOrganName(this.organKindMap.get(organKind));
		((List) organDataList).add(0, emptyOrgan);
		return new OrganSelect(organKind, childLevel, organDataList, inValBuilder.toString());
	}

	/**
	 * 为查询数据添加headInfoData，并构建选择项数据
	 * 
	 * @param organDataList
	 * @param editData
	 * @return
	 */
	public <T extends BaseOrganize> OrganSelect buildOrganInfoData(List<T> organDataList, BaseOrgan editData) {

		if (organDataList == null || organDataList.isEmpty()) {
			return new OrganSelect(null, null, organDataList, null);
		}

		Integer organKind;
		Integer childLevel;
		Long selectedOrganId;

		BaseOrganize checkOrgan = organDataList.get(0);
		organKind = checkOrgan.getOrganKind();

		childLevel = checkOrgan.getChildLevel();
		selectedOrganId = buildOrganIdVal(editData, organKind);
		StringBuilder inValBuilder = new StringBuilder();
		BaseOrganize organize;
		Long organId;
		int length = organDataList.size();
		for (int i = 0; i < length; i++) {
			organize = organDataList.get(i);
			organId = organize.getRowId();
			if (i > 0) {
				inValBuilder.append(",");
			}
			inValBuilder.append(organId);
			if (selectedOrganId != null && selectedOrganId.equals(organId)) {
				organize.setSelected(1);
			}
		}
		// The placeholder is inserted after the loop, so it is neither in the in-value nor ever
		// marked selected.
		BaseOrganize emptyOrgan = new BaseOrganize();
		emptyOrgan.setOrganName(this.organKindMap.get(organKind));
		((List) organDataList).add(0, emptyOrgan);

		return new OrganSelect(organKind, childLevel, organDataList, inValBuilder.toString());
	}

	/**
	 * Reads the field named "organId" followed by the kind, for example organId3, by reflection.
	 * getDeclaredField sees only fields declared on editData's own runtime class. A missing field,
	 * a null kind or an unreadable value is reported and gives null.
	 */
	private Long buildOrganIdVal(BaseOrgan editData, Integer organKind) {
		if (editData == null) {
			return null;
		}
		Class<?> clazz = editData.getClass();
		try {
			Field field = clazz.getDeclaredField("organId" + organKind);

			if (field != null) {
				field.setAccessible(true);
				try {
					Object value = field.get(editData);
					if (value == null) {
						return null;
					}
					return (Long) value;
				} catch (IllegalArgumentException | IllegalAccessException e) {
					e.printStackTrace();
				} finally {
					field.setAccessible(false);
				}
			}
		} catch (NoSuchFieldException | SecurityException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Uses the user from BaseContextUtil and returns null when no user is logged in.
	 */
	public List<Long> findOrganIdByUser() {
		// 获取用用户对象
		BaseUser baseUser = BaseContextUtil.getLoginUser();

		if (baseUser != null) {
			return findOrganIdByUser(baseUser);
		}

		return null;
	}

	/**
	 * userKind 1 takes every row id from the given list. Any other kind takes each granted organ
	 * id, and for full grants (value 1) adds all descendants found in organizeAllList, depth
	 * first. An id reached both as a grant and as a descendant is added twice.
	 */
	public <T extends BaseOrganize> List<Long> findOrganIdByUser(BaseUser baseUser, List<T> organizeAllList) {
		List<Long> organIdList = new ArrayList<>();
		// 获取用用户类型

		Integer userKind = baseUser.getUserKind();
		// 后台登陆用户
		Long userId;
		Map<Long, Integer> userOrganIdMap;
		Map<Long, List<T>> organDataParentKeyMap;
		Long parentId;
		if (userKind == 1) {
			for (T baseOrgan : organizeAllList) {
				organIdList.add(baseOrgan.getRowId());
			}
		} else {
			// 获取用户所对应的AppUserOrgan记录
			userId = baseUser.getRowId();
			userOrganIdMap = buildAllOrganIdMapByUser(userId);
			organDataParentKeyMap = buildOrganDataParentKeyMap(organizeAllList);
			for (Long key : userOrganIdMap.keySet()) {
				parentId = key;
				organIdList.add(parentId);
				// Map values are only 0 or 1, since buildAllOrganIdMapByUser writes nothing else.
				// Comparing with the int literal unboxes the value.
				if (userOrganIdMap.get(parentId) == 1) {
					buildOrganIdDataList(organDataParentKeyMap, parentId, organIdList);
				}
			}
		}

		return organIdList;
	}

	/**
	 * Same expansion as the list-taking overload, but the data comes from the DAO. userKind 1 gets
	 * selectIdAllList directly, and other kinds load the whole organize table to build the child
	 * map.
	 */
	public List<Long> findOrganIdByUser(BaseUser baseUser) {

		// 获取用用户类型
		Integer userKind = baseUser.getUserKind();
		// 后台登陆用户
		Long userId;
		Map<Long, Integer> userOrganIdMap;
		List<BaseOrganize> organizeAllList;
		Map<Long, List<BaseOrganize>> organDataParentKeyMap;
		Long parentId;

		if (userKind == 1) {
			return baseOrganzieDao.selectIdAllList();
		} else {
			List<Long> organIdList = new ArrayList<>();
			// 获取用户所对应的AppUserOrgan记录
			userId = baseUser.getRowId();
			userOrganIdMap = buildAllOrganIdMapByUser(userId);
			organizeAllList = baseOrganzieDao.selectAllList();
			organDataParentKeyMap = buildOrganDataParentKeyMap(organizeAllList);
			for (Long key : userOrganIdMap.keySet()) {
				parentId = key;
				organIdList.add(parentId);
				if (userOrganIdMap.get(parentId) == 1) {
					buildOrganIdDataList(organDataParentKeyMap, parentId, organIdList);
				}
			}
			return organIdList;
		}
	}

	/**
	 * 构建部门结构数据
	 * 
	 * @param organDataParentKeyMap
	 * @param parentId
	 * @param organIdList
	 */
	private <T extends BaseOrganize> void buildOrganIdDataList(Map<Long, List<T>> organDataParentKeyMap, Long parentId,
			List<Long> organIdList) {
		Long rowId;
		List<T> childOrganizeList = organDataParentKeyMap.get(parentId);
		if (childOrganizeList != null) {
			for (T organize : childOrganizeList) {
				rowId = organize.getRowId();
				organIdList.add(rowId);
				buildOrganIdDataList(organDataParentKeyMap, rowId, organIdList);
			}
		}
	}

	/**
	 * 构建用户所对应机构的map
	 * 
	 * @param userId
	 * @return
	 */
	private Map<Long, Integer> buildAllOrganIdMapByUser(Long userId) {

		// 获取用户所对应的AppUserOrgan记录
		List<BaseAppUserOrgan> userOrganList;
		userOrganList = baseAppUserOrganDao.selectAllByUser(userId);
		Map<Long, Integer> organIdMap = new HashMap<>();
		Integer isAll;
		Long organId1;

		Long organId2;
		Long organId3;
		Long organId4;
		Long organId5;
		if (userOrganList != null) {
			// Records are applied in DAO order, and later records overwrite earlier ones. A full
			// grant on id 1 becomes 0 if a later record lists id 1 above a deeper level. isAll
			// values other than 0 or 1 leave the map untouched, and a null isAll throws on
			// unboxing.
			for (BaseAppUserOrgan appUserOrgan : userOrganList) {
				isAll = appUserOrgan.getIsAll();
				organId1 = appUserOrgan.getOrganId1();
				organId2 = appUserOrgan.getOrganId2();
				organId3 = appUserOrgan.getOrganId3();
				organId4 = appUserOrgan.getOrganId4();
				organId5 = appUserOrgan.getOrganId5();
				if (isAll == 1) {
					if (organId1 != null) {
						organIdMap.put(organId1, 1);
					}
					if (organId2 != null) {
						if (organId1 != null) {
							organIdMap.put(organId1, 0);
						}
						organIdMap.put(organId2, 1);
					}
					if (organId3 != null) {
						if (organId1 != null) {
							organIdMap.put(organId1, 0);
						}
						if (organId2 != null) {
							organIdMap.put(organId2, 0);
						}
						organIdMap.put(organId3, 1);
					}
					if (organId4 != null) {
						if (organId1 != null) {
							organIdMap.put(organId1, 0);
						}
						if (organId2 != null) {
							organIdMap.put(organId2, 0);
						}
						if (organId3 != null) {
							organIdMap.put(organId3, 0);
						}
						organIdMap.put(organId4, 1);
					}
					if (organId5 != null) {
						if (organId1 != null) {
							organIdMap.put(organId1, 0);
						}
						if (organId2 != null) {
							organIdMap.put(organId2, 0);
						}
						if (organId3 != null) {
							organIdMap.put(organId3, 0);
						}
						if (organId4 != null) {
							organIdMap.put(organId4, 0);
						}
						organIdMap.put(organId5, 1);
					}
				}
				if (isAll == 0) {
					if (organId1 != null) {
						organIdMap.put(organId1, 0);
					}
					if (organId2 != null) {
						organIdMap.put(organId2, 0);
					}
					if (organId3 != null) {
						organIdMap.put(organId3, 0);
					}
					if (organId4 != null) {
						organIdMap.put(organId4, 0);
					}
					if (organId5 != null) {
						organIdMap.put(organId5, 0);
					}
				}
			}
		}
		return organIdMap;
	}

	/**
	 * Groups rows by parentId and keeps input order inside each group. A null parentId becomes a
	 * valid HashMap key, and a null list yields an empty map.
	 */
	private <T extends BaseOrganize> Map<Long, List<T>> buildOrganDataParentKeyMap(List<T> allDataList) {
		Map<Long, List<T>> dataMap = new HashMap<>();
		Long parentId;
		List<T> childDataList;
		if (allDataList != null) {
			for (T organize : allDataList) {
				parentId = organize.getParentId();
				childDataList = dataMap.get(parentId);
				if (childDataList == null) {
					childDataList = new ArrayList<>();
				}
				childDataList.add(organize);
				dataMap.put(parentId, childDataList);
			}
		}
		return dataMap;
	}

	/**
	 * 构建用户所对应机构的map
	 * 
	 * @param userId
	 * @return
	 */
	public Map<Integer, Set<Long>> buildUserOrganKindMap(Long userId) {

		Map<Integer, Set<Long>> organKindMap4Return = new HashMap<>();

		// 获取用户所对应的AppUserOrgan记录
		List<BaseAppUserOrgan> userOrganList;
		userOrganList = baseAppUserOrganDao.selectAllByUser(userId);
		Set<Long> oragnIdSet;
		Long organId1;
		Long organId2;
		Long organId3;
		Long organId4;
		Long organId5;
		if (userOrganList != null) {
			for (BaseAppUserOrgan userOrgan : userOrganList) {
				// 获取每层级的ID放入set中
				organId1 = userOrgan.getOrganId1();
				organId2 = userOrgan.getOrganId2();
				organId3 = userOrgan.getOrganId3();
				organId4 = userOrgan.getOrganId4();
				organId5 = userOrgan.getOrganId5();
				if (organId1 != null) {
					oragnIdSet = organKindMap4Return.get(1);
					if (oragnIdSet == null) {
						oragnIdSet = new HashSet<>();
					}
					oragnIdSet.add(organId1);
					organKindMap4Return.put(1, oragnIdSet);
				}
				if (organId2 != null) {
					oragnIdSet = organKindMap4Return.get(2);
					if (oragnIdSet == null) {
						oragnIdSet = new HashSet<>();
					}
					oragnIdSet.add(organId2);
					organKindMap4Return.put(2, oragnIdSet);
				}
				if (organId3 != null) {
					oragnIdSet = organKindMap4Return.get(3);
					if (oragnIdSet == null) {
						oragnIdSet = new HashSet<>();
					}
					oragnIdSet.add(organId3);
					organKindMap4Return.put(3, oragnIdSet);
				}
				if (organId4 != null) {
					oragnIdSet = organKindMap4Return.get(4);
					if (oragnIdSet == null) {
						oragnIdSet = new HashSet<>();
					}
					oragnIdSet.add(organId4);
					organKindMap4Return.put(4, oragnIdSet);
				}
				if (organId5 != null) {
					oragnIdSet = organKindMap4Return.get(5);
					if (oragnIdSet == null) {
						oragnIdSet = new HashSet<>();
					}
					oragnIdSet.add(organId5);
					organKindMap4Return.put(5, oragnIdSet);
				}
			}
		}

		return organKindMap4Return;
	}

	/**
	 * 根据userId查询部门是否是全选Map
	 * 
	 * @param userId
	 * @return Map<Long, Integer> organIdIsAllMap
	 */
	public Map<Long, Integer> getOrganIdIsAllMap4Redis(Long userId) {

		Map<Long, Integer> organIdIsAllMap = new HashMap<>();
		Object object = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_USER_ORGANID_ISALL_MAP_ALL).get(userId);
		Object objectVal;
		if (object != null) {
			// Each Redis hash value is itself a map of organ id to isAll flag. Keys and values are
			// converted through toString, so a value must parse as an int.
			Map<Object, Object> objectMap = (Map<Object, Object>) object;
			for (Object key : objectMap.keySet()) {
				objectVal = objectMap.get(key);
				if (objectVal != null) {
					organIdIsAllMap.put(Long.valueOf(key.toString()), Integer.valueOf(objectVal.toString()));
				}
			}
		}

		return organIdIsAllMap;
	}

	/**
	 * Keeps the hut ids under the given organ (from the DAO) that also appear in the user's cached
	 * hut list, in DAO order. The result is empty, not null, when nothing is cached or the DAO
	 * returns null.
	 */
	public List<Long> buildHutIdListByOrganId(Long userId, Long organId, Integer organKind) {

		List<Long> hutIdAllList;
		List<Long> hutIdList = new ArrayList<>();

		hutIdAllList = basePigHutDao.selectHutIdListByKindAndOrganId(organKind, organId);

		Object object = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_USERID_ORGNA5IDLIST_MAP_ALL).get(userId);

		if (object != null) {

			List<Long> organId5List = JSONUtil.object2List(object, Long.class);
			if (hutIdAllList != null && organId5List != null) {
				for (Long hutId : hutIdAllList) {
					if (organId5List.contains(hutId)) {
						hutIdList.add(hutId);
					}
				}
			}
		}

		return hutIdList;
	}

}
