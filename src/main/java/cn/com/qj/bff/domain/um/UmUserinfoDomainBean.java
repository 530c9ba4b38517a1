/*
 * Holds one user-information record as a mutable bean that extends BaseDomain. It covers company
 * details, legal person and contact data, parent and channel codes, login account fields, tenant
 * and status, plus a list of UmUserinfoQuaDomain qualification entries. Each field has a plain
 * setter and getter with no validation, defaulting or cross-field logic, so every value, null
 * included, is stored and returned exactly as given. All fields except the primary key and the
 * qualification list carry a @ColumnName label that matches their Javadoc. UmUserinfoReDomainBean
 * extends this class.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class UmUserinfoDomainBean extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer userinfoId;

	/** 用户信息代码*/
	@ColumnName("用户信息代码")
	private String userinfoCode;

	/** 公司名称*/
	@ColumnName("公司名称")
	private String userinfoCompname;

	/** 原公司名称*/
	@ColumnName("原公司名称")
	private String userinfoOldCompname;

	/** 公司LOGO*/
	@ColumnName("公司LOGO")
	private String userinfoLogo;

	/** 用户分类*/
	@ColumnName("用户分类")
	private String userinfoSort;

	/** 用户资质*/
	@ColumnName("用户资质")
	private String userinfoQuality;

	/** 法人*/
	@ColumnName("法人")
	private String userinfoCorp;

	/** 法人证件号*/
	@ColumnName("法人证件号")
	private String userinfoCoid;

	/** 联系人*/
	@ColumnName("联系人")
	private String userinfoCon;

	/** 联系人电话*/
	@ColumnName("联系人电话")
	private String userinfoConPhone;

	/** 联系人邮箱*/
	@ColumnName("联系人邮箱")
	private String userinfoConEmail;

	/** 用户信息手机号*/
	@ColumnName("用户信息手机号")
	private String userinfoPhone;

	/** 上级用户代码*/
	@ColumnName("上级用户代码")
	private String userinfoParentCode;

	/** 上级用户名称*/
	@ColumnName("上级用户名称")
	private String userinfoParentName;

	/** 用户渠道代码*/
	@ColumnName("用户渠道代码")
	private String userinfoChannelcode;

	/** 用户渠道名称*/
	@ColumnName("用户渠道名称")
	private String userinfoChannelname;

	/** 用户代码*/
	@ColumnName("用户代码")
	private String userCode;

	/** 登录名*/
	@ColumnName("登录名")
	private String userName;

	/** 登录密码*/
	@ColumnName("登录密码")
	private String userPwsswd;

	/** 手机号*/
	@ColumnName("手机号")
	private String userPhone;

	/** 邮箱*/
	@ColumnName("邮箱")
	private String userEmial;

	/** 角色代码*/
	@ColumnName("角色代码")
	private String roleCode;

	/** 公司代码*/
	@ColumnName("公司代码")
	private String companyCode;

	/** 员工代码*/
	@ColumnName("员工代码")
	private String employeeCode;

	/** 创建时间*/
	@ColumnName("创建时间")
	private Date gmtCreate;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	/** 资质列表*/
	private List<UmUserinfoQuaDomain> umUserinfoQuaDomainList;

	/**
	 * The key is boxed, so it stays null until set; nothing in this class assigns or checks it.
	 */
	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
	}

	/**
	 * 主键
	 *
	 * @return userinfoId
	 */
	public Integer getUserinfoId() {
		return this.userinfoId;
	}

	/**
	 * The same 用户信息代码 label is on the userinfoCode fields of UmUserinfoQuaDomain and
	 * UmUserinfoapplyDomain. Setting it here does not push the value into the entries of
	 * umUserinfoQuaDomainList.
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

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	/**
	 * 公司名称
	 *
	 * @return userinfoCompname
	 */
	public String getUserinfoCompname() {
		return this.userinfoCompname;
	}

	/**
	 * Independent of userinfoCompname: setting either name leaves the other as it was, so
	 * recording a rename means the caller sets both.
	 */
	public void setUserinfoOldCompname(String userinfoOldCompname) {
		this.userinfoOldCompname = userinfoOldCompname;
	}

	/**
	 * 原公司名称
	 *
	 * @return userinfoOldCompname
	 */
	public String getUserinfoOldCompname() {
		return this.userinfoOldCompname;
	}

	public void setUserinfoLogo(String userinfoLogo) {
		this.userinfoLogo = userinfoLogo;
	}

	/**
	 * 公司LOGO
	 *
	 * @return userinfoLogo
	 */
	public String getUserinfoLogo() {
		return this.userinfoLogo;
	}

	public void setUserinfoSort(String userinfoSort) {
		this.userinfoSort = userinfoSort;
	}

	/**
	 * 用户分类
	 *
	 * @return userinfoSort
	 */
	public String getUserinfoSort() {
		return this.userinfoSort;
	}

	/**
	 * userinfoQuality is a single String kept apart from umUserinfoQuaDomainList; neither is
	 * derived from or checked against the other.
	 */
	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	/**
	 * 用户资质
	 *
	 * @return userinfoQuality
	 */
	public String getUserinfoQuality() {
		return this.userinfoQuality;
	}

	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
	}

	/**
	 * 法人
	 *
	 * @return userinfoCorp
	 */
	public String getUserinfoCorp() {
		return this.userinfoCorp;
	}

	/**
	 * The ID number is stored as given, with no format or length check.
	 */
	public void setUserinfoCoid(String userinfoCoid) {
		this.userinfoCoid = userinfoCoid;
	}

	/**
	 * 法人证件号
	 *
	 * @return userinfoCoid
	 */
	public String getUserinfoCoid() {
		return this.userinfoCoid;
	}

	public void setUserinfoCon(String userinfoCon) {
		this.userinfoCon = userinfoCon;
	}

	/**
	 * 联系人
	 *
	 * @return userinfoCon
	 */
	public String getUserinfoCon() {
		return this.userinfoCon;
	}

	public void setUserinfoConPhone(String userinfoConPhone) {
		this.userinfoConPhone = userinfoConPhone;
	}

	/**
	 * 联系人电话
	 *
	 * @return userinfoConPhone
	 */
	public String getUserinfoConPhone() {
		return this.userinfoConPhone;
	}

	public void setUserinfoConEmail(String userinfoConEmail) {
		this.userinfoConEmail = userinfoConEmail;
	}

	/**
	 * 联系人邮箱
	 *
	 * @return userinfoConEmail
	 */
	public String getUserinfoConEmail() {
		return this.userinfoConEmail;
	}

	/**
	 * userinfoPhone and userPhone are separate fields; nothing here copies one to the other or
	 * keeps them equal.
	 */
	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	/**
	 * 用户信息手机号
	 *
	 * @return userinfoPhone
	 */
	public String getUserinfoPhone() {
		return this.userinfoPhone;
	}

	/**
	 * Parent code and parent name are set separately, and no lookup fills the name from the code,
	 * so the two can disagree.
	 */
	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	/**
	 * 上级用户代码
	 *
	 * @return userinfoParentCode
	 */
	public String getUserinfoParentCode() {
		return this.userinfoParentCode;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}

	/**
	 * 上级用户名称
	 *
	 * @return userinfoParentName
	 */
	public String getUserinfoParentName() {
		return this.userinfoParentName;
	}

	/**
	 * Channel code and channel name follow the same rule as the parent fields: each is set on its
	 * own and never derived.
	 */
	public void setUserinfoChannelcode(String userinfoChannelcode) {
		this.userinfoChannelcode = userinfoChannelcode;
	}

	/**
	 * 用户渠道代码
	 *
	 * @return userinfoChannelcode
	 */
	public String getUserinfoChannelcode() {
		return this.userinfoChannelcode;
	}

	public void setUserinfoChannelname(String userinfoChannelname) {
		this.userinfoChannelname = userinfoChannelname;
	}

	/**
	 * 用户渠道名称
	 *
	 * @return userinfoChannelname
	 */
	public String getUserinfoChannelname() {
		return this.userinfoChannelname;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	/**
	 * 用户代码
	 *
	 * @return userCode
	 */
	public String getUserCode() {
		return this.userCode;
	}

	/**
	 * userName holds the login name, which is distinct from the contact person in userinfoCon.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * 登录名
	 *
	 * @return userName
	 */
	public String getUserName() {
		return this.userName;
	}

	public void setUserPwsswd(String userPwsswd) {
		this.userPwsswd = userPwsswd;
	}

	/**
	 * 登录密码
	 *
	 * @return userPwsswd
	 */
	public String getUserPwsswd() {
		return this.userPwsswd;
	}

	/**
	 * userPhone and userEmial are the account's own contact fields, kept apart from
	 * userinfoConPhone and userinfoConEmail.
	 */
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	/**
	 * 手机号
	 *
	 * @return userPhone
	 */
	public String getUserPhone() {
		return this.userPhone;
	}

	public void setUserEmial(String userEmial) {
		this.userEmial = userEmial;
	}

	/**
	 * 邮箱
	 *
	 * @return userEmial
	 */
	public String getUserEmial() {
		return this.userEmial;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	/**
	 * 角色代码
	 *
	 * @return roleCode
	 */
	public String getRoleCode() {
		return this.roleCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * 公司代码
	 *
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return this.companyCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	/**
	 * 员工代码
	 *
	 * @return employeeCode
	 */
	public String getEmployeeCode() {
		return this.employeeCode;
	}

	/**
	 * Stores the caller's Date object itself rather than a copy, so later changes made through the
	 * caller's reference also change this bean.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	/**
	 * 创建时间
	 *
	 * @return gmtCreate
	 */
	public Date getGmtCreate() {
		// Returns the stored Date itself; changing the returned object changes gmtCreate here too.
		return this.gmtCreate;
	}

	/**
	 * Despite the 租户ID label, the tenant is held as a String code, so compare it with equals.
	 */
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
	 * Boxed, so null means never set; no state values are defined in this class.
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

	/**
	 * Stores the list reference as given, without copying. Null is accepted, and entries are not
	 * checked against userinfoCode.
	 */
	public void setUmUserinfoQuaDomainList(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) {
		this.umUserinfoQuaDomainList = umUserinfoQuaDomainList;
	}

	/**
	 * 资质列表
	 *
	 * @return umUserinfoQuaDomainList
	 */
	public List<UmUserinfoQuaDomain> getUmUserinfoQuaDomainList() {
		// Returns the same list object, or null if it was never set, so callers check for null
		// before iterating.
		return this.umUserinfoQuaDomainList;
	}
}
