/*
 * Reads and writes rows of HM_CORE.TB_ODS_ALARM through the injected CoreBootJDBCUtil. The simple
 * update hands SQL and arguments to its executeUpdate, while the other methods borrow a connection
 * from getConnection and drive a PreparedStatement directly. The single insert asks the driver for
 * the generated key and returns it. insertBatch and updateBatchStatus queue one parameter set per
 * alarm and run them as one batch. Each hand-driven method returns its connection and statement
 * through close in a finally block and turns an SQLException into a RuntimeException.
 */
package com.evdevex.coreboot.base.dao;

import com.evdevex.coreboot.base.pojo.BaseAlarm;
import com.evdevex.coreboot.util.CoreBootJDBCUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 报警记录表数据库处理访问类
 */
@Repository("baseAlarmDao")
public class BaseAlarmDao implements Serializable{

	private static final long serialVersionUID = 1L;

	
	/**
	 * The thirteen placeholders follow the listed column order, and both insert and insertBatch
	 * bind BaseAlarm getters at indexes 1 to 13 in that same order, so adding or moving a column
	 * means changing all three places.
	 */
	private static final String INSERT_SQL = "INSERT INTO HM_CORE.TB_ODS_ALARM (" +
			"SYSTEM_ID," +
			"SUB_ALARM_ID," +
			"HUT_ID," +
			"ALARM_CODE," +
			"ALARM_STATUS," +
			"ALARM_SECOND," +
			"START_DATETIME," +
			"END_DATETIME," +
			"ACTIVE_FLAG," +
			"CREATE_BY," +
			"CREATE_DATE," +
			"UPDATE_BY," +
			"UPDATE_DATE" +
			")VALUES(" +
			"?,?,?,?,?,?,?,?,?,?,?,?,?" +
			")";

	/**
	 * ALARM_STATUS is fixed at 1 here; the four placeholders are ALARM_SECOND, END_DATETIME,
	 * SYSTEM_ID and SUB_ALARM_ID, in that order.
	 */
	private static final String UPDATE_STATUS_SQL = "UPDATE HM_CORE.TB_ODS_ALARM SET ALARM_STATUS=1,ALARM_SECOND=?,END_DATETIME=? " +
			"WHERE SYSTEM_ID =? AND SUB_ALARM_ID =?";

	/**
	 * The placeholders are, in order, ALARM_STATUS, ALARM_SECOND, END_DATETIME and ROW_ID.
	 */
	private static final String UPDATE_BATCH_STATUS_SQL = "UPDATE HM_CORE.TB_ODS_ALARM SET ALARM_STATUS=?,ALARM_SECOND=?,END_DATETIME=? " +
			"WHERE ROW_ID =?";

	@Autowired
	private CoreBootJDBCUtil coreBootJDBCUtil;

	/**
	 * 按照子系统ID和报警ID更新状态
	 * @param systemId
	 * @param subAlarmId
	 * @param alarmSecond
	 * @param endDatetime
	 * @return
	 */
	public int updateAlarmStatus(Long systemId,Long subAlarmId,Long alarmSecond,Date endDatetime){
		// Arguments are passed in placeholder order, not in this method's parameter order, so
		// alarmSecond and endDatetime come before the two ids.
		return this.coreBootJDBCUtil.executeUpdate(UPDATE_STATUS_SQL, alarmSecond,endDatetime,systemId,subAlarmId);
	}

	/**
	 * 插入一条报警信息
	 * @param alarm
	 * @return
	 */
	public Long insert(BaseAlarm alarm){
		Long result = null;
		Connection connection = this.coreBootJDBCUtil.getConnection();
		PreparedStatement statement = null;
		try{
			// RETURN_GENERATED_KEYS is what lets getGeneratedKeys below yield the new row's key.
			statement = connection.prepareStatement(INSERT_SQL,Statement.RETURN_GENERATED_KEYS);
			statement.setObject(1, alarm.getSystemId());
			statement.setObject(2, alarm.getSubAlarmId());
			statement.setObject(3, alarm.getHutId());
			statement.setObject(4, alarm.getAlarmCode());
			statement.setObject(5, alarm.getAlarmStatus());
			statement.setObject(6, alarm.getAlarmSecond());
			statement.setObject(7, alarm.getStartDatetime());
			statement.setObject(8, alarm.getEndDatetime());
			statement.setObject(9, alarm.getActiveFlag());
			statement.setObject(10, alarm.getCreateBy());
			statement.setObject(11, alarm.getCreateDate());
			statement.setObject(12, alarm.getUpdateBy());
			statement.setObject(13, alarm.getUpdateDate());
			statement.executeUpdate();
			// Only the first column of the first generated-key row is read; if the driver returns
			// no row the method returns null, and the finally block still runs.
			ResultSet rs = statement.getGeneratedKeys();
			if (!rs.next()) {
				return null;
			}
			result = rs.getLong(1);
		} catch (SQLException e) {
			// An SQLException reaches the caller, so a failure is not taken for a missing key.
			throw new RuntimeException(e);
		}  finally {
			// Runs on the success path, the early null return and the exception path alike.
			this.coreBootJDBCUtil.close(connection, statement, null);
			
		}
		return result;
	}

	/**
	 * 更新报警状态和结束时间
	 * @param alarmList
	 * @return
	 */
	public int[] updateBatchStatus(List<BaseAlarm> alarmList){
		// Stays null only when an exception is thrown, and then the RuntimeException propagates
		// instead of this value.
		int[] result = null;
		Connection connection = this.coreBootJDBCUtil.getConnection();
		PreparedStatement statement = null;
		try{
			// One statement is reused for every alarm; each round of setObject calls overwrites
			// the previous values before addBatch queues them. The row is found by ROW_ID alone.
			statement = connection.prepareStatement(UPDATE_BATCH_STATUS_SQL);
			if(alarmList!=null && !alarmList.isEmpty()){
				for (BaseAlarm baseAlarm : alarmList) {
					statement.setObject(1, baseAlarm.getAlarmStatus());
					statement.setObject(2, baseAlarm.getAlarmSecond());
					statement.setObject(3, baseAlarm.getEndDatetime());
					statement.setObject(4, baseAlarm.getRowId());
					statement.addBatch();
				}
			}
			// A null or empty list adds nothing, but executeBatch still runs.
			result = statement.executeBatch();
			// By this point result already holds one update count per queued alarm, in list order;
			// clearBatch then drops the queued parameter sets.
			statement.clearBatch();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}  finally {
			this.coreBootJDBCUtil.close(connection, statement, null);
		}
		return result;
	}

	/**
	 * 批量插入报警记录
	 * @param baseAlarmList
	 * @return
	 */
	public int[] insertBatch(List<BaseAlarm> baseAlarmList){
		int[] result = null;
		Connection connection = this.coreBootJDBCUtil.getConnection();
		PreparedStatement statement = null;
		try{
			// Unlike insert, this statement is prepared without RETURN_GENERATED_KEYS, so no keys
			// of the new rows are retrieved. Only update counts are returned, one per alarm in
			// list order.
			statement = connection.prepareStatement(INSERT_SQL);
			if(baseAlarmList!=null && !baseAlarmList.isEmpty()){
				for (BaseAlarm alarm : baseAlarmList) {
					statement.setObject(1, alarm.getSystemId());
					statement.setObject(2, alarm.getSubAlarmId());
					statement.setObject(3, alarm.getHutId());
					statement.setObject(4, alarm.getAlarmCode());
					statement.setObject(5, alarm.getAlarmStatus());
					statement.setObject(6, alarm.getAlarmSecond());
					statement.setObject(7, alarm.getStartDatetime());
					statement.setObject(8, alarm.getEndDatetime());
					statement.setObject(9, alarm.getActiveFlag());
					statement.setObject(10, alarm.getCreateBy());
					statement.setObject(11, alarm.getCreateDate());
					statement.setObject(12, alarm.getUpdateBy());
					statement.setObject(13, alarm.getUpdateDate());
					statement.addBatch();
				}
			}
			// With a null or empty list nothing is queued, and an empty batch is executed.
			result = statement.executeBatch();
			statement.clearBatch();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}  finally {
			this.coreBootJDBCUtil.close(connection, statement, null);
		}
		return result;
	}
}
