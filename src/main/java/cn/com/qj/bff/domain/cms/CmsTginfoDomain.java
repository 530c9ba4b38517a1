/*
 * Site record exchanged with the backend. It holds id, code, name and type, two URL strings,
 * application and auth environment codes, goods type, two separate member code and name pairs, a
 * channel code, a bill state, tenant and state. Every field except the id carries a ColumnName
 * label. All fields start null and are set and read only through direct setters and getters, with
 * no validation, defaults or derived values. channelCode, goodsClass, memberMcode and memberMname
 * share field names with DisChannel, but nothing here copies values between the two.
 */
package cn.com.qj.bff.domain.cms;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class CmsTginfoDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer tginfoId;

	/** 站点代码*/
	@ColumnName("站点代码")
	private String tginfoCode;

	/** 站点名称*/
	@ColumnName("站点名称")
	private String tginfoName;

	/** 站点类型*/
	@ColumnName("站点类型")
	private Integer tginfoType;

	/** 站点公司域名*/
	@ColumnName("站点公司域名")
	private String tginfoCompanyurl;

	/** 站点访问域名*/
	@ColumnName("站点访问域名")
	private String tginfoExchangeurl;

	/** 应用代码*/
	@ColumnName("应用代码")
	private String proappCode;

	/** 授权环境代码*/
	@ColumnName("授权环境代码")
	private String oauthEnvCode;

	/** 商品类型*/
	@ColumnName("商品类型")
	private String goodsClass;

	/** 商家代码*/
	@ColumnName("商家代码")
	private String memberCode;

	/** 商家名称*/
	@ColumnName("商家名称")
	private String memberName;

	/** 所属用户代码*/
	@ColumnName("所属用户代码")
	private String memberMcode;

	/** 所属用户名称*/
	@ColumnName("所属用户名称")
	private String memberMname;

	/** 渠道代码*/
	@ColumnName("渠道代码")
	private String channelCode;

	/** 单据状态*/
	@ColumnName("单据状态")
	private Integer dataOpbillstate;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	public void setTginfoId(Integer tginfoId) {
		this.tginfoId = tginfoId;
	}

	/**
	 * 主键
	 *
	 * @return tginfoId
	 */
	public Integer getTginfoId() {
		return this.tginfoId;
	}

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

	public void setTginfoName(String tginfoName) {
		this.tginfoName = tginfoName;
	}

	/**
	 * 站点名称
	 *
	 * @return tginfoName
	 */
	public String getTginfoName() {
		return this.tginfoName;
	}

	/**
	 * tginfoType is an Integer with no range check, so any value, including null, is stored.
	 */
	public void setTginfoType(Integer tginfoType) {
		this.tginfoType = tginfoType;
	}

	/**
	 * 站点类型
	 *
	 * @return tginfoType
	 */
	public Integer getTginfoType() {
		return this.tginfoType;
	}

	public void setTginfoCompanyurl(String tginfoCompanyurl) {
		this.tginfoCompanyurl = tginfoCompanyurl;
	}

	/**
	 * 站点公司域名
	 *
	 * @return tginfoCompanyurl
	 */
	public String getTginfoCompanyurl() {
		return this.tginfoCompanyurl;
	}

	/**
	 * Both URL fields are plain strings, and nothing checks their format.
	 */
	public void setTginfoExchangeurl(String tginfoExchangeurl) {
		this.tginfoExchangeurl = tginfoExchangeurl;
	}

	/**
	 * 站点访问域名
	 *
	 * @return tginfoExchangeurl
	 */
	public String getTginfoExchangeurl() {
		return this.tginfoExchangeurl;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	/**
	 * 应用代码
	 *
	 * @return proappCode
	 */
	public String getProappCode() {
		return this.proappCode;
	}

	public void setOauthEnvCode(String oauthEnvCode) {
		this.oauthEnvCode = oauthEnvCode;
	}

	/**
	 * 授权环境代码
	 *
	 * @return oauthEnvCode
	 */
	public String getOauthEnvCode() {
		return this.oauthEnvCode;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	/**
	 * 商品类型
	 *
	 * @return goodsClass
	 */
	public String getGoodsClass() {
		return this.goodsClass;
	}

	/**
	 * memberCode/memberName and memberMcode/memberMname are two separate pairs. Each field is set
	 * on its own, and nothing keeps a code in step with its name.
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

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	/**
	 * 所属用户代码
	 *
	 * @return memberMcode
	 */
	public String getMemberMcode() {
		return this.memberMcode;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	/**
	 * 所属用户名称
	 *
	 * @return memberMname
	 */
	public String getMemberMname() {
		return this.memberMname;
	}

	/**
	 * Channel code is stored as given, without any lookup of the channel.
	 */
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

	/**
	 * dataOpbillstate and dataState are two separate Integer states. Neither setter checks or
	 * changes the other.
	 */
	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	/**
	 * 单据状态
	 *
	 * @return dataOpbillstate
	 */
	public Integer getDataOpbillstate() {
		return this.dataOpbillstate;
	}

	/**
	 * Tenant code is stored as given. Nothing here stamps it from a request.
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
}
