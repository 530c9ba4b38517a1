/*
 * Resolves a request's channel code from the required qj.channelCode property of its web
 * application context. Channel data is read as JSON from the SupDisUtil map DisChannel-channelCode
 * under the key tenantCode-channelCode and bound to DisChannel.
 */
package cn.com.qj.bff.interceptor.service;

import cn.com.qj.bff.common.bean.DisChannel;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.servlet.support.RequestContextUtils;

/**
 * 请求的渠道信息
 */
public class BaseInterUtil {

	/** 商家资质 */
	public static final String QUA_MERCHANT = "merchant";

	/** 业务渠道类型 */
	public static final String QUA_BUS = "bus";

	/** 渠道缓存：键为 租户代码-渠道代码，值为渠道JSON */
	private static final String DIS_CHANNEL_KEY = "DisChannel-channelCode";

	/** 请求所在渠道，取配置的默认渠道，不为空 */
	public static String getChannelCode(HttpServletRequest request) {
		// getRequiredProperty throws IllegalStateException when the property is missing, so this
		// never returns null.
		return RequestContextUtils.findWebApplicationContext(request).getEnvironment().getRequiredProperty("qj.channelCode");
	}

	/** 请求所在的某类渠道 */
	public static String getChannelCodeByType(HttpServletRequest request, String type) {
		// The type argument is ignored: every type gets the same configured code.
		return getChannelCode(request);
	}

	/** 渠道信息，缓存中没有返回null */
	public static DisChannel getChannelModel(String channelCode, String tenantCode) {
		// Tenant T1 and channel C1 give the key T1-C1; a null argument becomes the text null in
		// the key.
		String json = SupDisUtil.getMap(DIS_CHANNEL_KEY, tenantCode + "-" + channelCode);
		return JsonUtil.buildNormalBinder().getJsonToObject(json, DisChannel.class);
	}

	/** 渠道名称，缓存中没有返回null */
	public static String getChannelName(String channelCode, String tenantCode) {
		DisChannel disChannel = getChannelModel(channelCode, tenantCode);
		return null == disChannel ? null : disChannel.getChannelName();
	}
}
