/*
 * Fixed set of member qualifications, each pairing a lowercase code with a display name. Callers
 * match on getCode to find the name.
 */
package cn.com.qj.bff.common.enumc;

/**
 * 会员资质
 */
public enum MemQua {

	/** 商家 */
	MERCHANT("merchant", "商家"),

	/** 分销商 */
	DIS("dis", "分销商"),

	/** 经销商 */
	DEALER("dealer", "经销商");

	/** 资质代码 */
	private final String code;

	/** 资质名称 */
	private final String name;

	MemQua(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
