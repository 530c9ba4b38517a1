/*
 * Sends order paging and totals queries to a remote service. Each method packs the caller's filter
 * map under "map" and sends it on a named route through htmlIBaseService. The two totals methods
 * receive a raw Map and rebuild it with String keys. Amount values are normalised to BigDecimal
 * through toBigDecimal, and buyer counts to Integer. A null reply gives an empty map, not null.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.oc.OcContractReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class OcContractService extends SupperFacade {

	/**
	 * 订单 分页查询
	 */
	public SupQueryResult<OcContractReDomain> queryContractPageReDomain(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"oc.contract.queryContractPage");
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
	}

	/**
	 * 订单 合计支付金额（contractSumMoney）
	 */
	public Map<String, BigDecimal> querytotalContractSumMoney(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"oc.contract.querytotalContractSumMoney");
		pmap.putParamToJson("map", map);
		// The reply is read as an untyped Map, so keys and values are checked one by one below.
		Map<?, ?> resMap = (Map<?, ?>) this.htmlIBaseService.senReObject(pmap, Map.class);
		Map<String, BigDecimal> result = new HashMap<String, BigDecimal>();
		if (null != resMap) {
			for (Map.Entry<?, ?> entry : resMap.entrySet()) {
				// Entries whose value is null or not numeric are dropped. For example, {"a":
				// "12.50 ", "b": "x"} yields only a=12.50.
				BigDecimal value = toBigDecimal(entry.getValue());
				if (null != value) {
					result.put(String.valueOf(entry.getKey()), value);
				}
			}
		}
		return result;
	}

	/**
	 * 订单 合计支付人数（sum）
	 */
	public Map<String, Object> querytotalContractSumBuyerNum(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"oc.contract.querytotalContractSumBuyerNum");
		pmap.putParamToJson("map", map);
		Map<?, ?> resMap = (Map<?, ?>) this.htmlIBaseService.senReObject(pmap, Map.class);
		Map<String, Object> result = new HashMap<String, Object>();
		if (null != resMap) {
			for (Map.Entry<?, ?> entry : resMap.entrySet()) {
				Object value = entry.getValue();
				if (value instanceof Number) {
					// Any Number is truncated to int, so 3.0 becomes 3 and a fractional 2.7
					// becomes 2. Non-numbers, including null, are copied as they are.
					value = Integer.valueOf(((Number) value).intValue());
				}
				result.put(String.valueOf(entry.getKey()), value);
			}
		}
		return result;
	}

	/**
	 * 数值转为BigDecimal，非数值为null
	 */
	private static BigDecimal toBigDecimal(Object value) {
		if (null == value) {
			return null;
		}
		try {
			// Going through the string keeps a Double such as 0.1 as exactly 0.1 instead of its
			// binary expansion. Trimming lets padded text like " 5 " parse.
			return new BigDecimal(String.valueOf(value).trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
