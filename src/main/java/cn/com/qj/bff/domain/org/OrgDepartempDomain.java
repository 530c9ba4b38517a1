/*
 * Holds one department-employee assignment row as a mutable bean. Besides its own code, it carries
 * both codes and display names for the department, employee, position, company and channel, plus
 * user and application codes. The names are plain values set by callers, and nothing here keeps
 * them in step with the codes. Setters store arguments unchanged and getters return them.
 * OrgDepartempReDomain extends it, and OrgEmployeeDomain holds a list typed with it.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class OrgDepartempDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer departempId;

	/** 部门员工代码*/
	@ColumnName("部门员工代码")
	private String departempCode;

	/** 部门代码*/
	@ColumnName("部门代码")
	private String departCode;

	/** 部门名称*/
	@ColumnName("部门名称")
	private String departName;

	/** 员工代码*/
	@ColumnName("员工代码")
	private String employeeCode;

	/** 员工名称*/
	@ColumnName("员工名称")
	private String employeeName;

	/** 员工手机号*/
	@ColumnName("员工手机号")
	private String employeePhone;

	/** 职位代码*/
	@ColumnName("职位代码")
	private String positionCode;

	/** 职位名称*/
	@ColumnName("职位名称")
	private String positionName;

	/** 公司代码*/
	@ColumnName("公司代码")
	private String companyCode;

	/** 公司名称*/
	@ColumnName("公司名称")
	private String companyName;

	/** 用户代码*/
	@ColumnName("用户代码")
	private String userinfoCode;

	/** 组织用户代码*/
	@ColumnName("组织用户代码")
	private String orgUsercode;

	/** 应用代码*/
	@ColumnName("应用代码")
	private String appmanageIcode;

	/** 渠道代码*/
	@ColumnName("渠道代码")
	private String channelCode;

	/** 渠道名称*/
	@ColumnName("渠道名称")
	private String channelName;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	public void setDepartempId(Integer departempId) {
		this.departempId = departempId;
	}

	/**
	 * 主键
	 *
	 * @return departempId
	 */
	public Integer getDepartempId() {
		return this.departempId;
	}

	public void setDepartempCode(String departempCode) {
		this.departempCode = departempCode;
	}

	/**
	 * 部门员工代码
	 *
	 * @return departempCode
	 */
	public String getDepartempCode() {
		return this.departempCode;
	}

	/**
	 * departCode and departName are independent fields. Setting the code does not look up or clear
	 * the name, so after changing one the caller must set the other.
	 */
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
	 * The employee fields follow the same rule: employeeCode, employeeName and employeePhone are
	 * each set separately, and nothing checks that they describe the same person.
	 */
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	/**
	 * 员工代码
	 *
	 * @return employeeCode
	 */
	public String getEmployeeCode() {
		return this.employeeCode;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	/**
	 * 员工名称
	 *
	 * @return employeeName
	 */
	public String getEmployeeName() {
		return this.employeeName;
	}

	/**
	 * The phone number is free text, and no length or digit check is applied.
	 */
	public void setEmployeePhone(String employeePhone) {
		this.employeePhone = employeePhone;
	}

	/**
	 * 员工手机号
	 *
	 * @return employeePhone
	 */
	public String getEmployeePhone() {
		return this.employeePhone;
	}

	/**
	 * positionCode and positionName are likewise unlinked, so either may be null while the other
	 * is set.
	 */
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
	 * companyName is held beside companyCode as a separate value. This class has no company
	 * short-name field, unlike OrgCompanyReDomain, which holds both.
	 */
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

	/**
	 * userinfoCode and orgUsercode are two distinct string fields, and neither is derived from the
	 * other.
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

	public void setOrgUsercode(String orgUsercode) {
		this.orgUsercode = orgUsercode;
	}

	/**
	 * 组织用户代码
	 *
	 * @return orgUsercode
	 */
	public String getOrgUsercode() {
		return this.orgUsercode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * 应用代码
	 *
	 * @return appmanageIcode
	 */
	public String getAppmanageIcode() {
		return this.appmanageIcode;
	}

	/**
	 * channelCode and channelName are set independently, so a row can hold a code with a null or
	 * outdated name.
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

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * 渠道名称
	 *
	 * @return channelName
	 */
	public String getChannelName() {
		return this.channelName;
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
		// Null until set; unboxing it then throws NullPointerException.
		return this.dataState;
	}
}
