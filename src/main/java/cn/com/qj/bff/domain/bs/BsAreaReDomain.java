/*
 * Area record exchanged with the backend, holding id, code and name, the parent area code, the
 * province code, tenant and state. Every field except the id carries a ColumnName label. All
 * fields start null and hold whatever the binder or caller sets, with no checks. provinceCode uses
 * the same field name as the code in BsProvinceReDomain, but nothing here checks that such a
 * province exists, and areaParentCode is likewise stored without any lookup.
 */
package cn.com.qj.bff.domain.bs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class BsAreaReDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer areaId;

	/** 区域代码*/
	@ColumnName("区域代码")
	private String areaCode;

	/** 区域名称*/
	@ColumnName("区域名称")
	private String areaName;

	/** 上级区域代码*/
	@ColumnName("上级区域代码")
	private String areaParentCode;

	/** 省份代码*/
	@ColumnName("省份代码")
	private String provinceCode;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * Setters in this class assign directly with no checks, and getters return the stored value,
	 * which is null if it was never set.
	 */
	public void setAreaId(Integer areaId) {
		this.areaId = areaId;
	}

	/**
	 * 主键
	 *
	 * @return areaId
	 */
	public Integer getAreaId() {
		return this.areaId;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	/**
	 * 区域代码
	 *
	 * @return areaCode
	 */
	public String getAreaCode() {
		return this.areaCode;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	/**
	 * 区域名称
	 *
	 * @return areaName
	 */
	public String getAreaName() {
		return this.areaName;
	}

	/**
	 * Parent area code is stored as given. Nothing prevents it from equalling this area's own
	 * code.
	 */
	public void setAreaParentCode(String areaParentCode) {
		this.areaParentCode = areaParentCode;
	}

	/**
	 * 上级区域代码
	 *
	 * @return areaParentCode
	 */
	public String getAreaParentCode() {
		return this.areaParentCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	/**
	 * 省份代码
	 *
	 * @return provinceCode
	 */
	public String getProvinceCode() {
		return this.provinceCode;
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
