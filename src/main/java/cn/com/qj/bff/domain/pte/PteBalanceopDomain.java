package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PteBalanceopDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer balanceopId;

	/** 结算订单代码*/
	@ColumnName("结算订单代码")
	private String balanceopCode;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	public void setBalanceopId(Integer balanceopId) {
		this.balanceopId = balanceopId;
	}

	/**
	 * 主键
	 *
	 * @return balanceopId
	 */
	public Integer getBalanceopId() {
		return this.balanceopId;
	}

	public void setBalanceopCode(String balanceopCode) {
		this.balanceopCode = balanceopCode;
	}

	/**
	 * 结算订单代码
	 *
	 * @return balanceopCode
	 */
	public String getBalanceopCode() {
		return this.balanceopCode;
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
