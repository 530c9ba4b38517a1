/*
 * Holds one department record as a mutable bean made of code, name, origin, owning company code,
 * channel, tenant and state. Setters store values unchanged and getters return them without
 * checks. OrgDepartReDomain extends it without additions, and OrgEmployeeDomain keeps a list typed
 * with it.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class OrgDepartDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer departId;

	/** 部门代码*/
	@ColumnName("部门代码")
	private String departCode;

	/** 部门名称*/
	@ColumnName("部门名称")
	private String departName;

	/** 部门来源*/
	@ColumnName("部门来源")
	private String departOrgin;

	/** 公司代码*/
	@ColumnName("公司代码")
	private String companyCode;

	/** 渠道代码*/
	@ColumnName("渠道代码")
	private String channelCode;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	public void setDepartId(Integer departId) {
		this.departId = departId;
	}

	/**
	 * 主键
	 *
	 * @return departId
	 */
	public Integer getDepartId() {
		return this.departId;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	/**
	 * 部门代码
	 *
	 * @return departCode
	 */
	public String getDepartCode() {
		return this.departCode;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	/**
	 * 部门名称
	 *
	 * @return departName
	 */
	public String getDepartName() {
		return this.departName;
	}

	/**
	 * The field and accessors are spelled departOrgin, and under the JavaBeans convention the
	 * property name comes from getDepartOrgin. Renaming either therefore changes the property name
	 * that bean-based tools see.
	 */
	public void setDepartOrgin(String departOrgin) {
		this.departOrgin = departOrgin;
	}

	/**
	 * 部门来源
	 *
	 * @return departOrgin
	 */
	public String getDepartOrgin() {
		return this.departOrgin;
	}

	/**
	 * companyCode is only a string. The department holds no reference to a company object, and
	 * nothing here checks that the code exists.
	 */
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
		// dataState is null until set, so unboxing it to int before then throws
		// NullPointerException.
		return this.dataState;
	}
}
