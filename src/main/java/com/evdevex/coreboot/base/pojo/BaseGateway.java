/*
 * Gateway record with a name and a unique code, placed in the organization hierarchy through
 * BaseOrgan's mapped organId1 to organId4. It inherits BaseOrgan.toString, which prints only the
 * organization fields and omits gateName and gateCode.
 */
package com.evdevex.coreboot.base.pojo;

import java.io.Serializable;

/**
 * 网关基础表
 * 
 */
public class BaseGateway extends BaseOrgan implements Serializable {
    // 版本ID
    private static final long serialVersionUID = 1L;

    // 网关名称
    private String gateName;
    // 唯一编码
    private String gateCode;

    public void setGateName(final String gateName) {
        this.gateName = gateName;
    }

    public void setGateCode(final String gateCode) {
        this.gateCode = gateCode;
    }

    public String getGateName() {
        return gateName;
    }

    public String getGateCode() {
        return gateCode;
    }
}
