/*
 * Maps order states to integer codes, 1 to 5 and -2 to -4. contractDataStateInt returns the code,
 * and there is no reverse lookup from a code to a constant.
 */
package cn.com.qj.bff.enums;

/**
 * 订单状态
 */
public enum OrderContractEnum {

	/** 待付款 */
	WAITFORPAY(1),
	/** 已付款待发货 */
	SUCCESS(2),
	/** 已发货 */
	SENDED(3),
	/** 已收货 */
	RECEIVED(4),
	/** 已关闭 */
	CLOSE5(5),
	/** 付款后失败 */
	FAIL_2(-2),
	/** 发货后失败 */
	FAIL_3(-3),
	/** 收货后失败 */
	FAIL_4(-4);

	private final Integer contractDataState;

	OrderContractEnum(Integer contractDataState) {
		this.contractDataState = contractDataState;
	}

	public Integer contractDataStateInt() {
		return contractDataState;
	}
}
