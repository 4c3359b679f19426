package com.evdevex.coreboot.register.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 注册参数配置类
 * 
 */
@ConfigurationProperties(prefix = "evdevex.register")
public class RegisterProperties {

    /** offset 偏移量 */
    private int offset;

    /**
     * Bound from evdevex.register.offset. It stays 0 when the property is absent.
     */
    public void setOffset(final int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }
}
