/*
 * Province record exchanged with the backend, holding id, code and name, tenant and state. Every
 * field except the id carries a ColumnName label. All fields start null, and the setters store
 * values as given with no validation. provinceCode matches the field name used in BsAreaReDomain,
 * but no link between the two is kept here.
 */
package cn.com.qj.bff.domain.bs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class BsProvinceReDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer provinceId;

	/** 省份代码*/
	@ColumnName("省份代码")
	private String provinceCode;

	/** 省份名称*/
	@ColumnName("省份名称")
	private String provinceName;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * Setters assign directly, and getters return null until a value has been set.
	 */
	public void setProvinceId(Integer provinceId) {
		this.provinceId = provinceId;
	}

	/**
	 * 主键
	 *
	 * @return provinceId
	 */
	public Integer getProvinceId() {
		return this.provinceId;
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

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	/**
	 * 省份名称
	 *
	 * @return provinceName
	 */
	public String getProvinceName() {
		return this.provinceName;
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
