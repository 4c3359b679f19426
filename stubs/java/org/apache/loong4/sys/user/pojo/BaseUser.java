/*
 * Stand-in for the maker's base library (org.apache.loong4), which no registry serves: only the
 * members that coreboot calls, written from its callers.
 */
package org.apache.loong4.sys.user.pojo;

import java.io.Serializable;

import org.apache.loong4.base.pojo.BasePojo;

/**
 * 登录用户: 用户类型(1=后台用户, 0=子系统用户)与所属组织层级
 */
public class BaseUser extends BasePojo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer userKind;

    private Integer organKind;

    public Integer getUserKind() {
        return userKind;
    }

    public void setUserKind(Integer userKind) {
        this.userKind = userKind;
    }

    public Integer getOrganKind() {
        return organKind;
    }

    public void setOrganKind(Integer organKind) {
        this.organKind = organKind;
    }
}
