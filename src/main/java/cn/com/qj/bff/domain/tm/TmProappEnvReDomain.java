/*
 * Describes an application environment by its id, code, name, environment domain, application
 * code, site visit domain, channel, tenant and state. It extends BaseDomain directly, and
 * UmUserDomainBean carries a list of these. Each field has one setter that assigns the value as
 * given and one getter that returns it.
 */
package cn.com.qj.bff.domain.tm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class TmProappEnvReDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer proappEnvId;

	/** 应用环境代码*/
	@ColumnName("应用环境代码")
	private String proappEnvCode;

	/** 应用环境名称*/
	@ColumnName("应用环境名称")
	private String proappEnvName;

	/** 应用环境域名*/
	@ColumnName("应用环境域名")
	private String proappEnvDomain;

	/** 应用代码*/
	@ColumnName("应用代码")
	private String proappCode;

	/** 站点访问域名*/
	@ColumnName("站点访问域名")
	private String tginfoExchangeurl;

	/** 渠道代码*/
	@ColumnName("渠道代码")
	private String channelCode;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	public void setProappEnvId(Integer proappEnvId) {
		this.proappEnvId = proappEnvId;
	}

	/**
	 * 主键
	 *
	 * @return proappEnvId
	 */
	public Integer getProappEnvId() {
		return this.proappEnvId;
	}

	public void setProappEnvCode(String proappEnvCode) {
		this.proappEnvCode = proappEnvCode;
	}

	/**
	 * 应用环境代码
	 *
	 * @return proappEnvCode
	 */
	public String getProappEnvCode() {
		return this.proappEnvCode;
	}

	public void setProappEnvName(String proappEnvName) {
		this.proappEnvName = proappEnvName;
	}

	/**
	 * 应用环境名称
	 *
	 * @return proappEnvName
	 */
	public String getProappEnvName() {
		return this.proappEnvName;
	}

	/**
	 * proappEnvDomain and tginfoExchangeurl are two separate domain strings, labelled the
	 * environment domain and the site visit domain; neither is derived from the other.
	 */
	public void setProappEnvDomain(String proappEnvDomain) {
		this.proappEnvDomain = proappEnvDomain;
	}

	/**
	 * 应用环境域名
	 *
	 * @return proappEnvDomain
	 */
	public String getProappEnvDomain() {
		return this.proappEnvDomain;
	}

	/**
	 * proappCode ties the environment to an application by code only.
	 */
	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	/**
	 * 应用代码
	 *
	 * @return proappCode
	 */
	public String getProappCode() {
		return this.proappCode;
	}

	public void setTginfoExchangeurl(String tginfoExchangeurl) {
		this.tginfoExchangeurl = tginfoExchangeurl;
	}

	/**
	 * 站点访问域名
	 *
	 * @return tginfoExchangeurl
	 */
	public String getTginfoExchangeurl() {
		return this.tginfoExchangeurl;
	}

	/**
	 * channelCode is stored here without any channel name field beside it.
	 */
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

	/**
	 * dataState is an Integer and returns null until it is set.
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
