/*
 * Holds one binding of a user, with a department code, to a user-warehouse code under a binding
 * type, tenant and status. Unlike UmUserinfoBankReDomain and UmUserinfoQuaReDomain, it extends
 * BaseDomain directly.
 */
package cn.com.qj.bff.domain.wh;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class WhUserwhReDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer userwhId;

	/** 用户仓库代码*/
	@ColumnName("用户仓库代码")
	private String userwhCode;

	/** 用户代码*/
	@ColumnName("用户代码")
	private String userCode;

	/** 部门代码*/
	@ColumnName("部门代码")
	private String departCode;

	/** 绑定类型*/
	@ColumnName("绑定类型")
	private String userwhNumtype;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * Boxed key, null until set.
	 */
	public void setUserwhId(Integer userwhId) {
		this.userwhId = userwhId;
	}

	/**
	 * 主键
	 *
	 * @return userwhId
	 */
	public Integer getUserwhId() {
		return this.userwhId;
	}

	/**
	 * The user-warehouse code is stored as given; no uniqueness check happens here.
	 */
	public void setUserwhCode(String userwhCode) {
		this.userwhCode = userwhCode;
	}

	/**
	 * 用户仓库代码
	 *
	 * @return userwhCode
	 */
	public String getUserwhCode() {
		return this.userwhCode;
	}

	/**
	 * userCode and departCode are independent. Either may be null, and nothing checks that the
	 * user belongs to the department.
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

	/**
	 * The binding type is a String, not an Integer like dataState, so compare it with equals.
	 */
	public void setUserwhNumtype(String userwhNumtype) {
		this.userwhNumtype = userwhNumtype;
	}

	/**
	 * 绑定类型
	 *
	 * @return userwhNumtype
	 */
	public String getUserwhNumtype() {
		return this.userwhNumtype;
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
	 * Status is boxed, so null means never set.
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
