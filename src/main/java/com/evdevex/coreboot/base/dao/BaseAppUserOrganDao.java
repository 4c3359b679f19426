/*
 * Queries active rows of TB_SYS_USER_ORGAN, where each row carries five organization-id columns,
 * ORGAN_ID1 to ORGAN_ID5. The organKind argument, 1 to 5, picks which of those columns a query
 * filters on or returns. Every query is a prebuilt constant: the per-user and per-kind variants
 * are made by appending AND clauses to BASE_SELECT. All reads go through CoreBootJDBCUtil's
 * selectList or selectIdList.
 */
package com.evdevex.coreboot.base.dao;

import com.evdevex.coreboot.base.pojo.BaseAppUserOrgan;
import com.evdevex.coreboot.util.CoreBootJDBCUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户拥有组织表数据库处理访问类
 *
 */
@Service("baseAppUserOrganDao")
public class BaseAppUserOrganDao {
	
	private static final String BASE_SELECT = "SELECT * FROM HM_CORE.TB_SYS_USER_ORGAN WHERE ACTIVE_FLAG=1 ";
	
	/**
	 * The leading space before AND keeps the concatenated SQL valid. In the derived kind queries
	 * the placeholders bind userId first, then organId.
	 */
	private static final String BASE_SELECT_BY_USER = BASE_SELECT+" AND USER_ID = ?";
	
	private static final String BASE_SELECT_BY_KIND_ORGAN1 = BASE_SELECT_BY_USER+" AND ORGAN_ID1=?";
	
	private static final String BASE_SELECT_BY_KIND_ORGAN2 = BASE_SELECT_BY_USER+" AND ORGAN_ID2=?";
	
	private static final String BASE_SELECT_BY_KIND_ORGAN3 = BASE_SELECT_BY_USER+" AND ORGAN_ID3=?";
	
	private static final String BASE_SELECT_BY_KIND_ORGAN4 = BASE_SELECT_BY_USER+" AND ORGAN_ID4=?";
	
	private static final String BASE_SELECT_BY_KIND_ORGAN5 = BASE_SELECT_BY_USER+" AND ORGAN_ID5=?";
	
	/**
	 * DISTINCT collapses repeats, so a user linked through several rows to the same level-1
	 * organization gets that id once.
	 */
	private static final String SELECT_ORGAINID1_LIST_BYUSER = "SELECT DISTINCT(ORGAN_ID1) FROM HM_CORE.TB_SYS_USER_ORGAN WHERE ACTIVE_FLAG =1 AND USER_ID=?";
	
	private static final String SELECT_ORGAINID2_LIST_BYUSER = "SELECT DISTINCT(ORGAN_ID2) FROM HM_CORE.TB_SYS_USER_ORGAN WHERE ACTIVE_FLAG =1 AND USER_ID=?";
	
	private static final String SELECT_ORGAINID3_LIST_BYUSER = "SELECT DISTINCT(ORGAN_ID3) FROM HM_CORE.TB_SYS_USER_ORGAN WHERE ACTIVE_FLAG =1 AND USER_ID=?";
	
	private static final String SELECT_ORGAINID4_LIST_BYUSER = "SELECT DISTINCT(ORGAN_ID4) FROM HM_CORE.TB_SYS_USER_ORGAN WHERE ACTIVE_FLAG =1 AND USER_ID=?";
	
	private static final String SELECT_ORGAINID5_LIST_BYUSER = "SELECT DISTINCT(ORGAN_ID5) FROM HM_CORE.TB_SYS_USER_ORGAN WHERE ACTIVE_FLAG =1 AND USER_ID=?";

	@Autowired
	private CoreBootJDBCUtil coreBootJDBCUtil;
	
	/**
	 * 查询所有用户拥有组织信息
	 */
	public List<BaseAppUserOrgan> selectList(){
		return this.coreBootJDBCUtil.selectList(BaseAppUserOrgan.class, BASE_SELECT);
	}
	
	/**
	 * 根据用户ID和组织类型获取拥有的组织ID
	 * @param userId
	 * @param organKind
	 * @return
	 */
	public List<Long> selectIdListByUser(Long userId,Integer organKind){
		String sql = null;
		// organKind is unboxed here, so a null throws NullPointerException. A value outside 1 to 5
		// falls to default and leaves sql null, which is passed on as is. For example, 3 picks
		// SELECT_ORGAINID3_LIST_BYUSER and returns the user's distinct ORGAN_ID3 values.
		switch(organKind){
		case 1:
			sql = SELECT_ORGAINID1_LIST_BYUSER;
			break;
		case 2:
			sql = SELECT_ORGAINID2_LIST_BYUSER;
			break;
		case 3:
			sql = SELECT_ORGAINID3_LIST_BYUSER;
			break;
		case 4:
			sql = SELECT_ORGAINID4_LIST_BYUSER;
			break;
		case 5:
			sql = SELECT_ORGAINID5_LIST_BYUSER;
			break;
			default:
		}
		return this.coreBootJDBCUtil.selectIdList(sql, userId);
	}
	
	/**
	 * 根据用户ID获取拥有的组织信息
	 * @param userId
	 * @return
	 */
	public List<BaseAppUserOrgan> selectAllByUser(Long userId){
		return this.coreBootJDBCUtil.selectList(BaseAppUserOrgan.class, BASE_SELECT_BY_USER,userId);
	}
	
	/**
	 * 根据用户ID，组织Id，组织类型查询用户拥有组织信息
	 * @param userId
	 * @param organId
	 * @param organKind
	 * @return
	 */
	public List<BaseAppUserOrgan> selectByUserAndOrganKindAndOrganId(Long userId,Long organId,Integer organKind){
		List<BaseAppUserOrgan> userOrganList = null;
		// The same unboxing applies; for an organKind outside 1 to 5 no query runs and null is
		// returned rather than an empty list.
		switch(organKind){
		case 1:
			// userId binds to USER_ID and organId to the chosen ORGAN_IDn, matching the order in
			// which the constants append their clauses.
			userOrganList = this.coreBootJDBCUtil.selectList(BaseAppUserOrgan.class, BASE_SELECT_BY_KIND_ORGAN1,userId,organId);
			break;
		case 2:
			userOrganList = this.coreBootJDBCUtil.selectList(BaseAppUserOrgan.class, BASE_SELECT_BY_KIND_ORGAN2,userId,organId);
			break;
		case 3:
			userOrganList = this.coreBootJDBCUtil.selectList(BaseAppUserOrgan.class, BASE_SELECT_BY_KIND_ORGAN3,userId,organId);
			break;
		case 4:
			userOrganList = this.coreBootJDBCUtil.selectList(BaseAppUserOrgan.class, BASE_SELECT_BY_KIND_ORGAN4,userId,organId);
			break;
		case 5:
			userOrganList = this.coreBootJDBCUtil.selectList(BaseAppUserOrgan.class, BASE_SELECT_BY_KIND_ORGAN5,userId,organId);
			break;
		default:
		}
		return userOrganList;
	}
}
