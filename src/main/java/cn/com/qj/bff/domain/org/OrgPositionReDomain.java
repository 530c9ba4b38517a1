/*
 * Describes a job position by its id, code, name, type, short code, owning company, linked role,
 * tenant and state. Unlike the other ReDomain types shown, it extends BaseDomain directly, so
 * every field is declared here. Each field has one setter that stores the value as given and one
 * getter that returns it, with no validation.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * positionType and positionShortcode are free strings, and no set of allowed values is checked
 * here.
 */
public class OrgPositionReDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer positionId;

	/** 职位代码*/
	@ColumnName("职位代码")
	private String positionCode;

	/** 职位名称*/
	@ColumnName("职位名称")
	private String positionName;

	/** 职位类型*/
	@ColumnName("职位类型")
	private String positionType;

	/** 职位简码*/
	@ColumnName("职位简码")
	private String positionShortcode;

	/** 公司代码*/
	@ColumnName("公司代码")
	private String companyCode;

	/** 角色代码*/
	@ColumnName("角色代码")
	private String roleCode;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * positionId is an Integer and stays null until it is set.
	 */
	public void setPositionId(Integer positionId) {
		this.positionId = positionId;
	}

	/**
	 * 主键
	 *
	 * @return positionId
	 */
	public Integer getPositionId() {
		return this.positionId;
	}

	public void setPositionCode(String positionCode) {
		this.positionCode = positionCode;
	}

	/**
	 * 职位代码
	 *
	 * @return positionCode
	 */
	public String getPositionCode() {
		return this.positionCode;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	/**
	 * 职位名称
	 *
	 * @return positionName
	 */
	public String getPositionName() {
		return this.positionName;
	}

	public void setPositionType(String positionType) {
		this.positionType = positionType;
	}

	/**
	 * 职位类型
	 *
	 * @return positionType
	 */
	public String getPositionType() {
		return this.positionType;
	}

	public void setPositionShortcode(String positionShortcode) {
		this.positionShortcode = positionShortcode;
	}

	/**
	 * 职位简码
	 *
	 * @return positionShortcode
	 */
	public String getPositionShortcode() {
		return this.positionShortcode;
	}

	/**
	 * companyCode ties the position to a company by code only; no company object is held.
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

	/**
	 * roleCode links by code in the same way; UmUserDomainBean carries a roleCode of the same
	 * form, but nothing keeps the two in step.
	 */
	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	/**
	 * 角色代码
	 *
	 * @return roleCode
	 */
	public String getRoleCode() {
		return this.roleCode;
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
