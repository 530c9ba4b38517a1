/*
 * Adds a list of detail lines to the settlement flow record. The setter keeps the caller's list
 * reference, so later edits to that list are visible through the getter.
 */
package cn.com.qj.bff.domain.pte;

import java.io.Serializable;
import java.util.List;

public class PteBalancelistReDomain extends PteBalancelistDomain implements Serializable {

	/** 结算流水明细列表*/
	private List<PteBalancelistOp> pteBalancelistOpList;

	/**
	 * Null is stored as is, and no check is made that each line's balancelistCode matches this
	 * flow.
	 */
	public void setPteBalancelistOpList(List<PteBalancelistOp> pteBalancelistOpList) {
		this.pteBalancelistOpList = pteBalancelistOpList;
	}

	/**
	 * 结算流水明细列表
	 *
	 * @return pteBalancelistOpList
	 */
	public List<PteBalancelistOp> getPteBalancelistOpList() {
		return this.pteBalancelistOpList;
	}
}
