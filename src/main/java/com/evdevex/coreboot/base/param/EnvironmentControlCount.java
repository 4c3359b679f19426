/*
 * Serializable holder for four device counts (total, online, offline and alarm), each read and
 * written through plain accessors with no checks. Every field stays null until it is set, and
 * nothing keeps total in step with the other three.
 */
package com.evdevex.coreboot.base.param;

import java.io.Serializable;

public class EnvironmentControlCount implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 总数
	 */
	private Integer total;
	/**
	 * 在线
	 */
	private Integer online;
	/**
	 * 离线
	 */
	private Integer offline;
	/**
	 * 报警
	 */
	private Integer alarm;

	public void setTotal(final Integer total) {
		this.total = total;
	}

	public void setOnline(final Integer online) {
		this.online = online;
	}

	public void setOffline(final Integer offline) {
		this.offline = offline;
	}

	public void setAlarm(final Integer alarm) {
		this.alarm = alarm;
	}

	public Integer getTotal() {
		return this.total;
	}

	public Integer getOnline() {
		return this.online;
	}

	public Integer getOffline() {
		return this.offline;
	}

	public Integer getAlarm() {
		return this.alarm;
	}
	
}
