/*
 * Holds the string settings Spring Boot binds from properties under the core.boot prefix, so other
 * beans can inject this component and read them through its getters. Binding goes through the
 * public setters, one per field, and a key that is not configured leaves its field null.
 */
package com.evdevex.coreboot.util;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 自定义属性参数引用类
 */
@Component
@ConfigurationProperties(prefix = "core.boot")
public class CorebootProperties {

	/**
	 * 应用系统编码
	 */
	private String appSystem2;

	/**
	 * Each field below binds the key of the same name under core.boot, such as
	 * core.boot.appSystem7. The numbering has gaps, so a key like core.boot.appSystem3 has no
	 * field and is not bound.
	 */
	private String appSystem7;

	private String appSystem8;

	private String appSystem9;

	private String appSystem10;

	private String appSystem11;

	private String appSystem12;

	private String appSystem14;

	private String appSystem15;

	private String appSystem16;

	private String appSystem17;

	private String appSystem18;

	/*===重新配置器s===*/
	public void setAppSystem2(String appSystem2) {
		// Spring calls these setters during binding; removing one stops that key from being bound
		// even though its getter remains.
		this.appSystem2 = appSystem2;
	}

	public void setAppSystem7(String appSystem7) {
		this.appSystem7 = appSystem7;
	}

	public void setAppSystem8(String appSystem8) {
		this.appSystem8 = appSystem8;
	}

	public void setAppSystem9(String appSystem9) {
		this.appSystem9 = appSystem9;
	}

	public void setAppSystem10(String appSystem10) {
		this.appSystem10 = appSystem10;
	}

	public void setAppSystem11(String appSystem11) {
		this.appSystem11 = appSystem11;
	}

	public void setAppSystem12(String appSystem12) {
		this.appSystem12 = appSystem12;
	}

	public void setAppSystem14(String appSystem14) {
		this.appSystem14 = appSystem14;
	}

	public void setAppSystem15(String appSystem15) {
		this.appSystem15 = appSystem15;
	}

	public void setAppSystem16(String appSystem16) {
		this.appSystem16 = appSystem16;
	}

	public void setAppSystem17(String appSystem17) {
		this.appSystem17 = appSystem17;
	}

	public void setAppSystem18(String appSystem18) {
		this.appSystem18 = appSystem18;
	}
	/*===重新配置器e===*/

	/*===读取器s===*/
	public String getAppSystem2() {
		// Getters return the bound value as is, or null when the key was absent.
		return appSystem2;
	}

	public String getAppSystem7() {
		return appSystem7;
	}

	public String getAppSystem8() {
		return appSystem8;
	}

	public String getAppSystem9() {
		return appSystem9;
	}

	public String getAppSystem10() {
		return appSystem10;
	}

	public String getAppSystem11() {
		return appSystem11;
	}

	public String getAppSystem12() {
		return appSystem12;
	}

	public String getAppSystem14() {
		return appSystem14;
	}

	public String getAppSystem15() {
		return appSystem15;
	}

	public String getAppSystem16() {
		return appSystem16;
	}

	public String getAppSystem17() {
		return appSystem17;
	}

	public String getAppSystem18() {
		return appSystem18;
	}
	/*===读取器e===*/
}
