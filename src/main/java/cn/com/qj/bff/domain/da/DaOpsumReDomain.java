/*
 * Holds one summary header row as a mutable bean whose setters store arguments as given and whose
 * getters return them, with no checks or derived values. It extends BaseDomain directly, not
 * DaOpsumListDomain. Although it shares opsumCode, opsumDate and the dimension field names with
 * that class, values are never copied between the two types here.
 */
package cn.com.qj.bff.domain.da;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class DaOpsumReDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer opsumId;

	/** 汇总代码*/
	@ColumnName("汇总代码")
	private String opsumCode;

	/** 汇总日期*/
	@ColumnName("汇总日期")
	private String opsumDate;

	/** 汇总类型*/
	@ColumnName("汇总类型")
	private String opsumType;

	/** 维度代码*/
	@ColumnName("维度代码")
	private String opsumDimcode;

	/** 维度名称*/
	@ColumnName("维度名称")
	private String opsumDimname;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	public void setOpsumId(Integer opsumId) {
		this.opsumId = opsumId;
	}

	/**
	 * 主键
	 *
	 * @return opsumId
	 */
	public Integer getOpsumId() {
		return this.opsumId;
	}

	public void setOpsumCode(String opsumCode) {
		this.opsumCode = opsumCode;
	}

	/**
	 * 汇总代码
	 *
	 * @return opsumCode
	 */
	public String getOpsumCode() {
		return this.opsumCode;
	}

	/**
	 * opsumDate is plain text with no parsing or format check, so differently written date strings
	 * are stored side by side without normalization.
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
	 * opsumType is a free string; this class keeps no list of allowed types.
	 */
	public void setOpsumType(String opsumType) {
		this.opsumType = opsumType;
	}

	/**
	 * 汇总类型
	 *
	 * @return opsumType
	 */
	public String getOpsumType() {
		return this.opsumType;
	}

	public void setOpsumDimcode(String opsumDimcode) {
		this.opsumDimcode = opsumDimcode;
	}

	/**
	 * 维度代码
	 *
	 * @return opsumDimcode
	 */
	public String getOpsumDimcode() {
		return this.opsumDimcode;
	}

	public void setOpsumDimname(String opsumDimname) {
		this.opsumDimname = opsumDimname;
	}

	/**
	 * 维度名称
	 *
	 * @return opsumDimname
	 */
	public String getOpsumDimname() {
		return this.opsumDimname;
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
		// Null until set; unboxing it to int throws NullPointerException.
		return this.dataState;
	}
}
