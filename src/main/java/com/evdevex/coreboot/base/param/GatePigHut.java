/*
 * Serializable record of one pig hut, holding its ID, type, code and a ppDevice value. The
 * three-argument constructor leaves ppDevice null until setPpDevice is called. equals and hashCode
 * use all four fields, including ppDevice, so two huts with the same ID can differ once one of
 * them is given a ppDevice.
 */
package com.evdevex.coreboot.base.param;

import java.io.Serializable;

public class GatePigHut implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long hutId;

	private Integer hutType;

	private String hutCode;
	
	private Integer ppDevice;
	
	public GatePigHut (){
		
	}
	
	/**
	 * ppDevice is not a parameter, so it stays null after this constructor.
	 */
	public GatePigHut (Long hutId, Integer hutType, String hutCode){
		this.hutId = hutId;
		this.hutType = hutType;
		this.hutCode = hutCode;
	}
	
	public Long getHutId() {
		return this.hutId;
	}

	public Integer getHutType() {
		return this.hutType;
	}

	public String getHutCode() {
		return this.hutCode;
	}

	public Integer getPpDevice() {
		return ppDevice;
	}
	
	public void setHutId(final Long hutId) {
		this.hutId = hutId;
	}

	public void setHutType(final Integer hutType) {
		this.hutType = hutType;
	}

	public void setHutCode(final String hutCode) {
		this.hutCode = hutCode;
	}

	public void setPpDevice(final Integer ppDevice) {
		this.ppDevice = ppDevice;
	}
	
	@Override
	public boolean equals(final Object o) {
		if (o == this)
			return true;
		if (!(o instanceof GatePigHut))
			return false;
		final GatePigHut other = (GatePigHut) o;
		// Asks the other object's canEqual so that a subclass that narrows equality is respected
		// in both directions.
		if (!other.canEqual(this))
			return false;
		final Object this$hutId = this.getHutId();
		final Object other$hutId = other.getHutId();
		if (this$hutId == null ? other$hutId != null : !this$hutId
				.equals(other$hutId))
			return false;
		final Object this$hutType = this.getHutType();
		final Object other$hutType = other.getHutType();
		if (this$hutType == null ? other$hutType != null : !this$hutType
				.equals(other$hutType))
			return false;
		// ppDevice is compared before hutCode; the order affects only which mismatch is found
		// first, not the result.
		final Object this$ppDevice = this.getPpDevice();
		final Object other$ppDevice = other.getPpDevice();
		if (this$ppDevice == null ? other$ppDevice != null : !this$ppDevice
				.equals(other$ppDevice))
			return false;
		final Object this$hutCode = this.getHutCode();
		final Object other$hutCode = other.getHutCode();
		if (this$hutCode == null ? other$hutCode != null : !this$hutCode
				.equals(other$hutCode))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof GatePigHut;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $hutId = this.getHutId();
		// The fields are hashed in the same order as equals compares them, with 43 for null; for
		// example, a null hutId makes the first step 1*59+43 = 102.
		result = result * PRIME + ($hutId == null ? 43 : $hutId.hashCode());
		final Object $hutType = this.getHutType();
		result = result * PRIME + ($hutType == null ? 43 : $hutType.hashCode());
		final Object $ppDevice = this.getPpDevice();
		result = result * PRIME + ($ppDevice == null ? 43 : $ppDevice.hashCode());
		final Object $hutCode = this.getHutCode();
		result = result * PRIME + ($hutCode == null ? 43 : $hutCode.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// ppDevice appears last in the output even though equals compares it before hutCode.
		return "GatePigHut(hutId=" + this.getHutId() + ", hutType="
				+ this.getHutType() + ", hutCode=" + this.getHutCode()
				+ ", ppDevice=" + this.getPpDevice()+")";
	}

}
