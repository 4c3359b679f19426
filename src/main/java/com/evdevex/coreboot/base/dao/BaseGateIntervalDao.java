/*
 * Reads a subsystem's active gateway collection-interval rows (device code, topic, input and hold
 * intervals) from TB_ODS_GATE_INTERVAL, mapping them into BaseGateInterval through
 * CoreBootJDBCUtil.selectList.
 */
package com.evdevex.coreboot.base.dao;

import com.evdevex.coreboot.base.pojo.BaseGateInterval;
import com.evdevex.coreboot.util.CoreBootJDBCUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 网关采集频率数据库处理访问类
 *
 */
@Repository("baseGateIntervalDao")
public class BaseGateIntervalDao {
	
	private static final String	BASE_SELECT  = "SELECT ROW_ID,SYSTEM_ID,DEVICE_CODE,TOPIC,INPUT_INTERVAL,HOLD_INTERVAL FROM HM_CORE.TB_ODS_GATE_INTERVAL WHERE ACTIVE_FLAG =1 ";
	
	/**
	 * The single placeholder is SYSTEM_ID, bound from selectListBySystemId's argument.
	 */
	private static final String SELECT_BY_SYSTEMID = BASE_SELECT+" AND SYSTEM_ID=?";

	@Autowired
	private CoreBootJDBCUtil coreBootJDBCUtil;
	
	/**
	 * 根据子系统ID获取网关采集频率
	 * @param systemId
	 * @return
	 */
	public List<BaseGateInterval> selectListBySystemId(Long systemId){
		return this.coreBootJDBCUtil.selectList(BaseGateInterval.class, SELECT_BY_SYSTEMID,systemId);
	}
	
}
