/*
 * Looks up localized response messages by code from the resource bundle message source, choosing
 * either Chinese or US English.
 */
package com.evdevex.coreboot.util;

import java.io.Serializable;
import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.ResourceBundleMessageSource;
import org.springframework.stereotype.Service;

/**
 * 文件说明： 功能响应提示信息
 * 
 */
@Service("messageSourceUtil")
public class MessageSourceUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The injection is not required, so the field is null when no such bean exists, and getMessage
	 * would then throw NullPointerException.
	 */
	@Autowired(required = false)
	private ResourceBundleMessageSource resourceBundleMessageSource;

	/**
	 * 根据消息编号获取对应的国际化信息
	 * 
	 * @param code
	 * @param localeVal
	 * @return
	 */
	public String getMessage(String code, String localeVal) {
		Locale locale = Locale.US;
		// Only the exact value zh_CN selects Chinese; null or any other value falls back to
		// Locale.US.
		if ("zh_CN".equals(localeVal)) {
			locale = Locale.CHINESE;
		}
		return resourceBundleMessageSource.getMessage(code, null, locale);
	}
}
