/*
 * One summary detail row exchanged with the backend. It holds id, row code, statistic type,
 * summary date, summary value, tenant and state. Every field except the id carries a ColumnName
 * label. All fields start null and are stored exactly as set, with no parsing, rounding or
 * validation.
 */
package cn.com.qj.bff.domain.da;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class DaOpsumListBigDataReDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer opsumListBigDataId;

	/** 汇总明细代码*/
	@ColumnName("汇总明细代码")
	private String opsumListBigDataCode;

	/** 统计项类型*/
	@ColumnName("统计项类型")
	private String opsetType;

	/** 汇总日期*/
	@ColumnName("汇总日期")
	private String opsumDate;

	/** 汇总数值*/
	@ColumnName("汇总数值")
	private BigDecimal opsumListNum;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	public void setOpsumListBigDataId(Integer opsumListBigDataId) {
		this.opsumListBigDataId = opsumListBigDataId;
	}

	/**
	 * 主键
	 *
	 * @return opsumListBigDataId
	 */
	public Integer getOpsumListBigDataId() {
		return this.opsumListBigDataId;
	}

	public void setOpsumListBigDataCode(String opsumListBigDataCode) {
		this.opsumListBigDataCode = opsumListBigDataCode;
	}

	/**
	 * 汇总明细代码
	 *
	 * @return opsumListBigDataCode
	 */
	public String getOpsumListBigDataCode() {
		return this.opsumListBigDataCode;
	}

	/**
	 * opsetType is a free string, and no fixed set of types is checked here.
	 */
	public void setOpsetType(String opsetType) {
		this.opsetType = opsetType;
	}

	/**
	 * 统计项类型
	 *
	 * @return opsetType
	 */
	public String getOpsetType() {
		return this.opsetType;
	}

	/**
	 * The date is a String, stored with no parsing or format check.
	 */
	public void setOpsumDate(String opsumDate) {
		this.opsumDate = opsumDate;
	}

	/**
	 * 汇总日期
	 *
	 * @return opsumDate
	 */
	public String getOpsumDate() {
		return this.opsumDate;
	}

	/**
	 * BigDecimal keeps the summed value exact with no rounding here. Null is allowed.
	 */
	public void setOpsumListNum(BigDecimal opsumListNum) {
		this.opsumListNum = opsumListNum;
	}

	/**
	 * 汇总数值
	 *
	 * @return opsumListNum
	 */
	public BigDecimal getOpsumListNum() {
		return this.opsumListNum;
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
