/*
 * Wraps the host's JdbcTemplate for the library's DAOs. Updates and queries go through it with
 * positional parameters, while getConnection and close serve code that handles raw JDBC itself, so
 * a caller that gets a connection must hand it back to close. selectList picks the row mapper from
 * the target class, and selectOne and selectIdList build on it.
 */
package com.evdevex.coreboot.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.SingleColumnRowMapper;
import org.springframework.jdbc.support.JdbcUtils;
import org.springframework.stereotype.Service;

/**
 * 数据库访问工具类（基于宿主应用的DataSource）
 */
@Service("coreBootJDBCUtil")
public class CoreBootJDBCUtil {

	private static final Logger log = LoggerFactory.getLogger(CoreBootJDBCUtil.class);

	/**
	 * Injected so that the host's SQL initialization has run before any DAO reads at start; its
	 * DataSource also gives the connections of getConnection.
	 */
	@Autowired
	private JdbcTemplate jdbcTemplate;

	/**
	 * 获取连接，获取失败时返回null
	 * @return
	 */
	public Connection getConnection() {
		try {
			// Each call takes a new connection from the DataSource and nothing here closes it, so
			// the caller owns it.
			return jdbcTemplate.getDataSource().getConnection();
		} catch (SQLException e) {
			// A failure is logged and turned into null, so callers must test the result for null
			// before using it.
			log.error("{}", e);
			return null;
		}
	}

	/**
	 * 关闭非空的连接、语句和结果集
	 */
	public void close(Connection connection, Statement statement, ResultSet resultSet) {
		// Closes in the reverse order of opening; the Spring JdbcUtils helpers skip null arguments
		// and log close errors rather than throw them.
		JdbcUtils.closeResultSet(resultSet);
		JdbcUtils.closeStatement(statement);
		JdbcUtils.closeConnection(connection);
	}

	/**
	 * 按顺序绑定参数执行更新，返回影响行数
	 */
	public int executeUpdate(String sql, Object... params) {
		return jdbcTemplate.update(sql, params);
	}

	/**
	 * 简单类型取每行第一列；实体按列名（ORGAN_ID5 对应 organId5）通过setter赋值
	 */
	public <T> List<T> selectList(Class<T> clazz, String sql, Object... params) {
		// Simple types such as Long or String read column one of each row, so the SQL should
		// select a single column; other classes are filled by matching column names to bean
		// properties.
		RowMapper<T> rowMapper = BeanUtils.isSimpleValueType(clazz) ? SingleColumnRowMapper.newInstance(clazz)
				: BeanPropertyRowMapper.newInstance(clazz);
		return jdbcTemplate.query(sql, rowMapper, params);
	}

	/**
	 * 取第一行，无数据时返回null
	 */
	public <T> T selectOne(Class<T> clazz, String sql, Object... params) {
		List<T> list = selectList(clazz, sql, params);
		// All matching rows are still read and mapped; only the first is kept.
		return list.isEmpty() ? null : list.get(0);
	}

	public List<Long> selectIdList(String sql, Object... params) {
		return selectList(Long.class, sql, params);
	}
}
