/*
 * Extends OrgDepartempDomain with an employee short code and short name, both labelled with
 * @ColumnName, and an unlabelled list of WhUserwhReDomain entries. Inherited accessors behave as
 * in the parent, and the added setters store values as passed.
 */
package cn.com.qj.bff.domain.org;

import cn.com.qj.bff.domain.wh.WhUserwhReDomain;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.List;

public class OrgDepartempReDomain extends OrgDepartempDomain implements Serializable {

	/** 员工简码*/
	@ColumnName("员工简码")
	private String employeeShortcode;

	/** 员工简称*/
	@ColumnName("员工简称")
	private String employeeShortname;

	/** 绑定仓库列表*/
	private List<WhUserwhReDomain> whUserWhReDomainList;

	public void setEmployeeShortcode(String employeeShortcode) {
		this.employeeShortcode = employeeShortcode;
	}

	/**
	 * 员工简码
	 *
	 * @return employeeShortcode
	 */
	public String getEmployeeShortcode() {
		return this.employeeShortcode;
	}

	public void setEmployeeShortname(String employeeShortname) {
		this.employeeShortname = employeeShortname;
	}

	/**
	 * 员工简称
	 *
	 * @return employeeShortname
	 */
	public String getEmployeeShortname() {
		return this.employeeShortname;
	}

	/**
	 * Keeps the caller's list itself, and the getter returns that same list, so additions through
	 * either side change this object. Null stays null and is not replaced by an empty list.
	 */
	public void setWhUserWhReDomainList(List<WhUserwhReDomain> whUserWhReDomainList) {
		this.whUserWhReDomainList = whUserWhReDomainList;
	}

	/**
	 * 绑定仓库列表
	 *
	 * @return whUserWhReDomainList
	 */
	public List<WhUserwhReDomain> getWhUserWhReDomainList() {
		return this.whUserWhReDomainList;
	}
}
