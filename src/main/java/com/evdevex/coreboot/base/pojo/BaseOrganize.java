/*
 * Represents one node of the organization tree. Its parent id, name, kind, level, description,
 * flags, area codes and coordinates are mapped columns, while children, selected, isOnline, isAll
 * and disabled are excluded from the mapping and are filled for a particular response. A tree is
 * built by setting each parent's children list, and toString walks that list recursively.
 * Accessors store and return values as given, with no checks.
 */
package com.evdevex.coreboot.base.pojo;

import com.baomidou.mybatisplus.annotation.TableField;

import java.io.Serializable;
import java.util.List;

import org.apache.loong4.base.pojo.BasePojo;

/**
 * 组织的实体类
 * 
 */
public class BaseOrganize extends BasePojo implements Serializable {
    // 版本号
    private static final long serialVersionUID = 1L;

    // 默认的父ID
    public static final long DEFAULT_PARENT_ID = -1;

    /** 父ID_ */
    private Long parentId;

    /** 组织名称_ */
    private String organName;

    /** 组织类型ID_ */
    private Integer organKind;

    /** 子级层级_ */
    private Integer childLevel;

    /** 组织描述_ */
    private String organInfo;

    /** 是否默认的(0=No，1=Yes)_ */
    private Integer isDefault;

    /** 是否末级(0=No，1=Yes)_ */
    private Integer isLast;

    /** 是否包含单元(0=No，1=Yes)_ */
    private Integer hasHut;

    /** 是否单元(0=No，1=Yes)_ */
    private Integer isHut;

    /** 区域编码1_ */
    private Long areaCode1;

    /** 区域编码2_ */
    private Long areaCode2;

    /** 区域编码3_ */
    private Long areaCode3;

    /** 经度_ */
    private String lng;

    /** 纬度_ */
    private String lat;

    /**
     * 子级（不需要保存&更新）
     */
    @TableField(exist = false)
    private List<? extends BaseOrganize> children;

    /**
     * 选择状态（不需要保存&更新）
     */
    @TableField(exist = false)
    private Integer selected;

    /**
     * 在线状态（不需要保存&更新）
     */
    @TableField(exist = false)
    private Integer isOnline;

    /**
     * 当前用户在该组织下是否关联全部数据（不需要保存&更新）
     */
    @TableField(exist = false)
    private Integer isAll;

    /**
     * 当前用户在该组织下的禁用状态（不需要保存&更新）
     */
    @TableField(exist = false)
    private Integer disabled;

    /**
     * parentId starts as null; DEFAULT_PARENT_ID (-1) is never applied automatically, so a caller
     * that wants it must pass it here.
     */
    public void setParentId(final Long parentId) {
        this.parentId = parentId;
    }

    public void setOrganName(final String organName) {
        this.organName = organName;
    }

    public void setOrganKind(final Integer organKind) {
        this.organKind = organKind;
    }

    public void setChildLevel(final Integer childLevel) {
        this.childLevel = childLevel;
    }

    /**
     * Unlike BaseOrgan.organInfo, this field has no exist = false, so it is part of the column
     * mapping.
     */
    public void setOrganInfo(final String organInfo) {
        this.organInfo = organInfo;
    }

    /**
     * isDefault, isLast, hasHut and isHut use 0=No and 1=Yes per their field comments; null is a
     * third state, and no check keeps them consistent, so isHut=1 together with hasHut=0 is
     * accepted.
     */
    public void setIsDefault(final Integer isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsLast(final Integer isLast) {
        this.isLast = isLast;
    }

    public void setHasHut(final Integer hasHut) {
        this.hasHut = hasHut;
    }

    public void setIsHut(final Integer isHut) {
        this.isHut = isHut;
    }

    public void setAreaCode1(final Long areaCode1) {
        this.areaCode1 = areaCode1;
    }

    public void setAreaCode2(final Long areaCode2) {
        this.areaCode2 = areaCode2;
    }

    public void setAreaCode3(final Long areaCode3) {
        this.areaCode3 = areaCode3;
    }

    /**
     * Coordinates are kept as text, with no parsing or range check on longitude or latitude.
     */
    public void setLng(final String lng) {
        this.lng = lng;
    }

    public void setLat(final String lat) {
        this.lat = lat;
    }

    /**
     * Stores the caller's list reference, not a copy. The wildcard type accepts a List of any
     * BaseOrganize subclass, but nothing except null can be added through getChildren, so build
     * the list fully before setting it.
     */
    public void setChildren(final List<? extends BaseOrganize> children) {
        this.children = children;
    }

    public void setSelected(final Integer selected) {
        this.selected = selected;
    }

    public void setIsOnline(final Integer isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * isAll and disabled hold values for the current user and are not columns, so they must be
     * refilled for each user rather than read from the table.
     */
    public void setIsAll(final Integer isAll) {
        this.isAll = isAll;
    }

    public void setDisabled(final Integer disabled) {
        this.disabled = disabled;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getOrganName() {
        return organName;
    }

    public Integer getOrganKind() {
        return organKind;
    }

    public Integer getChildLevel() {
        return childLevel;
    }

    public String getOrganInfo() {
        return organInfo;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public Integer getIsLast() {
        return isLast;
    }

    public Integer getHasHut() {
        return hasHut;
    }

    public Integer getIsHut() {
        return isHut;
    }

    public Long getAreaCode1() {
        return areaCode1;
    }

    public Long getAreaCode2() {
        return areaCode2;
    }

    public Long getAreaCode3() {
        return areaCode3;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public List<? extends BaseOrganize> getChildren() {
        return children;
    }

    public Integer getSelected() {
        return selected;
    }

    public Integer getIsOnline() {
        return isOnline;
    }

    public Integer getIsAll() {
        return isAll;
    }

    public Integer getDisabled() {
        return disabled;
    }

    @Override
    public String toString() {
        // Includes children, whose elements print with their own toString. A deep tree therefore
        // gives a long string, and a child list that leads back to an ancestor recurses until
        // StackOverflowError. Example: a node with two leaf children prints
        // children=[BaseOrganize(... children=null ...), BaseOrganize(... children=null ...)]
        // inside its own text.
        return "BaseOrganize(parentId=" + this.getParentId() + ", organName=" + this.getOrganName() + ", organKind="
                + this.getOrganKind() + ", childLevel=" + this.getChildLevel() + ", organInfo=" + this.getOrganInfo()
                + ", isDefault=" + this.getIsDefault() + ", isLast=" + this.getIsLast() + ", hasHut="
                + this.getHasHut() + ", isHut=" + this.getIsHut() + ", areaCode1=" + this.getAreaCode1()
                + ", areaCode2=" + this.getAreaCode2() + ", areaCode3=" + this.getAreaCode3() + ", lng=" + this.getLng()
                + ", lat=" + this.getLat() + ", children=" + this.getChildren() + ", selected=" + this.getSelected()
                + ", isOnline=" + this.getIsOnline() + ", isAll=" + this.getIsAll() + ", disabled=" + this.getDisabled()
                + ")";
    }

}
