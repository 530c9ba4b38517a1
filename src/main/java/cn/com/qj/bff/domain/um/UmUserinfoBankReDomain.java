/*
 * Adds a status and a memo, which its comment gives as the account-opening failure reason, to the
 * fields inherited from UmUserinfoBankDomain. Each is exposed through a plain setter and getter
 * with no checks.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

public class UmUserinfoBankReDomain extends UmUserinfoBankDomain implements Serializable {

	/** 状态*/
	private Integer dataState;

	/** 备注（开户失败原因）*/
	private String memo;

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * 状态
	 *
	 * @return dataState
	 */
	public Integer getDataState() {
		return this.dataState;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * 备注（开户失败原因）
	 *
	 * @return memo
	 */
	public String getMemo() {
		return this.memo;
	}
}
