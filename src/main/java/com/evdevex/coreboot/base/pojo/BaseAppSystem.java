/*
 * Holds a subsystem name and a base URL as two plain strings, with setters that store each value
 * as given.
 */
package com.evdevex.coreboot.base.pojo;

import java.io.Serializable;

import org.apache.loong4.base.pojo.BasePojo;

/**
 * APP应用子系统
 * 
 */
public class BaseAppSystem extends BasePojo implements Serializable {
    // 版本ID
    private static final long serialVersionUID = 1L;

    // 子系统名称
    private String systemName;
    // 基础URL
    private String baseUrl;

    public void setSystemName(final String systemName) {
        this.systemName = systemName;
    }

    /**
     * No trimming or format check is done, so a trailing slash or an empty string is kept exactly
     * as passed.
     */
    public void setBaseUrl(final String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
