/*
 * Variant of BaseOrgan whose redeclared organId5 is marked as a mapped column, so its subclasses
 * carry all five organization ids.
 */
package com.evdevex.coreboot.base.pojo;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;

/**
 * 通用机构（organId5映射到数据库）
 * 
 */
public class BaseOrgan5 extends BaseOrgan implements Serializable {
    // 版本ID
    private static final long serialVersionUID = 1L;

    /**
     * 组织ID
     * 
     * 可以保存&更新
     */
    @TableField(exist = true, updateStrategy = FieldStrategy.IGNORED)
    protected Long organId5;

    /**
     * Writes this class's field; the inherited BaseOrgan.organId5 is hidden and stays null.
     */
    @Override
    public void setOrganId5(final Long organId5) {
        this.organId5 = organId5;
    }

    @Override
    public Long getOrganId5() {
        return organId5;
    }

    @Override
    public String toString() {
        // Prints only organId5; organId1 to organId4 and organInfo are not shown.
        return "BaseOrgan5(organId5=" + this.getOrganId5() + ")";
    }
}
