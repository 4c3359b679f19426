/*
 * Caches pig hut records loaded through BasePigHutDao in Redis and reads them back as typed
 * objects. putIESCBasePigHutList2Redis and initPigHutMapData2Redis are the writers: each deletes
 * its Redis key before refilling it, so a rerun replaces the old data instead of adding to it.
 * initPigHutMapData2Redis loads all huts once and passes that one list to its private helpers,
 * which build the gate-code and system-id hashes. The getters convert stored values with JSONUtil
 * and return an empty collection or null when a key is absent, so they see data only after a
 * refresh has run. The remaining methods pass straight through to the DAO or resolve the login
 * user.
 */
package com.evdevex.coreboot.util;

import com.evdevex.coreboot.base.config.RedisKeyConfig;
import com.evdevex.coreboot.base.dao.BasePigHutDao;
import com.evdevex.coreboot.base.param.GatePigHut;
import com.evdevex.coreboot.base.pojo.BasePigHut;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.loong4.base.util.BaseContextUtil;
import org.apache.loong4.sys.user.pojo.BaseUser;
import org.apache.loong4.util.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.BoundListOperations;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/**
 * Description:
 *      猪舍缓存
 */
@Service(value = "pigHutUtil")
public class PigHutUtil implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * Source of every hut list written to Redis and of the DAO pass-through queries at the end of
     * the class.
     */
    @Autowired
    private BasePigHutDao basePigHutDao;
    
    /**
     * Shared by every cache method; keys come from RedisKeyConfig and values are stored as
     * objects, then converted back through JSONUtil.
     */
    @Resource(name = "redisTemplate")
    private RedisTemplate<String, Object> redisTemplate;

    public List<BasePigHut> getIESCBasePighHutList4Redis() {
    	List<BasePigHut> basePigHutList = new ArrayList<BasePigHut>();
    	// A bound list on a missing key reads as empty, so a never-filled cache yields an empty
    	// list rather than null.
    	BoundListOperations<String, Object> pigHutListOps = redisTemplate.boundListOps(RedisKeyConfig.REDIS_KEY_EC_BASE_PIGHUT_LIST);
        if (pigHutListOps != null) {
        	// The range 0 to -1 covers the whole list, returned in the order
        	// putIESCBasePigHutList2Redis pushed it.
        	List<Object> objList = pigHutListOps.range(0, -1);
        	if (objList != null && !objList.isEmpty()) {
	        	for (Object obj : objList) {
	        		basePigHutList.add(JSONUtil.object2Object(obj, BasePigHut.class));
	        	}
        	}
        }
        return basePigHutList;
    }
    
    public void putIESCBasePigHutList2Redis() {
    	// rightPush appends, so without this delete each refresh would stack a second copy after
    	// the old entries.
    	redisTemplate.delete(RedisKeyConfig.REDIS_KEY_EC_BASE_PIGHUT_LIST);
    	
    	// Only huts returned for system id 7 are cached here; if the query returns nothing, the
    	// key stays deleted.
    	List<BasePigHut> pigHutList = basePigHutDao.selectListBySystemId(7);
    	if (pigHutList != null && !pigHutList.isEmpty()) {
	        BoundListOperations<String, Object> pigHutListOps = redisTemplate.boundListOps(RedisKeyConfig.REDIS_KEY_EC_BASE_PIGHUT_LIST);
	        for (BasePigHut basePigHut : pigHutList) {
	        	// Pushing to the right keeps the DAO's order for the getter above.
	        	pigHutListOps.rightPush(basePigHut);
	        }
    	}
    }
    
    /**
     * 获取所有的猪舍Map
     * (key = organId5, value = PigHut)
     * @return
     */
    public Map<Long, BasePigHut> getOrganId5PigHutMap() {
    	Map<Long, BasePigHut> organId5PigHutMap = new HashMap<Long, BasePigHut>();
    	// Hash keys arrive as objects, so each is read through toString and parsed to a Long;
    	// entries with a null value are skipped.
    	Map<Object, Object> organId5PigHutObjMap = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_ORGANID5_PIGHUT_MAP_ALL).entries();
    	for (Object key : organId5PigHutObjMap.keySet()) {
    		Object value = organId5PigHutObjMap.get(key);
    		if (value != null) {
    			organId5PigHutMap.put(Long.valueOf(key.toString()), JSONUtil.object2Object(value, BasePigHut.class));
    		}
    	}
    	return organId5PigHutMap;
    }
    
    /**
     * 刷新猪舍MAP
     */
    public void initPigHutMapData2Redis() {
    	// One query feeds the organId5 hash and all four helper calls below, so they all describe
    	// the same snapshot.
    	List<BasePigHut> pighutList = basePigHutDao.selectAllList();

    	Map<Long, BasePigHut> pigHutMap = new HashMap<Long, BasePigHut>();
    	if (pighutList != null) {
    		for (BasePigHut basePigHut : pighutList) {
    			// Keyed by organId5, so if two huts share one organId5 the later one in the list
    			// replaces the earlier.
    			pigHutMap.put(basePigHut.getOrganId5(), basePigHut);
    		}
    	}
    	// Deleting before putAll removes huts that no longer exist; putAll alone would only
    	// overwrite matching fields.
    	redisTemplate.delete(RedisKeyConfig.REDIS_KEY_ORGANID5_PIGHUT_MAP_ALL);
    	redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_ORGANID5_PIGHUT_MAP_ALL).putAll(pigHutMap);
    	
    	// 初始化线圈门map
    	initSPGateCodeHutIdMapData2Redis(pighutList);
    	
    	// 初始化封闭门map
    	initSSGateCodeHutIdMapData2Redis(pighutList);
    	
    	// 初始化泵开关map
    	initPPGateCodeHutIdMapData2Redis(pighutList);
    	
    	// 初始化根据SystemId画出对应的猪舍所拥有的各级组织集合的Map
    	initSystemId2OrganIds2Redis(pighutList);
    }
    
    /**
     * Builds one set of organization ids per system id; a hut adds its ids to a system's set only
     * if the matching gate code is non-empty. For example, a hut with organ ids 1, 2, 3, 4, 50,
     * ecGateCode "A" and an empty spGateCode adds {1, 2, 3, 4, 50} to system 7's set and nothing
     * to system 10's.
     */
    private void initSystemId2OrganIds2Redis(List<BasePigHut> pighutList) {
    	// 根据SystemId绘出对应的猪舍所拥有的各级组织集合
    	Map<Integer, Set<Long>> systemIdOrganIdsMap = new HashMap<Integer, Set<Long>>();
    	for (BasePigHut basePigHut : pighutList) {
    		Long organId1 = basePigHut.getOrganId1();
    		Long organId2 = basePigHut.getOrganId2();
    		Long organId3 = basePigHut.getOrganId3();
    		Long organId4 = basePigHut.getOrganId4();
    		Long organId5 = basePigHut.getOrganId5();
    		
    		String ecGateCode = basePigHut.getEcGateCode();
    		String spGateCode = basePigHut.getSpGateCode();
    		String ppGateCode = basePigHut.getPpGateCode();
    		String edGateCode = basePigHut.getEdGateCode();
    		String hdGateCode = basePigHut.getHdGateCode();
    		String twGateCode = basePigHut.getTwGateCode();
    		String efGateCode = basePigHut.getEfGateCode();
    		String cvGateCode = basePigHut.getCvGateCode();
    		String ssGateCode = basePigHut.getSsGateCode();
    		String alGateCode = basePigHut.getAlGateCode();
    		
    		if (ecGateCode != null && !"".equals(ecGateCode)) {
    			buildSystemIdOrganIdsMap(systemIdOrganIdsMap, 7, organId1, organId2, organId3, organId4, organId5);
    		}
    		if (spGateCode != null && !"".equals(spGateCode)) {
    			buildSystemIdOrganIdsMap(systemIdOrganIdsMap, 10, organId1, organId2, organId3, organId4, organId5);
    		}
    		if (ssGateCode != null && !"".equals(ssGateCode)) {
    			buildSystemIdOrganIdsMap(systemIdOrganIdsMap, 17, organId1, organId2, organId3, organId4, organId5);
    		}
    		if (ppGateCode != null && !"".equals(ppGateCode)) {
    			buildSystemIdOrganIdsMap(systemIdOrganIdsMap, 11, organId1, organId2, organId3, organId4, organId5);
    		}
    		if (edGateCode != null && !"".equals(edGateCode)) {
    			buildSystemIdOrganIdsMap(systemIdOrganIdsMap, 8, organId1, organId2, organId3, organId4, organId5);
    		}
    		if (hdGateCode != null && !"".equals(hdGateCode)) {
    			buildSystemIdOrganIdsMap(systemIdOrganIdsMap, 9, organId1, organId2, organId3, organId4, organId5);
    		}
    		if (twGateCode != null && !"".equals(twGateCode)) {
    			buildSystemIdOrganIdsMap(systemIdOrganIdsMap, 12, organId1, organId2, organId3, organId4, organId5);
    		}
    		if (efGateCode != null && !"".equals(efGateCode)) {
    			buildSystemIdOrganIdsMap(systemIdOrganIdsMap, 13, organId1, organId2, organId3, organId4, organId5);
    		}
    		if (cvGateCode != null && !"".equals(cvGateCode)) {
    			buildSystemIdOrganIdsMap(systemIdOrganIdsMap, 14, organId1, organId2, organId3, organId4, organId5);
    		}
    		if (alGateCode != null && !"".equals(alGateCode)) {
    			buildSystemIdOrganIdsMap(systemIdOrganIdsMap, 16, organId1, organId2, organId3, organId4, organId5);
    		}
    	}
    	
    	redisTemplate.delete(RedisKeyConfig.REDIS_KEY_SYSTEMID_ORGANIDS_MAP_ALL);
    	redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_SYSTEMID_ORGANIDS_MAP_ALL).putAll(systemIdOrganIdsMap);
    }
    
    /**
     * 根据系统ID获取其所拥有的组织ID集合
     * @param systemId
     * @return
     */
    @SuppressWarnings("unchecked")
	public List<Long> getOrganIdListBySystemId4Redis(Integer systemId) {
    	// The value was stored as a Set by the refresh and is read back as a List of Long; an
    	// unknown system id returns null, not an empty list.
    	Object organIdList = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_SYSTEMID_ORGANIDS_MAP_ALL).get(systemId);
    	if (organIdList != null) {
    		return JSONUtil.object2List(organIdList, Long.class);
    	}
    	
    	return null;
    }
    
    /**
     * Gets or creates the set for systemId and adds every non-null id to it; the set drops
     * duplicates across huts. The put afterwards is needed for a newly created set, and it simply
     * re-stores an existing one.
     */
    private void buildSystemIdOrganIdsMap(Map<Integer, Set<Long>> systemIdOrganIdsMap, Integer systemId, Long...organIds) {
    	Set<Long> organIdSet = systemIdOrganIdsMap.get(systemId);
    	if (organIdSet == null) {
    		organIdSet = new HashSet<Long>();
    	}
    	if (organIds != null) {
	    	for (Long organId : organIds) {
	    		if (organId != null) {
	    			organIdSet.add(organId);
	    		}
	    	}
    	}
    	systemIdOrganIdsMap.put(systemId, organIdSet);
    }
    
    /**
     * 根据gatecode获取猪舍对象列表
     * @param gatecode
     * @return
     */
    public List<GatePigHut> getPPGatePigHutListByGateCode4Redis(String gatecode) {
    	// Reads the hash filled by initPPGateCodeHutIdMapData2Redis; returns null if the gate code
    	// has no huts.
    	Object pighutListObj = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_PP_GATE_CODE_HUTID_MAP_ALL).get(gatecode);
    	if (pighutListObj != null) {
    		return JSONUtil.object2List(pighutListObj, GatePigHut.class);
    	}
    	return null;
    }
    
    /**
     * 根据gateCode获取以hutCode为key的猪舍对象Map
     * @param gateCode
     * @return
     */
    public Map<Integer, GatePigHut> getHutCode2GatePigHutMapByGateCode4Redis(String gateCode) {
    	Map<Integer, GatePigHut> hutCode2GatePigHutMap = new HashMap<Integer, GatePigHut>();
    	Object pghutObj = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_PP_GATE_CODE_HUTID_MAP_ALL).get(gateCode);
    	if (pghutObj != null) {
	    	List<GatePigHut> pigHutList = JSONUtil.object2List(pghutObj, GatePigHut.class);
	    	if (pigHutList != null && !pigHutList.isEmpty()) {
	    		for (GatePigHut gatePigHut : pigHutList) {
	    			// Integer.parseInt throws NumberFormatException on a null or non-numeric hut
	    			// code. If two huts share a hut code, the later one wins.
	    			hutCode2GatePigHutMap.put(Integer.parseInt(gatePigHut.getHutCode()), gatePigHut);
	    		}
	    	}
    	}
		return hutCode2GatePigHutMap;
    }
    
    /**
     * 刷新泵开关订阅信息
     */
    private void initPPGateCodeHutIdMapData2Redis(List<BasePigHut> pighutList) {
    	// Groups the huts by pump-switch gate code; huts with a null or empty code are left out.
    	Map<String, List<GatePigHut>> ppGateCodeHutIdMap = new HashMap<String, List<GatePigHut>>();
    	if (pighutList != null) {
	    	for (BasePigHut basePigHut : pighutList) {
	    		String ppGateCode = basePigHut.getPpGateCode();
	    		if (ppGateCode != null && !"".equals(ppGateCode)) {
	    			List<GatePigHut> gatePigHutList = ppGateCodeHutIdMap.get(ppGateCode);
	    			if (gatePigHutList == null) {
	    				gatePigHutList = new ArrayList<GatePigHut>();
	    			}
	    			GatePigHut gatePigHut = new GatePigHut(basePigHut.getOrganId5(), basePigHut.getHutType(), basePigHut.getHutCode());
	    			// Only this grouping copies ppDevice; the SP and SS groupings carry just
	    			// organId5, hut type and hut code.
	    			gatePigHut.setPpDevice(basePigHut.getPpDevice());
    				gatePigHutList.add(gatePigHut);
	    			// Putting the list back matters only the first time a gate code is seen, when
	    			// the list is new.
	    			ppGateCodeHutIdMap.put(ppGateCode, gatePigHutList);
	    		}
	    	}
    	}
    	// The delete followed by putAll replaces the whole hash, so gate codes that no longer
    	// occur disappear.
    	redisTemplate.delete(RedisKeyConfig.REDIS_KEY_PP_GATE_CODE_HUTID_MAP_ALL);
    	redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_PP_GATE_CODE_HUTID_MAP_ALL).putAll(ppGateCodeHutIdMap);
    }
    
    /**
     * 刷新线圈门订阅信息
     */
    private void initSPGateCodeHutIdMapData2Redis(List<BasePigHut> pighutList) {
    	Map<String, List<GatePigHut>> spGateCodeHutIdMap = new HashMap<String, List<GatePigHut>>();
    	if (pighutList != null) {
	    	for (BasePigHut basePigHut : pighutList) {
	    		String spGateCode = basePigHut.getSpGateCode();
	    		if (spGateCode != null && !"".equals(spGateCode)) {
	    			List<GatePigHut> gatePigHutList = spGateCodeHutIdMap.get(spGateCode);
	    			if (gatePigHutList == null) {
	    				gatePigHutList = new ArrayList<GatePigHut>();
	    			}
    				// Same grouping as the pump map, keyed by spGateCode and written under the SP
    				// key.
    				gatePigHutList.add(new GatePigHut(basePigHut.getOrganId5(), basePigHut.getHutType(), basePigHut.getHutCode()));
	    			spGateCodeHutIdMap.put(spGateCode, gatePigHutList);
	    		}
	    	}
    	}
    	redisTemplate.delete(RedisKeyConfig.REDIS_KEY_SP_GATE_CODE_HUTID_MAP_ALL);
    	redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_SP_GATE_CODE_HUTID_MAP_ALL).putAll(spGateCodeHutIdMap);
    }
    
    /**
     * 刷新封闭门订阅信息
     */
    private void initSSGateCodeHutIdMapData2Redis(List<BasePigHut> pighutList) {
    	Map<String, List<GatePigHut>> ssGateCodeHutIdMap = new HashMap<String, List<GatePigHut>>();
    	if (pighutList != null) {
	    	for (BasePigHut basePigHut : pighutList) {
	    		String ssGateCode = basePigHut.getSsGateCode();
	    		if (ssGateCode != null && !"".equals(ssGateCode)) {
	    			List<GatePigHut> gatePigHutList = ssGateCodeHutIdMap.get(ssGateCode);
	    			if (gatePigHutList == null) {
	    				gatePigHutList = new ArrayList<GatePigHut>();
	    			}
    				gatePigHutList.add(new GatePigHut(basePigHut.getOrganId5(), basePigHut.getHutType(), basePigHut.getHutCode()));
	    			ssGateCodeHutIdMap.put(ssGateCode, gatePigHutList);
	    		}
	    	}
    	}
    	// The SS grouping is stored under the SFOS key, not under a key named SS.
    	redisTemplate.delete(RedisKeyConfig.REDIS_KEY_SFOS_GATE_CODE_HUTID_MAP_ALL);
    	redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_SFOS_GATE_CODE_HUTID_MAP_ALL).putAll(ssGateCodeHutIdMap);
    }
    
    /**
     * 获取所有的Hutid集合
     * @return
     */
    public List<Long> findAllHutidList() {
        return basePigHutDao.selectAllIdList();
	}
    
    /**
     * 根据组织机构Kind和OrganId查询Hutid集合
     * @param organKind
     * @param organId
     * @return
     */
    public List<Long> findHutidListByOrganKindAndOrganId(Integer organKind, Long organId) {
    	return basePigHutDao.selectHutIdListByKindAndOrganId(organKind, organId);
    }
    
    /**
     * 根据用户查询对应的Hutid集合
     * @return
     */
    public List<Long> findHutIdsByUser(BaseUser baseUser) {
		// Only the row id is used; passing a null user throws NullPointerException here.
		Long userId = baseUser.getRowId();
		return findHutIdsByUserId(userId);
    }
    
    /**
     * 根据用户ID获取用户对应的organId5
     * @param userId
     * @return
     */
    @SuppressWarnings("unchecked")
	public List<Long> findHutIdsByUserId(Long userId) {
    	// Looks up the cached id list by user id; this class reads this hash but never writes it,
    	// and an absent user yields null.
    	Object orgId5Obj = redisTemplate.boundHashOps(RedisKeyConfig.REDIS_KEY_USERID_ORGNA5IDLIST_MAP_ALL).get(userId);
    	if (orgId5Obj != null) {
    		return JSONUtil.object2List(orgId5Obj, Long.class);
    	} else {
    		return null;
    	}
    }
    
    /**
     * 根据登录用户查询对应的Hutid集合
     * @return
     */
    public List<Long> findHutIdsByUser() {
        // Resolves the current login user from BaseContextUtil and delegates to the user-based
        // lookup.
        return findHutIdsByUser(BaseContextUtil.getLoginUser());
    }
    
    /**
     * 根据用户获取对应的猪舍的id字符串
     * @param baseUser
     * @return
     */
    public String findHutIdsValByUser(BaseUser baseUser) {
    	List<Long> hutIdList = findHutIdsByUser(baseUser);
        StringBuffer hutIdsValBuffer = new StringBuffer();
        // The counter adds a comma before every id except the first, so [3, 7, 9] becomes "3,7,9";
        // a null list gives "".
        int i = 0;
        if (hutIdList != null) {
            for (Long hutId : hutIdList) {
                if (i > 0) {
                	hutIdsValBuffer.append(",");
                }
                hutIdsValBuffer.append(hutId);
                i++;
            }
        }

        return hutIdsValBuffer.toString();
    }
    
    /**
     * 根据登录用户获取对应的猪舍的id字符串
     * @return
     */
    public String findHutIdsValByUser() {
        return findHutIdsValByUser(BaseContextUtil.getLoginUser());
    }

	public List<BasePigHut> selectPigHutListByKindAndOrganIdAndHutType(Integer organKind, Long organId, Integer hutType) {
		return basePigHutDao.selectPigHutListByKindAndOrganIdAndHutType(organKind, organId, hutType);
	}

	public List<BasePigHut> selectPigHutListByKindAndOrganId(Integer organKind, Long organId) {
		return basePigHutDao.selectPigHutListByKindAndOrganId(organKind, organId);
	}
	
	public List<BasePigHut> selectPigHutListByKindAndOrganIdAndHutTypeAndRelayType(Integer organKind, Long organId, Integer hutType, Integer relayType) {
		return basePigHutDao.selectPigHutListByKindAndOrganIdAndHutTypeAndPpDevice(organKind, organId, hutType, relayType);
	}
}
