/*
 * Gathers a user's account data and the profile data that goes with it in one bean. It covers
 * login data, contact details, organisational codes, identity and certificate numbers, a parent
 * user, channel data and a three-level region. It also carries two lists: qualification
 * applications and application environments. Every field is read and written through a plain
 * setter and getter pair that stores and returns values unchanged, with no validation or derived
 * values, so the bean reflects exactly what the caller last set.
 */
package cn.com.qj.bff.domain.um;

import cn.com.qj.bff.domain.tm.TmProappEnvReDomain;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class UmUserDomainBean extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer userId;

	/** 用户代码*/
	@ColumnName("用户代码")
	private String userCode;

	/** 登录名*/
	@ColumnName("登录名")
	private String userName;

	/** 登录密码*/
	@ColumnName("登录密码")
	private String userPwsswd;

	/** 支付密码*/
	@ColumnName("支付密码")
	private String userPaywd;

	/** 手机号*/
	@ColumnName("手机号")
	private String userPhone;

	/** 电话*/
	@ColumnName("电话")
	private String userTel;

	/** 邮箱*/
	@ColumnName("邮箱")
	private String userEmial;

	/** 真实姓名*/
	@ColumnName("真实姓名")
	private String userRelname;

	/** 昵称*/
	@ColumnName("昵称")
	private String userNickname;

	/** 头像*/
	@ColumnName("头像")
	private String userImgurl;

	/** QQ*/
	@ColumnName("QQ")
	private String userQq;

	/** 第三方OPENID*/
	@ColumnName("第三方OPENID")
	private String userOpenid;

	/** 用户类型*/
	@ColumnName("用户类型")
	private Integer userType;

	/** 所属用户代码*/
	@ColumnName("所属用户代码")
	private String userPcode;

	/** 角色代码*/
	@ColumnName("角色代码")
	private String roleCode;

	/** 公司代码*/
	@ColumnName("公司代码")
	private String companyCode;

	/** 员工代码*/
	@ColumnName("员工代码")
	private String employeeCode;

	/** 用户信息代码*/
	@ColumnName("用户信息代码")
	private String userinfoCode;

	/** 用户信息类型*/
	@ColumnName("用户信息类型")
	private Integer userinfoType;

	/** 用户资质*/
	@ColumnName("用户资质")
	private String userinfoQuality;

	/** 公司名称*/
	@ColumnName("公司名称")
	private String userinfoCompname;

	/** 法人*/
	@ColumnName("法人")
	private String userinfoCorp;

	/** 法人证件号*/
	@ColumnName("法人证件号")
	private String userinfoCoid;

	/** 证件号*/
	@ColumnName("证件号")
	private String userinfoCertNo;

	/** 证件1号*/
	@ColumnName("证件1号")
	private String userinfoCert1No;

	/** 证件2号*/
	@ColumnName("证件2号")
	private String userinfoCert2No;

	/** 联系人电话*/
	@ColumnName("联系人电话")
	private String userinfoConPhone;

	/** 公司电话*/
	@ColumnName("公司电话")
	private String userinfoTel;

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

	/** 分销渠道代码*/
	@ColumnName("分销渠道代码")
	private String userinfoDischannelcode;

	/** 分销渠道名称*/
	@ColumnName("分销渠道名称")
	private String userinfoDischannelname;

	/** 省份代码*/
	@ColumnName("省份代码")
	private String provinceCode;

	/** 省份名称*/
	@ColumnName("省份名称")
	private String provinceName;

	/** 城市代码*/
	@ColumnName("城市代码")
	private String cityCode;

	/** 城市名称*/
	@ColumnName("城市名称")
	private String cityName;

	/** 区县代码*/
	@ColumnName("区县代码")
	private String areaCode;

	/** 区县名称*/
	@ColumnName("区县名称")
	private String areaName;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	/** 资质申请列表*/
	private List<UmUserinfoapplyDomain> umUserinfoapplyDomainList;

	/** 应用环境列表*/
	private List<TmProappEnvReDomain> tmProappEnvList;

	/**
	 * userId is the numeric key and reads null until it is set, as do all the Integer fields in
	 * this bean.
	 */
	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	/**
	 * 主键
	 *
	 * @return userId
	 */
	public Integer getUserId() {
		return this.userId;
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
	 * userName is labelled the login name and is separate from userRelname, the real name, and
	 * userNickname; each of the three is set and read independently.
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

	/**
	 * userPwsswd and userPaywd are two separate fields, labelled the login password and the
	 * payment password; each setter stores its own string and never touches the other.
	 */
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

	public void setUserPaywd(String userPaywd) {
		this.userPaywd = userPaywd;
	}

	/**
	 * 支付密码
	 *
	 * @return userPaywd
	 */
	public String getUserPaywd() {
		return this.userPaywd;
	}

	/**
	 * userPhone and userTel are separate contact fields, and the profile block below has its own
	 * userinfoPhone, userinfoTel and userinfoConPhone; none of these is copied from another.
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

	public void setUserTel(String userTel) {
		this.userTel = userTel;
	}

	/**
	 * 电话
	 *
	 * @return userTel
	 */
	public String getUserTel() {
		return this.userTel;
	}

	/**
	 * Labelled as the e-mail field; the value is kept without any format check.
	 */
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

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
	}

	/**
	 * 真实姓名
	 *
	 * @return userRelname
	 */
	public String getUserRelname() {
		return this.userRelname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	/**
	 * 昵称
	 *
	 * @return userNickname
	 */
	public String getUserNickname() {
		return this.userNickname;
	}

	/**
	 * userImgurl is labelled the avatar and is held as a string with no check on its form.
	 */
	public void setUserImgurl(String userImgurl) {
		this.userImgurl = userImgurl;
	}

	/**
	 * 头像
	 *
	 * @return userImgurl
	 */
	public String getUserImgurl() {
		return this.userImgurl;
	}

	public void setUserQq(String userQq) {
		this.userQq = userQq;
	}

	/**
	 * QQ
	 *
	 * @return userQq
	 */
	public String getUserQq() {
		return this.userQq;
	}

	/**
	 * userOpenid holds a third-party open id as a plain string and stays null for a user that has
	 * none set.
	 */
	public void setUserOpenid(String userOpenid) {
		this.userOpenid = userOpenid;
	}

	/**
	 * 第三方OPENID
	 *
	 * @return userOpenid
	 */
	public String getUserOpenid() {
		return this.userOpenid;
	}

	/**
	 * userType is an Integer, so an unset type is null rather than 0, and no range of valid values
	 * is checked here.
	 */
	public void setUserType(Integer userType) {
		this.userType = userType;
	}

	/**
	 * 用户类型
	 *
	 * @return userType
	 */
	public Integer getUserType() {
		return this.userType;
	}

	/**
	 * userPcode is labelled the owning user's code; it is separate from userinfoParentCode, the
	 * superior user, and the two are set independently.
	 */
	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	/**
	 * 所属用户代码
	 *
	 * @return userPcode
	 */
	public String getUserPcode() {
		return this.userPcode;
	}

	/**
	 * roleCode, companyCode and employeeCode link the user to organisation records by code only.
	 * OrgGroupempDomain carries the same employeeCode and userinfoCode pair, but nothing keeps the
	 * two in step.
	 */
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
	 * From here up to userinfoPhone, the fields are labelled as profile data: code, type,
	 * qualification, company name, legal person, certificate numbers and phones.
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
	 * userinfoType is an Integer like userType but a separate value, so setting one never changes
	 * the other.
	 */
	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	/**
	 * 用户信息类型
	 *
	 * @return userinfoType
	 */
	public Integer getUserinfoType() {
		return this.userinfoType;
	}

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
	 * userinfoCoid is labelled the legal person's ID number, distinct from userinfoCertNo and the
	 * two numbered certificate fields, each of which is held separately.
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

	public void setUserinfoCertNo(String userinfoCertNo) {
		this.userinfoCertNo = userinfoCertNo;
	}

	/**
	 * 证件号
	 *
	 * @return userinfoCertNo
	 */
	public String getUserinfoCertNo() {
		return this.userinfoCertNo;
	}

	/**
	 * userinfoCert1No and userinfoCert2No sit beside userinfoCertNo; nothing orders them or
	 * validates them.
	 */
	public void setUserinfoCert1No(String userinfoCert1No) {
		this.userinfoCert1No = userinfoCert1No;
	}

	/**
	 * 证件1号
	 *
	 * @return userinfoCert1No
	 */
	public String getUserinfoCert1No() {
		return this.userinfoCert1No;
	}

	public void setUserinfoCert2No(String userinfoCert2No) {
		this.userinfoCert2No = userinfoCert2No;
	}

	/**
	 * 证件2号
	 *
	 * @return userinfoCert2No
	 */
	public String getUserinfoCert2No() {
		return this.userinfoCert2No;
	}

	/**
	 * userinfoConPhone is the contact person's phone, userinfoTel the company phone and
	 * userinfoPhone the profile's mobile number.
	 */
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

	public void setUserinfoTel(String userinfoTel) {
		this.userinfoTel = userinfoTel;
	}

	/**
	 * 公司电话
	 *
	 * @return userinfoTel
	 */
	public String getUserinfoTel() {
		return this.userinfoTel;
	}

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
	 * The parent code and parent name are a pair set by separate calls, so updating only one
	 * leaves them out of step.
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
	 * Two channel pairs follow, the user's channel and the distribution channel, each made of a
	 * code and a name; each setter fills only the field it names.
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

	public void setUserinfoDischannelcode(String userinfoDischannelcode) {
		this.userinfoDischannelcode = userinfoDischannelcode;
	}

	/**
	 * 分销渠道代码
	 *
	 * @return userinfoDischannelcode
	 */
	public String getUserinfoDischannelcode() {
		return this.userinfoDischannelcode;
	}

	public void setUserinfoDischannelname(String userinfoDischannelname) {
		this.userinfoDischannelname = userinfoDischannelname;
	}

	/**
	 * 分销渠道名称
	 *
	 * @return userinfoDischannelname
	 */
	public String getUserinfoDischannelname() {
		return this.userinfoDischannelname;
	}

	/**
	 * Province, city and area form a three-level region, each stored as a code plus a name;
	 * nothing here checks that the city belongs to the province or the area to the city.
	 */
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	/**
	 * 省份代码
	 *
	 * @return provinceCode
	 */
	public String getProvinceCode() {
		return this.provinceCode;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	/**
	 * 省份名称
	 *
	 * @return provinceName
	 */
	public String getProvinceName() {
		return this.provinceName;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	/**
	 * 城市代码
	 *
	 * @return cityCode
	 */
	public String getCityCode() {
		return this.cityCode;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * 城市名称
	 *
	 * @return cityName
	 */
	public String getCityName() {
		return this.cityName;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	/**
	 * 区县代码
	 *
	 * @return areaCode
	 */
	public String getAreaCode() {
		return this.areaCode;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	/**
	 * 区县名称
	 *
	 * @return areaName
	 */
	public String getAreaName() {
		return this.areaName;
	}

	/**
	 * tenantCode is a String, while dataState, set below, is an Integer that reads null until it
	 * is set.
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
	 * Stores the caller's list of qualification applications by reference, so later changes to
	 * that list appear through the getter, and null is kept as null.
	 */
	public void setUmUserinfoapplyDomainList(List<UmUserinfoapplyDomain> umUserinfoapplyDomainList) {
		this.umUserinfoapplyDomainList = umUserinfoapplyDomainList;
	}

	/**
	 * 资质申请列表
	 *
	 * @return umUserinfoapplyDomainList
	 */
	public List<UmUserinfoapplyDomain> getUmUserinfoapplyDomainList() {
		return this.umUserinfoapplyDomainList;
	}

	/**
	 * The environment list holds TmProappEnvReDomain entries by reference, with no copy or filter.
	 */
	public void setTmProappEnvList(List<TmProappEnvReDomain> tmProappEnvList) {
		this.tmProappEnvList = tmProappEnvList;
	}

	/**
	 * 应用环境列表
	 *
	 * @return tmProappEnvList
	 */
	public List<TmProappEnvReDomain> getTmProappEnvList() {
		// Returns the same list instance that was set, or null if none was set.
		return this.tmProappEnvList;
	}
}
