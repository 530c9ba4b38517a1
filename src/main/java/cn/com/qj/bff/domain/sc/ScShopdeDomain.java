/*
 * Holds a shop's profile: id, code, name, logo, two domain strings, the owning merchant, two
 * channel pairs, tenant and state. Fields come in code and name pairs that the class does not
 * link, so setting a code never fills its name. Each accessor pair only stores and returns its own
 * value, and the domain fields are plain strings whose form is not checked.
 */
package cn.com.qj.bff.domain.sc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class ScShopdeDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer shopdeId;

	/** 店铺代码*/
	@ColumnName("店铺代码")
	private String shopdeCode;

	/** 店铺名称*/
	@ColumnName("店铺名称")
	private String shopdeName;

	/** 店铺LOGO*/
	@ColumnName("店铺LOGO")
	private String shopdeLogo;

	/** 店铺公司域名*/
	@ColumnName("店铺公司域名")
	private String shopdeCompanyurl;

	/** 店铺访问域名*/
	@ColumnName("店铺访问域名")
	private String shopdeExchangeurl;

	/** 商家代码*/
	@ColumnName("商家代码")
	private String memberCode;

	/** 商家名称*/
	@ColumnName("商家名称")
	private String memberName;

	/** 商家渠道代码*/
	@ColumnName("商家渠道代码")
	private String mschannelCode;

	/** 商家渠道名称*/
	@ColumnName("商家渠道名称")
	private String mschannelName;

	/** 渠道代码*/
	@ColumnName("渠道代码")
	private String channelCode;

	/** 渠道名称*/
	@ColumnName("渠道名称")
	private String channelName;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * shopdeId is an Integer that reads null until it is assigned.
	 */
	public void setShopdeId(Integer shopdeId) {
		this.shopdeId = shopdeId;
	}

	/**
	 * 主键
	 *
	 * @return shopdeId
	 */
	public Integer getShopdeId() {
		return this.shopdeId;
	}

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
	 * shopdeLogo holds whatever string it is given; nothing here checks whether it is a path, a
	 * URL or empty.
	 */
	public void setShopdeLogo(String shopdeLogo) {
		this.shopdeLogo = shopdeLogo;
	}

	/**
	 * 店铺LOGO
	 *
	 * @return shopdeLogo
	 */
	public String getShopdeLogo() {
		return this.shopdeLogo;
	}

	/**
	 * shopdeCompanyurl and shopdeExchangeurl are labelled the company domain and the visit domain;
	 * they are set separately and need not match.
	 */
	public void setShopdeCompanyurl(String shopdeCompanyurl) {
		this.shopdeCompanyurl = shopdeCompanyurl;
	}

	/**
	 * 店铺公司域名
	 *
	 * @return shopdeCompanyurl
	 */
	public String getShopdeCompanyurl() {
		return this.shopdeCompanyurl;
	}

	public void setShopdeExchangeurl(String shopdeExchangeurl) {
		this.shopdeExchangeurl = shopdeExchangeurl;
	}

	/**
	 * 店铺访问域名
	 *
	 * @return shopdeExchangeurl
	 */
	public String getShopdeExchangeurl() {
		return this.shopdeExchangeurl;
	}

	/**
	 * memberCode and memberName belong together but are set by separate calls, so a partial update
	 * can leave a name that no longer matches its code.
	 */
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * 商家代码
	 *
	 * @return memberCode
	 */
	public String getMemberCode() {
		return this.memberCode;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * 商家名称
	 *
	 * @return memberName
	 */
	public String getMemberName() {
		return this.memberName;
	}

	/**
	 * The mschannel fields carry the merchant's channel and are kept apart from channelCode and
	 * channelName; the two pairs can hold different channels at once.
	 */
	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	/**
	 * 商家渠道代码
	 *
	 * @return mschannelCode
	 */
	public String getMschannelCode() {
		return this.mschannelCode;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	/**
	 * 商家渠道名称
	 *
	 * @return mschannelName
	 */
	public String getMschannelName() {
		return this.mschannelName;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * 渠道代码
	 *
	 * @return channelCode
	 */
	public String getChannelCode() {
		return this.channelCode;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * 渠道名称
	 *
	 * @return channelName
	 */
	public String getChannelName() {
		return this.channelName;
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

	/**
	 * dataState is an Integer and returns null until it is set.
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
