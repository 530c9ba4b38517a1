/*
 * Holds one qualification application: its own code and numeric type, the applicant's
 * user-information code, parent code, phone and channel, the quality code and name applied for,
 * plus tenant and status. It refers to other records only by code strings, never by object. Every
 * accessor is a plain field read or write with no checks.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class UmUserinfoapplyDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer userinfoapplyId;

	/** 资质申请代码*/
	@ColumnName("资质申请代码")
	private String userinfoapplyCode;

	/** 申请类型*/
	@ColumnName("申请类型")
	private Integer userinfoapplyType;

	/** 用户信息代码*/
	@ColumnName("用户信息代码")
	private String userinfoCode;

	/** 上级用户代码*/
	@ColumnName("上级用户代码")
	private String userinfoParentCode;

	/** 用户信息手机号*/
	@ColumnName("用户信息手机号")
	private String userinfoPhone;

	/** 用户渠道代码*/
	@ColumnName("用户渠道代码")
	private String userinfoChannelcode;

	/** 用户渠道名称*/
	@ColumnName("用户渠道名称")
	private String userinfoChannelname;

	/** 资质代码*/
	@ColumnName("资质代码")
	private String qualityCode;

	/** 资质名称*/
	@ColumnName("资质名称")
	private String qualityName;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * Boxed key, null until this setter is called.
	 */
	public void setUserinfoapplyId(Integer userinfoapplyId) {
		this.userinfoapplyId = userinfoapplyId;
	}

	/**
	 * 主键
	 *
	 * @return userinfoapplyId
	 */
	public Integer getUserinfoapplyId() {
		return this.userinfoapplyId;
	}

	public void setUserinfoapplyCode(String userinfoapplyCode) {
		this.userinfoapplyCode = userinfoapplyCode;
	}

	/**
	 * 资质申请代码
	 *
	 * @return userinfoapplyCode
	 */
	public String getUserinfoapplyCode() {
		return this.userinfoapplyCode;
	}

	/**
	 * The type is a boxed Integer; no type values are defined in this class, and null is accepted.
	 */
	public void setUserinfoapplyType(Integer userinfoapplyType) {
		this.userinfoapplyType = userinfoapplyType;
	}

	/**
	 * 申请类型
	 *
	 * @return userinfoapplyType
	 */
	public Integer getUserinfoapplyType() {
		return this.userinfoapplyType;
	}

	/**
	 * Carries the applicant's user-information code as a plain string; nothing resolves it to a
	 * UmUserinfoDomainBean.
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
	 * Parent code, phone and channel are stored here as given and are not read back from the
	 * applicant's user-information record.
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
	 * Channel code and channel name are set independently, so nothing keeps them consistent.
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

	/**
	 * qualityCode and qualityName are independent; setting the code does not look up the name.
	 */
	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}

	/**
	 * 资质代码
	 *
	 * @return qualityCode
	 */
	public String getQualityCode() {
		return this.qualityCode;
	}

	public void setQualityName(String qualityName) {
		this.qualityName = qualityName;
	}

	/**
	 * 资质名称
	 *
	 * @return qualityName
	 */
	public String getQualityName() {
		return this.qualityName;
	}

	/**
	 * The tenant code is stored as given and is not checked against the applicant's record.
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
	 * Status is boxed: it is null until set, and values should be compared with equals rather than
	 * ==.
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
}
