/*
 * Plain record of an employee authorisation entry: a numeric id, a code, a tenant code and a data
 * state, each behind one setter and getter with no validation.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class OrgEmployeeauDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer employeeauId;

	/** 员工授权代码*/
	@ColumnName("员工授权代码")
	private String employeeauCode;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	public void setEmployeeauId(Integer employeeauId) {
		this.employeeauId = employeeauId;
	}

	/**
	 * 主键
	 *
	 * @return employeeauId
	 */
	public Integer getEmployeeauId() {
		return this.employeeauId;
	}

	public void setEmployeeauCode(String employeeauCode) {
		this.employeeauCode = employeeauCode;
	}

	/**
	 * 员工授权代码
	 *
	 * @return employeeauCode
	 */
	public String getEmployeeauCode() {
		return this.employeeauCode;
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
	 * dataState is an Integer, so an unset state stays null rather than zero, and callers
	 * comparing it must handle null.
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
