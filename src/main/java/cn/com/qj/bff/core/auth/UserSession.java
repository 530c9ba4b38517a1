/*
 * Mutable holder for the logged-in user's identity. It carries tenant, user code, name, nickname
 * and phone, the member the user belongs to and that member's parent, the member qualification,
 * role, company code and name, and application code. Every field starts null and can only be set
 * and read through the plain getters and setters, which do no validation and derive no values.
 * userinfoQuality is a plain String rather than a MemQua value, so any comparison with MemQua must
 * go through getCode. userPcode and userinfoParentCode are separate fields, set independently.
 */
package cn.com.qj.bff.core.auth;

/**
 * 登录用户信息
 */
public class UserSession {

	/** 租户代码 */
	private String tenantCode;

	/** 用户代码 */
	private String userCode;

	/** 用户名 */
	private String userName;

	/** 昵称 */
	private String userNickname;

	/** 手机号 */
	private String userPhone;

	/** 所属会员代码 */
	private String userPcode;

	/** 上级会员代码 */
	private String userinfoParentCode;

	/** 会员资质 */
	private String userinfoQuality;

	/** 角色代码 */
	private String roleCode;

	/** 公司代码 */
	private String companyCode;

	/** 公司名称 */
	private String merberCompname;

	/** 应用代码 */
	private String appmanageIcode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserPcode() {
		return userPcode;
	}

	/**
	 * Stores the value as given; null and blank are accepted, as with every setter here.
	 */
	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getMerberCompname() {
		return merberCompname;
	}

	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
}
