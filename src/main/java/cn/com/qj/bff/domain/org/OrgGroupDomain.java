/*
 * Holds a group's id, code, name, tenant code and data state as a simple bean. Each setter stores
 * its value unchanged and each getter returns it, so the class keeps no state of its own beyond
 * these five fields.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class OrgGroupDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer groupId;

	/** 分组代码*/
	@ColumnName("分组代码")
	private String groupCode;

	/** 分组名称*/
	@ColumnName("分组名称")
	private String groupName;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * groupId is an Integer wrapper, so an instance read before setGroupId is called returns null.
	 */
	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	/**
	 * 主键
	 *
	 * @return groupId
	 */
	public Integer getGroupId() {
		return this.groupId;
	}

	/**
	 * groupCode and groupName are independent strings; nothing here keeps them consistent with
	 * each other or with the copies held in OrgGroupempDomain.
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
