/*
 * Sends refund paging and refund-sum queries to a remote service, each as a PostParamMap holding
 * the caller's filter map under "map". The sum reply is rebuilt with String keys, and numeric
 * values are turned into BigDecimal.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class OcRefundService extends SupperFacade {

	/**
	 * 退单 分页查询
	 */
	public SupQueryResult<OcRefundReDomain> queryRefundPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"oc.refund.queryRefundPage");
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendReSupObject(pmap, OcRefundReDomain.class);
	}

	/**
	 * 退单 合计退款金额（REFUND_MONEY）
	 */
	public Map<String, Object> queryOcRefundSum(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"oc.refund.queryOcRefundSum");
		pmap.putParamToJson("map", map);
		Map<?, ?> resMap = (Map<?, ?>) this.htmlIBaseService.senReObject(pmap, Map.class);
		Map<String, Object> result = new HashMap<String, Object>();
		if (null != resMap) {
			for (Map.Entry<?, ?> entry : resMap.entrySet()) {
				Object value = entry.getValue();
				if (null != value) {
					try {
						// Numeric values, given as numbers or trimmed text, become BigDecimal.
						// Text that fails to parse keeps its original value, unlike the order
						// totals, which drop such entries.
						value = new BigDecimal(String.valueOf(value).trim());
					} catch (NumberFormatException e) {
						// 非数值原样返回
					}
				}
				// Null values are kept here, so the result has the same keys as the reply.
				result.put(String.valueOf(entry.getKey()), value);
			}
		}
		return result;
	}
}
