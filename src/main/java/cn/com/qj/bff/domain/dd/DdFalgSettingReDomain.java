/*
 * Carries one configuration record as a mutable bean made of code, type, scope and content strings
 * plus channel, tenant and state. Each setter stores its value as passed, and each getter returns
 * it unchanged. Nothing here checks that type or scope hold particular values or that the content
 * has any structure. The id field is the only one without a @ColumnName label.
 */
package cn.com.qj.bff.domain.dd;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class DdFalgSettingReDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer falgSettingId;

	/** 配置代码*/
	@ColumnName("配置代码")
	private String falgSettingCode;

	/** 配置类型*/
	@ColumnName("配置类型")
	private String flagSettingType;

	/** 配置范围*/
	@ColumnName("配置范围")
	private String flagSettingScope;

	/** 配置内容*/
	@ColumnName("配置内容")
	private String flagSettingInfo;

	/** 渠道代码*/
	@ColumnName("渠道代码")
	private String channelCode;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * The id and code fields use the spelling falg, while type, scope and info use flag. Accessors
	 * follow each field's own spelling, so getFalgSettingCode and getFlagSettingType must be
	 * called as written.
	 */
	public void setFalgSettingId(Integer falgSettingId) {
		this.falgSettingId = falgSettingId;
	}

	/**
	 * 主键
	 *
	 * @return falgSettingId
	 */
	public Integer getFalgSettingId() {
		return this.falgSettingId;
	}

	public void setFalgSettingCode(String falgSettingCode) {
		this.falgSettingCode = falgSettingCode;
	}

	/**
	 * 配置代码
	 *
	 * @return falgSettingCode
	 */
	public String getFalgSettingCode() {
		return this.falgSettingCode;
	}

	public void setFlagSettingType(String flagSettingType) {
		this.flagSettingType = flagSettingType;
	}

	/**
	 * 配置类型
	 *
	 * @return flagSettingType
	 */
	public String getFlagSettingType() {
		return this.flagSettingType;
	}

	public void setFlagSettingScope(String flagSettingScope) {
		this.flagSettingScope = flagSettingScope;
	}

	/**
	 * 配置范围
	 *
	 * @return flagSettingScope
	 */
	public String getFlagSettingScope() {
		return this.flagSettingScope;
	}

	/**
	 * flagSettingInfo is kept as one opaque string, and no parsing of its content happens here.
	 */
	public void setFlagSettingInfo(String flagSettingInfo) {
		this.flagSettingInfo = flagSettingInfo;
	}

	/**
	 * 配置内容
	 *
	 * @return flagSettingInfo
	 */
	public String getFlagSettingInfo() {
		return this.flagSettingInfo;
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
		// dataState stays null until set, so unboxing it before then throws NullPointerException.
		return this.dataState;
	}
}
