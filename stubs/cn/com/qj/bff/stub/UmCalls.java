/*
 * Stand-in for the platform's user centre (um) calls that are no table operation: opening a
 * member (userinfo with its login user), opening an operator, verification codes, role lookups.
 * Part of the backend stand-in (BackendStandIn); rows live in its in-memory tables.
 */
package cn.com.qj.bff.stub;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class UmCalls {

	private static final Logger logger = LoggerFactory.getLogger(UmCalls.class);

	/** Verification codes by key (tenant, phone and type; or tenant and contract); each is good for one check. */
	private static final Map<String, String> RANDOMS = new HashMap<>();

	public UmCalls() {
		BackendStandIn.on("um.userBase.sendOpenUserinfo", p -> openUserinfo(BackendStandIn.jsonObject(p)));
		BackendStandIn.on("um.userBase.sendOpenOperator", p -> {
			Map<String, Object> user = BackendStandIn.jsonObject(p);
			user.put("userType", 1);
			return BackendStandIn.save("User", user);
		});
		// 保存登录用户（无所属会员时同时开会员），返回用户JSON
		BackendStandIn.on("um.user.saveUser", p -> {
			Map<String, Object> user = BackendStandIn.jsonObject(p);
			if (null == user.get("userPcode") || "".equals(user.get("userPcode"))) {
				user = BackendStandIn.find("User", key("userPcode", openUserinfo(user)), true).get(0);
			} else {
				BackendStandIn.save("User", user);
			}
			return BackendStandIn.toJson(user);
		});
		// 发送验证码：生成、写日志，并返回（供尝试时取用）
		BackendStandIn.on("um.userBase.sendExecuteRandom", p -> makeRandom(randomKey(p)));
		BackendStandIn.on("um.userBase.checkExecuteRandomValidity", p -> {
			Map<String, Object> result = new LinkedHashMap<>();
			boolean flag = checkRandom(randomKey(p), p.get("randomValue"));
			result.put("flag", flag);
			result.put("message", flag ? "验证码正确" : "验证码错误或已失效");
			return result;
		});
		BackendStandIn.on("um.userBase.getQualityCode", p -> {
			Map<String, Object> criteria = key("qualityCode", p.get("userinfoQuality"));
			criteria.put("tenantCode", p.get("tenantCode"));
			List<Map<String, Object>> rows = BackendStandIn.find("Quality", criteria, true);
			return rows.isEmpty() ? null : rows.get(0).get("roleCode");
		});
		BackendStandIn.on("um.userBase.sendUserBigData", p -> null);
		BackendStandIn.on("um.userBase.updateWaiterDataState", p -> {
			Map<String, Object> criteria = key("userinfoCode", p.get("userinfoCode"));
			criteria.put("tenantCode", p.get("tenantCode"));
			List<Map<String, Object>> rows = BackendStandIn.find("Waiteruser", criteria, true);
			rows.forEach(row -> row.put("dataState", Integer.valueOf(p.get("dataState"))));
			return rows.size();
		});
		BackendStandIn.on("um.userinfo.updateUserinfoByUserinfoCode", p -> updateUserinfo(BackendStandIn.jsonObject(p)));
		// 修改会员资料（按id或code）：带资质列表时换掉其资质；登录名、手机号、密码改到所给代码的登录用户
		BackendStandIn.on("um.userinfo.updateUserinfo", p -> {
			Map<String, Object> data = BackendStandIn.jsonObject(p);
			Object quaList = data.remove("umUserinfoQuaDomainList");
			Object userPwsswd = data.remove("userPwsswd");
			String id = null != data.get("userinfoId") ? "userinfoId" : "userinfoCode";
			Map<String, Object> userinfo = BackendStandIn.found("Userinfo", key(id, data.get(id))).get(0);
			BackendStandIn.merge(userinfo, data);
			if (quaList instanceof List) {
				Map<String, Object> owner = key("userinfoCode", userinfo.get("userinfoCode"));
				owner.put("tenantCode", userinfo.get("tenantCode"));
				BackendStandIn.table("UserinfoQua").removeAll(BackendStandIn.find("UserinfoQua", owner, true));
				for (Object qua : (List<?>) quaList) {
					Map<String, Object> row = new LinkedHashMap<>(BackendStandIn.asMap(qua));
					row.putAll(owner);
					BackendStandIn.save("UserinfoQua", row);
				}
			}
			for (Map<String, Object> user : BackendStandIn.find("User", key("userCode", data.get("userCode")), true)) {
				Map<String, Object> login = key("userName", data.get("userName"));
				login.put("userPhone", data.get("userPhone"));
				login.put("userPwsswd", userPwsswd);
				BackendStandIn.merge(user, login);
			}
			return userinfo.get("userinfoCode");
		});
		// 修改申请的上级：按申请id、代码或会员代码找到申请，申请和它所属会员都换上级
		BackendStandIn.on("um.userinfoapply.updateUserinfoapplyParentCode", p -> {
			Map<String, Object> data = BackendStandIn.jsonObject(p);
			String id = null != data.get("userinfoapplyId") ? "userinfoapplyId"
					: null != data.get("userinfoapplyCode") ? "userinfoapplyCode" : "userinfoCode";
			Map<String, Object> criteria = key(id, data.get(id));
			criteria.put("tenantCode", data.get("tenantCode"));
			Map<String, Object> apply = BackendStandIn.found("Userinfoapply", criteria).get(0);
			apply.put("userinfoParentCode", data.get("userinfoParentCode"));
			Map<String, Object> userinfo = key("userinfoCode", apply.get("userinfoCode"));
			userinfo.put("tenantCode", data.get("tenantCode"));
			userinfo.put("userinfoParentCode", data.get("userinfoParentCode"));
			return updateUserinfo(userinfo);
		});
		BackendStandIn.on("um.collect.updateCollectDataStateByOpCode", p -> {
			Map<String, Object> map = BackendStandIn.jsonObject(p);
			Map<String, Object> criteria = key("collectOpcode", map.get("collectOpcode"));
			criteria.put("tenantCode", map.get("tenantCode"));
			List<Map<String, Object>> rows = BackendStandIn.find("Collect", criteria, true);
			rows.forEach(row -> row.put("dataState", map.get("dataState")));
			return rows.size();
		});
	}

	/** Opens a member: the userinfo (state as given, else 0), its login user and its applications; answers the userinfo code. */
	static String openUserinfo(Map<String, Object> bean) {
		Map<String, Object> userinfo = new LinkedHashMap<>(bean);
		userinfo.remove("umUserinfoapplyDomainList");
		userinfo.remove("userPwsswd");
		if (null == userinfo.get("userinfoPhone")) {
			userinfo.put("userinfoPhone", bean.get("userPhone"));
		}
		String userinfoCode = BackendStandIn.save("Userinfo", userinfo);
		Map<String, Object> user = new LinkedHashMap<>(bean);
		user.remove("umUserinfoapplyDomainList");
		user.put("userPcode", userinfoCode);
		user.put("userinfoCode", userinfoCode);
		user.put("dataState", 0);
		BackendStandIn.save("User", user);
		bean.put("userPcode", userinfoCode);
		if (bean.get("umUserinfoapplyDomainList") instanceof List) {
			for (Object apply : (List<?>) bean.get("umUserinfoapplyDomainList")) {
				Map<String, Object> row = new LinkedHashMap<>(BackendStandIn.asMap(apply));
				row.put("userinfoCode", userinfoCode);
				row.putIfAbsent("tenantCode", bean.get("tenantCode"));
				BackendStandIn.save("Userinfoapply", row);
			}
		}
		return userinfoCode;
	}

	/** Merges the non-null values into the userinfo of that code and tenant. */
	private static Object updateUserinfo(Map<String, Object> data) {
		Map<String, Object> criteria = key("userinfoCode", data.get("userinfoCode"));
		criteria.put("tenantCode", data.get("tenantCode"));
		BackendStandIn.merge(BackendStandIn.found("Userinfo", criteria).get(0), data);
		return data.get("userinfoCode");
	}

	/** Makes a verification code for the key, writes it to the log and answers it. */
	static String makeRandom(String key) {
		String random = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
		RANDOMS.put(key, random);
		logger.info("verification code for {}: {}", key, random);
		return random;
	}

	/** True when the value is the code made for the key; the code is then used up. */
	static boolean checkRandom(String key, Object value) {
		boolean flag = null != value && value.toString().equals(RANDOMS.get(key));
		if (flag) {
			RANDOMS.remove(key);
		}
		return flag;
	}

	private static String randomKey(Map<String, String> p) {
		return p.get("tenantCode") + "-" + p.get("userPhone") + "-" + p.get("randomType");
	}

	static Map<String, Object> key(String name, Object value) {
		Map<String, Object> criteria = new LinkedHashMap<>();
		criteria.put(name, value);
		return criteria;
	}
}
