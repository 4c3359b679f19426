/*
 * Normalizes colon-separated time strings: each part becomes two digits, and a null string or one
 * without a colon is returned unchanged.
 */
package com.evdevex.coreboot.util;

import java.io.Serializable;

/**
 * 时间整理。
 * 将60分类型的字符串整理为规范格式。
 */
public class TimeUtil implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private static final String COLON = ":";
	
	private static final String REGEX_ONE_NUMBER = "^\\d$";
	private static final String REGEX_TWO_NUMBER = "^\\d{2}$";
	
	private static final String ONE_ZERROR = "0";
	private static final String TWO_ZERROR = "00";
	
	
	private TimeUtil() {
		
	}
	
	/**
	 * 将下发时间标准化。
	 * 如：
	 * 时间字符串为 12:2:3，则应该标准化，变为 12:02:03
	 * @param timeVal
	 * @return
	 */
	public static String parseTime(String timeVal) {
		if (timeVal == null || !timeVal.contains(COLON)) {
			return timeVal;
		}
		
		StringBuilder sb = new StringBuilder();
		
		// split drops trailing empty parts, so "12:" gives "12", while ":5" gives "00:05".
		String[] array = timeVal.split(COLON);
		int size = array.length - 1;
		int i = 0;
		
		for (String str : array) {
			
			if (str.matches(REGEX_ONE_NUMBER)) {
				sb.append(ONE_ZERROR).append(str);
				
			} else if (str.matches(REGEX_TWO_NUMBER)) {
				sb.append(str);
				
			} else {
				// Anything other than one or two digits, such as "", "123" or "ab", becomes "00",
				// so "12:345" gives "12:00".
				sb.append(TWO_ZERROR);
			}
			
			if (i < size) {
				sb.append(COLON);
			}
			
			i++;
		}
		
		return sb.toString();
	}
}
