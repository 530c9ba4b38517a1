/*
 * Stand-in for the maker's library class
 * com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult, written from its callers only:
 * one page of a query (list, rows) and the count of all matches (total, pageTools).
 */
package com.yqbsoft.laser.service.suppercore.transformer;

import java.util.List;

public class SupQueryResult<T> {

	private List<T> list;

	private List<T> rows;

	private long total;

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public List<T> getRows() {
		return rows;
	}

	public void setRows(List<T> rows) {
		this.rows = rows;
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public PageTools getPageTools() {
		return new PageTools(total);
	}

	/** 分页信息 */
	public static class PageTools {

		private final long recordCount;

		public PageTools(long recordCount) {
			this.recordCount = recordCount;
		}

		public long getRecordCount() {
			return recordCount;
		}
	}
}
