/*
 * Holds one record pairing a code with an opcode string, scoped by tenant and state, as a mutable
 * bean. Its setters store values as passed and its getters return them. There is no channelCode
 * field here.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class OrgChannelsend extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer channelsendId;

	/** 下发代码*/
	@ColumnName("下发代码")
	private String channelsendCode;

	/** 业务代码*/
	@ColumnName("业务代码")
	private String channelsendOpcode;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	public void setChannelsendId(Integer channelsendId) {
		this.channelsendId = channelsendId;
	}

	/**
	 * 主键
	 *
	 * @return channelsendId
	 */
	public Integer getChannelsendId() {
		return this.channelsendId;
	}

	public void setChannelsendCode(String channelsendCode) {
		this.channelsendCode = channelsendCode;
	}

	/**
	 * 下发代码
	 *
	 * @return channelsendCode
	 */
	public String getChannelsendCode() {
		return this.channelsendCode;
	}

	/**
	 * channelsendOpcode and channelsendCode are separate fields, so setting one leaves the other
	 * unchanged. Neither is checked here for format or uniqueness.
	 */
	public void setChannelsendOpcode(String channelsendOpcode) {
		this.channelsendOpcode = channelsendOpcode;
	}

	/**
	 * 业务代码
	 *
	 * @return channelsendOpcode
	 */
	public String getChannelsendOpcode() {
		return this.channelsendOpcode;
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
		// Null by default, so unboxing an unset state throws NullPointerException.
		return this.dataState;
	}
}
