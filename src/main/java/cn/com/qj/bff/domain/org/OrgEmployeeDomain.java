/*
 * Holds one employee record as a mutable bean. It carries identity and contact fields; company,
 * department and position values; user and login fields; channel, tenant and state; and three
 * lists of department, department-employee and OrgGroupDomain entries. Each setter stores its
 * argument unchanged and each getter returns the stored value, so the lists are shared by
 * reference with callers. Many fields repeat names found in OrgDepartempDomain, but the classes
 * are unrelated by type and nothing here copies values between them.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class OrgEmployeeDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer employeeId;

	/** 员工代码*/
	@ColumnName("员工代码")
	private String employeeCode;

	/** 员工名称*/
	@ColumnName("员工名称")
	private String employeeName;

	/** 员工手机号*/
	@ColumnName("员工手机号")
	private String employeePhone;

	/** 员工邮箱*/
	@ColumnName("员工邮箱")
	private String employeeEmail;

	/** 员工外部代码*/
	@ColumnName("员工外部代码")
	private String employeeOcode;

	/** 员工简码*/
	@ColumnName("员工简码")
	private String employeeShortcode;

	/** 员工简称*/
	@ColumnName("员工简称")
	private String employeeShortname;

	/** 是否部门员工*/
	@ColumnName("是否部门员工")
	private String employeeDp;

	/** 员工来源*/
	@ColumnName("员工来源")
	private String employeeOrgin;

	/** 员工角色*/
	@ColumnName("员工角色")
	private String employeeRole;

	/** 公司代码*/
	@ColumnName("公司代码")
	private String companyCode;

	/** 公司简称*/
	@ColumnName("公司简称")
	private String companyShortname;

	/** 部门名称*/
	@ColumnName("部门名称")
	private String departName;

	/** 职位代码*/
	@ColumnName("职位代码")
	private String positionCode;

	/** 职位名称*/
	@ColumnName("职位名称")
	private String positionName;

	/** 用户代码*/
	@ColumnName("用户代码")
	private String userCode;

	/** 用户信息代码*/
	@ColumnName("用户信息代码")
	private String userinfoCode;

	/** 登录密码*/
	@ColumnName("登录密码")
	private String userPwsswd;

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

	/** 部门列表*/
	private List<OrgDepartDomain> orgdepartList;

	/** 部门员工列表*/
	private List<OrgDepartempDomain> orgdepartempList;

	/** 分组列表*/
	private List<OrgGroupDomain> orggroupList;

	/**
	 * Every field uses an object type, so a fresh instance returns null from every getter,
	 * including the three lists.
	 */
	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	/**
	 * 主键
	 *
	 * @return employeeId
	 */
	public Integer getEmployeeId() {
		return this.employeeId;
	}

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
	 * employeeEmail is free text, and no address format is checked here.
	 */
	public void setEmployeeEmail(String employeeEmail) {
		this.employeeEmail = employeeEmail;
	}

	/**
	 * 员工邮箱
	 *
	 * @return employeeEmail
	 */
	public String getEmployeeEmail() {
		return this.employeeEmail;
	}

	/**
	 * employeeOcode is stored apart from employeeCode; neither is derived from the other, and
	 * either may be null.
	 */
	public void setEmployeeOcode(String employeeOcode) {
		this.employeeOcode = employeeOcode;
	}

	/**
	 * 员工外部代码
	 *
	 * @return employeeOcode
	 */
	public String getEmployeeOcode() {
		return this.employeeOcode;
	}

	public void setEmployeeShortcode(String employeeShortcode) {
		this.employeeShortcode = employeeShortcode;
	}

	/**
	 * 员工简码
	 *
	 * @return employeeShortcode
	 */
	public String getEmployeeShortcode() {
		return this.employeeShortcode;
	}

	public void setEmployeeShortname(String employeeShortname) {
		this.employeeShortname = employeeShortname;
	}

	/**
	 * 员工简称
	 *
	 * @return employeeShortname
	 */
	public String getEmployeeShortname() {
		return this.employeeShortname;
	}

	/**
	 * employeeDp is a String rather than a boolean, so no fixed set of allowed values is enforced
	 * here.
	 */
	public void setEmployeeDp(String employeeDp) {
		this.employeeDp = employeeDp;
	}

	/**
	 * 是否部门员工
	 *
	 * @return employeeDp
	 */
	public String getEmployeeDp() {
		return this.employeeDp;
	}

	/**
	 * Spelled employeeOrgin in the field and accessors, matching departOrgin in OrgDepartDomain.
	 */
	public void setEmployeeOrgin(String employeeOrgin) {
		this.employeeOrgin = employeeOrgin;
	}

	/**
	 * 员工来源
	 *
	 * @return employeeOrgin
	 */
	public String getEmployeeOrgin() {
		return this.employeeOrgin;
	}

	/**
	 * employeeRole holds a single string, and this class neither splits nor checks it.
	 */
	public void setEmployeeRole(String employeeRole) {
		this.employeeRole = employeeRole;
	}

	/**
	 * 员工角色
	 *
	 * @return employeeRole
	 */
	public String getEmployeeRole() {
		return this.employeeRole;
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
	 * companyShortname and departName are values held beside companyCode, and nothing here keeps
	 * them in step with a company or department record. There is also no departCode field to pair
	 * with departName.
	 */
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

	/**
	 * userCode and userinfoCode are separate fields, so setting one leaves the other untouched.
	 */
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	/**
	 * 用户代码
	 *
	 * @return userCode
	 */
	public String getUserCode() {
		return this.userCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	/**
	 * 用户信息代码
	 *
	 * @return userinfoCode
	 */
	public String getUserinfoCode() {
		return this.userinfoCode;
	}

	/**
	 * The login password is stored exactly as passed, and the getter returns that same string;
	 * this class does not hash, mask or clear it.
	 */
	public void setUserPwsswd(String userPwsswd) {
		this.userPwsswd = userPwsswd;
	}

	/**
	 * 登录密码
	 *
	 * @return userPwsswd
	 */
	public String getUserPwsswd() {
		return this.userPwsswd;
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
		// Null until set, so unboxing it to int throws NullPointerException.
		return this.dataState;
	}

	/**
	 * Stores the caller's list object itself, so later additions or removals through the caller's
	 * reference appear here, and null stays null. OrgDepartReDomain instances also fit because
	 * that class extends OrgDepartDomain.
	 */
	public void setOrgdepartList(List<OrgDepartDomain> orgdepartList) {
		this.orgdepartList = orgdepartList;
	}

	/**
	 * 部门列表
	 *
	 * @return orgdepartList
	 */
	public List<OrgDepartDomain> getOrgdepartList() {
		// Returns the stored list, not a copy, so changes made through the result change this
		// employee.
		return this.orgdepartList;
	}

	/**
	 * Elements are typed as the base OrgDepartempDomain, so OrgDepartempReDomain instances also
	 * fit, but their extra fields are reachable only after a cast.
	 */
	public void setOrgdepartempList(List<OrgDepartempDomain> orgdepartempList) {
		this.orgdepartempList = orgdepartempList;
	}

	/**
	 * 部门员工列表
	 *
	 * @return orgdepartempList
	 */
	public List<OrgDepartempDomain> getOrgdepartempList() {
		return this.orgdepartempList;
	}

	/**
	 * Holds OrgGroupDomain entries by reference, like the other two lists. The three lists are
	 * independent, and nothing checks that their entries refer to this employee.
	 */
	public void setOrggroupList(List<OrgGroupDomain> orggroupList) {
		this.orggroupList = orggroupList;
	}

	/**
	 * 分组列表
	 *
	 * @return orggroupList
	 */
	public List<OrgGroupDomain> getOrggroupList() {
		return this.orggroupList;
	}
}
