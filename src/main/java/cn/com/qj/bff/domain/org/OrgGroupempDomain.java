/*
 * Records one employee's membership in a group: the group and employee codes, copies of their
 * names, the position held, and company, user, app and channel codes, plus tenant and state. Each
 * value sits in its own field behind a setter that assigns it as given and a getter that returns
 * it. None is computed from another, so names and codes stay in step only if the caller sets both.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * OrgEmployeeReDomain holds one of these as orgGroupempDomain, separately from its list of groups.
 */
public class OrgGroupempDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer groupempId;

	/** 分组员工代码*/
	@ColumnName("分组员工代码")
	private String groupempCode;

	/** 分组代码*/
	@ColumnName("分组代码")
	private String groupCode;

	/** 分组名称*/
	@ColumnName("分组名称")
	private String groupName;

	/** 员工代码*/
	@ColumnName("员工代码")
	private String employeeCode;

	/** 员工名称*/
	@ColumnName("员工名称")
	private String employeeName;

	/** 职位代码*/
	@ColumnName("职位代码")
	private String positionCode;

	/** 职位名称*/
	@ColumnName("职位名称")
	private String positionName;

	/** 公司代码*/
	@ColumnName("公司代码")
	private String companyCode;

	/** 用户代码*/
	@ColumnName("用户代码")
	private String userinfoCode;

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

	public void setGroupempId(Integer groupempId) {
		this.groupempId = groupempId;
	}

	/**
	 * 主键
	 *
	 * @return groupempId
	 */
	public Integer getGroupempId() {
		return this.groupempId;
	}

	public void setGroupempCode(String groupempCode) {
		this.groupempCode = groupempCode;
	}

	/**
	 * 分组员工代码
	 *
	 * @return groupempCode
	 */
	public String getGroupempCode() {
		return this.groupempCode;
	}

	/**
	 * groupCode is a plain copied string: changing it does not touch any OrgGroupDomain, and
	 * setGroupName must be called separately to keep the name matching.
	 */
	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	/**
	 * 分组代码
	 *
	 * @return groupCode
	 */
	public String getGroupCode() {
		return this.groupCode;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * 分组名称
	 *
	 * @return groupName
	 */
	public String getGroupName() {
		return this.groupName;
	}

	/**
	 * employeeCode and employeeName pair the same way as the group code and name; neither setter
	 * fills the other, so the caller must set both.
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
	 * Position code and name are also a separate pair, stored only on this membership record and
	 * not read from any OrgPositionReDomain.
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

	/**
	 * Stored and returned unchanged like the other codes; its label marks it as the application
	 * code.
	 */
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
	 * channelCode and channelName are set independently, so a set code with a null name is
	 * allowed.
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

	/**
	 * dataState is an Integer with no default, so a record never given a state returns null here.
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
