/*
 * Serializable carrier for two lists of gate codes, one for codes reported on and one for codes
 * reported off. The lists are held as given, and equality and hashing are based on both lists.
 */
package com.evdevex.coreboot.base.param;

import java.io.Serializable;
import java.util.List;

/**
 * 实时开关状态
 */
public class GateOnOffData implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<String> onCodes;
	
	private List<String> offCodes;

	public GateOnOffData() {
	}
	
	/**
	 * Stores the caller's list references directly, so later changes to those lists are seen
	 * through this object.
	 */
	public GateOnOffData(List<String> onCodes, List<String> offCodes) {
		this.onCodes = onCodes;
		this.offCodes = offCodes;
	}

	public List<String> getOnCodes() {
		return onCodes;
	}

	public List<String> getOffCodes() {
		return offCodes;
	}

	public void setOnCodes(final List<String> onCodes) {
		this.onCodes = onCodes;
	}

	public void setOffCodes(final List<String> offCodes) {
		this.offCodes = offCodes;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this)
			return true;
		if (!(o instanceof GateOnOffData))
			return false;
		final GateOnOffData other = (GateOnOffData) o;
		// The reverse canEqual check keeps equals symmetric when a subclass overrides canEqual to
		// refuse plain instances.
		if (!other.canEqual(this))
			return false;
		final Object this$onCodes = getOnCodes();
		final Object other$onCodes = other.getOnCodes();
		// Two null lists count as equal, and List.equals compares elements in order, so the same
		// codes in a different order are not equal.
		if (this$onCodes == null ? other$onCodes != null
				: !this$onCodes.equals(other$onCodes))
			return false;
		final Object this$offCodes = getOffCodes();
		final Object other$offCodes = other.getOffCodes();
		if (this$offCodes == null ? other$offCodes != null
				: !this$offCodes.equals(other$offCodes))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof GateOnOffData;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $onCodes = getOnCodes();
		// A null list contributes 43, so an object whose two lists are both null hashes to
		// (1*59+43)*59+43 = 6061.
		result = result * PRIME + ($onCodes == null ? 43 : $onCodes.hashCode());
		final Object $offCodes = getOffCodes();
		result = result * PRIME + ($offCodes == null ? 43 : $offCodes.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "GateOnOffData(onCodes=" + this.getOnCodes() + ", offCodes="
				+ this.getOffCodes() + ")";
	}
}
