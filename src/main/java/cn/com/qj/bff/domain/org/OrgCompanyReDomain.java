/*
 * Carries one company record as a mutable bean made of codes, full and short names, a parent
 * company code, a user code, channel, tenant and state. Setters store arguments unchanged and
 * getters return them. No field is derived from another, so companyShortname is not computed from
 * companyName and must be set on its own.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class OrgCompanyReDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer companyId;

	/** 公司代码*/
	@ColumnName("公司代码")
	private String companyCode;

	/** 公司名称*/
	@ColumnName("公司名称")
	private String companyName;

	/** 公司简称*/
	@ColumnName("公司简称")
	private String companyShortname;

	/** 上级公司代码*/
	@ColumnName("上级公司代码")
	private String companyPcode;

	/** 用户代码*/
	@ColumnName("用户代码")
	private String userinfoCode;

	/** 渠道代码*/
	@ColumnName("渠道代码")
	private String channelCode;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	/**
	 * 主键
	 *
	 * @return companyId
	 */
	public Integer getCompanyId() {
		return this.companyId;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * 公司代码
	 *
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return this.companyCode;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * 公司名称
	 *
	 * @return companyName
	 */
	public String getCompanyName() {
		return this.companyName;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	/**
	 * 公司简称
	 *
	 * @return companyShortname
	 */
	public String getCompanyShortname() {
		return this.companyShortname;
	}

	/**
	 * companyPcode is a bare string naming another company's code. This class holds no link
	 * object, does not check that the code exists, and does not stop it from equalling
	 * companyCode.
	 */
	public void setCompanyPcode(String companyPcode) {
		this.companyPcode = companyPcode;
	}

	/**
	 * 上级公司代码
	 *
	 * @return companyPcode
	 */
	public String getCompanyPcode() {
		return this.companyPcode;
	}

	/**
	 * userinfoCode is kept exactly as given, and nothing here ties it to any user record.
	 */
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	/**
	 * 用户代码
	 *
	 * @return userinfoCode
	 */
	public String getUserinfoCode() {
		return this.userinfoCode;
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
		// Null until set; unboxing an unset value to int throws NullPointerException.
		return this.dataState;
	}
}
