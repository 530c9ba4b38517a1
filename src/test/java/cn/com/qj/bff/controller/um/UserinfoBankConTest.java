package cn.com.qj.bff.controller.um;

import static org.hamcrest.Matchers.hasItems;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.com.qj.bff.stub.BackendStandIn;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/** 用户资金通道开户：登记与查看、通道开户 */
@SpringBootTest
@AutoConfigureMockMvc
class UserinfoBankConTest {

	static final String TENANT = "80000010";

	/**
	 * Sent as the X-User-Session header; the tests expect saved rows to carry this tenantCode.
	 */
	static final String SESSION = "{\"userCode\":\"bu1\",\"userPcode\":\"bm1\",\"tenantCode\":\"" + TENANT + "\"}";

	@Autowired
	MockMvc mvc;

	/**
	 * params alternate name and value, so an odd count throws ArrayIndexOutOfBoundsException; no
	 * status is checked here, so callers make their own assertions.
	 */
	ResultActions call(boolean signedIn, String path, String... params) throws Exception {
		var request = post("/web/um/userinfoBank/" + path);
		if (signedIn) {
			request.header("X-User-Session", SESSION);
		}
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return mvc.perform(request);
	}

	/** 登记一个开户信息，返回其ID */
	String save(String userinfoCode, String name, String idno) throws Exception {
		call(true, "saveUserinfoBank.json", "userinfoCode", userinfoCode, "userinfoBankName", name, "userinfoBankIdno", idno)
				.andExpect(jsonPath("$.sysRecode").value("success"));
		// The answer is not used for the ID; the row is looked up by userinfoCode and tenant
		// instead. With duplicate codes, get(0) returns the earliest row, so each test uses codes
		// of its own.
		Map<String, Object> key = new LinkedHashMap<>();
		key.put("userinfoCode", userinfoCode);
		key.put("tenantCode", TENANT);
		return BackendStandIn.find("UserinfoBank", key, true).get(0).get("userinfoBankId").toString();
	}

	@Test
	void accountsAreRecordedWithChannelAndTenantAndLookedAt() throws Exception {
		call(false, "saveUserinfoBank.json", "userinfoCode", "bk-none").andExpect(jsonPath("$.sysRecode").value("error"));
		String id = save("bk-a", "Acme", "110101199001011234");
		save("bk-b", "Beta", "110101199001015678");
		call(true, "getUserinfoBank.json", "userinfoBankId", id).andExpect(jsonPath("$.userinfoBankName").value("Acme"))
				.andExpect(jsonPath("$.channelCode").value("qjweb")).andExpect(jsonPath("$.tenantCode").value(TENANT));
		// Without a session, or with a blank ID, the endpoint answers an empty body rather than an
		// error.
		call(false, "getUserinfoBank.json", "userinfoBankId", id).andExpect(content().string(""));
		call(true, "getUserinfoBank.json", "userinfoBankId", "").andExpect(content().string(""));
		// hasItems, not an exact list, because rows saved by other tests in this tenant also
		// appear.
		call(true, "queryUserinfoBankPage.json").andExpect(jsonPath("$.list[*].userinfoCode", hasItems("bk-a", "bk-b")));
		call(true, "queryUserinfoBankPage.json", "userinfoCode", "bk-b").andExpect(jsonPath("$.total").value(1))
				.andExpect(jsonPath("$.list[0].userinfoBankName").value("Beta"));
	}

	@Test
	void openingGivesSubAccountsOrRecordsTheChannelsRefusal() throws Exception {
		String a = save("bk-oa", "Acme", "110101199001011234");
		String b = save("bk-ob", "Beta", "110101199001015678");
		call(false, "updateUserinfoBank.json", "userinfoBankjson",
				"{\"userinfoBankId\":" + a + ",\"userinfoBankName\":\"Acme Ltd\",\"userinfoBankIdno\":\"110101199001011234\"}")
				.andExpect(jsonPath("$.sysRecode").value("success"));
		call(true, "getUserinfoBank.json", "userinfoBankId", a).andExpect(jsonPath("$.dataState").value(3))
				.andExpect(jsonPath("$.userinfoBankName").value("Acme Ltd"))
				.andExpect(jsonPath("$.userinfoBankOcode").isNotEmpty()).andExpect(jsonPath("$.userinfoBankOcode1").isNotEmpty());

		call(false, "updateUserinfoBank.json", "userinfoBankjson", "{\"userinfoBankId\":" + b + ",\"userinfoBankName\":\"Beta\"}")
				.andExpect(jsonPath("$.sysRecode").value("error")).andExpect(jsonPath("$.msg").value("证件号不能为空"));
		call(true, "getUserinfoBank.json", "userinfoBankId", b).andExpect(jsonPath("$.dataState").value(2))
				.andExpect(jsonPath("$.memo").value("证件号不能为空")).andExpect(jsonPath("$.userinfoBankOcode").isEmpty());
	}

	@Test
	void openingStopsBeforeTheChannelWhenTheAccountIsNotUpdated() throws Exception {
		call(false, "updateUserinfoBank.json", "userinfoBankjson", "").andExpect(jsonPath("$.sysRecode").value("error"));
		call(false, "updateUserinfoBank.json", "userinfoBankjson", "{\"userinfoBankId\":-1,\"userinfoBankName\":\"X\",\"userinfoBankIdno\":\"1\"}")
				.andExpect(jsonPath("$.sysRecode").value("error")).andExpect(jsonPath("$.msg").value("UserinfoBank not found: {userinfoBankId=-1}"));
		// Looks for ChannelUser rows under the unknown ID -1, expecting none.
		Map<String, Object> key = new LinkedHashMap<>();
		key.put("userinfoBankId", -1);
		assertTrue(BackendStandIn.find("ChannelUser", key, true).isEmpty());
	}
}
