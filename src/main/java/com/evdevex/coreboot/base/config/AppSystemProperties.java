package com.evdevex.coreboot.base.config;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "evdevex.appsystem")
public class AppSystemProperties {
    /**
     * Bound from evdevex.appsystem.isdemo; stays false when the property is absent.
     */
    private boolean isdemo = false;

    public boolean isIsdemo() {
        return isdemo;
    }

    public void setIsdemo(boolean isdemo) {
        this.isdemo = isdemo;
    }
}
