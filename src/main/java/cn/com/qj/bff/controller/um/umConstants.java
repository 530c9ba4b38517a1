package cn.com.qj.bff.controller.um;

/**
 * 会员模块常量
 */
public class umConstants {

	/** 收藏数据状态：正常（商家启用时） */
	public static final Integer COLLECT_DATA_STATE_0 = 0;

	/** 收藏数据状态：失效（商家停用时） */
	public static final Integer COLLECT_DATA_STATE_3 = 3;
}
