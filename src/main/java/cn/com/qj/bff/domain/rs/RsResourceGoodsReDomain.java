/*
 * A goods resource entry holding its id, code, goods type, brand and category codes, merchant
 * code, tenant and state. It extends BaseDomain directly and holds only these values. Each value
 * is written by a setter that assigns it as given and read back by the matching getter.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Brand, category and merchant are kept as codes only, with no nested objects, so resolving them
 * to names is left to callers.
 */
public class RsResourceGoodsReDomain extends BaseDomain implements Serializable {

	/** 主键*/
	private Integer resourceGoodsId;

	/** 商品资源代码*/
	@ColumnName("商品资源代码")
	private String resourceGoodsCode;

	/** 商品类型*/
	@ColumnName("商品类型")
	private String goodsType;

	/** 品牌代码*/
	@ColumnName("品牌代码")
	private String brandCode;

	/** 分类代码*/
	@ColumnName("分类代码")
	private String classtreeCode;

	/** 商家代码*/
	@ColumnName("商家代码")
	private String memberCode;

	/** 租户ID*/
	@ColumnName("租户ID")
	private String tenantCode;

	/** 状态*/
	@ColumnName("状态")
	private Integer dataState;

	public void setResourceGoodsId(Integer resourceGoodsId) {
		this.resourceGoodsId = resourceGoodsId;
	}

	/**
	 * 主键
	 *
	 * @return resourceGoodsId
	 */
	public Integer getResourceGoodsId() {
		return this.resourceGoodsId;
	}

	public void setResourceGoodsCode(String resourceGoodsCode) {
		this.resourceGoodsCode = resourceGoodsCode;
	}

	/**
	 * 商品资源代码
	 *
	 * @return resourceGoodsCode
	 */
	public String getResourceGoodsCode() {
		return this.resourceGoodsCode;
	}

	/**
	 * goodsType is a String, not a number, so comparisons against it need equals rather than ==.
	 */
	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	/**
	 * 商品类型
	 *
	 * @return goodsType
	 */
	public String getGoodsType() {
		return this.goodsType;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	/**
	 * 品牌代码
	 *
	 * @return brandCode
	 */
	public String getBrandCode() {
		return this.brandCode;
	}

	/**
	 * classtreeCode is labelled the category code and stores a single code, not a path or a list.
	 */
	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	/**
	 * 分类代码
	 *
	 * @return classtreeCode
	 */
	public String getClasstreeCode() {
		return this.classtreeCode;
	}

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
