/*
 * Renders a pagination bar as an HTML string: a record-range info line followed by a list of
 * previous, numbered and next buttons whose onclick calls page-side JavaScript functions. The
 * templates are constants holding ${...} markers, and String.replace fills each marker literally.
 * Page size is fixed at 20 rows, and the bar shows at most five page numbers.
 */
package com.evdevex.coreboot.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 抽取js分頁公共部分代碼
 * 
 */
public class PaginationUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	private PaginationUtil() {

	}

	private static final List<Integer> SELECTIST = new ArrayList<>();
	static {
		SELECTIST.add(10);
		SELECTIST.add(20);
		SELECTIST.add(30);
		SELECTIST.add(50);
	}

	/* 分頁=>當前頁爲第一頁時 */
	private static final String SIMPLE_LI_FIRST_ACTION_NO = "<li class='paginate_button page-item previous disabled m-1'><a href='#' aria-controls='datatable-list' data-dt-idx='0' tabindex='0' class='page-link'><i class='mdi mdi-chevron-left'></i></a></li>";

	/* 分頁=>上一頁可點擊 */
	private static final String SIMPLE_LI_FIRST_ACTION_CLICK = "<li class='paginate_button page-item previous m-1'><a href='javascript:;' onclick='${simpeMethodPrev}();' aria-controls='datatable-list' data-dt-idx='0' tabindex='0' class='page-link'><i class='mdi mdi-chevron-left'></i></a></li>";

	/* 分頁=>當前頁爲最后一頁時 */
	private static final String SIMPLE_LI_LAST_ACTION_NO = "<li class='paginate_button page-item next disabled m-1'><a href='#' aria-controls='datatable-list' data-dt-idx='5' tabindex='0' class='page-link'><i class='mdi mdi-chevron-right'></i></a></li>";

	/* 分頁=>下一頁可點擊 */
	private static final String SIMPLE_LI_LAST_ACTION_CLICK = "<li class='paginate_button page-item next m-1'><a href='javascript:;' onclick='${simpeMethodNext}();' aria-controls='datatable-list' data-dt-idx='5' tabindex='0' class='page-link'><i class='mdi mdi-chevron-right'></i></a></li>";

	/* 分頁=>當前頁 */
	private static final String SIMPLE_LI_PAGE_ACTION_NO = "<li class='paginate_button page-item active m-1'><a href='#' aria-controls='datatable-list' data-dt-idx='3' tabindex='0' class='page-link'>${simplePageIndex}</a></li>";

	/* 分頁=>其他頁 */
	private static final String SIMPLE_LI_PAGE_ACTION_CLICK = "<li class='paginate_button page-item m-1'><a href='javascript:;' onclick='${simpeMethodPage}(${simpleIndexParam});' aria-controls='datatable-list' data-dt-idx='3' tabindex='0' class='page-link'>${simplePageIndex}</a></li>";

	/* 分頁=>總數據 */
	private static final String SIMPLE_DATA_TABLE_INFO = "<div class='dataTables_info' style='line-height: 40px;' role='status' aria-live='polite'>显示 ${simpleShowBegin} / ${simpleShowEnd} 共 ${simpleDataTotal} 条记录</div>";
	/* 分頁=>ul 開始部分代碼 */
	private static final String SIMPLE_DATA_TABLE_PAGINATE_UL_START = "<div class='dataTables_paginate paging_simple_numbers'><ul class='pagination mb-0'>";

	/**
	 * Despite the REGEX names, these markers go to String.replace, which matches them literally,
	 * so the dollar sign and braces need no escaping.
	 */
	private static final String REGEX_METHOD_PREV = "${simpeMethodPrev}";

	private static final String REGEX_METHOD_NEXT = "${simpeMethodNext}";

	private static final String REGEX_PAGE_INDEX = "${simplePageIndex}";

	private static final String REGEX_METHOD_PAGE = "${simpeMethodPage}";

	private static final String REGEX_INDEX_PARAM = "${simpleIndexParam}";

	private static final String REGEX_DATA_TOTAL = "${simpleDataTotal}";

	private static final String REGEX_SHOW_BEGIN = "${simpleShowBegin}";

	private static final String REGEX_SHOW_END = "${simpleShowEnd}";

	/**
	 * Default JavaScript function names used by the two-argument overload. The page must define
	 * them, and the page-number function receives the page index as its argument.
	 */
	private static final String SIMPLE_DEFAULT_METHOD_PREV = "_simplePrev";

	private static final String SIMPLE_DEFAULT_METHOD_PAGE = "_simplePage";

	private static final String SIMPLE_DEFAULT_METHOD_NEXT = "_simpleNext";

	/**
	 * 構造簡單版的js分頁
	 * 
	 * @param total
	 * @param page
	 * @return
	 */
	public static String getSimplePageHTMLData(Long total, Integer page) {
		return getSimplePageHTMLData(total, page, SIMPLE_DEFAULT_METHOD_PREV, SIMPLE_DEFAULT_METHOD_PAGE, SIMPLE_DEFAULT_METHOD_NEXT);
	}

	/**
	 * 構造簡單版的js 前台分頁陣列
	 * 
	 * @param total
	 * @param page
	 * @param methodPrev
	 * @param methodPage
	 * @param methodNext
	 * @return
	 */
	public static String getSimplePageHTMLData(Long total, Integer page, String methodPrev, String methodPage, String methodNext) {
		// total must not be null because it is unboxed here; a zero or negative total returns an
		// empty string.
		if (total > 0) {
			/* 20 代表1页展现20条数据 */
			int pageRows = 20;
			/* 5 代表分页条展现五个数（当前页居中） */
			Integer pageCount = 5;
			/* 總計頁數（int型向上取整） */
			Integer pageSum = (int) (total % pageRows == 0 ? total / pageRows : (total / pageRows + 1));
			/* 当前页（接参，默认为1） */
			Integer pageNo = page == null ? 1 : page;
			/* 起始页默认为当前页-2，不足1时为1 */
			Integer startPage = (pageNo - 2) > 0 ? (pageNo - 2) : 1;
			/* 结束页默认为 起始页+分页条数-1，若超过总计页数则使用总计页数 */
			Integer endPage = ((startPage + pageCount - 1) < pageSum ? (startPage + pageCount - 1) : pageSum);
			/* 此页第一条数据位置 */
			Integer showBegin = ((pageNo - 1) * pageRows + 1);
			/* 此页最后一条数据位置 */
			Integer showendVal = (showBegin - 1 + pageRows);
			// Example with total 95 and page 4: pageSum is 4 plus 1 for the remainder, so 5;
			// startPage is 2 and endPage is min(6, 5) = 5; showBegin is 61 and showEnd is 80. On
			// page 5, showEnd is capped to 95, and the window 3..5 is not shifted left, so fewer
			// than five numbers show near the end.
			Integer showEnd = (int) (showendVal < total ? showendVal : total);

			/* 起始、显示信息数据数据 */
			StringBuffer pagination = new StringBuffer();
			pagination.append(SIMPLE_DATA_TABLE_INFO.replace(REGEX_DATA_TOTAL, total.toString())
					.replace(REGEX_SHOW_BEGIN, showBegin.toString())
					.replace(REGEX_SHOW_END, showEnd.toString()));

			/* 小按钮数据开始 */
			pagination.append(SIMPLE_DATA_TABLE_PAGINATE_UL_START);

			/* 上一页按钮 */
			if (pageNo == 1) {
				// The previous button is disabled only on page 1; any other page gets a clickable
				// one calling methodPrev.
				pagination.append(SIMPLE_LI_FIRST_ACTION_NO);
			} else {
				pagination.append(SIMPLE_LI_FIRST_ACTION_CLICK.replace(REGEX_METHOD_PREV, methodPrev));
			}

			/* 中间页码 */
			for (int i = startPage; i <= endPage; i++) {
				// When page exceeds pageSum, startPage is above endPage, so this loop draws no
				// numbers.
				String istr = String.valueOf(i);
				// i is an int, so pageNo is unboxed and compared by value.
				if (i == pageNo) {
					pagination.append(SIMPLE_LI_PAGE_ACTION_NO.replace(REGEX_PAGE_INDEX, istr));
				} else {
					// The index is filled twice, once as the onclick argument and once as the
					// visible label.
					pagination.append(SIMPLE_LI_PAGE_ACTION_CLICK.replace(REGEX_METHOD_PAGE, methodPage).replace(REGEX_INDEX_PARAM, istr)
							.replace(REGEX_PAGE_INDEX, istr));
				}
			}

			/* 下一页按钮 */
			if (pageNo.equals(pageSum) || pageSum == 0 || pageSum == 1) {
				// equals compares the boxed pageNo and pageSum by value. The next button is
				// disabled on the last page or when there is only one page, and stays clickable on
				// any page before or after it.
				pagination.append(SIMPLE_LI_LAST_ACTION_NO);
			} else {
				pagination.append(SIMPLE_LI_LAST_ACTION_CLICK.replace(REGEX_METHOD_NEXT, methodNext));
			}
			/* 小按钮数据结束 */
			pagination.append("</ul></div>");
			return pagination.toString();
		} else {
			/* 沒有記錄 */
			return "";
		}
	}
}
