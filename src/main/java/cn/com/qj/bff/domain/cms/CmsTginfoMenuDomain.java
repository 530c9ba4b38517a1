/*
 * Menu entry of a site exchanged with the backend. It holds id, code, name, parent code, order,
 * operation code, site code, tenant and state. Every field except the id carries a ColumnName
 * label. All fields start null and are stored exactly as set. tginfoMenuPcode and tginfoCode hold
 * codes of other records, but no lookup or consistency check happens here.
 */
package cn.com.qj.bff.domain.cms;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class CmsTginfoMenuDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer tginfoMenuId;

	/** 栏目代码*/
	@ColumnName("栏目代码")
	private String tginfoMenuCode;

	/** 栏目名称*/
	@ColumnName("栏目名称")
	private String tginfoMenuName;

	/** 上级栏目代码*/
	@ColumnName("上级栏目代码")
	private String tginfoMenuPcode;

	/** 排序*/
	@ColumnName("排序")
	private Integer tginfoMenuOrder;

	/** 栏目操作代码*/
	@ColumnName("栏目操作代码")
	private String menuOpcode;

	/** 站点代码*/
	@ColumnName("站点代码")
	private String tginfoCode;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	public void setTginfoMenuId(Integer tginfoMenuId) {
		this.tginfoMenuId = tginfoMenuId;
	}

	/**
	 * 主键
	 *
	 * @return tginfoMenuId
	 */
	public Integer getTginfoMenuId() {
		return this.tginfoMenuId;
	}

	public void setTginfoMenuCode(String tginfoMenuCode) {
		this.tginfoMenuCode = tginfoMenuCode;
	}

	/**
	 * 栏目代码
	 *
	 * @return tginfoMenuCode
	 */
	public String getTginfoMenuCode() {
		return this.tginfoMenuCode;
	}

	public void setTginfoMenuName(String tginfoMenuName) {
		this.tginfoMenuName = tginfoMenuName;
	}

	/**
	 * 栏目名称
	 *
	 * @return tginfoMenuName
	 */
	public String getTginfoMenuName() {
		return this.tginfoMenuName;
	}

	/**
	 * Parent menu code is stored as given. Nothing checks that the parent exists or that the chain
	 * of parents ends.
	 */
	public void setTginfoMenuPcode(String tginfoMenuPcode) {
		this.tginfoMenuPcode = tginfoMenuPcode;
	}

	/**
	 * 上级栏目代码
	 *
	 * @return tginfoMenuPcode
	 */
	public String getTginfoMenuPcode() {
		return this.tginfoMenuPcode;
	}

	/**
	 * Order is an Integer stored as given. Null is allowed, and no sorting is done in this class.
	 */
	public void setTginfoMenuOrder(Integer tginfoMenuOrder) {
		this.tginfoMenuOrder = tginfoMenuOrder;
	}

	/**
	 * 排序
	 *
	 * @return tginfoMenuOrder
	 */
	public Integer getTginfoMenuOrder() {
		return this.tginfoMenuOrder;
	}

	public void setMenuOpcode(String menuOpcode) {
		this.menuOpcode = menuOpcode;
	}

	/**
	 * 栏目操作代码
	 *
	 * @return menuOpcode
	 */
	public String getMenuOpcode() {
		return this.menuOpcode;
	}

	/**
	 * tginfoCode has the same field name as the site code in CmsTginfoDomain, but no link is
	 * checked here.
	 */
	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}

	/**
	 * 站点代码
	 *
	 * @return tginfoCode
	 */
	public String getTginfoCode() {
		return this.tginfoCode;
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
