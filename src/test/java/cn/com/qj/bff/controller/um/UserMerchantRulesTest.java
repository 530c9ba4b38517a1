/*
 * Checks the rules the merchant endpoints enforce and the errors they return, using the same
 * session helpers and BackendStandIn rows as the job tests. Most checks go through error, which
 * asserts a failed answer and returns its msg. Stored rows then confirm that the refused request
 * changed nothing. The tests cover password strength, masking by length, duplicate checks,
 * verification codes, review parameters, qualifications still used by goods, batch import reports
 * and calls made without a session.
 */
package cn.com.qj.bff.controller.um;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.qj.bff.stub.BackendStandIn;
import cn.com.qj.bff.util.PasswordUtils;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;

/** The rules, branches and error paths the merchant jobs rest on. */
@SpringBootTest
@AutoConfigureMockMvc
class UserMerchantRulesTest extends UserMerchantTestBase {

	/**
	 * Fails the test, printing the answer, when the answer succeeded; otherwise it returns the
	 * msg.
	 */
	String error(JsonNode answer) {
		assertFalse(answer.get("success").asBoolean(), answer.toString());
		return answer.get("msg").asText();
	}

	/**
	 * Creates a Yzf merchant as operator, expects a refusal and returns its message; the password
	 * goes in as given, encrypted or not.
	 */
	String yzf(String compname, String phone, String password) throws Exception {
		return error(call("saveUserMerchantYzf", OPERATOR, "shopdeName", "S", "params", "{\"userinfoCompname\":\""
				+ compname + "\",\"userPhone\":\"" + phone + "\",\"userPwsswd\":\"" + password + "\"}"));
	}

	@Test
	void refusesWeakOrUndecryptablePasswords() throws Exception {
		// Each weak password is encrypted first, so only the strength rules can refuse it. The
		// first gets the length message and the next three get PasswordUtils.ERROR_MSG; the last
		// of these shares digits with its phone.
		assertTrue(yzf("Pw Co", "13809010001", encrypt("abcdefg9")).startsWith("请输入8-18位"));
		assertEquals(PasswordUtils.ERROR_MSG, yzf("Pw Co", "13809010001", encrypt("Xyz12Kmn")));
		assertEquals(PasswordUtils.ERROR_MSG, yzf("Pw Co", "13809010001", encrypt("Kmmm9Pq2")));
		assertEquals(PasswordUtils.ERROR_MSG, yzf("Pw Co", "13808031234", encrypt("Pk0803Zx9")));
		// A password that was never encrypted fails at decryption, and none of these attempts
		// stores a merchant.
		assertEquals("密码解密失败", yzf("Pw Co", "13809010001", "not-encrypted"));
		assertTrue(rows("Userinfo", "userinfoCompname", "Pw Co").isEmpty());

		Map<String, Object> merchant = merchant("Pw Edit Co", "13809010002");
		String code = (String) merchant.get("userinfoCode");
		String userCode = (String) row("User", "userPcode", code).get("userCode");
		// The same rules guard the profile edit, and the refused edit leaves the user's password
		// null.
		assertEquals(PasswordUtils.ERROR_MSG, error(call("updateUMerchantStr", session(userCode, code), "paramStr",
				"{\"userinfoCode\":\"" + code + "\",\"userCode\":\"" + userCode + "\",\"userPwsswd\":\"" + encrypt("Aaa19Xkp") + "\"}")));
		assertNull(row("User", "userCode", userCode).get("userPwsswd"));
	}

	@Test
	void masksContactsInFuzzyListsByLength() throws Exception {
		// Masking depends on length. A one-character name or email local part stays whole. A
		// seven-character phone keeps only its first and last character around five stars, and an
		// eight-character one keeps three in front and four at the end. A four-character name
		// becomes its first character and three stars.
		String shortOne = (String) merchant("Mask One", "13809020001", "userinfoCon", "李", "userinfoConPhone", "0215555",
				"userinfoConEmail", "a@qj.cn").get("userinfoCode");
		String longOne = (String) merchant("Mask Two", "13809020002", "userinfoCon", "欧阳娜娜", "userinfoConPhone", "021-5555",
				"userinfoConEmail", "abc@qj.cn").get("userinfoCode");
		JsonNode row = call("queryUserMerchantPage", OPERATOR, "userinfoCode", shortOne).at("/list/0");
		assertEquals("李", row.get("userinfoCon").asText());
		assertEquals("0*****5", row.get("userinfoConPhone").asText());
		assertEquals("a@qj.cn", row.get("userinfoConEmail").asText());
		row = call("queryUserMerchantPage", OPERATOR, "userinfoCode", longOne).at("/list/0");
		assertEquals("欧***", row.get("userinfoCon").asText());
		assertEquals("021*5555", row.get("userinfoConPhone").asText());
		assertEquals("a**@qj.cn", row.get("userinfoConEmail").asText());
	}

	@Test
	void refusesDuplicateNamesPhonesShopsAndCompanies() throws Exception {
		String code = (String) merchant("Dup Co", "13809030001", "userinfoCorp", "Dup", "userinfoCoid", "DUP1").get("userinfoCode");
		BackendStandIn.save("Shopde", map("memberCode", code, "shopdeName", "Dup Shop"));
		// With no fields JudgeRegister is refused as empty; each field is then checked on its own
		// against existing names, phones and shop names.
		assertEquals("参数为空", error(call("JudgeRegister", OPERATOR)));
		assertEquals("商家名称【Dup Co】已存在", error(call("JudgeRegister", OPERATOR, "userinfoCompname", "Dup Co")));
		assertEquals("手机号【13809030001】已注册", error(call("JudgeRegister", OPERATOR, "userPhone", "13809030001")));
		assertEquals("店铺名称【Dup Shop】已存在", error(call("JudgeRegister", OPERATOR, "shopdeName", "Dup Shop")));

		// Each row is a name, a phone and the expected message: a taken name, a taken phone and an
		// empty phone.
		String[][] registrations = { { "Dup Co", "13809030002", "商家名称【Dup Co】已存在" },
				{ "Dup New", "13809030001", "手机号【13809030001】已注册" }, { "Dup New", "", "手机号为空" } };
		for (String[] registration : registrations) {
			assertEquals(registration[2], error(call("saveUserMerchantByQuality", OPERATOR, "userinfoJosn",
					"{\"userinfoCompname\":\"" + registration[0] + "\",\"userPhone\":\"" + registration[1] + "\"}")));
		}
		// saveUserMerchant refuses a taken name first, then a userinfoCorp and userinfoCoid pair
		// that matches Dup Co's, which gives 您已注册过.
		assertEquals("商家名称已存在", error(call("saveUserMerchant", OPERATOR, "shopdeName", "S", "params",
				"{\"userinfoCompname\":\"Dup Co\",\"userinfoCorp\":\"X\",\"userinfoCoid\":\"X1\"}")));
		assertEquals("您已注册过", error(call("saveUserMerchant", OPERATOR, "shopdeName", "S", "params",
				"{\"userinfoCompname\":\"Dup New\",\"userinfoCorp\":\"Dup\",\"userinfoCoid\":\"DUP1\"}")));
		// None of the refused registrations stores Dup New.
		assertTrue(rows("Userinfo", "userinfoCompname", "Dup New").isEmpty());
	}

	@Test
	void registersWithAVerificationCodeOnlyWhenItMatches() throws Exception {
		String params = "{\"userinfoCompname\":\"Code Co\",\"userPhone\":\"13809040001\"}";
		// Without a code the request is refused as empty.
		assertEquals("参数为空", error(call("saveUserMerchantAndVerification", OPERATOR, "userinfoJosn", params)));
		String code = (String) BackendStandIn.call("um.userBase.sendExecuteRandom",
				Map.of("tenantCode", TENANT, "userPhone", "13809040001", "randomType", "0"));
		// Builds a six-digit code that differs from the one issued: 123456 gives 123457, and
		// 999999 wraps to 100000.
		String wrong = String.valueOf(Integer.parseInt(code) == 999999 ? 100000 : Integer.parseInt(code) + 1);
		assertEquals("验证码错误或已失效", error(call("saveUserMerchantAndVerification", OPERATOR, "userinfoJosn", params, "code", wrong)));
		assertTrue(rows("Userinfo", "userinfoCompname", "Code Co").isEmpty());
	}

	@Test
	void reviewNeedsAllKeysAndApprovesTheMemberOnlyOnApproval() throws Exception {
		String[] keys = { "userinfoapplyId", "dataState", "oldDataState", "userinfoCode" };
		String[] values = { "1", "1", "0", "x" };
		// Each round drops one of the four keys, so params holds the other three as six name,
		// value entries. With missing 1 these are userinfoapplyId, 1, oldDataState, 0,
		// userinfoCode, x, and the message names the dropped key followed by 没传.
		for (int missing = 0; missing < keys.length; missing++) {
			String[] params = new String[6];
			for (int i = 0, j = 0; i < keys.length; i++) {
				if (i != missing) {
					params[j++] = keys[i];
					params[j++] = values[i];
				}
			}
			assertEquals(keys[missing] + "没传", error(call("merchantReview", OPERATOR, params)));
		}
		String code = BackendStandIn.save("Userinfo", map("userinfoCompname", "Review Co", "userinfoQuality", "merchant", "dataState", 4));
		// save returns the new application's code, which is looked up to get its id.
		String applyId = String.valueOf(BackendStandIn.find("Userinfoapply", Map.of("userinfoapplyCode",
				BackendStandIn.save("Userinfoapply", map("userinfoCode", code))), true).get(0).get("userinfoapplyId"));
		// A review to state 2 succeeds but leaves the merchant waiting in state 4.
		assertEquals("审核成功！", call("merchantReview", OPERATOR, "userinfoapplyId", applyId, "dataState", "2",
				"oldDataState", "0", "userinfoCode", code).get("dataObj").asText());
		assertEquals(4, row("Userinfo", "userinfoCode", code).get("dataState"));
		assertEquals(2, row("Userinfoapply", "userinfoCode", code).get("dataState"));
		// An unknown userinfoCode and an application id of 0 are both refused, and the merchant
		// stays in state 4.
		assertEquals("传入的userinfoByCode有误!", error(call("merchantReview", OPERATOR, "userinfoapplyId", applyId,
				"dataState", "1", "oldDataState", "2", "userinfoCode", "NoSuch912")));
		error(call("merchantReview", OPERATOR, "userinfoapplyId", "0", "dataState", "1", "oldDataState", "0", "userinfoCode", code));
		assertEquals(4, row("Userinfo", "userinfoCode", code).get("dataState"));
	}

	@Test
	void profileEditKeepsQualificationsThatHaveGoodsAndPhonesOfOthers() throws Exception {
		String code = (String) merchant("Guard Co", "13809060001").get("userinfoCode");
		String userCode = (String) row("User", "userPcode", code).get("userCode");
		merchant("Guard Other", "13809060002");
		// Three qualifications are stored, then goods using brand GB2 and category GC1, so those
		// two may not be dropped.
		for (String[] qua : new String[][] { { "brandCode", "GB1" }, { "brandCode", "GB2" }, { "classtreeCode", "GC1" } }) {
			BackendStandIn.save("UserinfoQua", map("userinfoCode", code, "userinfoQuaKey", qua[0], "userinfoQuaVaule", qua[1]));
		}
		BackendStandIn.save("ResourceGoods", map("memberCode", code, "goodsType", "00", "brandCode", "GB2", "classtreeCode", "GC9"));
		BackendStandIn.save("ResourceGoods", map("memberCode", code, "goodsType", "00", "brandCode", "GB9", "classtreeCode", "GC1"));
		String session = session(userCode, code);
		String head = "{\"userinfoCode\":\"" + code + "\",\"userCode\":\"" + userCode + "\",";
		String gb1 = "{\"userinfoQuaKey\":\"brandCode\",\"userinfoQuaVaule\":\"GB1\"}";
		String gb2 = "{\"userinfoQuaKey\":\"brandCode\",\"userinfoQuaVaule\":\"GB2\"}";
		String gc1 = "{\"userinfoQuaKey\":\"classtreeCode\",\"userinfoQuaVaule\":\"GC1\"}";
		// Leaving out GB2 fails on the brand and leaving out GC1 fails on the category; all three
		// qualifications remain.
		assertEquals("品牌下存在商品，不可删除", error(call("updateUMerchantStr", session, "paramStr",
				head + "\"umUserinfoQuaDomainList\":[" + gb1 + "," + gc1 + "]}")));
		assertEquals("分类下存在商品，不可删除", error(call("updateUMerchantStr", session, "paramStr",
				head + "\"umUserinfoQuaDomainList\":[" + gb1 + "," + gb2 + "]}")));
		assertEquals(3, rows("UserinfoQua", "userinfoCode", code).size());
		// A phone held by another merchant is refused and the stored phone stays unchanged;
		// without a session the edit is refused.
		assertEquals("登录者手机号已存在", error(call("updateUMerchantStr", session, "paramStr", head + "\"userPhone\":\"13809060002\"}")));
		assertEquals("13809060001", row("Userinfo", "userinfoCode", code).get("userinfoPhone"));
		assertEquals("userSession is null", error(call("updateUMerchantStr", null, "paramStr", head + "\"userinfoLogo\":\"x\"}")));
	}

	@Test
	void batchImportReportsEachDuplicateAndSavesTheRest() throws Exception {
		merchant("Batch Dup", "13809070001");
		// The second merchant is named after its own phone, so the third import row, which carries
		// only that phone, is reported as a taken name.
		merchant("13809070003", "13809070003");
		JsonNode answer = call("saveBatchOperatorByDealerYunying", session("d913", "D913"), "paramStr",
				"[{\"userinfoCompname\":\"Batch Dup\"},{\"userinfoCompname\":\"Batch New\",\"userPhone\":\"13809070002\"},"
						+ "{\"userPhone\":\"13809070003\"}]");
		// Each duplicate is reported in input order, joined by a semicolon, and the valid row
		// between them is still saved.
		assertEquals("【Batch Dup】名称已存在;【13809070003】名称已存在", error(answer));
		assertEquals(1, rows("Userinfo", "userinfoCompname", "Batch New").size());
	}

	@Test
	void dealerOperatorPhonesAndSignedInOnlyEndpoints() throws Exception {
		String dealer = session("d914", "D914");
		merchant("Phone Owner", "13809080001");
		// A phone already used by a merchant still yields an operator, stored with userTel but
		// without userPhone; a second operator with that phone is refused.
		assertTrue(call("saveOperatorByDealer", dealer, "userPhone", "13809080001", "userRelname", "甲").get("success").asBoolean());
		Map<String, Object> operator = row("User", "userTel", "13809080001", "userPcode", "D914");
		assertNull(operator.get("userPhone"));
		assertEquals("下单员手机号重复", error(call("saveOperatorByDealer", dealer, "userPhone", "13809080001")));
		// Without a session these endpoints are refused, and the two queries come back from call
		// as null.
		assertEquals("userSession is null", error(call("saveOperatorByDealer", null, "userPhone", "13809080002")));
		assertEquals("userSession is null", error(call("saveUserMerchantYzf", null, "params", "{}", "shopdeName", "S")));
		assertFalse(call("updateUserinfoByMerchantToUser", null, "userinfoapplyjson", "{\"userinfoCode\":\"x\"}").get("success").asBoolean());
		assertNull(call("queryUserMerchantPageByApple", null));
		assertNull(call("queryUserMerchantPm", null));
	}
}
