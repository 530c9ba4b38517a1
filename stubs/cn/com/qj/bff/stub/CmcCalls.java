/*
 * Stand-in for the platform's bank channel (cmc) opening a user's channel account, and for the user
 * centre call that records the outcome on the account (um.umUserinfoBank.updateUserinfoStateAndBankById).
 * Part of the backend stand-in (BackendStandIn); rows live in its in-memory tables.
 */
package cn.com.qj.bff.stub;

import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class CmcCalls {

	public CmcCalls() {
		// 通道开户：证件号和名称齐全时开户，返回 0000 和两个新子账号；否则返回错误码和信息
		BackendStandIn.on("cmc.channelUser.channelUserInsert", p -> {
			Map<String, Object> account = BackendStandIn.jsonObject(p);
			Map<String, Object> result = new LinkedHashMap<>();
			String missing = StringUtils.isBlank(account.get("userinfoBankIdno")) ? "证件号" : StringUtils.isBlank(account.get("userinfoBankName")) ? "名称" : null;
			if (null != missing) {
				result.put("code", "1001");
				result.put("msg", missing + "不能为空");
				return result;
			}
			String channelUserCode = BackendStandIn.save("ChannelUser", account);
			result.put("code", "0000");
			result.put("merSubAcctNo", channelUserCode + "01");
			result.put("commonSubAcctNo", channelUserCode + "02");
			return result;
		});
		// 按开户ID更新状态，并把 map 合并进开户信息（即按ID更新状态）
		BackendStandIn.on("um.umUserinfoBank.updateUserinfoStateAndBankById",
				p -> BackendStandIn.call("um.umUserinfoBank.updateUserinfoBankState", p));
	}
}
