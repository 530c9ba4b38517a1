/*
 * Holds a minimal contract record as a mutable bean made of id, code, channel, creation time,
 * tenant and state. Each value is set and read through plain accessors with no checks, and every
 * field starts as null.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class OcContractReDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer contractId;

	/** 订单代码*/
	@ColumnName("订单代码")
	private String contractCode;

	/** 渠道代码*/
	@ColumnName("渠道代码")
	private String channelCode;

	/** 创建时间*/
	@ColumnName("创建时间")
	private Date gmtCreate;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	public void setContractId(Integer contractId) {
		this.contractId = contractId;
	}

	/**
	 * 主键
	 *
	 * @return contractId
	 */
	public Integer getContractId() {
		return this.contractId;
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}

	/**
	 * 订单代码
	 *
	 * @return contractCode
	 */
	public String getContractCode() {
		return this.contractCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * 渠道代码
	 *
	 * @return channelCode
	 */
	public String getChannelCode() {
		return this.channelCode;
	}

	/**
	 * Stores the caller's Date object itself, not a copy, so later changes the caller makes to
	 * that Date show up here.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	/**
	 * 创建时间
	 *
	 * @return gmtCreate
	 */
	public Date getGmtCreate() {
		// Returns the stored Date itself, so calling setTime on the result changes this record's
		// creation time too.
		return this.gmtCreate;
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
		// dataState is null until set, and unboxing it then throws NullPointerException.
		return this.dataState;
	}
}
