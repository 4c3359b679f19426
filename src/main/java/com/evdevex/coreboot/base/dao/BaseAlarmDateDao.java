/*
 * Writes one row per call into TB_ODS_ALARM_DATE by passing the insert SQL and a BaseAlarmDate's
 * values to CoreBootJDBCUtil.executeUpdate, and returns its int result.
 */
package com.evdevex.coreboot.base.dao;

import com.evdevex.coreboot.base.pojo.BaseAlarmDate;
import com.evdevex.coreboot.util.CoreBootJDBCUtil;

import java.io.Serializable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 当天报警记录表数据库处理访问类
 */
@Repository("baseAlarmDateDao")
public class BaseAlarmDateDao implements Serializable{

	private static final long serialVersionUID = 1L;
	@Autowired
	private CoreBootJDBCUtil coreBootJDBCUtil;

	/**
	 * The table name has no HM_CORE schema prefix, unlike the other tables here, so the connection
	 * decides which schema it is written to.
	 */
	private static final String INSERT_SQL = "INSERT INTO TB_ODS_ALARM_DATE(ALARM_ID,DATA_DATE,ACTIVE_FLAG,CREATE_BY,CREATE_DATE,UPDATE_BY,UPDATE_DATE)VALUES(?,?,?,?,?,?,?)";

	/**
	 * 当天报警记录插入
	 * @param baseAlarmDate
	 * @return
	 */
	public int insert(BaseAlarmDate baseAlarmDate){
		// Seven values go to seven placeholders in INSERT_SQL's column order.
		return this.coreBootJDBCUtil.executeUpdate(INSERT_SQL,baseAlarmDate.getAlarmId(),
				baseAlarmDate.getDataDate(),baseAlarmDate.getActiveFlag(),baseAlarmDate.getCreateBy(),
				baseAlarmDate.getCreateDate(),baseAlarmDate.getUpdateBy(),baseAlarmDate.getUpdateDate());
	}
	
}
