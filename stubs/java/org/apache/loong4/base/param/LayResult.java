/*
 * Stand-in for the maker's base library (org.apache.loong4), which no registry serves: only the
 * members that coreboot calls, written from its callers.
 */
package org.apache.loong4.base.param;

import java.io.Serializable;
import java.util.List;

/**
 * 表格返回结果: 数据行
 */
public class LayResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<?> data;

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data;
    }
}
