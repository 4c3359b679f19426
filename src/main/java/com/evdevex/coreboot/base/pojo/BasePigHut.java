/*
 * Describes one unit of a pig house: its type, code, name, design number and pig count, age, use
 * and ceiling flags, four dimensions, an area code, ten gateway codes for the different subsystems
 * and a pressure device value. Extending BaseOrgan5 gives it organId1 to organId5 as mapped
 * columns, each with the IGNORED update strategy. It can be created with the no-argument
 * constructor and filled through the setters, or built in one call with the 24-argument
 * constructor, which sets only this class's fields.
 */
package com.evdevex.coreboot.base.pojo;

import java.io.Serializable;

/**
 * 猪舍单元
 * 
 */
public class BasePigHut extends BaseOrgan5 implements Serializable {
    /**
     * Kept at 1L; changing it makes instances serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 单元类型_ */
    private Integer hutType;

    /** 单元编号_ */
    private String hutCode;

    /** 单元名称_ */
    private String hutName;

    /** 设计数_ */
    private Integer designNum;

    /** 猪只数_ */
    private Integer pigCount;

    /** 用猪日龄_ */
    private Integer daysAge;

    /** 是否启用(0=No/1=Yes)_ */
    private Integer isUse;

    /** 是否吊顶(0=No/1=Yes)_ */
    private Integer hasCeil;

    /** 长_ */
    private Float length;

    /** 宽_ */
    private Float width;

    /** 高度1_ */
    private Float height1;

    /** 高度2_ */
    private Float height2;

    /** 区编码_ */
    private Long areaCode;

    /** 湿帘网关编码_ */
    private String ecGateCode;

    /** 料系统网关编码_ */
    private String spGateCode;

    /** 水系统网关编码_ */
    private String ssGateCode;

    /** 压力传感器网关编码_ */
    private String ppGateCode;

    /** 环境数据采集箱网关编码_ */
    private String edGateCode;

    /** 热水箱系统网关编码_ */
    private String hdGateCode;

    /** tw网关编码_ */
    private String twGateCode;

    /** 补料风机网关编码_ */
    private String efGateCode;

    /** cv网关编码_ */
    private String cvGateCode;

    /** al网关编码_ */
    private String alGateCode;

    /** 压力计_ */
    private Integer ppDevice;

    /**
     * hutType is stored as any Integer; it is not checked here against the hut kind dictionary
     * codes.
     */
    public void setHutType(final Integer hutType) {
        this.hutType = hutType;
    }

    public void setHutCode(final String hutCode) {
        this.hutCode = hutCode;
    }

    public void setHutName(final String hutName) {
        this.hutName = hutName;
    }

    public void setDesignNum(final Integer designNum) {
        this.designNum = designNum;
    }

    /**
     * pigCount is not checked against designNum, so a count above the design number or below zero
     * is stored as given.
     */
    public void setPigCount(final Integer pigCount) {
        this.pigCount = pigCount;
    }

    public void setDaysAge(final Integer daysAge) {
        this.daysAge = daysAge;
    }

    public void setIsUse(final Integer isUse) {
        this.isUse = isUse;
    }

    public void setHasCeil(final Integer hasCeil) {
        this.hasCeil = hasCeil;
    }

    /**
     * length, width, height1 and height2 are Float wrappers with no unit or range check here; null
     * means unset, and unboxing a null throws NullPointerException.
     */
    public void setLength(final Float length) {
        this.length = length;
    }

    public void setWidth(final Float width) {
        this.width = width;
    }

    public void setHeight1(final Float height1) {
        this.height1 = height1;
    }

    public void setHeight2(final Float height2) {
        this.height2 = height2;
    }

    public void setAreaCode(final Long areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Each gate code is a plain string naming the gateway for one subsystem; nothing here links it
     * to a BaseGateway record or checks that such a gateway exists.
     */
    public void setEcGateCode(final String ecGateCode) {
        this.ecGateCode = ecGateCode;
    }

    public void setSpGateCode(final String spGateCode) {
        this.spGateCode = spGateCode;
    }

    public void setSsGateCode(final String ssGateCode) {
        this.ssGateCode = ssGateCode;
    }

    public void setPpGateCode(final String ppGateCode) {
        this.ppGateCode = ppGateCode;
    }

    public void setEdGateCode(final String edGateCode) {
        this.edGateCode = edGateCode;
    }

    public void setHdGateCode(final String hdGateCode) {
        this.hdGateCode = hdGateCode;
    }

    public void setTwGateCode(final String twGateCode) {
        this.twGateCode = twGateCode;
    }

    public void setEfGateCode(final String efGateCode) {
        this.efGateCode = efGateCode;
    }

    public void setCvGateCode(final String cvGateCode) {
        this.cvGateCode = cvGateCode;
    }

    public void setAlGateCode(final String alGateCode) {
        this.alGateCode = alGateCode;
    }

    /**
     * Stored as a nullable Integer without a range check.
     */
    public void setPpDevice(final Integer ppDevice) {
        this.ppDevice = ppDevice;
    }

    public Integer getHutType() {
        return hutType;
    }

    public String getHutCode() {
        return hutCode;
    }

    public String getHutName() {
        return hutName;
    }

    public Integer getDesignNum() {
        return designNum;
    }

    public Integer getPigCount() {
        return pigCount;
    }

    public Integer getDaysAge() {
        return daysAge;
    }

    public Integer getIsUse() {
        return isUse;
    }

    public Integer getHasCeil() {
        return hasCeil;
    }

    public Float getLength() {
        return length;
    }

    public Float getWidth() {
        return width;
    }

    public Float getHeight1() {
        return height1;
    }

    public Float getHeight2() {
        return height2;
    }

    public Long getAreaCode() {
        return areaCode;
    }

    public String getEcGateCode() {
        return ecGateCode;
    }

    public String getSpGateCode() {
        return spGateCode;
    }

    public String getSsGateCode() {
        return ssGateCode;
    }

    public String getPpGateCode() {
        return ppGateCode;
    }

    public String getEdGateCode() {
        return edGateCode;
    }

    public String getHdGateCode() {
        return hdGateCode;
    }

    public String getTwGateCode() {
        return twGateCode;
    }

    public String getEfGateCode() {
        return efGateCode;
    }

    public String getCvGateCode() {
        return cvGateCode;
    }

    public String getAlGateCode() {
        return alGateCode;
    }

    public Integer getPpDevice() {
        return ppDevice;
    }

    /**
     * Must be declared explicitly, because declaring the 24-argument constructor removes Java's
     * implicit no-argument one; creating an empty hut and filling it through setters depends on
     * it.
     */
    public BasePigHut() {

    }

    /**
     * Parameters follow the field declaration order. Ten consecutive String gate codes and several
     * Integer values share types, so swapping two arguments still compiles and silently stores
     * values in the wrong fields. For example, passing spGateCode before ecGateCode puts the feed
     * system gateway code into ecGateCode.
     */
    public BasePigHut(final Integer hutType, final String hutCode, final String hutName, final Integer designNum,
            final Integer pigCount, final Integer daysAge, final Integer isUse, final Integer hasCeil,
            final Float length, final Float width, final Float height1, final Float height2, final Long areaCode,
            final String ecGateCode, final String spGateCode, final String ssGateCode, final String ppGateCode,
            final String edGateCode, final String hdGateCode, final String twGateCode, final String efGateCode,
            final String cvGateCode, final String alGateCode, final Integer ppDevice) {
        // super() leaves organId1 to organId5 and all BasePojo fields unset. Set them through the
        // setters before an update, because their IGNORED strategy writes null to those columns
        // otherwise.
        super();
        this.hutType = hutType;
        this.hutCode = hutCode;
        this.hutName = hutName;
        this.designNum = designNum;
        this.pigCount = pigCount;
        this.daysAge = daysAge;
        this.isUse = isUse;
        this.hasCeil = hasCeil;
        this.length = length;
        this.width = width;
        this.height1 = height1;
        this.height2 = height2;
        this.areaCode = areaCode;
        this.ecGateCode = ecGateCode;
        this.spGateCode = spGateCode;
        this.ssGateCode = ssGateCode;
        this.ppGateCode = ppGateCode;
        this.edGateCode = edGateCode;
        this.hdGateCode = hdGateCode;
        this.twGateCode = twGateCode;
        this.efGateCode = efGateCode;
        this.cvGateCode = cvGateCode;
        this.alGateCode = alGateCode;
        this.ppDevice = ppDevice;
    }

}
