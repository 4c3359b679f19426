/*
 * Base for records that sit in a five-level organization hierarchy, holding organId1 to organId5
 * and an organInfo text. organId1 to organId4 are mapped columns with FieldStrategy.IGNORED, so
 * MyBatis-Plus includes them in updates even when null, and an update with an unset id clears that
 * column. organId5 and organInfo are excluded from the mapping here, and subclasses redeclare
 * fields to change that. toString reads through the getters, so it shows subclass values wherever
 * a getter is overridden.
 */
package com.evdevex.coreboot.base.pojo;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;

import org.apache.loong4.base.pojo.BasePojo;

/**
 * 通用机构（数据库和WEB字段一致）
 * 
 */
public class BaseOrgan extends BasePojo implements Serializable {
    // 版本ID
    private static final long serialVersionUID = 1L;

    /**
     * 组织ID
     * 
     * 不需要保存&更新
     */
    @TableField(exist = false, updateStrategy = FieldStrategy.IGNORED)
    protected Long organId5;

    /**
     * 组织ID
     * 
     * 可以保存&更新
     */
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    protected Long organId4;

    /**
     * 组织ID
     * 
     * 可以保存&更新
     */
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    protected Long organId3;

    /**
     * 组织ID
     * 
     * 可以保存&更新
     */
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    protected Long organId2;

    /**
     * 组织ID
     * 
     * 可以保存&更新
     */
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    protected Long organId1;

    /**
     * 组织信息
     * 
     * 不需要保存&更新
     */
    @TableField(exist = false)
    protected String organInfo;

    /**
     * BaseOrgan5 and BaseOrganView override this setter to write their own redeclared field, so on
     * those types this class's organId5 stays null.
     */
    public void setOrganId5(final Long organId5) {
        this.organId5 = organId5;
    }

    /**
     * Set every organId before calling an update: because of IGNORED, a null here is written to
     * the column rather than skipped.
     */
    public void setOrganId4(final Long organId4) {
        this.organId4 = organId4;
    }

    public void setOrganId3(final Long organId3) {
        this.organId3 = organId3;
    }

    public void setOrganId2(final Long organId2) {
        this.organId2 = organId2;
    }

    public void setOrganId1(final Long organId1) {
        this.organId1 = organId1;
    }

    public void setOrganInfo(final String organInfo) {
        this.organInfo = organInfo;
    }

    public Long getOrganId5() {
        return organId5;
    }

    public Long getOrganId4() {
        return organId4;
    }

    public Long getOrganId3() {
        return organId3;
    }

    public Long getOrganId2() {
        return organId2;
    }

    public Long getOrganId1() {
        return organId1;
    }

    public String getOrganInfo() {
        return organInfo;
    }

    @Override
    public String toString() {
        // Example: a BaseGateway with only organId1 = 7 prints BaseOrgan(organId5=null,
        // organId4=null, organId3=null, organId2=null, organId1=7, organInfo=null); the label
        // stays BaseOrgan for any subclass that does not override toString.
        return "BaseOrgan(organId5=" + this.getOrganId5() + ", organId4=" + this.getOrganId4() + ", organId3="
                + this.getOrganId3() + ", organId2=" + this.getOrganId2() + ", organId1=" + this.getOrganId1()
                + ", organInfo=" + this.getOrganInfo() + ")";
    }
}
