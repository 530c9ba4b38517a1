/*
 * A detail line of a settlement flow, holding its own id and code, the code of the parent flow,
 * tenant and state. PteBalancelistReDomain collects these in a list. The only link back is the
 * balancelistCode string, which the caller must set to match the parent.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Extends BaseDomain and adds no behaviour beyond its accessors.
 */
public class PteBalancelistOp extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer pteBalancelistOpId;

	/** 结算流水明细代码*/
	@ColumnName("结算流水明细代码")
	private String pteBalancelistOpCode;

	/** 结算流水代码*/
	@ColumnName("结算流水代码")
	private String balancelistCode;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	public void setPteBalancelistOpId(Integer pteBalancelistOpId) {
		this.pteBalancelistOpId = pteBalancelistOpId;
	}

	/**
	 * 主键
	 *
	 * @return pteBalancelistOpId
	 */
	public Integer getPteBalancelistOpId() {
		return this.pteBalancelistOpId;
	}

	public void setPteBalancelistOpCode(String pteBalancelistOpCode) {
		this.pteBalancelistOpCode = pteBalancelistOpCode;
	}

	/**
	 * 结算流水明细代码
	 *
	 * @return pteBalancelistOpCode
	 */
	public String getPteBalancelistOpCode() {
		return this.pteBalancelistOpCode;
	}

	/**
	 * balancelistCode is the only field that relates this line to its parent flow; if it is left
	 * null, the line carries no code linking it to any flow.
	 */
	public void setBalancelistCode(String balancelistCode) {
		this.balancelistCode = balancelistCode;
	}

	/**
	 * 结算流水代码
	 *
	 * @return balancelistCode
	 */
	public String getBalancelistCode() {
		return this.balancelistCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * 租户ID
	 *
	 * @return tenantCode
	 */
	public String getTenantCode() {
		return this.tenantCode;
	}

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
}
