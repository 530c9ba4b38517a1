/*
 * Settlement order record holding its id and code, a settlement type, the merchant and buyer
 * codes, tenant and state. All fields are independent values that plain accessor pairs store and
 * return unchanged; the class computes nothing.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PteBalanceopDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer balanceopId;

	/** 结算订单代码*/
	@ColumnName("结算订单代码")
	private String balanceopCode;

	/** 结算类型*/
	@ColumnName("结算类型")
	private String balanceType;

	/** 商家代码*/
	@ColumnName("商家代码")
	private String memberCode;

	/** 买家代码*/
	@ColumnName("买家代码")
	private String memberBcode;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	public void setBalanceopId(Integer balanceopId) {
		this.balanceopId = balanceopId;
	}

	/**
	 * 主键
	 *
	 * @return balanceopId
	 */
	public Integer getBalanceopId() {
		return this.balanceopId;
	}

	public void setBalanceopCode(String balanceopCode) {
		this.balanceopCode = balanceopCode;
	}

	/**
	 * 结算订单代码
	 *
	 * @return balanceopCode
	 */
	public String getBalanceopCode() {
		return this.balanceopCode;
	}

	/**
	 * balanceType is a free string: no allowed values are enforced here, so any code, including
	 * null, is kept.
	 */
	public void setBalanceType(String balanceType) {
		this.balanceType = balanceType;
	}

	/**
	 * 结算类型
	 *
	 * @return balanceType
	 */
	public String getBalanceType() {
		return this.balanceType;
	}

	/**
	 * Going by their labels, memberCode holds the merchant side and memberBcode the buyer side;
	 * both setters take plain strings, so calling the wrong one swaps the roles without any error.
	 */
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * 商家代码
	 *
	 * @return memberCode
	 */
	public String getMemberCode() {
		return this.memberCode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	/**
	 * 买家代码
	 *
	 * @return memberBcode
	 */
	public String getMemberBcode() {
		return this.memberBcode;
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
