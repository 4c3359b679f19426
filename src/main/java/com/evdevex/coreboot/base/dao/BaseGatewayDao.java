/*
 * Looks up active gateways, by name and code, in TB_ODS_GATEWAY, filtered on one organization-id
 * column. A static table maps organKind to that column's name, which is spliced into the SQL text,
 * while organId is bound as a parameter.
 */
package com.evdevex.coreboot.base.dao;

import com.evdevex.coreboot.base.pojo.BaseGateway;
import com.evdevex.coreboot.util.CoreBootJDBCUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 网关表数据库处理访问类
 *
 */
@Repository("baseGatewayDao")
public class BaseGatewayDao implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private static final String	BASE_SELECT  = "SELECT GATE_NAME,GATE_CODE FROM HM_CORE.TB_ODS_GATEWAY WHERE ACTIVE_FLAG =1 ";
	
	/**
	 * Only kinds 1 to 4 are mapped; there is no ORGAN_ID5 entry, unlike the columns queried in
	 * BaseAppUserOrganDao.
	 */
	private static Map<Integer,String> organKindColumnMap = new HashMap<Integer,String>();
	static{
		organKindColumnMap.put(1, "ORGAN_ID1");
		organKindColumnMap.put(2, "ORGAN_ID2");
		organKindColumnMap.put(3, "ORGAN_ID3");
		organKindColumnMap.put(4, "ORGAN_ID4");
	}

	@Autowired
	private CoreBootJDBCUtil coreBootJDBCUtil;
	
	/**
	 * 根据组织类型和组织Id查询网关表数据
	 * @param organKind
	 * @param organId
	 * @return
	 */
	public List<BaseGateway> selectListByOrganKindAndOrganId(Integer organKind,Long organId){
		StringBuilder sqlBuilder = new StringBuilder(BASE_SELECT);
		// The column name comes only from the map, never from caller text. Kind 2 gives "...
		// ACTIVE_FLAG =1  AND ORGAN_ID2 =?". For an unmapped kind, get returns null and
		// StringBuilder appends the word null in its place.
		sqlBuilder.append(" AND ").append(organKindColumnMap.get(organKind)).append(" =?");
		return this.coreBootJDBCUtil.selectList(BaseGateway.class, sqlBuilder.toString(),organId);
	}
	
}
