/*
 * Holds one qualification entry as a key and value pair, linked to a user-information record
 * through userinfoCode, with its own code, tenant and status. UmUserinfoDomainBean holds a list of
 * these. Every accessor is a plain field read or write.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class UmUserinfoQuaDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer userinfoQuaId;

	/** 资质代码*/
	@ColumnName("资质代码")
	private String userinfoQuaCode;

	/** 用户信息代码*/
	@ColumnName("用户信息代码")
	private String userinfoCode;

	/** 资质项*/
	@ColumnName("资质项")
	private String userinfoQuaKey;

	/** 资质值*/
	@ColumnName("资质值")
	private String userinfoQuaVaule;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * Boxed key, null until set; nothing here generates it.
	 */
	public void setUserinfoQuaId(Integer userinfoQuaId) {
		this.userinfoQuaId = userinfoQuaId;
	}

	/**
	 * 主键
	 *
	 * @return userinfoQuaId
	 */
	public Integer getUserinfoQuaId() {
		return this.userinfoQuaId;
	}

	public void setUserinfoQuaCode(String userinfoQuaCode) {
		this.userinfoQuaCode = userinfoQuaCode;
	}

	/**
	 * 资质代码
	 *
	 * @return userinfoQuaCode
	 */
	public String getUserinfoQuaCode() {
		return this.userinfoQuaCode;
	}

	/**
	 * Only the code is stored; nothing checks that a matching user-information record exists.
	 */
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
	 * Key and value are independent Strings: setting one does not clear or validate the other, and
	 * nothing here prevents duplicate keys across entries.
	 */
	public void setUserinfoQuaKey(String userinfoQuaKey) {
		this.userinfoQuaKey = userinfoQuaKey;
	}

	/**
	 * 资质项
	 *
	 * @return userinfoQuaKey
	 */
	public String getUserinfoQuaKey() {
		return this.userinfoQuaKey;
	}

	public void setUserinfoQuaVaule(String userinfoQuaVaule) {
		this.userinfoQuaVaule = userinfoQuaVaule;
	}

	/**
	 * 资质值
	 *
	 * @return userinfoQuaVaule
	 */
	public String getUserinfoQuaVaule() {
		return this.userinfoQuaVaule;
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
	 * Status is a boxed Integer, so compare values with equals; == matches reliably only for small
	 * cached values.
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
