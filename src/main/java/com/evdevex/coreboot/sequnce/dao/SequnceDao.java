/*
 * Data access for the HM_CORE.TB_SYS_SEQUNCE counter table through CoreBootJDBCUtil. It can read
 * one row's index, write that index back, list the active rows, insert a row, and zero the indexes
 * by reset type. Callers advance a counter with the select-then-update pair, and any ordering
 * between concurrent callers is up to them.
 */
package com.evdevex.coreboot.sequnce.dao;

import com.evdevex.coreboot.sequnce.pojo.Sequnce;
import com.evdevex.coreboot.util.CoreBootJDBCUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("sequnceDao")
public class SequnceDao {

    @Autowired
    private CoreBootJDBCUtil coreBootJDBCUtil;

    private static final String SELECT_INDEX_BY_ID = "SELECT SEQUN_INDEX FROM HM_CORE.TB_SYS_SEQUNCE WHERE ACTIVE_FLAG = 1 AND ROW_ID=?";

    /**
     * Only active rows match, so an inactive or unknown ROW_ID yields whatever selectOne returns
     * when no row is found.
     */
    public Integer selectIndexById(Long rowId) {
        return this.coreBootJDBCUtil.selectOne(Integer.class, SELECT_INDEX_BY_ID, rowId);
    }

    /**
     * Unlike the select, this update matches the row whatever its ACTIVE_FLAG holds.
     */
    private static final String UPDATE_INDEX_BY_ID = "UPDATE HM_CORE.TB_SYS_SEQUNCE SET SEQUN_INDEX = ? WHERE ROW_ID=?";

    public int updateIndexById(Integer sequnIndex, Long rowId) {
        return this.coreBootJDBCUtil.executeUpdate(UPDATE_INDEX_BY_ID, sequnIndex, rowId);
    }

    private static final String SELECT_LIST = "SELECT * FROM HM_CORE.TB_SYS_SEQUNCE WHERE ACTIVE_FLAG = 1 ";

    /**
     * Returns active rows only, so a table that holds nothing but inactive rows reads as empty.
     */
    public List<Sequnce> selectList() {
        return this.coreBootJDBCUtil.selectList(Sequnce.class, SELECT_LIST);
    }
    
    private static final String INSERT_SQL = "INSERT INTO HM_CORE.TB_SYS_SEQUNCE (ITEM_NAME,SEQUN_INDEX,RESET_TYPE,ACTIVE_FLAG,CREATE_BY,CREATE_DATE,UPDATE_BY, UPDATE_DATE)VALUES(?,?,?,?,?,?,?,?)";
    public int insert(Sequnce sequnce) {
        return this.coreBootJDBCUtil.executeUpdate(INSERT_SQL, sequnce.getItemName(),sequnce.getSequnIndex(),sequnce.getResetType(),sequnce.getActiveFlag(),sequnce.getCreateBy(),sequnce.getCreateDate(),sequnce.getUpdateBy(),sequnce.getUpdateDate());
    }

    /**
     * Zeroes the index of every row with the given reset type, whether the row is active or not.
     */
    private static final String RESET_BY_TYPE_SQL = "UPDATE HM_CORE.TB_SYS_SEQUNCE SET SEQUN_INDEX =0 WHERE RESET_TYPE=?";
    
    public int resetByType(Integer resetType ) {
        return this.coreBootJDBCUtil.executeUpdate(RESET_BY_TYPE_SQL, resetType);
    }
}
