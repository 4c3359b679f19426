/*
 * Serializable bundle of an organization kind, a child level, a list of organization records
 * (BaseOrganize or a subtype) and a query value string. The only constructor takes all four
 * values, and the setters can replace any of them later. Nothing checks the values or links them
 * to one another.
 */
package com.evdevex.coreboot.base.param;

import com.evdevex.coreboot.base.pojo.BaseOrganize;

import java.io.Serializable;
import java.util.List;

public class OrganSelect implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 机构种类
	 */
	private Integer organKind;

	/**
	 * 子节点级别
	 */
	private Integer childLevel;
	
	/**
	 * 机构数据列表
	 */
	private List<? extends BaseOrganize>  organDataList;

	/**
	 * 查询值
	 */
	private String inValue;
	
	/**
	 * Keeps the caller's list reference, so changes to that list show through getOrganDataList.
	 */
	public OrganSelect(Integer organKind, Integer childLevel, List<? extends BaseOrganize> organDataList, String inValue) {
		this.organKind = organKind;
		this.childLevel = childLevel;
		this.organDataList = organDataList;
		this.inValue = inValue;
	}

	public void setOrganKind(final Integer organKind) {
		this.organKind = organKind;
	}

	public void setChildLevel(final Integer childLevel) {
		this.childLevel = childLevel;
	}

	public void setOrganDataList(final List<? extends BaseOrganize> organDataList) {
		this.organDataList = organDataList;
	}

	public void setInValue(final String inValue) {
		this.inValue = inValue;
	}

	public Integer getOrganKind() {
		return this.organKind;
	}

	public Integer getChildLevel() {
		return this.childLevel;
	}

	/**
	 * Because of the wildcard, callers can read the elements as BaseOrganize but cannot add
	 * anything to the list except null.
	 */
	public List<? extends BaseOrganize> getOrganDataList() {
		return this.organDataList;
	}

	public String getInValue() {
		return this.inValue;
	}

}
