/*
 * Holds one outer account record: its code, the merchant it belongs to by code and name, and its
 * tenant and status. Every accessor is a plain field read or write with no validation.
 */
package cn.com.qj.bff.domain.vd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class VdFaccountOuterDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer faccountOuterId;

	/** 外部账户代码*/
	@ColumnName("外部账户代码")
	private String faccountOuterCode;

	/** 商家代码*/
	@ColumnName("商家代码")
	private String merchantCode;

	/** 商家名称*/
	@ColumnName("商家名称")
	private String merchantName;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * Boxed key, null until set.
	 */
	public void setFaccountOuterId(Integer faccountOuterId) {
		this.faccountOuterId = faccountOuterId;
	}

	/**
	 * 主键
	 *
	 * @return faccountOuterId
	 */
	public Integer getFaccountOuterId() {
		return this.faccountOuterId;
	}

	/**
	 * The outer account code is stored as given; uniqueness is not checked here.
	 */
	public void setFaccountOuterCode(String faccountOuterCode) {
		this.faccountOuterCode = faccountOuterCode;
	}

	/**
	 * 外部账户代码
	 *
	 * @return faccountOuterCode
	 */
	public String getFaccountOuterCode() {
		return this.faccountOuterCode;
	}

	/**
	 * Merchant code and merchant name are set separately, and no lookup fills the name from the
	 * code, so the two can disagree.
	 */
	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	/**
	 * 商家代码
	 *
	 * @return merchantCode
	 */
	public String getMerchantCode() {
		return this.merchantCode;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	/**
	 * 商家名称
	 *
	 * @return merchantName
	 */
	public String getMerchantName() {
		return this.merchantName;
	}

	/**
	 * The tenant is a String code despite the 租户ID label.
	 */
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

	/**
	 * Status is boxed: it is null until set, and values should be compared with equals rather than
	 * ==.
	 */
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
