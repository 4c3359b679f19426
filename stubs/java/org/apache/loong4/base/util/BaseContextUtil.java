/*
 * Stand-in for the host's sign-in (the maker's org.apache.loong4 base library, which no registry
 * serves): it hands back the user that the host set for the current thread.
 */
package org.apache.loong4.base.util;

import org.apache.loong4.sys.user.pojo.BaseUser;

public class BaseContextUtil {

    private static final ThreadLocal<BaseUser> LOGIN_USER = new ThreadLocal<>();

    private BaseContextUtil() {
    }

    public static BaseUser getLoginUser() {
        return LOGIN_USER.get();
    }

    public static void setLoginUser(BaseUser baseUser) {
        LOGIN_USER.set(baseUser);
    }
}
