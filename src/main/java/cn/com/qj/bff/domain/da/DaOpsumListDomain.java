/*
 * Holds one detail row of a summary as a plain mutable bean. Each private field has a setter that
 * stores the argument unchanged and a getter that returns it, with no validation, defaults or
 * derived values. Every field except opsumListId carries a @ColumnName label. It shares several
 * field names with DaOpsumReDomain, such as opsumCode, opsumDate, opsumDimcode, opsumDimname,
 * tenantCode and dataState, but the two types are unrelated, so neither can be passed where the
 * other is expected. DaOpsumListReDomain extends it without additions.
 */
package cn.com.qj.bff.domain.da;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so the runtime derives the serialized form's identifier from
 * the class shape, and adding or removing a field changes it.
 */
public class DaOpsumListDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer opsumListId;

	/** 汇总明细代码*/
	@ColumnName("汇总明细代码")
	private String opsumListCode;

	/** 汇总代码*/
	@ColumnName("汇总代码")
	private String opsumCode;

	/** 汇总日期*/
	@ColumnName("汇总日期")
	private String opsumDate;

	/** 维度代码*/
	@ColumnName("维度代码")
	private String opsumDimcode;

	/** 维度代码1*/
	@ColumnName("维度代码1")
	private String opsumDimcode1;

	/** 维度代码2*/
	@ColumnName("维度代码2")
	private String opsumDimcode2;

	/** 维度名称*/
	@ColumnName("维度名称")
	private String opsumDimname;

	/** 统计项类型*/
	@ColumnName("统计项类型")
	private String opsetType;

	/** 统计项名称*/
	@ColumnName("统计项名称")
	private String opsetName;

	/** 汇总数值*/
	@ColumnName("汇总数值")
	private BigDecimal opsumListNum;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * Every field uses a wrapper or object type, so a new instance holds null rather than zero,
	 * and getOpsumListId returns null until this setter runs.
	 */
	public void setOpsumListId(Integer opsumListId) {
		this.opsumListId = opsumListId;
	}

	/**
	 * 主键
	 *
	 * @return opsumListId
	 */
	public Integer getOpsumListId() {
		return this.opsumListId;
	}

	public void setOpsumListCode(String opsumListCode) {
		this.opsumListCode = opsumListCode;
	}

	/**
	 * 汇总明细代码
	 *
	 * @return opsumListCode
	 */
	public String getOpsumListCode() {
		return this.opsumListCode;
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
	 * The date is kept as free text; no format is parsed or checked here, so any string or null is
	 * accepted and returned unchanged.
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

	/**
	 * opsumDimcode, opsumDimcode1 and opsumDimcode2 are three independent slots; setting one never
	 * touches the others.
	 */
	public void setOpsumDimcode1(String opsumDimcode1) {
		this.opsumDimcode1 = opsumDimcode1;
	}

	/**
	 * 维度代码1
	 *
	 * @return opsumDimcode1
	 */
	public String getOpsumDimcode1() {
		return this.opsumDimcode1;
	}

	public void setOpsumDimcode2(String opsumDimcode2) {
		this.opsumDimcode2 = opsumDimcode2;
	}

	/**
	 * 维度代码2
	 *
	 * @return opsumDimcode2
	 */
	public String getOpsumDimcode2() {
		return this.opsumDimcode2;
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

	public void setOpsetName(String opsetName) {
		this.opsetName = opsetName;
	}

	/**
	 * 统计项名称
	 *
	 * @return opsetName
	 */
	public String getOpsetName() {
		return this.opsetName;
	}

	/**
	 * BigDecimal is immutable, so keeping the caller's reference cannot let later code change the
	 * stored amount; null is accepted and means no value.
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
		// Compare returned amounts with compareTo rather than equals: BigDecimal equals also
		// checks scale, so 1.0 and 1.00 are unequal under equals while compareTo gives 0.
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
		// Null until set, so a caller that unboxes this Integer into an int throws
		// NullPointerException.
		return this.dataState;
	}
}
