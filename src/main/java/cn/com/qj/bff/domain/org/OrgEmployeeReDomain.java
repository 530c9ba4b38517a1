/*
 * Extends the employee record with the organisation data gathered around it: department and group
 * links, a user account bean, bound warehouses and position lists. Each accessor pair stores and
 * returns the exact reference it is given, with no checks, copies or derived values. The object
 * therefore holds what the caller last set, and any field never set stays null.
 */
package cn.com.qj.bff.domain.org;

import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.wh.WhUserwhReDomain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Inherits the base employee fields from OrgEmployeeDomain and adds only the related collections
 * and beans declared above.
 */
public class OrgEmployeeReDomain extends OrgEmployeeDomain implements Serializable {

	/** 部门列表*/
	private List<OrgDepartReDomain> departList;

	/** 分组列表*/
	private List<OrgGroupReDomain> groupList;

	/** 用户信息*/
	private UmUserReDomainBean umUserReDomainBean;

	/** 绑定仓库列表*/
	private List<WhUserwhReDomain> whUserWhList;

	/** 部门员工*/
	private OrgDepartempDomain orgDepartempDomain;

	/** 分组员工*/
	private OrgGroupempDomain orgGroupempDomain;

	/** 部门职位列表*/
	private List<Map> departPositionList;

	/** 公司职位列表*/
	private List<Map> companyPositionList;

	/**
	 * Keeps the caller's list itself, not a copy, so later edits to that list show through
	 * getDepartList; passing null clears the field.
	 */
	public void setDepartList(List<OrgDepartReDomain> departList) {
		this.departList = departList;
	}

	/**
	 * 部门列表
	 *
	 * @return departList
	 */
	public List<OrgDepartReDomain> getDepartList() {
		return this.departList;
	}

	public void setGroupList(List<OrgGroupReDomain> groupList) {
		this.groupList = groupList;
	}

	/**
	 * 分组列表
	 *
	 * @return groupList
	 */
	public List<OrgGroupReDomain> getGroupList() {
		return this.groupList;
	}

	public void setUmUserReDomainBean(UmUserReDomainBean umUserReDomainBean) {
		this.umUserReDomainBean = umUserReDomainBean;
	}

	/**
	 * 用户信息
	 *
	 * @return umUserReDomainBean
	 */
	public UmUserReDomainBean getUmUserReDomainBean() {
		return this.umUserReDomainBean;
	}

	public void setWhUserWhList(List<WhUserwhReDomain> whUserWhList) {
		this.whUserWhList = whUserWhList;
	}

	/**
	 * 绑定仓库列表
	 *
	 * @return whUserWhList
	 */
	public List<WhUserwhReDomain> getWhUserWhList() {
		return this.whUserWhList;
	}

	/**
	 * Holds one department membership record apart from departList, so the single link and the
	 * full list are set independently and nothing makes them agree.
	 */
	public void setOrgDepartempDomain(OrgDepartempDomain orgDepartempDomain) {
		this.orgDepartempDomain = orgDepartempDomain;
	}

	/**
	 * 部门员工
	 *
	 * @return orgDepartempDomain
	 */
	public OrgDepartempDomain getOrgDepartempDomain() {
		return this.orgDepartempDomain;
	}

	public void setOrgGroupempDomain(OrgGroupempDomain orgGroupempDomain) {
		this.orgGroupempDomain = orgGroupempDomain;
	}

	/**
	 * 分组员工
	 *
	 * @return orgGroupempDomain
	 */
	public OrgGroupempDomain getOrgGroupempDomain() {
		return this.orgGroupempDomain;
	}

	/**
	 * Position entries are Map values with no declared key or value types, so readers must know
	 * the keys the filler used; this class does not check them.
	 */
	public void setDepartPositionList(List<Map> departPositionList) {
		this.departPositionList = departPositionList;
	}

	/**
	 * 部门职位列表
	 *
	 * @return departPositionList
	 */
	public List<Map> getDepartPositionList() {
		return this.departPositionList;
	}

	public void setCompanyPositionList(List<Map> companyPositionList) {
		this.companyPositionList = companyPositionList;
	}

	/**
	 * 公司职位列表
	 *
	 * @return companyPositionList
	 */
	public List<Map> getCompanyPositionList() {
		return this.companyPositionList;
	}
}
