package cn.com.qj.bff.util;

/**
 * 公共常量
 */
public class Constant {

	/** 商品类型：B2B2C商城 */
	public static final String BBC = "BBC";
}
