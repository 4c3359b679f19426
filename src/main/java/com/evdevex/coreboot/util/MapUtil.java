/*
 * Reorders a map so that its entries iterate by value from largest to smallest.
 */
package com.evdevex.coreboot.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * map工具类
 *
 */
public class MapUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	public static void sortMap4Desc(Map<Long, Float> dataMap) {
		List<Map.Entry<Long, Float>> entryList = new ArrayList<>(dataMap.entrySet());

		Collections.sort(entryList, new Comparator<Map.Entry<Long, Float>>() {
			@Override
			public int compare(Map.Entry<Long, Float> me1, Map.Entry<Long, Float> me2) {
				return (me2.getValue().compareTo(me1.getValue()));
			}
		});
		// The map is cleared and refilled in sorted order, so the new order shows only if the
		// caller passes an insertion-ordered map such as LinkedHashMap. A null value makes the
		// sort throw NullPointerException.
		dataMap.clear();
		for (Map.Entry<Long, Float> entry : entryList) {
			dataMap.put(entry.getKey(), entry.getValue());
		}
	}
}
