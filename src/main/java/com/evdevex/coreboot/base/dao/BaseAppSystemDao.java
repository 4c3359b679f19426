/*
 * Loads every active subsystem (ACTIVE_FLAG = 1) from TB_SYS_APP_SYSTEM, mapping ROW_ID,
 * SYSTEM_NAME and BASE_URL into BaseAppSystem objects through CoreBootJDBCUtil.selectList.
 */
package com.evdevex.coreboot.base.dao;

import com.evdevex.coreboot.base.pojo.BaseAppSystem;
import com.evdevex.coreboot.util.CoreBootJDBCUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 子系统表数据库处理访问类
 *
 */
@Repository("baseAppSystemDao")
public class BaseAppSystemDao {
	
	private static final String SQL_SELECT = "SELECT ROW_ID,SYSTEM_NAME,BASE_URL FROM HM_CORE.TB_SYS_APP_SYSTEM WHERE ACTIVE_FLAG = 1 ";

	@Autowired
	private CoreBootJDBCUtil coreBootJDBCUtil;
	
	/**
	 * 查询子系统信息
	 * @return
	 */
	public List<BaseAppSystem> selectList(){
		// No parameters are bound, and the query has no ORDER BY, so row order is whatever the
		// database returns.
		return this.coreBootJDBCUtil.selectList(BaseAppSystem.class, SQL_SELECT);
	}
	
}
