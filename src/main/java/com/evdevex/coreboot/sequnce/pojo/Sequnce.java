/*
 * Row model for the sequence table: an item name, its current index and a reset type. The row id,
 * active flag and audit fields are inherited from BasePojo. SequnceDao fills it from the table and
 * writes it back.
 */
package com.evdevex.coreboot.sequnce.pojo;

import java.io.Serializable;

import org.apache.loong4.base.pojo.BasePojo;

public class Sequnce extends BasePojo implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /**
     * These values are stored in RESET_TYPE and matched by SequnceDao.resetByType; SequnUtil seeds
     * every row with the day type.
     */
    public static final int RESET_TYPE_DAY = 1;
    
    public static final int RESET_TYPE_MONTH = 2;
    
    public static final int RESET_TYPE_YEAR = 3;

    private String itemName;

    private Integer sequnIndex;

    private Integer resetType;


    /**
     * @param itemName 要设置的 itemName
     */
    public void setItemName(final String itemName) {
        this.itemName = itemName;
    }


    /**
     * @param sequnIndex 要设置的 sequnIndex
     */
    public void setSequnIndex(final Integer sequnIndex) {
        this.sequnIndex = sequnIndex;
    }


    /**
     * @param resetType 要设置的 resetType
     */
    public void setResetType(final Integer resetType) {
        this.resetType = resetType;
    }


    /**
     * @return itemName
     */
    public String getItemName() {
        return itemName;
    }


    /**
     * @return sequnIndex
     */
    public Integer getSequnIndex() {
        return sequnIndex;
    }


    /**
     * @return resetType
     */
    public Integer getResetType() {
        return resetType;
    }

}
