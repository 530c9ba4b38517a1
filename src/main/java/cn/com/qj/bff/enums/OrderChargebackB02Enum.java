/*
 * Maps two refund-order states to integer codes, APPLY_RETURN to 0 and RETURN_FINISH to 6;
 * chargebackTypeInt returns the code.
 */
package cn.com.qj.bff.enums;

/**
 * 退货退款单状态
 */
public enum OrderChargebackB02Enum {

	/** 申请退货，待审核 */
	APPLY_RETURN(0),
	/** 退货完成 */
	RETURN_FINISH(6);

	private final Integer chargebackType;

	OrderChargebackB02Enum(Integer chargebackType) {
		this.chargebackType = chargebackType;
	}

	public Integer chargebackTypeInt() {
		return chargebackType;
	}
}
