/*
 * Stand-in for the platform's settlement (pte) calls that are no plain table operation: the batch
 * reconciliation of settlement orders (pte.BalanceBase.*); and for the e-contract and signing
 * calls (busdata.exUser.*): uploading and downloading a contract, verification codes, immediate
 * signature.
 * Part of the backend stand-in (BackendStandIn); rows live in its in-memory tables.
 */
package cn.com.qj.bff.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class PteCalls {

	public PteCalls() {
		// 批量对账开始：所列结算订单置为对账中(2)
		BackendStandIn.on("pte.BalanceBase.sendUpdateBalanceopStateByBachCode", p -> {
			List<Map<String, Object>> orders = orders(p);
			orders.forEach(order -> order.put("dataState", 2));
			return orders.size();
		});
		// 批量对账完成：所列结算订单置为已对账(3)，每单写一条结算流水，返回流水代码
		BackendStandIn.on("pte.BalanceBase.sendSaveBalanceopToBalancelistBatch", p -> {
			List<String> codes = new ArrayList<>();
			for (Map<String, Object> order : orders(p)) {
				order.put("dataState", 3);
				Map<String, Object> balancelist = new LinkedHashMap<>();
				for (String field : new String[] { "tenantCode", "balanceType", "memberCode", "memberBcode" }) {
					balancelist.put(field, order.get(field));
				}
				codes.add(BackendStandIn.save("Balancelist", balancelist));
			}
			return codes;
		});
		// 上传合同：保存所给合同信息（合同号 contractNo、文件地址等）
		BackendStandIn.on("busdata.exUser.sendSaveBusUserinfoBuyUploadContract",
				p -> BackendStandIn.save("ExContract", BackendStandIn.jsonObject(p)));
		// 下载合同：按合同号和用户返回已上传的合同
		BackendStandIn.on("busdata.exUser.sendSaveBusUserinfoBuyDownloadContract", p -> {
			Map<String, Object> criteria = UmCalls.key("contractNo", p.get("contractNo"));
			criteria.put("userId", p.get("userId"));
			return contract(criteria);
		});
		// 发送验证码：生成、写日志，并返回（供尝试时取用）
		BackendStandIn.on("busdata.exUser.sendSaveBusUserinfoBuySendVerificationCode", p -> UmCalls.makeRandom(codeKey(p)));
		// 验证码确认：与发送的一致时作废并返回合同号，否则报错
		BackendStandIn.on("busdata.exUser.sendSaveBusUserinfoBuyConfirmVerificationCode", p -> {
			Map<String, Object> map = BackendStandIn.jsonObject(p);
			if (!UmCalls.checkRandom(codeKey(p), map.get("verificationCode"))) {
				throw new IllegalArgumentException("验证码错误或已失效");
			}
			return map.get("projectCode");
		});
		// 立即签章：已上传的合同记为已签章(1)
		BackendStandIn.on("busdata.exUser.sendSaveBusUserinfoImmediateSignature", p -> {
			Map<String, Object> contract = contract(UmCalls.key("contractNo", BackendStandIn.jsonObject(p).get("contractNo")));
			contract.put("dataState", 1);
			contract.put("signTime", BackendStandIn.now());
			return contract.get("contractNo");
		});
	}

	/** The tenant's settlement orders listed in balanceopCodeList; a code not found is an error. */
	private static List<Map<String, Object>> orders(Map<String, String> p) {
		List<Map<String, Object>> orders = new ArrayList<>();
		for (Object code : (List<?>) BackendStandIn.json(p.get("balanceopCodeList"))) {
			Map<String, Object> criteria = UmCalls.key("balanceopCode", code);
			criteria.put("tenantCode", p.get("tenantCode"));
			orders.addAll(BackendStandIn.found("Balanceop", criteria));
		}
		return orders;
	}

	/** The uploaded contract the criteria name; none is an error. */
	private static Map<String, Object> contract(Map<String, Object> criteria) {
		return BackendStandIn.found("ExContract", criteria).get(0);
	}

	private static String codeKey(Map<String, String> p) {
		return p.get("tenantCode") + "-contract-" + BackendStandIn.jsonObject(p).get("projectCode");
	}
}
