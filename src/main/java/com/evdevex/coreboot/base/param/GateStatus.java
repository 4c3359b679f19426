/*
 * Serializable report of one gate's state: its code, topic, input and hold statuses with the time
 * of each, and the name of the reporting system. It has only a no-argument constructor, so all
 * fields start null and are filled through setters. equals and hashCode cover all seven fields, so
 * two reports of the same gate at different times are not equal.
 */
package com.evdevex.coreboot.base.param;

import java.io.Serializable;
import java.util.Date;

/**
 * The Date fields hold the references passed in, with no copy made, so changing such a Date after
 * it is set also changes this object's equals and hashCode results.
 */
public class GateStatus implements Serializable {
	private static final long serialVersionUID = 1L;

	//步道编码
	private String gateCode;
	//步道主题
	private String topic;
	//入门状态
	private Integer inputStatus;
	//定位状态
	private Integer holdStatus;
	//入门时间
	private Date inputDate;
	//定位时间
	private Date holdDate;
	//上报系统
	private String sysName;

	public String getGateCode() {
		return this.gateCode;
	}

	public String getTopic() {
		return this.topic;
	}

	public Integer getInputStatus() {
		return this.inputStatus;
	}

	public Integer getHoldStatus() {
		return this.holdStatus;
	}

	public Date getInputDate() {
		return this.inputDate;
	}

	public Date getHoldDate() {
		return this.holdDate;
	}

	public String getSysName() {
		return this.sysName;
	}

	public void setGateCode(final String gateCode) {
		this.gateCode = gateCode;
	}

	public void setTopic(final String topic) {
		this.topic = topic;
	}

	public void setInputStatus(final Integer inputStatus) {
		this.inputStatus = inputStatus;
	}

	public void setHoldStatus(final Integer holdStatus) {
		this.holdStatus = holdStatus;
	}

	/**
	 * If the Date is changed after this object has been put in a hash-based collection, the stored
	 * hash no longer matches and lookups can miss it.
	 */
	public void setInputDate(final Date inputDate) {
		this.inputDate = inputDate;
	}

	public void setHoldDate(final Date holdDate) {
		this.holdDate = holdDate;
	}

	public void setSysName(final String sysName) {
		this.sysName = sysName;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this)
			return true;
		if (!(o instanceof GateStatus))
			return false;
		final GateStatus other = (GateStatus) o;
		// The reverse canEqual call keeps equality symmetric with subclasses that override
		// canEqual.
		if (!other.canEqual(this))
			return false;
		// The statuses are compared before the strings and dates; this order only decides which
		// mismatch is reported first.
		final Object this$inputStatus = this.getInputStatus();
		final Object other$inputStatus = other.getInputStatus();
		if (this$inputStatus == null ? other$inputStatus != null
				: !this$inputStatus.equals(other$inputStatus))
			return false;
		final Object this$holdStatus = this.getHoldStatus();
		final Object other$holdStatus = other.getHoldStatus();
		if (this$holdStatus == null ? other$holdStatus != null
				: !this$holdStatus.equals(other$holdStatus))
			return false;
		final Object this$gateCode = this.getGateCode();
		final Object other$gateCode = other.getGateCode();
		if (this$gateCode == null ? other$gateCode != null
				: !this$gateCode.equals(other$gateCode))
			return false;
		final Object this$topic = this.getTopic();
		final Object other$topic = other.getTopic();
		if (this$topic == null ? other$topic != null : !this$topic
				.equals(other$topic))
			return false;
		final Object this$inputDate = this.getInputDate();
		final Object other$inputDate = other.getInputDate();
		// Date.equals compares the millisecond instants, so two Date objects for the same moment
		// count as equal.
		if (this$inputDate == null ? other$inputDate != null : !this$inputDate
				.equals(other$inputDate))
			return false;
		final Object this$holdDate = this.getHoldDate();
		final Object other$holdDate = other.getHoldDate();
		if (this$holdDate == null ? other$holdDate != null : !this$holdDate
				.equals(other$holdDate))
			return false;
		final Object this$sysName = this.getSysName();
		final Object other$sysName = other.getSysName();
		if (this$sysName == null ? other$sysName != null : !this$sysName
				.equals(other$sysName))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof GateStatus;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		// Uses the same seven fields in the same order as equals, with 43 for null, so equal
		// reports always produce equal hashes.
		final Object $inputStatus = this.getInputStatus();
		result = result * PRIME
				+ ($inputStatus == null ? 43 : $inputStatus.hashCode());
		final Object $holdStatus = this.getHoldStatus();
		result = result * PRIME
				+ ($holdStatus == null ? 43 : $holdStatus.hashCode());
		final Object $gateCode = this.getGateCode();
		result = result * PRIME + ($gateCode == null ? 43 : $gateCode.hashCode());
		final Object $topic = this.getTopic();
		result = result * PRIME + ($topic == null ? 43 : $topic.hashCode());
		final Object $inputDate = this.getInputDate();
		result = result * PRIME
				+ ($inputDate == null ? 43 : $inputDate.hashCode());
		final Object $holdDate = this.getHoldDate();
		result = result * PRIME + ($holdDate == null ? 43 : $holdDate.hashCode());
		final Object $sysName = this.getSysName();
		result = result * PRIME + ($sysName == null ? 43 : $sysName.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// The dates are printed with Date.toString, which uses the JVM's default time zone.
		return "GateStatus(gateCode=" + this.getGateCode() + ", topic="
				+ this.getTopic() + ", inputStatus=" + this.getInputStatus()
				+ ", holdStatus=" + this.getHoldStatus() + ", inputDate="
				+ this.getInputDate() + ", holdDate=" + this.getHoldDate()
				+ ", sysName=" + this.getSysName() + ")";
	}
}
