/*
 * Exercises the settlement-record endpoints under /web/pte/balancelist/ through MockMvc and the
 * BackendStandIn store, with every call in the fixed tenant 80000009. Records are made through
 * saveBalancelist, whose dataObj is the new balancelistCode. The store is then searched by that
 * code to get the balancelistId that most endpoints take. row seeds related rows, such as op lines
 * and member parents, straight into the store. The contract tests chain upload, download,
 * verification-code signing and immediate signing on one record's code, and watch dataState
 * through getBalancelist.
 */
package cn.com.qj.bff.controller.pte;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.com.qj.bff.stub.BackendStandIn;

import com.jayway.jsonpath.JsonPath;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/** 结算流水：增删改查与明细、各类列表、合同与签约 */
@SpringBootTest
@AutoConfigureMockMvc
class PteBalancelistConTest {

	static final String TENANT = "80000009";

	@Autowired
	MockMvc mvc;

	/** 以会员 userPcode 登录调用 */
	ResultActions call(String userPcode, String path, String... params) throws Exception {
		// The session JSON is built by string concatenation, with userCode "u-" plus userPcode.
		// That is why the contract tests send userId u-sl-s for member sl-s.
		var request = post("/web/pte/balancelist/" + path).header("X-User-Session",
				"{\"userCode\":\"u-" + userPcode + "\",\"userPcode\":\"" + userPcode + "\",\"tenantCode\":\"" + TENANT + "\"}");
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return mvc.perform(request);
	}

	String save(String memberCode, String memberBcode, String balanceType) throws Exception {
		// Fails unless sysRecode is success, then returns dataObj, which the tests use as the
		// balancelistCode.
		return JsonPath.read(call(memberCode, "saveBalancelist.json", "memberCode", memberCode, "memberBcode", memberBcode,
				"balanceType", balanceType).andExpect(jsonPath("$.sysRecode").value("success"))
				.andReturn().getResponse().getContentAsString(), "$.dataObj");
	}

	static String id(String balancelistCode) {
		Map<String, Object> key = new LinkedHashMap<>();
		key.put("balancelistCode", balancelistCode);
		// Searches by code alone with the flag true, takes the first row, and turns its id into
		// the string the endpoints expect. It throws if no row has that code.
		return BackendStandIn.find("Balancelist", key, true).get(0).get("balancelistId").toString();
	}

	/**
	 * Reads fields as key/value pairs and adds the test tenant before saving.
	 */
	static void row(String table, String... fields) {
		Map<String, Object> row = new LinkedHashMap<>();
		for (int i = 0; i < fields.length; i += 2) {
			row.put(fields[i], fields[i + 1]);
		}
		row.put("tenantCode", TENANT);
		BackendStandIn.save(table, row);
	}

	@Test
	void recordsAreAddedViewedWithOpLinesEditedChangedAndDeleted() throws Exception {
		// Two records for the same member. code gets two op lines and other gets one, so a detail
		// view that reports two lines shows it only picked up code's lines.
		String code = save("sl-r", "sl-rb", "shsettl");
		String other = save("sl-r", "sl-rb", "shsettl");
		row("PteBalancelistOp", "balancelistCode", code);
		row("PteBalancelistOp", "balancelistCode", code);
		row("PteBalancelistOp", "balancelistCode", other);
		for (String path : new String[] { "getBalancelist.json", "getBalancelistNew.json" }) {
			call("sl-r", path, "pteBalancelistId", id(code)).andExpect(jsonPath("$.balancelistCode").value(code))
					.andExpect(jsonPath("$.tenantCode").value(TENANT)).andExpect(jsonPath("$.pteBalancelistOpList.length()").value(2))
					.andExpect(jsonPath("$.pteBalancelistOpList[0].balancelistCode").value(code));
			// An empty id makes both detail endpoints answer with an empty body.
			call("sl-r", path, "pteBalancelistId", "").andExpect(content().string(""));
		}
		call("sl-r", "updateBalancelist.json", "balancelistId", id(code), "memberBcode", "sl-rb2").andExpect(jsonPath("$.sysRecode").value("success"));
		// The state change passes oldDataState 0 to match the current state. The next change then
		// moves 2 to 3 through the New variant.
		call("sl-r", "updateBalancelistState.json", "pteBalancelistId", id(code), "dataState", "2", "oldDataState", "0")
				.andExpect(jsonPath("$.sysRecode").value("success"));
		call("sl-r", "getBalancelist.json", "pteBalancelistId", id(code)).andExpect(jsonPath("$.memberBcode").value("sl-rb2"))
				.andExpect(jsonPath("$.dataState").value(2));
		call("sl-r", "updateBalancelistStateNew.json", "pteBalancelistId", id(code), "dataState", "3", "oldDataState", "2")
				.andExpect(jsonPath("$.sysRecode").value("success"));
		// The state-3 filter returns only code.
		call("sl-r", "queryBalancelistPage.json", "memberCode", "sl-r", "dataState", "3").andExpect(jsonPath("$.list[*].balancelistCode").value(code));
		// Deleting other leaves one record for member sl-r.
		call("sl-r", "deleteBalancelist.json", "pteBalancelistId", id(other)).andExpect(jsonPath("$.sysRecode").value("success"));
		call("sl-r", "queryBalancelistPage.json", "memberCode", "sl-r").andExpect(jsonPath("$.total").value(1));
		// The count stays 1 with tenantCode 00000000 in the request, so that parameter does not
		// move the query to another tenant.
		call("sl-r", "queryBalancelistPage.json", "memberCode", "sl-r", "tenantCode", "00000000").andExpect(jsonPath("$.total").value(1));
		// Each write endpoint refuses an empty id with sysRecode error.
		for (String path : new String[] { "deleteBalancelist.json", "updateBalancelistState.json", "updateBalancelistStateNew.json" }) {
			call("sl-r", path, "pteBalancelistId", "", "dataState", "1").andExpect(jsonPath("$.sysRecode").value("error"));
		}
	}

	@Test
	void listsByMemberByBuyerOnlyMineAndForThePlatformWithChildMembers() throws Exception {
		// sl-c1 and sl-c2 are children of sl-p, and sl-x is a child of sl-q. sl-y gets no Userinfo
		// row at all.
		row("Userinfo", "userinfoCode", "sl-c1", "userinfoParentCode", "sl-p");
		row("Userinfo", "userinfoCode", "sl-c2", "userinfoParentCode", "sl-p");
		row("Userinfo", "userinfoCode", "sl-x", "userinfoParentCode", "sl-q");
		String own = save("sl-p", "sl-b", "shsettl");
		save("sl-p", "sl-b", "other");
		String c1 = save("sl-c1", "sl-p", "shsettl");
		String c2 = save("sl-c2", "sl-p", "shsettl");
		String x = save("sl-x", "sl-p", "shsettl");
		String y = save("sl-y", "sl-p", "shsettl");
		// By-user lists only sl-p's own shsettl record; the record with balanceType other is left
		// out.
		call("sl-p", "queryBalancelistPageByUser.json").andExpect(jsonPath("$.list[*].balancelistCode", containsInAnyOrder(own)));
		// Lists the records whose memberBcode is the signed-in sl-p, whichever member made them.
		call("sl-p", "queryBalancelistPageByMemberCcode.json")
				.andExpect(jsonPath("$.list[*].balancelistCode", containsInAnyOrder(c1, c2, x, y)));
		// With parent sl-q, y drops out and leaves three, and sl-y is the member that has no
		// Userinfo row.
		call("sl-p", "queryBalancelistPageByMemberCcodeOnlyMy.json", "userinfoParentCode", "sl-q")
				.andExpect(jsonPath("$.list[*].balancelistCode", containsInAnyOrder(c1, c2, x))).andExpect(jsonPath("$.total").value(3));
		// With memberCode sl-p the platform list holds sl-p's own shsettl record and its
		// children's. The comma list on the next call gives sl-c1's record plus x, the record of
		// sl-q's child.
		call("sl-p", "queryBalancelistPageByPlat.json", "memberCode", "sl-p")
				.andExpect(jsonPath("$.list[*].balancelistCode", containsInAnyOrder(own, c1, c2)));
		call("sl-p", "queryBalancelistPageByPlat.json", "memberCode", "sl-c1,sl-q")
				.andExpect(jsonPath("$.list[*].balancelistCode", containsInAnyOrder(c1, x)));
	}

	@Test
	void contractsAreUploadedDownloadedAndSignedByCodeOrAtOnce() throws Exception {
		String code = save("sl-s", "sl-sb", "shsettl");
		// Builds the contract JSON for this record, with the record code as contractNo, the owner
		// as userId and a file URL.
		String contract = "{\"contractNo\":\"" + code + "\",\"userId\":\"u-sl-s\",\"contractUrl\":\"http://files/" + code + ".pdf\"}";
		call("sl-s", "uploadContract.json", "param", contract).andExpect(jsonPath("$.sysRecode").value("success"));
		call("sl-s", "downloadContract.json", "contractNo", code, "userId", "u-sl-s")
				.andExpect(jsonPath("$.dataObj.contractUrl").value("http://files/" + code + ".pdf"));
		// Download looks up the contract by contractNo and userId, so a different userId is
		// refused.
		call("sl-s", "downloadContract.json", "contractNo", code, "userId", "u-other").andExpect(jsonPath("$.sysRecode").value("error"));

		// Deliberately left without its closing brace, so each call can append a field before
		// closing it.
		String project = "{\"projectCode\":\"" + code + "\",\"userId\":\"u-sl-s\"";
		String sent = JsonPath.read(call("sl-s", "sendVerificationCode.json", "param", project + "}")
				.andReturn().getResponse().getContentAsString(), "$.dataObj");
		// Picks a six-digit code that is guaranteed to differ from the one sent.
		String wrong = sent.equals("100000") ? "100001" : "100000";
		call("sl-s", "confirmVerificationCode.json", "param", project + ",\"verificationCode\":\"" + wrong + "\"}")
				.andExpect(jsonPath("$.sysRecode").value("error"));
		// A wrong code leaves the record at dataState 0.
		call("sl-s", "getBalancelist.json", "pteBalancelistId", id(code)).andExpect(jsonPath("$.dataState").value(0));
		// The right code moves the record to dataState 1, and sending the same code again is
		// refused.
		call("sl-s", "confirmVerificationCode.json", "param", project + ",\"verificationCode\":\"" + sent + "\"}")
				.andExpect(jsonPath("$.sysRecode").value("success"));
		call("sl-s", "getBalancelist.json", "pteBalancelistId", id(code)).andExpect(jsonPath("$.dataState").value(1));
		call("sl-s", "confirmVerificationCode.json", "param", project + ",\"verificationCode\":\"" + sent + "\"}")
				.andExpect(jsonPath("$.sysRecode").value("error"));

		// Immediate signing answers with the contract code. The downloaded contract then shows
		// dataState 1.
		call("sl-s", "immediateSignature.json", "param", "{\"contractNo\":\"" + code + "\"}").andExpect(jsonPath("$.dataObj").value(code));
		call("sl-s", "downloadContract.json", "contractNo", code, "userId", "u-sl-s").andExpect(jsonPath("$.dataObj.dataState").value(1));
		// A contractNo that matches no record is refused.
		call("sl-s", "immediateSignature.json", "param", "{\"contractNo\":\"sl-none\"}").andExpect(jsonPath("$.sysRecode").value("error"));
	}

	@Test
	void contractCallsRefuseBlankOrEmptyParameters() throws Exception {
		// An empty contractNo on download is refused. For every endpoint that reads a param, both
		// an empty string and an empty JSON object are refused.
		call("sl-s", "downloadContract.json", "contractNo", "", "userId", "u1").andExpect(jsonPath("$.sysRecode").value("error"));
		for (String path : new String[] { "uploadContract.json", "sendVerificationCode.json", "confirmVerificationCode.json", "immediateSignature.json" }) {
			call("sl-s", path, "param", "").andExpect(jsonPath("$.sysRecode").value("error"));
			call("sl-s", path, "param", "{}").andExpect(jsonPath("$.sysRecode").value("error"));
		}
	}
}
