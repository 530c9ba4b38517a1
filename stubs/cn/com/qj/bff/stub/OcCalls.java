/*
 * Stand-in for the platform's order centre (oc) sums that are no table operation: the paid money
 * (contractMoney) and the distinct buyers (memberBcode) of the orders, the refunded money
 * (refundMoney) of the refunds, each over the rows the generic query would find.
 * Part of the backend stand-in (BackendStandIn); rows live in its in-memory tables.
 */
package cn.com.qj.bff.stub;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.stereotype.Component;

@Component
public class OcCalls {

	public OcCalls() {
		BackendStandIn.on("oc.contract.querytotalContractSumMoney",
				p -> Collections.singletonMap("contractSumMoney", sum(rows("Contract", p), "contractMoney")));
		BackendStandIn.on("oc.contract.querytotalContractSumBuyerNum", p -> Collections.singletonMap("sum",
				rows("Contract", p).stream().map(row -> row.get("memberBcode")).filter(Objects::nonNull).distinct().count()));
		BackendStandIn.on("oc.refund.queryOcRefundSum",
				p -> Collections.singletonMap("REFUND_MONEY", sum(rows("Refund", p), "refundMoney")));
	}

	private static List<Map<String, Object>> rows(String table, Map<String, String> params) {
		return BackendStandIn.find(table, BackendStandIn.criteria(params), false);
	}

	private static BigDecimal sum(List<Map<String, Object>> rows, String field) {
		return rows.stream().map(row -> row.get(field)).filter(Objects::nonNull)
				.map(value -> new BigDecimal(value.toString())).reduce(BigDecimal.ZERO, BigDecimal::add);
	}
}
