/*
 * Holds a minimal refund record as a mutable bean with the same shape as OcContractReDomain, using
 * refundId and refundCode in place of the contract pair. There is no type relation between the two
 * classes. Accessors store and return values without checks.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class OcRefundReDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer refundId;

	/** 退单代码*/
	@ColumnName("退单代码")
	private String refundCode;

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

	public void setRefundId(Integer refundId) {
		this.refundId = refundId;
	}

	/**
	 * 主键
	 *
	 * @return refundId
	 */
	public Integer getRefundId() {
		return this.refundId;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	/**
	 * 退单代码
	 *
	 * @return refundCode
	 */
	public String getRefundCode() {
		return this.refundCode;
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
	 * Keeps the passed Date by reference, so a caller that later mutates it alters this record's
	 * gmtCreate.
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
		// Hands out the stored Date itself, so mutating the result mutates this record.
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
		// Null until set; this class supplies no default state value.
		return this.dataState;
	}
}
