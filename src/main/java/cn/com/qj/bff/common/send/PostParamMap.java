/*
 * HashMap of request parameters that also carries the backend API code. HtmlIBaseService sends the
 * code as apiCode, followed by every entry in the map.
 */
package cn.com.qj.bff.common.send;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.util.HashMap;

/**
 * 后台服务调用参数：接口代码和参数
 */
public class PostParamMap<K, V> extends HashMap<K, V> {

	/** 接口代码，如 pte.balanceop.saveBalanceop */
	private final String apiCode;

	public PostParamMap(String apiCode) {
		this.apiCode = apiCode;
	}

	public String getApiCode() {
		return apiCode;
	}

	/** 放入参数，空值不传 */
	public void putParam(K key, V value) {
		if (null != value) {
			put(key, value);
		}
	}

	/** 参数转为JSON后放入，空值不传 */
	@SuppressWarnings("unchecked")
	public void putParamToJson(K key, Object value) {
		if (null != value) {
			// The JSON text is cast unchecked to V, so the value is stored and later sent as a
			// string.
			put(key, (V) JsonUtil.buildNormalBinder().toJson(value));
		}
	}
}
