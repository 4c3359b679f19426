/*
 * Links a user id to a place in the organization hierarchy; by extending BaseOrgan5 it carries
 * organId1 to organId5 as mapped columns.
 */
package com.evdevex.coreboot.base.pojo;

import java.io.Serializable;

/**
 * 用户-猪舍-单元对应表POJO类
 * 
 */
public class BaseAppUserOrgan extends BaseOrgan5 implements Serializable {
    // 版本ID
    private static final long serialVersionUID = 1L;

    /** 用户ID_ */
    private Long userId;

    /** 是否包含当前组织下全部的单元跟随组织的添加而变化(0=No,1=Yes)_ */
    private Integer isAll;

    public void setUserId(final Long userId) {
        this.userId = userId;
    }

    /**
     * Expected to be 0 or 1 per the field comment, but nothing here rejects other values or null.
     */
    public void setIsAll(final Integer isAll) {
        this.isAll = isAll;
    }

    public Long getUserId() {
        return userId;
    }

    public Integer getIsAll() {
        return isAll;
    }
}
