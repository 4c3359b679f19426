/*
 * Stand-in for the maker's base library (org.apache.loong4), which no registry serves: only the
 * members that coreboot calls, written from its callers.
 */
package org.apache.loong4.base.param;

import java.io.Serializable;

/**
 * 字典数据: 编码, 中文值, 英文值
 */
public class DictionData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String dicCode;

    private String dicValue;

    private String dicEnge;

    public String getDicCode() {
        return dicCode;
    }

    public void setDicCode(String dicCode) {
        this.dicCode = dicCode;
    }

    public String getDicValue() {
        return dicValue;
    }

    public void setDicValue(String dicValue) {
        this.dicValue = dicValue;
    }

    public String getDicEnge() {
        return dicEnge;
    }

    public void setDicEnge(String dicEnge) {
        this.dicEnge = dicEnge;
    }
}
