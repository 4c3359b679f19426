/*
 * Stand-in for the maker's base library (org.apache.loong4), which no registry serves: only the
 * members that coreboot calls, written from its callers.
 */
package org.apache.loong4.util;

public class EntityUtil {

    private EntityUtil() {
    }

    /**
     * 属性名转列名, 如 organId5 转为 ORGAN_ID5
     */
    public static String property2Column(String property) {
        if (property == null) {
            return null;
        }
        return property.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase();
    }
}
