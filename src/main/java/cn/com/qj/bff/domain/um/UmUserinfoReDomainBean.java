/*
 * Extends UmUserinfoDomainBean with a shop code and name and a second qualification list,
 * managementList, made of UmUserinfoQuaReDomain entries.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.List;

public class UmUserinfoReDomainBean extends UmUserinfoDomainBean implements Serializable {

	/** 店铺代码*/
	@ColumnName("店铺代码")
	private String shopdeCode;

	/** 店铺名称*/
	@ColumnName("店铺名称")
	private String shopdeName;

	/** 经营资质列表*/
	private List<UmUserinfoQuaReDomain> managementList;

	/**
	 * Shop code and shop name are set separately; neither is derived from the other.
	 */
	public void setShopdeCode(String shopdeCode) {
		this.shopdeCode = shopdeCode;
	}

	/**
	 * 店铺代码
	 *
	 * @return shopdeCode
	 */
	public String getShopdeCode() {
		return this.shopdeCode;
	}

	public void setShopdeName(String shopdeName) {
		this.shopdeName = shopdeName;
	}

	/**
	 * 店铺名称
	 *
	 * @return shopdeName
	 */
	public String getShopdeName() {
		return this.shopdeName;
	}

	/**
	 * Stores the list reference as given, without copying. It is kept apart from the inherited
	 * umUserinfoQuaDomainList, and neither list fills the other.
	 */
	public void setManagementList(List<UmUserinfoQuaReDomain> managementList) {
		this.managementList = managementList;
	}

	/**
	 * 经营资质列表
	 *
	 * @return managementList
	 */
	public List<UmUserinfoQuaReDomain> getManagementList() {
		return this.managementList;
	}
}
