/*
 * Variant of BaseOrgan for view results in which none of the organization fields is a column. Each
 * of the six fields is redeclared with exist = false, hiding the parent's fields and their IGNORED
 * update strategy. Every getter and setter is overridden to use the redeclared fields, so values
 * set through a BaseOrgan reference land here and the parent's copies remain null.
 */
package com.evdevex.coreboot.base.pojo;

import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;

/**
 * 通用机构（用于视图）
 * 
 */
public class BaseOrganView extends BaseOrgan implements Serializable {
    // 版本ID
    private static final long serialVersionUID = 1L;

    /**
     * 组织ID
     * 
     * 不需要保存&更新
     */
    @TableField(exist = false)
    protected Long organId5;

    /**
     * 组织ID
     * 
     * 不需要保存&更新
     */
    @TableField(exist = false)
    protected Long organId4;

    /**
     * 组织ID
     * 
     * 不需要保存&更新
     */
    @TableField(exist = false)
    protected Long organId3;

    /**
     * 组织ID
     * 
     * 不需要保存&更新
     */
    @TableField(exist = false)
    protected Long organId2;

    /**
     * 组织ID
     * 
     * 不需要保存&更新
     */
    @TableField(exist = false)
    protected Long organId1;

    /**
     * 组织信息
     * 
     * 不需要保存&更新
     */
    @TableField(exist = false)
    protected String organInfo;

    /**
     * If any one of these overrides is removed, that accessor falls back to the parent's field,
     * which the parent marks as a column for organId1 to organId4, while the remaining accessors
     * keep using this class's fields.
     */
    @Override
    public void setOrganId5(final Long organId5) {
        this.organId5 = organId5;
    }

    @Override
    public void setOrganId4(final Long organId4) {
        this.organId4 = organId4;
    }

    @Override
    public void setOrganId3(final Long organId3) {
        this.organId3 = organId3;
    }

    @Override
    public void setOrganId2(final Long organId2) {
        this.organId2 = organId2;
    }

    @Override
    public void setOrganId1(final Long organId1) {
        this.organId1 = organId1;
    }

    @Override
    public void setOrganInfo(final String organInfo) {
        this.organInfo = organInfo;
    }

    @Override
    public Long getOrganId5() {
        return organId5;
    }

    @Override
    public Long getOrganId4() {
        return organId4;
    }

    @Override
    public Long getOrganId3() {
        return organId3;
    }

    @Override
    public Long getOrganId2() {
        return organId2;
    }

    @Override
    public Long getOrganId1() {
        return organId1;
    }

    @Override
    public String getOrganInfo() {
        return organInfo;
    }

    @Override
    public String toString() {
        // Gives the same output as BaseOrgan.toString apart from the class label, because both
        // read through the same overridden getters.
        return "BaseOrganView(organId5=" + this.getOrganId5() + ", organId4=" + this.getOrganId4() + ", organId3="
                + this.getOrganId3() + ", organId2=" + this.getOrganId2() + ", organId1=" + this.getOrganId1()
                + ", organInfo=" + this.getOrganInfo() + ")";
    }
}
