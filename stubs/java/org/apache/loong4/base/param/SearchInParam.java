/*
 * Stand-in for the maker's base library (org.apache.loong4), which no registry serves: a plain
 * bean holding one IN condition, so that a cached list of them reads back.
 */
package org.apache.loong4.base.param;

import java.io.Serializable;

public class SearchInParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer isIn;

    private String inField;

    private String inValue;

    public Integer getIsIn() {
        return isIn;
    }

    public void setIsIn(Integer isIn) {
        this.isIn = isIn;
    }

    public String getInField() {
        return inField;
    }

    public void setInField(String inField) {
        this.inField = inField;
    }

    public String getInValue() {
        return inValue;
    }

    public void setInValue(String inValue) {
        this.inValue = inValue;
    }
}
