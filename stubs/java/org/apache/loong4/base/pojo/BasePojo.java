/*
 * Stand-in for the maker's base library (org.apache.loong4), which no registry serves: only the
 * members that coreboot calls, written from its callers.
 */
package org.apache.loong4.base.pojo;

import java.io.Serializable;
import java.util.Date;

/**
 * 实体基类: 主键、有效标志、审计字段, 以及 IN 查询条件(isIn, inField, inValue)
 */
public class BasePojo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long rowId;

    private Integer activeFlag;

    private String createBy;

    private Date createDate;

    private String updateBy;

    private Date updateDate;

    private Integer isIn;

    private String inField;

    private String inValue;

    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public Integer getActiveFlag() {
        return activeFlag;
    }

    public void setActiveFlag(Integer activeFlag) {
        this.activeFlag = activeFlag;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public Integer getIsIn() {
        return isIn;
    }

    public void setIsIn(Integer isIn) {
        this.isIn = isIn;
    }

    public String getInField() {
        return inField;
    }

    public void setInField(String inField) {
        this.inField = inField;
    }

    public String getInValue() {
        return inValue;
    }

    public void setInValue(String inValue) {
        this.inValue = inValue;
    }
}
