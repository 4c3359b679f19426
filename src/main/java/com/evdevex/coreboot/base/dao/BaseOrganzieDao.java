/*
 * Reads organization rows from HM_CORE.TB_SYS_ORGANIZE and the HM_CORE.VI_SYS_ORGAN_PIG_HUT view
 * through the injected CoreBootJDBCUtil, with every query fixed in a static SQL constant. Each
 * query keeps only rows with ACTIVE_FLAG = 1, except the closed-hut ID query, which asks for 0.
 * The two methods that take a system ID append that system's gate-code NOT NULL fragment from
 * checkGateNotNullMap, which is filled once when the class loads. selectListByHasHut(systemId)
 * runs two queries in turn: first the distinct parent IDs from the view, then the organizations
 * whose ROW_ID is in that set.
 */
package com.evdevex.coreboot.base.dao;

import com.evdevex.coreboot.base.pojo.BaseOrganize;
import com.evdevex.coreboot.util.CoreBootJDBCUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 机构接口
 *
 */
@Repository("baseOrganzieDao")
public class BaseOrganzieDao {

	/**
	 * 查询全部正常机构
	 */
	private static final String ORGAN_BASE_SELECT = "SELECT * FROM HM_CORE.TB_SYS_ORGANIZE WHERE ACTIVE_FLAG =1 ";
	
	/**
	 * 查询全部正常机构ID
	 */
	private static final String ORGNA_ID_SELECT = "SELECT ROW_ID FROM HM_CORE.TB_SYS_ORGANIZE WHERE ACTIVE_FLAG =1 ";
	
	/**
	 * 查询已经关闭的猪舍ID
	 */
	private static final String HUT_ID_CLOSE_SELECT = "SELECT ROW_ID FROM HM_CORE.TB_SYS_ORGANIZE WHERE ACTIVE_FLAG =0 AND IS_HUT =1";
	
	/**
	 * 查询有猪舍的全部正常机构
	 */
	private static final String ORGAN_HAS_HUT_SELECT = "SELECT * FROM HM_CORE.TB_SYS_ORGANIZE WHERE ACTIVE_FLAG =1  AND HAS_HUT =1 ";

	
	/**
	 * 按父机构查询机构列表
	 */
	private static final String ORGAN_SELECT_BY_PARENT = "SELECT * FROM HM_CORE.TB_SYS_ORGANIZE WHERE ACTIVE_FLAG =1  AND PARENT_ID =? ";
	

	/**
	 * 按ID查询机构
	 */
	private static final String ORGAN_SElECT_BY_ROWID = "SELECT * FROM HM_CORE.TB_SYS_ORGANIZE WHERE ACTIVE_FLAG =1  AND ROW_ID =? ";
	

	/**
	 * 按种类查询机构列表
	 */
	private static final String ORGAN_SELECT_BY_KIND= "SELECT * FROM HM_CORE.TB_SYS_ORGANIZE WHERE ACTIVE_FLAG =1  AND ORGAN_KIND =? ";
	
	/**
	 * 默认机构
	 */
	private static final String ORGAN_SELECT_DEFAULT= "SELECT * FROM HM_CORE.TB_SYS_ORGANIZE WHERE ACTIVE_FLAG =1  AND IS_DEFAULT = 1";
	
	/**
	 * 视图机构Id查询
	 */
	private static final String DISITNCT_HUS_HUT_ORGAN_ID_SELECT= "SELECT DISTINCT PARENT_ID FROM HM_CORE.VI_SYS_ORGAN_PIG_HUT WHERE ACTIVE_FLAG =1 ";
	

	/**
	 * 视图机构全部字段
	 */
	private static final String ORGAN_SELECT_BY_VIEW = "SELECT ROW_ID,PARENT_ID,ORGAN_NAME,ORGAN_KIND,CHILD_LEVEL,ORGAN_INFO,IS_DEFAULT,IS_LAST,HAS_HUT,IS_HUT,AREA_CODE1,AREA_CODE2,AREA_CODE3,LNG,LAT,ACTIVE_FLAG FROM HM_CORE.VI_SYS_ORGAN_PIG_HUT WHERE ACTIVE_FLAG =1 ";
	
	/**
	 * 系统机构步道CODE条件
	 */
	private static Map<Integer,String> checkGateNotNullMap = new HashMap<Integer,String>();
	
	static{
		// Keyed by system ID. Each fragment starts with AND, so it can be appended straight after
		// a query's WHERE clause.
		checkGateNotNullMap.put(7, "  AND EC_GATE_CODE IS NOT NULL ");
		checkGateNotNullMap.put(8, "  AND ED_GATE_CODE IS NOT NULL ");
		checkGateNotNullMap.put(9, "  AND HD_GATE_CODE IS NOT NULL ");
		checkGateNotNullMap.put(10, "  AND SP_GATE_CODE IS NOT NULL ");
		checkGateNotNullMap.put(11, "  AND PP_GATE_CODE IS NOT NULL ");
		checkGateNotNullMap.put(12, "  AND TW_GATE_CODE IS NOT NULL ");
		checkGateNotNullMap.put(13, "  AND EF_GATE_CODE IS NOT NULL ");
		checkGateNotNullMap.put(14, "  AND CV_GATE_CODE IS NOT NULL ");
		checkGateNotNullMap.put(16, "  AND AL_GATE_CODE IS NOT NULL ");
		// The mapped system IDs are 7 to 14, 16 and 17; there is no entry for 15 or any other ID,
		// so a lookup for those returns null.
		checkGateNotNullMap.put(17, "  AND SS_GATE_CODE IS NOT NULL ");
	}
	
	/**
	 * 查询机构子节点数量
	 */
	private static final String SELECT_COUNT_BY_PARENTID="SELECT COUNT(ROW_ID) FROM HM_CORE.TB_SYS_ORGANIZE WHERE ACTIVE_FLAG =1 AND PARENT_ID= ? ";


	/**
	 * Spring injects this; every method in the class sends its SQL through it and adds no caching
	 * of its own.
	 */
	@Autowired
	private CoreBootJDBCUtil coreBootJDBCUtil;

	/**
	 * 查询机构子节点数量
	 * @param parentId
	 * @return
	 */
	public Integer selectCountByParentId(Long parentId){
		// Binds parentId to the single placeholder and reads the COUNT back as an Integer; a
		// parent whose children are all inactive counts as 0.
		return coreBootJDBCUtil.selectOne(Integer.class,  SELECT_COUNT_BY_PARENTID, parentId);
	}
	
	
	/**
	 * 查询全部正常ID列表
	 * @return
	 */
	public List<Long> selectIdAllList() {
		// The query selects only ROW_ID, so selectIdList gets one Long column per row.
		return coreBootJDBCUtil.selectIdList(ORGNA_ID_SELECT);
	}
	
	/**
	 * 查询已经关闭的猪舍ID
	 * @return
	 */
	public List<Long> selectCloseHutIdList(){
		// This is the only query in the class that asks for ACTIVE_FLAG = 0, and it also requires
		// IS_HUT = 1.
		return coreBootJDBCUtil.selectIdList(HUT_ID_CLOSE_SELECT);
	}

	/**
	 * 按ID查询
	 * @param rowId
	 * @return
	 */
	public BaseOrganize selectById(Long rowId){
		// Because of the ACTIVE_FLAG = 1 filter, looking up the ID of an inactive row finds no
		// match.
		return coreBootJDBCUtil.selectOne(BaseOrganize.class, ORGAN_SElECT_BY_ROWID, rowId);
	}
	
	/**
	 * 查询默认机构
	 * @return
	 */
	public BaseOrganize select4Default(){
		// No parameters are bound; the result is the active row with IS_DEFAULT = 1.
		return coreBootJDBCUtil.selectOne(BaseOrganize.class, ORGAN_SELECT_DEFAULT);
	}
	
	/**
	 * 按种类查询机构列表
	 * @param organKind
	 * @return
	 */
	public List<BaseOrganize> selectListByKind(Integer organKind) {
		return coreBootJDBCUtil.selectList(BaseOrganize.class, ORGAN_SELECT_BY_KIND, organKind);
	}
	
	
	/**
	 * 查询全部机构列表
	 * @return
	 */
	public List<BaseOrganize> selectAllList() {
		// Returns every active organization, with no filter on kind or parent.
		return coreBootJDBCUtil.selectList(BaseOrganize.class, ORGAN_BASE_SELECT);
	}
	
	
	/**
	 * 查询有猪舍的机构列表
	 * @return
	 */
	public List<BaseOrganize> selectListByHasHut() {
		// Filters only on HAS_HUT = 1 and does not consult the view or any gate code.
		return coreBootJDBCUtil.selectList(BaseOrganize.class, ORGAN_HAS_HUT_SELECT);
	}

	
	/**
	 * 按系统查询有猪舍的机构列表
	 * @param systemId
	 * @return
	 */
	public List<BaseOrganize> selectListByHasHut(Integer systemId) {
		// For systemId 10 this gives "...VI_SYS_ORGAN_PIG_HUT WHERE ACTIVE_FLAG =1   AND
		// SP_GATE_CODE IS NOT NULL ", so only parents with at least one hut on that gate are kept.
		String selectHasHutOrganIdSQL=DISITNCT_HUS_HUT_ORGAN_ID_SELECT+checkGateNotNullMap.get(systemId);
		List<Long> husHutOrganIdList=coreBootJDBCUtil.selectIdList(selectHasHutOrganIdSQL);
		// The second query runs only when the first finds IDs, because an empty IN() list would
		// not be valid SQL.
		if(husHutOrganIdList!=null&&!husHutOrganIdList.isEmpty()){
			StringBuffer hasHutSelectByInBuffer= new StringBuffer(ORGAN_BASE_SELECT);
			// The IDs are joined with commas straight into the SQL text; for example, IDs 3 and 5
			// give "... AND HAS_HUT =1 AND ROW_ID IN(3,5)".
			hasHutSelectByInBuffer.append(" AND HAS_HUT =1 AND ROW_ID IN(").append(StringUtils.join(husHutOrganIdList, ",")).append(")");
			return coreBootJDBCUtil.selectList(BaseOrganize.class, hasHutSelectByInBuffer.toString());
		}
		// When no parent IDs are found, this returns null rather than an empty list, so callers
		// must check for null.
		return null;
	}
	
	/**
	 * 按父体系按ID查询机构列表
	 * @param parentId
	 * @return
	 */
	public List<BaseOrganize> selectListByParent(Long parentId) {
		// Returns direct children only, read from the table rather than from the view.
		return coreBootJDBCUtil.selectList(BaseOrganize.class, ORGAN_SELECT_BY_PARENT, parentId);
	}

	
	
	/**
	 * 按父体系按ID查询机构列表
	 * @param parentId
	 * @param systemId
	 * @return
	 */
	public List<BaseOrganize> selectListByParent(Long parentId,Integer systemId) {
		// The gate fragment is looked up before the switch so both branches can append the same
		// condition.
		String checkGateNotNull=checkGateNotNullMap.get(systemId);
		List<Integer> hutTypeList= new ArrayList<Integer>();
		// systemId must not be null, because switching on a null Integer throws
		// NullPointerException when it is unboxed.
		switch (systemId) {
		case 10:
				hutTypeList.add(1);
				hutTypeList.add(2);
			break;
		case 11:
				hutTypeList.add(4);
				hutTypeList.add(5);
			break;
		default:
			break;
		}
		// hutTypeList is never null here, and it is non-empty only for system 10 or 11.
		if(hutTypeList!=null&&!hutTypeList.isEmpty()){
			StringBuffer selectByViewInHutTypeBuffer= new StringBuffer(ORGAN_SELECT_BY_VIEW);
			selectByViewInHutTypeBuffer.append(checkGateNotNull);
			// For system 10 the tail becomes "AND SP_GATE_CODE IS NOT NULL  AND HUT_TYPE IN(1,2)
			// AND PARENT_ID =?", with parentId bound to the placeholder.
			selectByViewInHutTypeBuffer.append(" AND HUT_TYPE IN(").append(StringUtils.join(hutTypeList, ",")).append(") AND PARENT_ID =?");
			return coreBootJDBCUtil.selectList(BaseOrganize.class, selectByViewInHutTypeBuffer.toString(),parentId);
		}else {
			StringBuffer selectByViewInHutTypeBuffer= new StringBuffer(ORGAN_SELECT_BY_VIEW);
			// Every other system is filtered only by its gate fragment and the parent ID, with no
			// hut-type restriction.
			selectByViewInHutTypeBuffer.append(checkGateNotNull).append(" AND PARENT_ID =?");
			return coreBootJDBCUtil.selectList(BaseOrganize.class, selectByViewInHutTypeBuffer.toString(),parentId);
		}
	}
}
