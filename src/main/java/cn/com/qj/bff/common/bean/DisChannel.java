/*
 * Mutable holder for one sales channel: its code and name, the goods type it carries, and the code
 * and name of the member that owns it. Every field starts null and can only be read and written
 * through the paired getters and setters, which do no checking.
 */
package cn.com.qj.bff.common.bean;

/**
 * 渠道信息
 */
public class DisChannel {

	/** 渠道代码 */
	private String channelCode;

	/** 渠道名称 */
	private String channelName;

	/** 商品类型 */
	private String goodsClass;

	/** 渠道所属会员代码 */
	private String memberMcode;

	/** 渠道所属会员名称 */
	private String memberMname;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}
}
